/*
 * Shows a static FAQ layout inside NavigationActivity, sets the toolbar title on each resume and,
 * at creation, stores "back" as "True" through the activity's apiClient.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;

public class FaqFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("FAQ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This cast assumes the host is NavigationActivity. The value is written between
        // openEditor and commitChanges, and every fragment in these files uses that same order of
        // calls.
        super.onCreate(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();
    }
}
