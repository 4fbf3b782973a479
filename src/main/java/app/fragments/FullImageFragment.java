/*
 * Shows gallery images full screen in a ViewPager, opened at a chosen page. The image list and the
 * start index come from the fragment arguments. They are read once the activity exists and handed
 * to a GalleryPagerAdapter. Resuming sets the toolbar title, and creation stores the "back" flag
 * through the host's apiClient.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.ui.adapter.GalleryPagerAdapter;
import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.GalleryImg;

public class FullImageFragment extends Fragment {
    int position;
    ViewPager pager;
    GalleryPagerAdapter adapter;
    ArrayList<GalleryImg> images;

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Gallery");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_image, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is looked up in the activity's whole view tree, so a view with the vp_image id
        // must be attached by this point.
        pager = (ViewPager) getActivity().findViewById(R.id.vp_image);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // "position" arrives as a decimal string; for example, "3" opens the fourth image. A
            // missing or non-numeric value makes parseInt throw.
            position = Integer.parseInt(bundle.getString("position"));
            images = new ArrayList<>();
            images = bundle.getParcelableArrayList("imageList");
        }

        // Without arguments, images stays null and position keeps its default of 0.
        adapter = new GalleryPagerAdapter(getActivity(), images);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();
    }
}
