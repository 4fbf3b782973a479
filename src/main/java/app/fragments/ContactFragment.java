/*
 * Drives a contact-address form: it reads the first stored ContactDetails record, copies it into
 * the edit texts, and restores a chain of dependent spinners. The chain runs state, then district,
 * then taluka and area. The state list comes from the fragment arguments; the district, taluka and
 * area lists each come from a Volley POST whose response replaces the matching list field and
 * spinner adapter. Each spinner's listener records the chosen id in a selected*Id field and starts
 * the next fetch; saveAddress later reads those fields. onCreate must run before
 * onActivityCreated, because the listeners wired there use the InputMethodManager and DAO that
 * onCreate creates.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.valrero.dao.ContactDetailsDao;
import app.valrero.model.ContactDetails;
import app.databinding.RegistrationFormBinding;
import app.valrero.listener.ResultListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.modal.Area;
import ut.com.mcim.modal.District;
import ut.com.mcim.modal.State;
import ut.com.mcim.modal.Taluka;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DeviceUtils;
import ut.com.mcim.utils.DialogUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;
import androidx.databinding.DataBindingUtil;
import com.crashlytics.android.Crashlytics;

public class ContactFragment
        extends Fragment
        implements ResultListener, TextView.OnEditorActionListener {
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private RegistrationFormBinding binding;
    /**
     * Read from the host activity's apiClient in onActivityCreated and written into every record
     * that saveAddress builds.
     */
    private String registerId = "";
    /**
     * Only used as the Crashlytics user identifier.
     */
    private String deviceId;
    /**
     * Set in onCreate; every spinner listener uses it to hide the keyboard, so a selection before
     * onCreate would dereference null.
     */
    private InputMethodManager imm;
    /**
     * Overwritten by each fetch method just before it builds its request, so it always holds the
     * body of the most recent fetch.
     */
    private JSONObject requestBody;
    // Repository of the saved contact details
    private ContactDetailsDao addressRepository;
    // Saved contact records
    private ArrayList<ContactDetails> savedAddresses;
    // Array list of States
    private ArrayList<State> stateList;
    // Records of Districts, Talukas and Areas
    private ArrayList<District> districtList;
    private ArrayList<Taluka> talukaList;
    private ArrayList<Area> areaList;
    // Values of selected states, districts, talukas and areas
    private String selectedStateId = "";
    private String selectedDistrictId = "";
    private String selectedTalukaId = "";
    /**
     * fetchTalukas sends this name, not selectedDistrictId, as its districtId parameter.
     */
    private String selectedDistrictName = "";
    private String selectedAreaId = "";


    /**
     * find() on the anchored pattern behaves as a full match, so surrounding spaces or a second
     * address make the result false.
     */
    public static boolean isValidEmail(final String email) {
        Matcher matcher = EMAIL_PATTERN.matcher(email);
        return matcher.find();
    }

    /**
     * Fills the area spinner (spCountry) from the given list, after putting a placeholder named
     * "SELECT" at index 0 of that same list. Because the list object is areaList itself, spinner
     * position i and areaList.get(i) always refer to the same area. For example, 3 areas from the
     * server give 4 entries, and the first real area sits at position 1. The list must be
     * non-empty, or get(0) throws.
     */
    private void setAreaSpinner(List<Area> arealist) {
        int i = 0;
        // Guards against a second placeholder when the same list is shown again.
        if (!arealist.get(0).getArea_name().equals("SELECT")) {
            Area area1 = new Area();
            area1.setArea_name("SELECT");
            arealist.add(0, area1);
        }
        // Sized after the insert so the placeholder becomes the spinner's first label.
        String[] area = new String[arealist.size()];

        for (Area s : arealist) {
            area[i] = s.getArea_name();
            i++;
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text, R.id.spnrTextView, area);
        binding.spCountry.setAdapter(arrayAdapter);
    }

    /**
     * Returns the spinner position of the area with the given id as a decimal string, or "" when
     * none matches. The loop does not stop at a hit, so duplicate ids resolve to the last index.
     * Callers pass the result straight to Integer.parseInt, so "" throws NumberFormatException;
     * the enclosing catch absorbs it and leaves the spinner on the placeholder.
     */
    private String findAreaPosition(String Area_id) {
        String areaPosition = "";
        // The null check skips the placeholder, since only its name was set.
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getArea_id() != null &&
                    areaList.get(i).getArea_id().equals(Area_id))
                areaPosition = "" + i;
        }
        return areaPosition;
    }

    /**
     * Same placeholder scheme as setAreaSpinner, applied to districtList and the spGender spinner,
     * so spinner positions match districtList indexes.
     */
    private void setDistrictSpinner(List<District> districtList) {
        int i = 0;
        if (!districtList.get(0).getDistrict_name().equals("SELECT")) {
            District district1 = new District();
            district1.setDistrict_name("SELECT");
            districtList.add(0, district1);
        }
        String[] districts = new String[districtList.size()];

        for (District s : districtList) {
            districts[i] = s.getDistrict_name();
            i++;
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text, R.id.spnrTextView, districts);
        binding.spGender.setAdapter(arrayAdapter);
    }

    /**
     * Linear scan with the same rules as findAreaPosition: the last matching index as a string, or
     * "" when nothing matches.
     */
    private String findDistrictPosition(String District_id) {
        String districtPosition = "";
        for (int i = 0; i < districtList.size(); i++) {
            if (districtList.get(i).getDistrict_id() != null &&
                    districtList.get(i).getDistrict_id().equals(District_id))
                districtPosition = "" + i;
        }
        return districtPosition;
    }

    /**
     * Inserts the "SELECT" placeholder into the list taken from the arguments, which is also the
     * stateList field. That keeps stateList.get(position) in the spBloodGroup listener aligned
     * with the spinner.
     */
    private void setStateSpinner(List<State> stateList) {
        int i = 0;
        if (!stateList.get(0).getState_name().equals("SELECT")) {
            State state = new State();
            state.setState_name("SELECT");
            stateList.add(0, state);
        }
        String[] states = new String[stateList.size()];

        for (State s : stateList) {
            states[i] = s.getState_name();
            i++;
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text, R.id.spnrTextView, states);
        binding.spBloodGroup.setAdapter(arrayAdapter);
    }

    /**
     * Must run after setStateSpinner, so the index it returns already counts the placeholder at
     * position 0; populateFields keeps this order.
     */
    private String findStatePosition(String State_id) {
        String statePosition = "";
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).getState_id() != null &&
                    stateList.get(i).getState_id().equals(State_id))
                statePosition = "" + i;
        }
        return statePosition;
    }

    /**
     * Same placeholder scheme, applied to talukaList and the spQualification spinner.
     */
    private void setTalukaSpinner(List<Taluka> talukaList) {
        int i = 0;
        if (!talukaList.get(0).getTaluka_name().equals("SELECT")) {
            Taluka taluka1 = new Taluka();
            taluka1.setTaluka_name("SELECT");
            talukaList.add(0, taluka1);
        }
        String[] taluka = new String[talukaList.size()];

        for (Taluka s : talukaList) {
            taluka[i] = s.getTaluka_name();
            i++;
        }

        ArrayAdapter listTaluka = new ArrayAdapter(getActivity(), R.layout.spinner_text, R.id.spnrTextView, taluka);
        binding.spQualification.setAdapter(listTaluka);
    }

    /**
     * Same scan rules as the other find*Position methods.
     */
    private String findTalukaPosition(String Taluka_id) {
        String talukaPosition = "";
        for (int i = 0; i < talukaList.size(); i++) {
            if (talukaList.get(i).getTaluka_id() != null &&
                    talukaList.get(i).getTaluka_id().equals(Taluka_id))
                talukaPosition = "" + i;
        }
        return talukaPosition;
    }

    // Loads the areas of the selected district
    private void fetchAreas() {
        // Posts {"districtId": selectedDistrictId}. It is started together with fetchTalukas from
        // the district listener, and its response may arrive before or after the taluka response.
        // Each response only touches its own list and spinner.
        try {
            requestBody = new JSONObject();
            requestBody.put("districtId", selectedDistrictId);
            // Every fetch in this class uses the same request shape and retry policy; only the
            // URL, the body key and the parsed fields differ.
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, AppConstants.areaOnDistrictUrl,
                    requestBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                areaList = new ArrayList<>();
                                // A code of "100" is taken as success; optString returns "" for a
                                // missing code, so such a response takes the failure branch.
                                if (jsonObject.optString("code").equals("100")) {
                                    // Unlike districts and talukas, areas are optional: on success
                                    // the spinner and its label are shown, and on any other code
                                    // both are hidden instead of showing an alert.
                                    binding.spCountry.setVisibility(View.VISIBLE);
                                    binding.txtCountry.setVisibility(View.VISIBLE);
                                    JSONArray areaArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < areaArray.length(); i++) {
                                        JSONObject json = areaArray.getJSONObject(i);
                                        Area area = new Area();
                                        area.setArea_id(json.optString("area_id"));
                                        area.setArea_name(json.optString("area_value"));
                                        area.setDistrict_id(json.optString("district_id"));
                                        area.setDeleted(json.optString("deleted"));
                                        areaList.add(area);
                                    }
                                    setAreaSpinner(areaList);
                                    // Re-reads the stored records to restore the saved area. With
                                    // no stored record, get(0) throws, the catch swallows it, and
                                    // the spinner stays on the placeholder.
                                    savedAddresses = addressRepository.getAll();
                                    if (savedAddresses.get(0).getAreaId() != null &&
                                            !savedAddresses.get(0).getAreaId().equals("")) {
                                        String areaPosition = findAreaPosition(savedAddresses.get(0).getAreaId());
                                        // If the position differs from the current one, the
                                        // spinner's listener runs and updates selectedAreaId.
                                        binding.spCountry.setSelection(Integer.parseInt(areaPosition));
                                    }
                                } else {
                                    // areaList was already replaced with an empty list above, so
                                    // after a failed load the area listener has no stale entries
                                    // from the previous district.
                                    areaList.clear();
                                    binding.spCountry.setVisibility(View.GONE);
                                    binding.txtCountry.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DialogUtils.showError(getContext(), error);
                }
            });
            // 60000 ms for the first attempt and one retry. With a backoff multiplier of 1,
            // Volley's retry timeout becomes 60000 + 60000 × 1 = 120000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            ApiRequest.getRequestQueue(getActivity()).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the districts of the selected state
    private void fetchDistricts() {
        // Posts {"stateId": selectedStateId}. Unlike the area and taluka fetches, it does not
        // re-read savedAddresses, so it relies on the list loaded by populateFields.
        try {
            requestBody = new JSONObject();
            // The listener calls this only for positions other than 0, so the placeholder's id is
            // never sent.
            requestBody.put("stateId", selectedStateId);
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, AppConstants.districtListStateWiseUrl, requestBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                districtList = new ArrayList<>();
                                if (jsonObject.optString("code").equals("100")) {
                                    JSONArray districtArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < districtArray.length(); i++) {
                                        JSONObject json = districtArray.getJSONObject(i);
                                        District district = new District();
                                        district.setDistrict_id(json.optString("district_id"));
                                        district.setDistrict_name(json.optString("district_name"));
                                        district.setState_id(json.optString("state_id"));
                                        district.setDeleted(json.optString("deleted"));
                                        districtList.add(district);
                                    }
                                    setDistrictSpinner(districtList);
                                    // Restores the saved district after every district load,
                                    // including loads the user starts by picking a state. The
                                    // selection change then fires the spGender listener, which
                                    // fetches talukas and areas and continues the restore chain.
                                    if (savedAddresses.get(0).getDistrictId() != null &&
                                            !savedAddresses.get(0).getDistrictId().equals("")) {
                                        String districtPosition = findDistrictPosition(savedAddresses.get(0).getDistrictId());
                                        binding.spGender.setSelection(Integer.parseInt(districtPosition));
                                    }
                                } else {
                                    // On a non-"100" code, the text under "data" is shown as the
                                    // alert message, and the spinner keeps its old adapter while
                                    // districtList is now empty.
                                    DialogUtils.showAlert(getActivity(), jsonObject.optString("data"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DialogUtils.showError(getContext(), error);
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            ApiRequest.getRequestQueue(getActivity()).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the talukas of the selected district; the district name is sent as districtId
    private void fetchTalukas() {
        // Posts the district name under the key districtId. It follows the same parse, placeholder
        // and restore pattern as fetchDistricts.
        try {
            requestBody = new JSONObject();
            // The name comes from districtList at the selected position, so it is the label shown
            // in the district spinner.
            requestBody.put("districtId", selectedDistrictName);
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, AppConstants.talukaListDistrictWiseUrl, requestBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                talukaList = new ArrayList<>();
                                // Same success code and response layout as the district call, with
                                // taluka_id, taluka_name, district_id and deleted read from each
                                // element of "data".
                                if (jsonObject.optString("code").equals("100")) {
                                    JSONArray talukaArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < talukaArray.length(); i++) {
                                        JSONObject json = talukaArray.getJSONObject(i);
                                        Taluka taluka = new Taluka();
                                        taluka.setTaluka_id(json.optString("taluka_id"));
                                        taluka.setTaluka_name(json.optString("taluka_name"));
                                        taluka.setDistrict_id(json.optString("district_id"));
                                        taluka.setDeleted(json.optString("deleted"));
                                        talukaList.add(taluka);
                                    }
                                    setTalukaSpinner(talukaList);
                                    // Re-reads the stored records, so a record saved after the
                                    // form opened is used for the taluka restore.
                                    savedAddresses = addressRepository.getAll();
                                    if (savedAddresses.get(0).getTalukaId() != null &&
                                            !savedAddresses.get(0).getTalukaId().equals("")) {
                                        String talukaPosition = findTalukaPosition(savedAddresses.get(0).getTalukaId());
                                        binding.spQualification.setSelection(Integer.parseInt(talukaPosition));
                                    }
                                } else {
                                    // The spinner is not hidden on failure, unlike the area
                                    // spinner in fetchAreas.
                                    DialogUtils.showAlert(getActivity(), jsonObject.optString("data"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DialogUtils.showError(getContext(), error);
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            ApiRequest.getRequestQueue(getActivity()).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated only once and kept in the field, so a recreated view reuses the
        // same widgets and whatever text they already hold.
        if (binding == null)
            binding = (RegistrationFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);   // Assign the Binding Object to Layout
        return binding.getRoot();
    }

    @Override
    public void onResult(String callerMethod, VolleyError error) {
        // Errors of these calls are not handled
        switch (callerMethod) {
            case "getDistrictListStateWise":

                break;
        }
    }

    /**
     * Handles the responses of the district and taluka list calls.
     *
     * @param callerMethod name of the call
     * @param result       response of the call
     */
    @Override
    public void onResultObject(String callerMethod, Object result) {
        // Names not listed in the switch fall through without any effect.
        switch (callerMethod) {
            // Repeats the parsing and restore of fetchDistricts' response listener, so a change to
            // the response format has to be made in both places.
            case "getDistrictListStateWise":
                // Response with the districts of the selected state
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    districtList = new ArrayList<>();
                    if (jsonObject.optString("code").equals("100")) {
                        JSONArray districtArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < districtArray.length(); i++) {
                            JSONObject json = districtArray.getJSONObject(i);
                            District district = new District();
                            district.setDistrict_id(json.optString("district_id"));
                            district.setDistrict_name(json.optString("district_name"));
                            district.setState_id(json.optString("state_id"));
                            district.setDeleted(json.optString("deleted"));
                            districtList.add(district);
                        }
                        setDistrictSpinner(districtList);
                        // Reads savedAddresses as populateFields left it; an empty list makes
                        // get(0) throw, and the catch below absorbs the exception.
                        if (savedAddresses.get(0).getDistrictId() != null &&
                                !savedAddresses.get(0).getDistrictId().equals("")) {
                            String districtPosition = findDistrictPosition(savedAddresses.get(0).getDistrictId());
                            binding.spGender.setSelection(Integer.parseInt(districtPosition));
                        }
                    } else {
                        DialogUtils.showAlert(getActivity(), jsonObject.optString("data"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Repeats the parsing and restore of fetchTalukas' response listener, including the
            // fresh read of stored records.
            case "getTalukaListDistrictWise":
                // Response with the talukas of the selected district
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    talukaList = new ArrayList<>();
                    if (jsonObject.optString("code").equals("100")) {
                        JSONArray talukaArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < talukaArray.length(); i++) {
                            JSONObject json = talukaArray.getJSONObject(i);
                            Taluka taluka = new Taluka();
                            taluka.setTaluka_id(json.optString("taluka_id"));
                            taluka.setTaluka_name(json.optString("taluka_name"));
                            taluka.setDistrict_id(json.optString("district_id"));
                            taluka.setDeleted(json.optString("deleted"));
                            talukaList.add(taluka);
                        }
                        setTalukaSpinner(talukaList);
                        // Re-read for the same reason as in fetchTalukas: the restore always uses
                        // the current first stored record.
                        savedAddresses = addressRepository.getAll();
                        if (savedAddresses.get(0).getTalukaId() != null &&
                                !savedAddresses.get(0).getTalukaId().equals("")) {
                            String talukaPosition = findTalukaPosition(savedAddresses.get(0).getTalukaId());
                            binding.spQualification.setSelection(Integer.parseInt(talukaPosition));
                        }
                    } else {
                        DialogUtils.showAlert(getActivity(), jsonObject.optString("data"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be a RenewalActivity, because its apiClient is reached through a cast,
        // which would throw with any other activity.
        super.onActivityCreated(savedInstanceState);
        // Fetching the Register ID and Device ID
        ((RenewalActivity) getActivity()).apiClient.open();
        // registerID and mobileNo are read from the host's store after open(); registerId is kept
        // for saveAddress.
        registerId = ((RenewalActivity) getActivity()).apiClient.getValue("registerID");
        String mobileNo = ((RenewalActivity) getActivity()).apiClient.getValue("mobileNo");
        deviceId = DeviceUtils.getDeviceId(getContext());
        Crashlytics.setUserIdentifier(deviceId);
        Crashlytics.setUserName(registerId);

        // Filling the state spinner from the state list in the arguments
        Bundle bundle = getArguments();
        // The state spinner is only filled when the arguments carry a stateList; otherwise
        // populateFields skips the state restore and no district fetch starts.
        if (bundle != null) {
            stateList = bundle.getParcelableArrayList("stateList");
            if (stateList != null)
                setStateSpinner(stateList);
        }

        // The mobile number and its confirmation are prefilled and locked. populateFields, called
        // next, may replace both with the mobile from the saved record.
        binding.etAltAddress2.setText("" + mobileNo);
        binding.etAltAddress2.setEnabled(false);
        binding.etNotes.setText("" + mobileNo);
        binding.etNotes.setEnabled(false);
        // Runs after the state spinner is filled, so a saved state id can be matched. Selecting
        // that state starts the restore chain through districts, talukas and areas.
        populateFields();

        // On focus loss, the confirmation must equal the mobile field exactly; on a mismatch it is
        // cleared and an alert is shown.
        binding.etNotes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (!binding.etAltAddress2.getText().toString().equals(binding.etNotes.getText().toString())) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_checkMobNo));
                        binding.etNotes.setText("");
                    }
            }
        });

        // Any length other than 10, including an empty field, triggers the alert and clears the
        // field. etFax below follows the same rule.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (binding.etPhone.getText().toString().length() != 10) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_enterValMobNo));
                        binding.etPhone.setText("");
                    }
            }
        });

        binding.etFax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (binding.etFax.getText().toString().length() != 10) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_enterValMobNo));
                        binding.etFax.setText("");
                    }
            }
        });

        // An invalid email is cleared when focus leaves; since the pattern requires at least one
        // character before and after "@", an empty field fails too.
        binding.etAltAddress1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (!isValidEmail(binding.etAltAddress1.getText().toString())) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_enterValEmail));
                        binding.etAltAddress1.setText("");
                    }
            }
        });

        binding.etWebsite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (!binding.etAltAddress1.getText().toString().equals(binding.etWebsite.getText().toString())) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_checkEmail));
                        binding.etWebsite.setText("");
                    }
            }
        });

        // Checked with the same email pattern as etAltAddress1, so leaving this field empty also
        // raises the alert.
        binding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (!isValidEmail(binding.etMobile.getText().toString())) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_enterValEmail));
                        binding.etMobile.setText("");
                    }
            }
        });

        // Positions here match stateList indexes because setStateSpinner inserted the placeholder
        // into that same list.
        binding.spBloodGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(binding.spBloodGroup.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Set even for position 0, but a district fetch starts only for a real state;
                // picking the placeholder leaves the district, taluka and area lists as they were.
                selectedStateId = stateList.get(position).getState_id();
                if (position != 0)
                    fetchDistricts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // districtList cannot be null here, because this spinner only receives items from
        // setDistrictSpinner, which runs on that same list.
        binding.spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(binding.spBloodGroup.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Both the id and the name are kept: fetchAreas sends the id, and fetchTalukas
                // sends the name.
                selectedDistrictId = districtList.get(position).getDistrict_id();
                selectedDistrictName = districtList.get(position).getDistrict_name();
                // Cleared because the area list is about to be reloaded for the new district, and
                // an old area id would not belong to it.
                selectedAreaId = "";
                // The taluka and area requests are queued together and complete independently.
                if (position != 0) {
                    fetchTalukas();
                    fetchAreas();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Picking a taluka stores its id and moves focus to the pincode field, etAltCity.
        binding.spQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(binding.spBloodGroup.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // At position 0 this stores the placeholder's id, which saveAddress then treats as
                // the chosen taluka.
                selectedTalukaId = talukaList.get(position).getTaluka_id();
                binding.etAltCity.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Positions match areaList indexes, because setAreaSpinner inserted the placeholder into
        // that list.
        binding.spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(binding.spBloodGroup.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Only stored here; saveAddress decides from this id whether to save an area name.
                selectedAreaId = areaList.get(position).getArea_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fewer than 6 characters clears the field: "40001" is cleared, while "400001" is kept.
        // Longer input is not rejected here.
        binding.etAltCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (binding.etAltCity.getText().toString().length() < 6) {
                        DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_enterVaPincode));
                        binding.etAltCity.setText("");
                    }
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything created here is used later by onActivityCreated and the listeners, so this
        // method must have run before them.
        super.onCreate(savedInstanceState);

        // Fetching the Details Repository Object
        addressRepository = new ContactDetailsDao(getActivity().getApplicationContext());
        // Fetching the Input Method Manager Object to hide the Keyboard After Selecting
        imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Constructed with this fragment as its result listener; the object is not kept in a
        // field.
        new ApiRequest(getActivity(), this, true);
        ((RenewalActivity) getActivity()).apiClient.open();
        ((RenewalActivity) getActivity()).apiClient.setValue("back", "False");
        ((RenewalActivity) getActivity()).apiClient.close();
    }

    // Fetch data from database and populate it in the required fields
    public void populateFields() {
        // Only the first stored record is shown, and with no stored record every field keeps its
        // current text.
        savedAddresses = addressRepository.getAll();
        if (savedAddresses.size() == 0)
            return;
        // Text fields are filled directly; the spinners are only restored through the state
        // selection below and the fetches it starts.
        ContactDetails record = savedAddresses.get(0);
        binding.etLastName.setText(record.getAddress1());
        binding.etDob.setText(record.getAddress2());
        // Needs stateList to be already filled and an id that findStatePosition can match;
        // otherwise the state spinner stays on the placeholder.
        if (stateList != null && record.getStateId() != null && !record.getStateId().equals("")) {
            String statePosition = findStatePosition(record.getStateId());
            if (!statePosition.equals(""))
                binding.spBloodGroup.setSelection(Integer.parseInt(statePosition));
        }
        binding.etMail.setText(record.getCity());
        // The saved taluka and district names are written into plain text fields, etAltPincode and
        // etCode; validateFields also puts its taluka and district errors on these fields.
        binding.etAltPincode.setText(record.getTalukaName());
        binding.etCode.setText(record.getDistrictName());
        binding.etAltCity.setText(record.getPincode());
        binding.etAltAddress2.setText(record.getMobile());
        binding.etNotes.setText(record.getMobile());
        binding.etPhone.setText(record.getAltMobile1());
        binding.etFax.setText(record.getAltMobile2());
        binding.etFirstName.setText(record.getLandline());
        binding.etAltAddress1.setText(record.getEmail());
        binding.etWebsite.setText(record.getEmail());
        binding.etMobile.setText(record.getAltEmail());
    }

    /**
     * Builds one record from the form and writes it to the DAO before validating, so the record is
     * stored even when the method returns false. The return value is validateFields' result.
     */
    public boolean saveAddress() {
        // Saving the values of the edit text fields
        // Deleting the Previous Record from the Database
        addressRepository.deleteAll();
        // Creating a new instance of record
        ContactDetails record = new ContactDetails();
        // Clearing the stored records before saving makes this record the one that populateFields
        // and the fetch restores read as the first entry.
        record.setRegisterId(registerId); //Storing Register Id
        record.setAddress1(binding.etLastName.getText().toString());
        record.setAddress2(binding.etDob.getText().toString());
        record.setAddress3("");
        record.setLandmark("");
        record.setStateId(selectedStateId);
        record.setStateName(binding.spBloodGroup.getSelectedItem() + "");
        record.setCity(binding.etMail.getText().toString());
        // The name is taken from the spinner only when an id was chosen; otherwise it is stored as
        // "". The district and area blocks below follow the same rule.
        if (selectedTalukaId != null && !selectedTalukaId.equals("")) {
            record.setTalukaId(selectedTalukaId);
            record.setTalukaName(binding.spQualification.getSelectedItem().toString());
        } else {
            record.setTalukaId(selectedTalukaId);
            record.setTalukaName("");
        }
        if (selectedDistrictId != null && !selectedDistrictId.equals("")) {
            record.setDistrictId(selectedDistrictId);
            record.setDistrictName(binding.spGender.getSelectedItem().toString());
        } else {
            record.setDistrictId(selectedDistrictId);
            record.setDistrictName("");
        }
        if (selectedAreaId != null && !selectedAreaId.equals("")) {
            record.setAreaId(selectedAreaId);
            record.setAreaName(binding.spCountry.getSelectedItem().toString());
        } else {
            record.setAreaId(selectedAreaId);
            record.setAreaName("");
        }
        record.setPincode(binding.etAltCity.getText().toString());
        record.setPhone("");
        // A mobile shorter than 10 characters gets an error on the field and is stored as "", but
        // this alone does not make the method return false.
        if (binding.etAltAddress2.getText().toString().length() < 10) {
            binding.etAltAddress2.setError("Enter Valid Mobile No");
            record.setMobile("");
        } else
            record.setMobile(binding.etAltAddress2.getText().toString());
        record.setAltMobile1(binding.etPhone.getText().toString());
        record.setAltMobile2(binding.etFax.getText().toString());
        record.setLandline(binding.etFirstName.getText().toString());
        // An invalid email is stored as "" and marked on the field; the alternate email below is
        // stored without any check.
        if (isValidEmail(binding.etAltAddress1.getText().toString())) {
            record.setEmail(binding.etAltAddress1.getText().toString());
        } else {
            binding.etAltAddress1.setError("Enter Valid Email");
            record.setEmail("");
        }
        record.setAltEmail(binding.etMobile.getText().toString());
        // Saving the instance of the Record in the Database
        addressRepository.save(record);
        // Validation runs after the save, so the errors it sets are the last ones shown on the
        // fields.
        return validateFields();
    }

    /**
     * Checks run in a fixed order, and only the first failure sets an error and returns false. For
     * example, an empty address hides every later problem until it is filled.
     */
    public boolean validateFields() {
        if (TextUtils.isEmpty(binding.etLastName.getText().toString())) {
            binding.etLastName.setError("Enter Address");
            return false;
        } else if (binding.spBloodGroup.getSelectedItemPosition() <= 0) {
            binding.txtBloodGroup.setError("Select State");
            return false;
        } else if (TextUtils.isEmpty(binding.etMail.getText().toString())) {
            binding.etMail.setError("Enter City");
            return false;
        } else if (binding.spQualification.getSelectedItemPosition() == 0) {
            binding.etAltPincode.setError("Enter Taluka");
            return false;
        } else if (binding.spGender.getSelectedItemPosition() == 0) {
            binding.etCode.setError("Enter District");
            return false;
        } else if (TextUtils.isEmpty(binding.etAltCity.getText().toString())) {
            binding.etAltCity.setError("Enter Pincode");
            return false;
        } else if (TextUtils.isEmpty(binding.etAltAddress2.getText().toString())) {
            binding.etAltAddress2.setError("Enter Mobile No");
            return false;
        } else if (TextUtils.isEmpty(binding.etNotes.getText().toString())) {
            binding.etNotes.setError("Confirm Mobile No");
            return false;
        } else if (!binding.etAltAddress2.getText().toString().equals(binding.etNotes.getText().toString())) {
            binding.etNotes.setError("Mobile No Should Be Same");
            return false;
        } else if (TextUtils.isEmpty(binding.etAltAddress1.getText().toString())) {
            binding.etAltAddress1.setError("Enter Email Id");
            return false;
        } else if (TextUtils.isEmpty(binding.etWebsite.getText().toString())) {
            binding.etWebsite.setError("Confirm Email Id");
            return false;
        } else if (!binding.etAltAddress1.getText().toString().equals(binding.etWebsite.getText().toString())) {
            binding.etWebsite.setError("Email Id Should Be Same");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Method to focus the next editText when Next is pressed on the Keyboard
     *
     * @param v              The text view on which the event occurred.
     * @param actionId       The action id of keyboard
     * @param event          The event occurred
     * @return               A boolean to stop further action
     */

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Each listed id moves focus to the next input and returns true, which consumes the editor
        // action.
        switch (v.getId()) {

            case R.id.etAddress1:
                // Focusing the second address line for Input
                binding.etDob.requestFocus();
                return true;


            case R.id.etCity:
                // Focusing the district spinner for Selection
                binding.spGender.requestFocus();
                return true;

            case R.id.etEmail:
                // Focusing the confirm email field for Input
                binding.etWebsite.requestFocus();
                return true;

            case R.id.etConfirmEmail:
                // Focusing the alternate email field for Input
                binding.etMobile.requestFocus();
                return true;

            case R.id.etAddress2:
                // Focusing the state spinner for Selection
                binding.spBloodGroup.requestFocus();
                return true;

            case R.id.etAltMobile1:
                // Focusing the second alternate mobile for Input
                binding.etFax.requestFocus();
                return true;

            case R.id.etAltMobile2:
                // Focusing the email field for Input
                binding.etAltAddress1.requestFocus();
                return true;
        }
        // Ids not listed here return false, so the default editor action still runs for them.
        return false;
    }
}
