/*
 * Shows a static contact-details layout through data binding and, on creation, stores the
 * back-press mode in the hosting NavigationActivity's preferences.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.StatsBinding;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import androidx.databinding.DataBindingUtil;

public class ContactUsFragment extends Fragment {

    StatsBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity)getActivity()).setToolbarTitle("Contact Details ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast succeeds only if the binding generated for fragment_contact_us is a
        // StatsBinding; the binding is kept so its root can be returned.
        binding = (StatsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store the back-press mode
        ((NavigationActivity)getActivity()).preferences.edit();
        ((NavigationActivity)getActivity()).preferences.putString("back","True");
        ((NavigationActivity)getActivity()).preferences.commit();
    }
}
