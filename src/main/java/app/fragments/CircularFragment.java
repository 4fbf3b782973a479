/*
 * Lists circular links fetched from the server in a vertical list with dividers. onCreate reads
 * the session token. onActivityCreated creates an empty list and adapter and sends the
 * DownloadSectionData request. onResultObject then fills that same list from the response's
 * Circular array before setting a new adapter. Errors from the request, whatever their key, are
 * shown as a dialog.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CircularAdapter;
import app.valrero.listener.ResultListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CircularFragment extends Fragment implements ResultListener {

    private RecyclerView recyclerView;

    /**
     * Created in onActivityCreated before the request is sent, so the response handler always has
     * a list to append to.
     */
    private List<String> urls;
    private String token="NA";

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity)getActivity()).setToolbarTitle("Circular");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_circular,container,false);
    }

    @Override
    public void onResult(String key, VolleyError error) {
        DialogUtils.showError(getContext(),error);
    }

    @Override
    public void onResultObject(String key, Object response) {

        switch (key) {
            case "DownloadSectionData":
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // Only code "100" fills the list; any other code shows the retry alert.
                    if (obj.optString("code").equals("100")) {
                        // getJSONObject and getJSONArray throw if data, Circular or Download is
                        // absent, so a response lacking any of them ends in the catch and the
                        // alert.
                        JSONObject circularjobj = obj.getJSONObject("data");
                        JSONArray circularArray = circularjobj.getJSONArray("Circular");
                        JSONArray downloadArray = circularjobj.getJSONArray("Download");

                        for (int i = 0; i < circularArray.length(); i++) {
                            JSONObject objAsfo = (JSONObject) circularArray.getJSONObject(i);
                            // Appends to the list made in onActivityCreated; that list is reset
                            // only there, when the view is created again.
                            urls.add(objAsfo.getString("url"));
                        }
                        CircularAdapter adapter = new CircularAdapter(getContext(), urls);
                        recyclerView.setAdapter(adapter);
                    }
                    else {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                }
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        urls = new ArrayList<>();
        ArrayList<String> imgURL=new ArrayList<String>();
        ArrayList<String> headerName=new ArrayList<String>();
        // Looked up through the activity, so the fragment's layout must already be attached with
        // this id; the 1 passed below is the vertical orientation for both the layout manager and
        // the divider.
        recyclerView = getActivity().findViewById(R.id.recylerNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),1,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // An empty adapter is set first so the list has an adapter before the response arrives.
        CircularAdapter adapter = new CircularAdapter(getContext(), urls);
        recyclerView.setAdapter(adapter);

        try {
            ApiRequest apiHelper = new ApiRequest(getActivity(), this, true);
            JSONObject requestParams = new JSONObject();

            // Sends the same key the result switch tests; the token comes from onCreate, which
            // runs before this.
            apiHelper.sendRequest("DownloadSectionData", AppConstants.downloadSectionDataUrl, requestParams, token);
        } catch (Exception e) {
            System.out.println("getCollegeListUniversityWise.getQualification Exception" + e.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store the back-press mode and read the session token
        ((NavigationActivity)getActivity()).preferences.edit();
        ((NavigationActivity)getActivity()).preferences.putString("back","True");
        token = ((NavigationActivity)getActivity()).preferences.getString("token");
        ((NavigationActivity)getActivity()).preferences.commit();
    }
}
