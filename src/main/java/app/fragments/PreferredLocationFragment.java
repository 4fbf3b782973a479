/*
 * Lets the user pick a preferred location from one spinner and, for some cities, an area from a
 * second spinner, then saves the choice in PreferredLocationStore. The location list arrives in
 * the arguments and gets a "SELECT" entry at index 0, so spinner positions equal list indices.
 * Choosing a location resets the area; for Pune or Mumbai it also POSTs the location id to fetch
 * areas, which fill the second spinner the same way. A saved choice is restored by selecting the
 * stored location name, which refetches areas and reselects the stored area id. savePreference
 * validates the selection and replaces the stored record.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import app.databinding.LocationBinding;
import app.valrero.dao.PreferredLocationStore;
import app.valrero.model.PreferredLocationRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.modal.Area;
import ut.com.mcim.modal.PreferedLocation;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DeviceUtils;
import ut.com.mcim.utils.DialogUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;
import com.crashlytics.android.Crashlytics;

public class PreferredLocationFragment extends Fragment {

    /**
     * Read from the host RenewalActivity's apiClient in onCreate, then set as the Crashlytics user
     * name in onActivityCreated.
     */
    String registerId = "";
    /**
     * Id of the location chosen in the spinner. fetchAreas sends it as preLocId, and
     * savePreference stores it.
     */
    String locId = "";
    String deviceId = "";
    String locName = "";

    /**
     * Reset to empty on each new location choice and filled by the area spinner, so a location
     * without areas saves empty area values.
     */
    String areaName = "";
    String areaId = "";

    /**
     * After populateLocations, this list starts with the "SELECT" placeholder, so index n here
     * matches spinner position n.
     */
    ArrayList<PreferedLocation> locations;
    LocationBinding binding;

    /**
     * Rebuilt on each area response. populateAreas inserts the placeholder into this same list, so
     * areas.get(position) matches the area spinner position. The placeholder has no id set.
     */
    ArrayList<Area> areas;
    ProgressDialog progressDialog;

    /**
     * Changes the given list in place. The placeholder is inserted only when the first entry is
     * not already "SELECT", so a second call adds no second placeholder. The list needs at least
     * one entry, because its first element is read. For [Pune, Delhi], the spinner shows SELECT,
     * Pune, Delhi.
     */
    private void populateLocations(ArrayList<PreferedLocation> preferedLocation) {
        int index = 0;
        if (!preferedLocation.get(0).location_name.equals("SELECT")) {
            PreferedLocation list = new PreferedLocation();
            list.location_name = "SELECT";
            list.loc_id = "";
            preferedLocation.add(0, list);
        }

        String[] arrayItems = new String[preferedLocation.size()];

        for (PreferedLocation item : preferedLocation) {
            arrayItems[index] = item.location_name;
            index++;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_text, R.id.spnrTextView, arrayItems);
        binding.locationSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Same scheme as populateLocations, applied to areas; here the placeholder carries only a
     * name.
     */
    private void populateAreas(List<Area> list) {
        int index = 0;
        if (!list.get(0).getArea_name().equals("SELECT")) {
            Area item = new Area();
            item.setArea_name("SELECT");
            list.add(0, item);
        }
        String[] arrayItems = new String[list.size()];

        for (Area item : list) {
            arrayItems[index] = item.getArea_name();
            index++;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_text, R.id.spnrTextView, arrayItems);
        binding.areaSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Returns the index, as a decimal string, of the last area whose id equals the given one, or
     * "" when none matches. Because areas already holds the placeholder at 0, the index is a
     * spinner position: for [SELECT, A(id 5), B(id 7)] and "7", it returns "2".
     */
    private String findAreaIndex(String palce) {
        String vehicK = "";
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getArea_id() != null) {
                if (areas.get(i).getArea_id().equals(palce)) {
                    vehicK = "" + i;
                }
            }
        }
        return vehicK;
    }

    private void fetchAreas() {
        // The dialog cannot be cancelled, so it stays on screen until the success, error or
        // exception path dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait ...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();

        try {
            String areaUrl = AppConstants.areaOnPreferredLocUrl;
            JSONObject params = new JSONObject();
            // The chosen location id is the only field in the request body.
            params.put("preLocId", locId);

            Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, areaUrl, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject areaObject = new JSONObject(response.toString());
                        areas = new ArrayList<>();
                        // Code "100" shows the area row and fills the spinner; any other code
                        // empties areas and hides the row.
                        if (areaObject.optString("code").equals("100")) {
                            //success
                            binding.areaLayout.setVisibility(View.VISIBLE);
                            JSONArray data = areaObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject arrayObject = data.getJSONObject(i);
                                Area area = new Area();
                                area.setArea_id(arrayObject.optString("preArea_id"));
                                area.setArea_name(arrayObject.optString("area_name"));
                                area.setDistrict_id(arrayObject.optString("preLoc_id"));
                                area.setDeleted(arrayObject.optString("deleted"));

                                areas.add(area);
                            }
                            populateAreas(areas);

                            // savePreference keeps a single record, so the saved choice sits at
                            // index 0. If it has a non-empty area id, that area is reselected.
                            PreferredLocationStore preferredLocationStore = new PreferredLocationStore(getActivity().getApplicationContext());
                            ArrayList<PreferedLocation> prefDetails = preferredLocationStore.getLocations();
                            if (prefDetails.get(0).areaID != null)
                                if (!prefDetails.get(0).areaID.equals("")) {
                                    String savedAreaId = prefDetails.get(0).areaID;
                                    String prefArea = findAreaIndex(savedAreaId);
                                    // When the saved id is not in the new list, parseInt receives
                                    // "" and throws. The catch below only prints the error, and
                                    // the spinner stays on SELECT.
                                    binding.areaSpinner.setSelection(Integer.parseInt(prefArea));
                                }
                        } else {
                            areas.clear();
                            //error
                            binding.areaLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    DialogUtils.showError(getContext(), error);
                }
            });
            // Volley's DefaultRetryPolicy here sets a 60000 ms timeout, one retry, and a backoff
            // multiplier of 1.0, so the retry gets the same timeout.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            // The request is added directly to the queue that ApiRequest.getRequestQueue returns,
            // with its own listeners above, rather than through sendRequest.
            ApiRequest.getRequestQueue(getActivity()).add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    private boolean validateSelection() {
        // Position 0 is the "SELECT" placeholder, so it counts as no choice. The area spinner is
        // not checked.
        if (binding.locationSpinner.getSelectedItemPosition() == 0) {
            DialogUtils.showMessage(getActivity(), getString(R.string.alterMsg_pleaseSelectPrefLoca));
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferred, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fetchAreas uses this dialog, so it must be created before the location listener below
        // can call fetchAreas.
        progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);

        deviceId = DeviceUtils.getDeviceId(getContext());
        Crashlytics.setUserIdentifier(deviceId);
        Crashlytics.setUserName(registerId);

        locations = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The caller passes the list under this key. populateLocations then inserts the
            // placeholder into this same list, which keeps locations aligned with the spinner
            // indices.
            locations = bundle.getParcelableArrayList("preferedLocationArrayList");
            populateLocations(locations);
        }

        binding.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is ignored, so choosing SELECT keeps the previous locId and area
                // values.
                if (position > 0) {
                    locId = locations.get(position).loc_id;
                    locName = binding.locationSpinner.getSelectedItem().toString();
                    areaId = "";
                    areaName = "";

                    binding.showLocationText.setText(getContext().getString(R.string.selected_from_here) + " " + locName);
                    // Areas are fetched only for these two names, compared case-insensitively. For
                    // any other name, the area row is hidden.
                    if (locName.toLowerCase().equals("pune") || locName.toLowerCase().equals("mumbai"))
                        fetchAreas();
                    else
                        binding.areaLayout.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This also runs for the placeholder at position 0, which sets the area fields
                // from that entry.
                areaId = areas.get(position).getArea_id();
                areaName = areas.get(position).getArea_name();
                binding.showAreaText.setText("You Have Selected Area :" + binding.areaSpinner.getSelectedItem().toString());
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This must run after both listeners are set. Selecting the saved location fires the
        // location listener, which for Pune or Mumbai fetches areas and then restores the saved
        // area.
        selectLocation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The host is cast to RenewalActivity here. onCreate runs before onActivityCreated, so
        // registerId is set by the time it reaches Crashlytics.
        super.onCreate(savedInstanceState);
        ((RenewalActivity) getActivity()).apiClient.openEditor();
        ((RenewalActivity) getActivity()).apiClient.putValue("back", "True");
        registerId = ((RenewalActivity) getActivity()).apiClient.getValue("registerID");
        ((RenewalActivity) getActivity()).apiClient.commitChanges();
    }

    /**
     * Matches location names against the first stored record; if a name repeats, the last match
     * wins. Nothing happens when the store is empty.
     */
    public void selectLocation() {
        PreferredLocationStore preferredLocationStore = new PreferredLocationStore(getActivity().getApplicationContext());
        ArrayList<PreferedLocation> savedLocations = preferredLocationStore.getLocations();
        int index = 0;
        if (!savedLocations.isEmpty())
            for (PreferedLocation item : locations) {
                if (item.location_name.equals(savedLocations.get(0).location_name))
                    binding.locationSpinner.setSelection(index);
                index++;
            }
    }

    /**
     * Returns false without saving when no location is chosen. Otherwise, deleteAll followed by
     * insert leaves a single record, which is why the restore code reads index 0. areaId and
     * areaName are saved as the location listener reset them, which is empty unless an area was
     * picked afterwards.
     */
    public boolean savePreference() {
        if (validateSelection()) {
            PreferredLocationStore preferredLocationStore = new PreferredLocationStore(getActivity().getApplicationContext());
            preferredLocationStore.deleteAll();
            PreferredLocationRecord record = new PreferredLocationRecord();
            record.locId = locId;
            record.locationName = binding.locationSpinner.getSelectedItem().toString();
            record.areaId = areaId;
            record.areaName = areaName;
            preferredLocationStore.insert(record);
            return true;
        }
        return false;
    }
}
