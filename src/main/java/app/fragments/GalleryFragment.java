/*
 * Loads gallery images from the server and shows them in a grid. Creation reads the saved token
 * and sets the "back" flag through the host's apiClient. Once the activity exists, the fragment
 * sends a request tagged "getGalleryImages" with that token. ApiRequest reports back through the
 * two ResultListener methods below, which match the tag and then either build GalleryImg items for
 * the grid or show the error.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.valrero.listener.ResultListener;
import app.ui.adapter.GalleryGridAdapter;
import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.GalleryImg;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

public class GalleryFragment extends Fragment implements ResultListener {
    JSONObject params;
    GridView gridView;

    /**
     * This placeholder is sent only until onCreate replaces it with the stored token. onCreate
     * runs before onActivityCreated, so the request carries the stored value.
     */
    private String token = "NA";
    ApiRequest helper;
    GalleryGridAdapter adapter;
    ArrayList<GalleryImg> images;

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Gallery");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridView = (GridView) getActivity().findViewById(R.id.gv_images);

        // This fragment is passed as the listener, so the reply arrives in onResultObject or
        // onResult under the tag given to sendRequest.
        helper = new ApiRequest(getActivity(), this, true);
        params = new JSONObject();
        helper.sendRequest("getGalleryImages", AppConstants.galleryImagesUrl, params, token);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        token = ((NavigationActivity) getActivity()).apiClient.getValue("token");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();
    }

    @Override
    public void onResultObject(String tag, Object result) {
        switch (tag) {
            case "getGalleryImages":
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // Only code "100" counts as success. Any other code leaves the grid as it was
                    // and shows no message.
                    if (object.optString("code").equals("100")) {
                        images = new ArrayList<>();
                        JSONArray array = object.optJSONArray("data");

                        // Each entry must carry gallery_id, gallery_img and deleted. getString
                        // throws on a missing key, and the catch below then skips the adapter
                        // step, so the grid keeps its earlier content.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data = array.getJSONObject(i);
                            GalleryImg img = new GalleryImg();
                            img.setGallery_id(data.getString("gallery_id"));
                            img.setGallery_img(data.getString("gallery_img"));
                            img.setDeleted(data.getString("deleted"));
                            images.add(img);
                        }
                        // A new adapter replaces any earlier one instead of updating it in place.
                        adapter = new GalleryGridAdapter(getActivity(), images);
                        gridView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResult(String tag, VolleyError error) {
        switch (tag) {
            case "getGalleryImages":
                // A failed request shows an error dialog. Both callbacks ignore any other tag.
                DialogUtils.showError(getContext(), error);
                break;
        }
    }
}
