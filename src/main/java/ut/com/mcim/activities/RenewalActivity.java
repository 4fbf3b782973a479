/*
 * On start the activity posts ifLogin with the stored header token. The reply's data becomes
 * masterLists, and only then is step 0 shown. Next asks the current fragment to check and save
 * itself into its local table, then moves on. On the last step, Next instead reads those tables
 * back and posts them as one addRegistrationData request. A reply coded 103 or 104 triggers a
 * header token refresh, after which the request named in pendingRequest is sent again with the new
 * token.
 */
package ut.com.mcim.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;

import app.databinding.MainDrawerBinding;
import app.databinding.TabNavigationBinding;
import app.fragments.ContactFragment;
import app.fragments.PersonalDetailsFragment;
import app.fragments.PreferredLocationFragment;
import app.fragments.QualificationFragment;
import app.fragments.QualificationFragment2;
import app.valrero.dao.DatabaseHelper;
import app.valrero.listener.ResultListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.modal.CcimQualification;
import ut.com.mcim.modal.DocumentsList;
import ut.com.mcim.modal.OfficialGoverment;
import ut.com.mcim.modal.OfficialPost;
import ut.com.mcim.modal.OfficialPostType;
import ut.com.mcim.modal.PracticeType;
import ut.com.mcim.modal.PracticenerSystem;
import ut.com.mcim.modal.PractionerMode;
import ut.com.mcim.modal.PreferedLocation;
import ut.com.mcim.modal.State;
import ut.com.mcim.modal.TeacherDesignation;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

/**
 * The renewal form: its steps (personal, contact, qualification, occupation, preferred location)
 * one after the other under the tab bar, with Back and Next.
 *
 * The master lists of ifLogin are handed to every step as fragment arguments, each one an
 * ArrayList of Parcelables under its key in the reply: "stateList" (State), "preferedLocationArrayList"
 * (PreferedLocation), "teacherDesignation" (TeacherDesignation), "officialGoverment" (OfficialGoverment),
 * "officialPost" (OfficialPost), "officialPostType" (OfficialPostType), "practionerMode" (PractionerMode),
 * "practicenerSystem" (PracticenerSystem), "practiceType" (PracticeType), "documentsList" (DocumentsList),
 * "ccimQualification" (CcimQualification); each model's public String fields carry the reply's keys.
 *
 * Each step has a no-arg constructor and a public boolean method that checks its fields (showing the
 * message), saves them into its table and answers whether the form may go on: savePersonalDetails(),
 * saveAddress(), saveQualification(), saveOccupation(), savePreference().
 */
public class RenewalActivity extends BaseActivity implements ResultListener {

    /**
     * The step count and the last index come from this array's length, so the switch in showStep
     * and saveCurrentStep must cover the same five positions.
     */
    private static final String[] STEP_TITLES = {"Personal", "Contact", "Qualification", "Occupation", "Preferred Location"};

    private MainDrawerBinding binding;
    private TabNavigationBinding navigation;
    private ApiRequest apiRequest;
    private JSONObject masterLists = new JSONObject();
    private Fragment currentFragment;
    private int currentStep = 0;
    /**
     * pendingRequest names the request last sent with the header token, either ifLogin or
     * addRegistrationData, so the token refresh knows which one to repeat.
     */
    private String registerId, mobileNo, token, pendingRequest = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupScreen(this);
        binding = (MainDrawerBinding) DataBindingUtil.setContentView(this, R.layout.activity_drawer);
        navigation = binding.renewalInclude.contentNavigation;
        // The drawer is locked closed, so it cannot be opened by a swipe.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSupportActionBar(binding.renewalInclude.toolbar);
        getSupportActionBar().setTitle("Renewal Form");
        apiRequest = new ApiRequest(this, this, true);

        apiClient.open();
        registerId = apiClient.getString("registerID");
        mobileNo = apiClient.getString("mobileNo");
        token = apiClient.getString("token");
        apiClient.close();
        // An empty stored token is sent as NA, the same value fetchHeaderToken passes.
        if (token.equals("")) token = "NA";

        for (String title : STEP_TITLES)
            navigation.tabLayout.addTab(navigation.tabLayout.newTab().setText(title));
        // the tab bar only shows the step: Next and Back move between the steps
        navigation.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on another tab is undone by reselecting the current step's tab, which
                // calls this listener once more with matching positions.
                if (tab.getPosition() != currentStep)
                    navigation.tabLayout.getTabAt(currentStep).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        navigation.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the ifLogin reply has shown step 0 there is no fragment, so Next does
                // nothing. A false from the step's save keeps the user on that step.
                if (currentFragment == null || !saveCurrentStep())
                    return;
                // On the last index, 4, Next submits instead of advancing.
                if (currentStep < STEP_TITLES.length - 1)
                    showStep(currentStep + 1);
                else
                    submitForm();
            }
        });
        navigation.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves the current step without saving it.
                if (currentStep > 0)
                    showStep(currentStep - 1);
            }
        });
        loadLists();
    }

    // Loads the master lists of the form once; the first step is shown when they are here
    private void loadLists() {
        try {
            JSONObject params = new JSONObject();
            params.put("registerNumber", registerId);
            // This is recorded before sending, so a 103 or 104 reply leads to this request being
            // repeated after the token refresh.
            pendingRequest = "ifLogin";
            apiRequest.sendRequest("ifLogin", AppConstants.ifLoginUrl, params, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the step at the given position with a new fragment, which loads what its table holds
    private void showStep(int step) {
        // The step is set before the tab is selected below, so the tab listener finds the
        // positions equal and leaves the selection alone.
        currentStep = step;
        switch (step) {
            case 0:
                currentFragment = new PersonalDetailsFragment();
                break;
            case 1:
                currentFragment = new ContactFragment();
                break;
            case 2:
                // Index 2, Qualification, uses QualificationFragment2, and index 3, Occupation,
                // uses QualificationFragment. saveCurrentStep calls the matching save method of
                // each.
                currentFragment = new QualificationFragment2();
                break;
            case 3:
                currentFragment = new QualificationFragment();
                break;
            default:
                currentFragment = new PreferredLocationFragment();
                break;
        }
        try {
            // If building the arguments throws, the step is still shown, but the fragment has no
            // arguments at all.
            currentFragment.setArguments(listArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commitNow makes the replacement take effect immediately rather than on a later pass of
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(navigation.container.getId(), currentFragment).commitNow();
        navigation.tabLayout.getTabAt(step).select();
        navigation.btnBack.setVisibility(step == 0 ? View.INVISIBLE : View.VISIBLE);
        navigation.btnNext.setText(step == STEP_TITLES.length - 1 ? "Submit" : "Next");
    }

    // Checks and saves the step on screen; true when the form may go on
    private boolean saveCurrentStep() {
        if (currentFragment instanceof PersonalDetailsFragment)
            return ((PersonalDetailsFragment) currentFragment).savePersonalDetails();
        if (currentFragment instanceof ContactFragment)
            return ((ContactFragment) currentFragment).saveAddress();
        if (currentFragment instanceof QualificationFragment2)
            return ((QualificationFragment2) currentFragment).saveQualification();
        if (currentFragment instanceof QualificationFragment)
            return ((QualificationFragment) currentFragment).saveOccupation();
        // Any fragment not matched above is cast to PreferredLocationFragment, so only the five
        // step types may be current here.
        return ((PreferredLocationFragment) currentFragment).savePreference();
    }

    // Shows the current step again, e.g. after one of its documents was uploaded
    public void refreshCurrentFragment() {
        // Detaching and attaching the same fragment destroys and recreates its view, while the
        // fragment instance and its arguments stay.
        if (currentFragment != null)
            getSupportFragmentManager().beginTransaction().detach(currentFragment).attach(currentFragment).commitNow();
    }

    // Sends the whole form, as the steps saved it in their tables
    private void submitForm() {
        try {
            JSONObject params = new JSONObject();
            params.put("registerNumber", registerId);
            // Single-row tables send their first row as an object. With an empty table,
            // optJSONObject gives null and put drops the key. CCIM qualifications, other-state
            // registrations and practitioners go as arrays of all their rows.
            params.put("personalDetails", readTable(DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS).optJSONObject(0));
            params.put("contactDetails", readTable(DatabaseHelper.TABLE_NAME_CONTACT_DETAILS).optJSONObject(0));
            params.put("qualificationDetails", readTable(DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS).optJSONObject(0));
            params.put("ccimQualification", readTable(DatabaseHelper.TABLE_CCIM_QUALIFICATION));
            params.put("otherStateRegistration", readTable(DatabaseHelper.TABLE_NAME_REGISTRATION));
            params.put("practiceDetails", readTable(DatabaseHelper.TABLE_NAME_OCCUPATION_DETAILS).optJSONObject(0));
            params.put("practitioner", readTable(DatabaseHelper.TABLE_NAME_PRACTITIONER));
            params.put("preferredLocation", readTable(DatabaseHelper.TABLE_NAME_PREFERRED_LOCATION).optJSONObject(0));
            // This is recorded so that a token refresh repeats the submission.
            pendingRequest = "addRegistrationData";
            apiRequest.sendRequest("addRegistrationData", AppConstants.addRegistrationDataUrl, params, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The rows of a form table as JSON objects of column -> value
    private JSONArray readTable(String table) throws Exception {
        JSONArray rows = new JSONArray();
        Cursor cursor = DatabaseHelper.getInstance(getApplicationContext()).getReadableDatabase().query(table, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            JSONObject row = new JSONObject();
            // Every value is read as a string, and null becomes an empty string. For example, a
            // row whose age column holds 42 and whose note column is null becomes
            // {"age":"42","note":""}.
            for (int i = 0; i < cursor.getColumnCount(); i++)
                row.put(cursor.getColumnName(i), cursor.getString(i) == null ? "" : cursor.getString(i));
            rows.put(row);
        }
        cursor.close();
        return rows;
    }

    // The master lists as fragment arguments, new lists for every step
    private Bundle listArguments() throws Exception {
        Bundle arguments = new Bundle();
        // Each call builds fresh model objects, so no two steps share list instances. A key
        // missing from masterLists gives an empty list.
        arguments.putParcelableArrayList("stateList", toList(masterLists.optJSONArray("stateList"), State.class));
        arguments.putParcelableArrayList("preferedLocationArrayList", toList(masterLists.optJSONArray("preferedLocationArrayList"), PreferedLocation.class));
        arguments.putParcelableArrayList("teacherDesignation", toList(masterLists.optJSONArray("teacherDesignation"), TeacherDesignation.class));
        arguments.putParcelableArrayList("officialGoverment", toList(masterLists.optJSONArray("officialGoverment"), OfficialGoverment.class));
        arguments.putParcelableArrayList("officialPost", toList(masterLists.optJSONArray("officialPost"), OfficialPost.class));
        arguments.putParcelableArrayList("officialPostType", toList(masterLists.optJSONArray("officialPostType"), OfficialPostType.class));
        arguments.putParcelableArrayList("practionerMode", toList(masterLists.optJSONArray("practionerMode"), PractionerMode.class));
        arguments.putParcelableArrayList("practicenerSystem", toList(masterLists.optJSONArray("practicenerSystem"), PracticenerSystem.class));
        arguments.putParcelableArrayList("practiceType", toList(masterLists.optJSONArray("practiceType"), PracticeType.class));
        arguments.putParcelableArrayList("documentsList", toList(masterLists.optJSONArray("documentsList"), DocumentsList.class));
        arguments.putParcelableArrayList("ccimQualification", toList(masterLists.optJSONArray("ccimQualification"), CcimQualification.class));
        return arguments;
    }

    // A list of the model from a JSON array whose keys are the model's public field names
    private <T extends Parcelable> ArrayList<T> toList(JSONArray array, Class<T> type) throws Exception {
        ArrayList<T> list = new ArrayList<>();
        // A null array, as when the key is absent, yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            // The model needs a public no-arg constructor. Otherwise getConstructor throws, and
            // the whole arguments bundle is lost for that step.
            T item = type.getConstructor().newInstance();
            // Only public String fields are filled, each from the key of the same name, and
            // optString gives an empty string for an absent key. For example, {"name":"X"} fills
            // name with X and leaves every other String field empty.
            for (Field field : type.getFields())
                if (field.getType() == String.class)
                    field.set(item, array.getJSONObject(i).optString(field.getName()));
            list.add(item);
        }
        return list;
    }

    /**
     * Asks for a new header token with the registration and mobile numbers, sending NA as the
     * token.
     */
    private void fetchHeaderToken() {
        try {
            JSONObject params = new JSONObject();
            params.put("registerNumber", registerId);
            params.put("mobileNo", mobileNo);
            apiRequest.sendRequest("getNewHeaderToken", AppConstants.newHeaderTokenUrl, params, "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String tag, VolleyError error) {
        // A network error only shows a dialog; nothing is retried and the current step stays on
        // screen.
        DialogUtils.showError(this, error);
    }

    @Override
    public void onResultObject(String tag, Object response) {
        try {
            JSONObject result = new JSONObject(response.toString());
            String code = result.optString("code");
            // Codes 103 and 104 are checked before the tag, so a reply to either request with them
            // starts a token refresh instead of an alert.
            if (code.equals("103") || code.equals("104")) {
                fetchHeaderToken();
                return;
            }
            if (!code.equals("100")) {
                DialogUtils.showAlert(this, result.optString("data"));
                return;
            }
            switch (tag) {
                case "getNewHeaderToken":
                    token = result.optString("HeaderToken");
                    apiClient.open();
                    // The new token is stored under token, the key onCreate reads it from.
                    apiClient.put("token", token);
                    apiClient.close();
                    // Anything other than a pending ifLogin means the submission is repeated.
                    if (pendingRequest.equals("ifLogin"))
                        loadLists();
                    else
                        submitForm();
                    break;
                case "ifLogin":
                    // getJSONObject throws when data is not an object. The catch then shows the
                    // try-later alert, and no step is shown.
                    masterLists = result.getJSONObject("data");
                    showStep(0);
                    break;
                case "addRegistrationData":
                    apiClient.open();
                    // The returned user_Status is stored before the activity closes, with the
                    // server's message shown as a toast.
                    apiClient.put("", result.optString("user_Status"));
                    apiClient.close();
                    Toast.makeText(this, result.optString("data"), Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showAlert(this, getString(R.string.alertMsg_tryLatter));
        }
    }
}
