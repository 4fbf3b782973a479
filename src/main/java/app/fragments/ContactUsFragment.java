package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.StatsBinding;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;

public class ContactUsFragment extends Fragment {

    StatsBinding binding;

    @Override
    public void T() {
        super.T();
        ((NavigationActivity)f()).setToolbarTitle("Contact Details ");

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (StatsBinding) androidx.databinding.f.a(inflater, R.layout.fragment_contact_us, container, false);
        return binding.c();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Store the back-press mode
        ((NavigationActivity)f()).preferences.edit();
        ((NavigationActivity)f()).preferences.putString("back","True");
        ((NavigationActivity)f()).preferences.commit();
    }
}
