/*
 * Shows downloadable files in a vertical list, or a no-data text when the list cannot be shown.
 * Each onStart asks for the storage read and write permissions through PermissionHelper, and
 * results from the system are forwarded to that helper. The StatusListener callbacks only log, and
 * two of them also show a toast. onCreate reads the session token, onActivityCreated finds the
 * views, sets an empty adapter and sends DownloadSectionData, and onResultObject fills the list
 * from the response's Download array.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DocumentAdapter;
import app.valrero.listener.ResultListener;
import app.valrero.listener.StatusListener;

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
import ut.com.mcim.utils.PermissionHelper;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

public class DownloadFragment extends androidx.fragment.app.Fragment implements ResultListener, ActivityCompat.OnRequestPermissionsResultCallback, StatusListener {

   private RecyclerView recyclerView;
    private List<String> fileUrls;
    private String token="NA";
    private TextView noDataText;
    private View rootView;

    private PermissionHelper permissionHelper;
    /**
     * Reused across starts; it is cleared before each request so the two entries are not added
     * again.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity)getActivity()).setToolbarTitle("Download");
    }

    @Override
    public void onStart() {
        super.onStart();
        permissionHelper = new PermissionHelper(getContext());
        permissions.clear();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // Request code 1 identifies this request when the result is passed back to the helper.
        permissionHelper.requestPermissions(permissions,getString(R.string.permissionMsg),1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_rti,container,false);
        return  rootView;
    }




    /**
     * None of the four StatusListener callbacks changes what the list shows; each only logs, and
     * onListLoaded and onProgress also show a toast.
     */
    @Override
    public void onStatusChanged(int i) {
        Log.d("permission", "NeverAskAgain");
    }

    @Override
    public void onListLoaded(int i, ArrayList<String> arrayList) {
        Log.d("permission", "PartialPermissionGranted");
        Toast.makeText(getContext(), "All Permissions are required ", Toast.LENGTH_SHORT).show();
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
                    if (obj.optString("code").equals("100")) {

                        // These views were found in onActivityCreated, which runs before the
                        // request is sent, so they exist when the response arrives.
                        noDataText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // The Circular array is read as well, so a response lacking either array
                        // fails as a whole and goes to the catch.
                        JSONObject circularjobj = obj.getJSONObject("data");
                        JSONArray circularArray = circularjobj.getJSONArray("Circular");
                        JSONArray downloadArray = circularjobj.getJSONArray("Download");

                        for (int i = 0; i < downloadArray.length(); i++) {
                            JSONObject objAsfo = (JSONObject) downloadArray.getJSONObject(i);
                            // Appends to fileUrls, which is reset only in onActivityCreated.
                            fileUrls.add(objAsfo.getString("url"));
                        }
                        // The view inflated in onCreateView is handed to the adapter along with
                        // the list.
                        DocumentAdapter adapter1 = new DocumentAdapter(getContext(), fileUrls, rootView);
                        recyclerView.setAdapter(adapter1);

                    }
                    else {
                        // Any code other than "100" shows the no-data text without an alert,
                        // unlike a parse failure below.
                        recyclerView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                }
        }
    }

    @Override
    public void onError(int i) {
        Log.d("permission", "PermissionGranted");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayList<String> imgURL=new ArrayList<String>();
        fileUrls = new ArrayList<>();
        ArrayList<String> headerName=new ArrayList<String>();

        // Both views are looked up through the activity, so the fragment's layout must be attached
        // by now; the 1 arguments below are the vertical orientation.
        noDataText = getActivity().findViewById(R.id.txtNoData);
        recyclerView = getActivity().findViewById(R.id.recylerNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),1,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        DocumentAdapter adapter1 = new DocumentAdapter(getContext(), fileUrls, rootView);
        recyclerView.setAdapter(adapter1);

        try {
            ApiRequest apiHelper = new ApiRequest(getActivity(), this, true);
            JSONObject requestParams = new JSONObject();
            // The token was read in onCreate, which runs before this call; the key matches the
            // case in onResultObject.
            apiHelper.sendRequest("DownloadSectionData", AppConstants.downloadSectionDataUrl, requestParams, token);
        } catch (Exception e) {
            System.out.println("getCollegeListUniversityWise.getQualification Exception" + e.getMessage());
        }

    }

    @Override
    public void onProgress(int i) {
        Log.d("permission", "PermissionDenied");
        Toast.makeText(getContext(), "All Permissions are required ", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store the back-press mode and read the session token
        ((NavigationActivity) getActivity()).preferences.edit();
        ((NavigationActivity) getActivity()).preferences.putString("back", "True");
        token = ((NavigationActivity) getActivity()).preferences.getString("token");
        ((NavigationActivity) getActivity()).preferences.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper was created in onStart, which ran before the request was made, so it is set
        // when the result arrives.
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }
}
