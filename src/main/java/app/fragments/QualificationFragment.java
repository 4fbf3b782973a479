/*
 * Runs the occupation step of the renewal form: it restores the last saved occupation and places
 * of practice from local storage, and fills the choice spinners from lists passed in the fragment
 * arguments. Universities, qualifications and subjects are fetched from the server as the user
 * picks; post sends each request under a tag, and onResultObject fills the matching spinner from
 * the JSON reply. University replies are also cached, so a university's nested colleges fill the
 * college spinner without another request. Five check boxes each show or hide one card. The host
 * calls saveOccupation, which checks only the ticked occupations and, if nothing is missing,
 * replaces the stored records with the form.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.FormBinding;
import app.ui.adapter.PractitionerAdapter;
import app.valrero.dao.OccupationalDetailsDao;
import app.valrero.dao.PractitionerDao;
import app.valrero.listener.ResultListener;
import app.valrero.model.OccupationDetails;
import ut.com.mcim.R;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.modal.OfficialGoverment;
import ut.com.mcim.modal.OfficialPost;
import ut.com.mcim.modal.OfficialPostType;
import ut.com.mcim.modal.PracticeType;
import ut.com.mcim.modal.PracticenerSystem;
import ut.com.mcim.modal.PractionerMode;
import ut.com.mcim.modal.Practitioner;
import ut.com.mcim.modal.PreferedLocation;
import ut.com.mcim.modal.State;
import ut.com.mcim.modal.TeacherDesignation;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

import static app.fragments.QualificationFragment2.fill;
import static app.fragments.QualificationFragment2.idOf;
import static app.fragments.QualificationFragment2.isEmpty;
import static app.fragments.QualificationFragment2.nameOf;
import static app.fragments.QualificationFragment2.text;
import static app.fragments.QualificationFragment2.years;

// The occupation step of the renewal form
public class QualificationFragment extends Fragment implements ResultListener {
    FormBinding binding;
    /**
     * Both are read from the host activity in onActivityCreated; the token is sent with every
     * request made by post.
     */
    private String registerId = "", token = "";
    /**
     * Built with this fragment as listener, so every reply or error for any tag arrives in
     * onResult or onResultObject.
     */
    private ApiRequest apiRequest;
    private OccupationalDetailsDao occupationDao;
    private PractitionerDao practitionerDao;
    // The saved values, shown again when the lists arrive
    private OccupationDetails saved;
    /**
     * Backing list shared with practitionerAdapter; it holds the saved places plus at most one
     * trailing row whose add/remove marker is "add".
     */
    private ArrayList<Practitioner> practitioners = new ArrayList<>();
    private PractitionerAdapter practitionerAdapter;
    // Universities (with their colleges) of the selected states
    private JSONArray teacherUniversities = new JSONArray(), pgUniversities = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_occupational, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be hosted by RenewalActivity; any other host makes this cast throw.
        registerId = ((RenewalActivity) getActivity()).apiClient.getValue("registerID");
        token = ((RenewalActivity) getActivity()).apiClient.getValue("token");
        apiRequest = new ApiRequest(getActivity(), this, false);
        occupationDao = new OccupationalDetailsDao(getActivity().getApplicationContext());
        practitionerDao = new PractitionerDao(getActivity().getApplicationContext());
        ArrayList<OccupationDetails> savedList = occupationDao.getAll();
        // Only the first stored row is used, matching saveOccupation, which deletes all rows
        // before saving one. When nothing is stored, a new object stands in so the getters below
        // still have something to call.
        saved = savedList.isEmpty() ? new OccupationDetails() : savedList.get(0);

        // Without arguments an empty bundle is used, so each list read below is null, every loop
        // is skipped and the spinners are filled from empty lists.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        ArrayList<State> states = bundle.getParcelableArrayList("stateList");
        for (int i = 0; states != null && i < states.size(); i++) {
            // States without an id are left out; the other lists below are copied as they come.
            if (states.get(i).getState_id() != null) {
                ids.add(states.get(i).getState_id());
                names.add(states.get(i).getState_name());
            }
        }
        // The teacher spinner gets copies of the state lists, so the two state spinners hold
        // separate list objects; the PG spinner gets the originals, and fresh lists are made for
        // the next spinner.
        fill(binding.spnrTeState, new ArrayList<>(ids), new ArrayList<>(names), saved.getTeachStateId());
        fill(binding.spnrPGState, ids, names, saved.getPgStateId());
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ArrayList<TeacherDesignation> designations = bundle.getParcelableArrayList("teacherDesignation");
        for (int i = 0; designations != null && i < designations.size(); i++) {
            ids.add(designations.get(i).designation_id);
            names.add(designations.get(i).designation_name);
        }
        fill(binding.spnrDesignation, ids, names, saved.getTeachDesignationId());
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ArrayList<OfficialGoverment> governments = bundle.getParcelableArrayList("officialGoverment");
        for (int i = 0; governments != null && i < governments.size(); i++) {
            ids.add(governments.get(i).government_id);
            names.add(governments.get(i).government_name);
        }
        fill(binding.spGoverment, ids, names, saved.getOfficialGovId());
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ArrayList<OfficialPost> posts = bundle.getParcelableArrayList("officialPost");
        for (int i = 0; posts != null && i < posts.size(); i++) {
            ids.add(posts.get(i).official_post_id);
            names.add(posts.get(i).official_post_name);
        }
        fill(binding.spnrOfficial1, ids, names, saved.getOfficialPostId());
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ArrayList<OfficialPostType> postTypes = bundle.getParcelableArrayList("officialPostType");
        for (int i = 0; postTypes != null && i < postTypes.size(); i++) {
            ids.add(postTypes.get(i).post_type_id);
            names.add(postTypes.get(i).post_type_name);
        }
        fill(binding.spnrOfficial2, ids, names, saved.getOfficialPostTypeId());
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ArrayList<PreferedLocation> locations = bundle.getParcelableArrayList("preferedLocationArrayList");
        for (int i = 0; locations != null && i < locations.size(); i++) {
            ids.add(locations.get(i).loc_id);
            names.add(locations.get(i).location_name);
        }
        fill(binding.spnrPrefLoc, ids, names, saved.getPreferredLocation());
        // The same generated year list serves as both ids and names, so saveOccupation stores the
        // same value as admission year and year id.
        fill(binding.spnrAddmissionYear, years(), years(), saved.getPgAdmissionYear());

        binding.edtCcimCode.setText(saved.getTeachCode());
        binding.etTeacherDepartment.setText(saved.getTeachDepartment());
        binding.etTeacherFaculty.setText(saved.getTeachFaculty());
        binding.edtOfficialDetails.setText(saved.getOfficialDetails());
        binding.edtOtherDetails.setText(saved.getOtherDetails());
        // A saved flag of "1" means ticked, the same encoding saveOccupation writes. These calls
        // run before the listeners are attached below, so they do not trigger showCards.
        binding.chPractitioner.setChecked("1".equals(saved.getCbPractitioner()));
        binding.chTeacher.setChecked("1".equals(saved.getCbTeacher()));
        binding.chOfficial.setChecked("1".equals(saved.getCbOfficial()));
        binding.chStudent.setChecked("1".equals(saved.getCbPg()));
        binding.chOther.setChecked("1".equals(saved.getCbOther()));

        // Places of practice: the saved ones and a row to add (at most 5)
        ArrayList<PractionerMode> modes = bundle.getParcelableArrayList("practionerMode");
        ArrayList<PracticenerSystem> systems = bundle.getParcelableArrayList("practicenerSystem");
        ArrayList<PracticeType> types = bundle.getParcelableArrayList("practiceType");
        // Rows at positions 0 to 2 are marked "blank" and later ones "remove". For example, four
        // saved rows become blank, blank, blank, remove; since four is under five, an "add" row
        // follows, giving five rows. With five saved rows no add row is appended.
        practitioners = practitionerDao.getAll();
        for (int i = 0; i < practitioners.size(); i++)
            practitioners.get(i).setAddOrRemove(i > 2 ? "remove" : "blank");
        if (practitioners.size() < 5)
            practitioners.add(new Practitioner("", "0", "0", "0", "add"));
        // The adapter is created only when all three choice lists are present and non-empty;
        // otherwise the list view gets no adapter and practitionerAdapter stays null.
        if (modes != null && !modes.isEmpty() && systems != null && !systems.isEmpty() && types != null && !types.isEmpty()) {
            practitionerAdapter = new PractitionerAdapter(getActivity(), practitioners, this, modes, systems, types);
            binding.lvPractitioner.setAdapter(practitionerAdapter);
        }

        CompoundButton.OnCheckedChangeListener toggle = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showCards();
            }
        };
        for (CheckBox checkBox : new CheckBox[]{binding.chPractitioner, binding.chTeacher, binding.chOfficial, binding.chStudent, binding.chOther})
            checkBox.setOnCheckedChangeListener(toggle);
        // Called once here to match the ticks restored above, since those were set before the
        // listener was attached.
        showCards();

        binding.spnrTeState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as no choice. A real choice requests that state's
                // universities, which arrive in onResultObject under this tag; going back to
                // position 0 clears the university spinner through the null-rows form of fill.
                if (position > 0)
                    post("teacherUniversities", AppConstants.quaUniversityListStateWiseUrl, "stateId", idOf(binding.spnrTeState));
                else
                    fill(binding.spnrTeUnivercity, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrTeUnivercity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position p maps to cached row p-1, because position 0 is the no-choice
                // entry. The saved college id is passed as the one to preselect whatever
                // university is now chosen.
                JSONArray colleges = position > 0 ? teacherUniversities.optJSONObject(position - 1).optJSONArray("colleges") : null;
                fill(binding.spnrTeCollage, colleges, "college_id", "college_name", saved.getTeachCollegeNameId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrPGState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the teacher state, but the reply is stored in pgUniversities and
                // fills the PG university spinner.
                if (position > 0)
                    post("pgUniversities", AppConstants.quaUniversityListStateWiseUrl, "stateId", idOf(binding.spnrPGState));
                else
                    fill(binding.spnrPGUnivercity, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrPGUnivercity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colleges come from the cached PG university row, so changing the university
                // issues no request.
                JSONArray colleges = position > 0 ? pgUniversities.optJSONObject(position - 1).optJSONArray("colleges") : null;
                fill(binding.spnrPGCollage, colleges, "college_id", "college_name", saved.getPgCollegeId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrPGFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a faculty requests its subjects; the faculty list itself is filled by
                // the request sent at the end of onActivityCreated.
                if (position > 0)
                    post("subjects", AppConstants.qualificationSubjectListUrl, "qualificationId", idOf(binding.spnrPGFaculty));
                else
                    fill(binding.spnrPGSubject, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The faculty list is the only list requested when the step opens; the state-based lists
        // wait for a state choice.
        post("qualifications", AppConstants.qualificationListScheduleWiseUrl, "scheduleId", "1");
    }

    /**
     * Each card's visibility follows its check box alone; hidden cards keep their values, and
     * saveOccupation still stores them.
     */
    private void showCards() {
        binding.cardPractitioner.setVisibility(binding.chPractitioner.isChecked() ? View.VISIBLE : View.GONE);
        binding.cardTeacher.setVisibility(binding.chTeacher.isChecked() ? View.VISIBLE : View.GONE);
        binding.cardOfficial.setVisibility(binding.chOfficial.isChecked() ? View.VISIBLE : View.GONE);
        binding.cardPgStudent.setVisibility(binding.chStudent.isChecked() ? View.VISIBLE : View.GONE);
        binding.cardOther.setVisibility(binding.chOther.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a one-key JSON body and sends it with the token. Any exception is only printed, so no
     * request goes out and the target spinner keeps its current items.
     */
    private void post(String tag, String url, String key, String value) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(key, value);
            apiRequest.sendRequest(tag, url, requestBody, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String tag, VolleyError error) {
        // The same error dialog is shown for a failure on any tag.
        DialogUtils.showError(getContext(), error);
    }

    @Override
    public void onResultObject(String tag, Object result) {
        // Replies arrive after the request returns, when the view or host may already be gone, so
        // the reply is dropped then.
        if (binding == null || getActivity() == null)
            return;
        // The reply is expected to be a JSONObject with its rows under "data"; a missing "data"
        // gives null rows.
        JSONArray rows = ((JSONObject) result).optJSONArray("data");
        switch (tag) {
            case "teacherUniversities":
                // The cache is set to an empty array when rows are missing, while fill still
                // receives the null rows, the same call that clears the spinner.
                teacherUniversities = rows == null ? new JSONArray() : rows;
                fill(binding.spnrTeUnivercity, rows, "universityId", "unversityName", saved.getTeachUniversityId());
                break;
            case "pgUniversities":
                pgUniversities = rows == null ? new JSONArray() : rows;
                fill(binding.spnrPGUnivercity, rows, "universityId", "unversityName", saved.getPgUniversityId());
                break;
            case "qualifications":
                fill(binding.spnrPGFaculty, rows, "qualification_id", "qualification_value", saved.getPgFacultyId());
                break;
            case "subjects":
                fill(binding.spnrPGSubject, rows, "addqual_sub_id", "sub_longname", saved.getPgSubjectId());
                // Replies with any other tag are ignored.
                break;
        }
    }

    // Called by PractitionerAdapter: the row is kept and an empty one added
    public void markPractitionerRemoved(int position) {
        // The same position rule as on load: the first three rows become "blank", later ones
        // "remove". An "add" row is appended after it each time.
        practitioners.get(position).setAddOrRemove(position > 2 ? "remove" : "blank");
        practitioners.add(new Practitioner("", "0", "0", "0", "add"));
        practitionerAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the row, then appends an "add" row only when the new last row is not already one.
     * For example, removing position 3 from five rows with no add row leaves four, and an add row
     * is appended to make five again.
     */
    public void removePractitioner(int position) {
        practitioners.remove(position);
        if (!practitioners.get(practitioners.size() - 1).getAddOrRemove().equals("add"))
            practitioners.add(new Practitioner("", "0", "0", "0", "add"));
        practitionerAdapter.notifyDataSetChanged();
    }

    // Message of the first required field left empty, or null
    private String missingField() {
        // Checks run in a fixed order: any occupation, practitioner, teacher, PG student,
        // official, other. Only the first missing field is reported.
        if (!binding.chPractitioner.isChecked() && !binding.chTeacher.isChecked() && !binding.chOfficial.isChecked()
                && !binding.chStudent.isChecked() && !binding.chOther.isChecked())
            return "Select Occupation";
        if (binding.chPractitioner.isChecked()) {
            // Only rows with an address count, so the trailing "add" row is skipped while its
            // address is empty.
            if (practitionerRows().isEmpty())
                return "Enter Address of Practice";
            for (Practitioner practitioner : practitionerRows()) {
                // "0" is the value new rows start with for mode, system and type, so it means not
                // chosen.
                if (practitioner.getMode().equals("0"))
                    return "Select Mode of Practice";
                if (practitioner.getSystem().equals("0"))
                    return "Select System of Practice";
                if (practitioner.getType().equals("0"))
                    return "Select Type of Practice";
            }
        }
        if (binding.chTeacher.isChecked()) {
            if (text(binding.edtCcimCode).isEmpty())
                return "Enter CCIM Teacher Code";
            if (text(binding.etTeacherDepartment).isEmpty())
                return "Enter Department";
            if (text(binding.etTeacherFaculty).isEmpty())
                return "Enter Faculty";
            // Position 0 of each spinner is the no-choice entry, so any position up to 0 counts as
            // unselected.
            if (binding.spnrTeState.getSelectedItemPosition() <= 0)
                return "Select State of College";
            if (binding.spnrTeUnivercity.getSelectedItemPosition() <= 0)
                return "Select University of College";
            if (binding.spnrTeCollage.getSelectedItemPosition() <= 0)
                return "Select College";
            if (binding.spnrDesignation.getSelectedItemPosition() <= 0)
                return "Select Designation";
        }
        if (binding.chStudent.isChecked()) {
            if (binding.spnrAddmissionYear.getSelectedItemPosition() <= 0)
                return "Select Year of Admission";
            if (binding.spnrPGFaculty.getSelectedItemPosition() <= 0)
                return "Select Post Graduate Faculty";
            if (binding.spnrPGState.getSelectedItemPosition() <= 0)
                return "Select State of Post Graduation";
            if (binding.spnrPGUnivercity.getSelectedItemPosition() <= 0)
                return "Select University of Post Graduation";
            if (binding.spnrPGCollage.getSelectedItemPosition() <= 0)
                return "Select College of Post Graduation";
            // A subject is required only when the list has an entry beyond position 0, so a
            // faculty without subjects passes.
            if (binding.spnrPGSubject.getCount() > 1 && binding.spnrPGSubject.getSelectedItemPosition() <= 0)
                return "Select Subject of Post Graduation";
        }
        if (binding.chOfficial.isChecked()) {
            if (binding.spGoverment.getSelectedItemPosition() <= 0)
                return "Select Government";
            if (binding.spnrOfficial1.getSelectedItemPosition() <= 0)
                return "Select Post";
            if (binding.spnrOfficial2.getSelectedItemPosition() <= 0)
                return "Select Type of Post";
            if (text(binding.edtOfficialDetails).isEmpty())
                return "Enter Official Details";
        }
        if (binding.chOther.isChecked() && text(binding.edtOtherDetails).isEmpty())
            return "Enter Other Details";
        return null;
    }

    // Checks the step: shows the message of the first empty required field, else saves it
    public boolean saveOccupation() {
        String message = missingField();
        if (message != null) {
            DialogUtils.showAlert(getActivity(), message);
            return false;
        }
        // A new record is built from the whole form, including cards that are hidden, so values of
        // unticked occupations are stored as well.
        OccupationDetails details = new OccupationDetails();
        details.setRegistrationNo(registerId);
        details.setCbPractitioner(binding.chPractitioner.isChecked() ? "1" : "0");
        details.setCbTeacher(binding.chTeacher.isChecked() ? "1" : "0");
        details.setCbOfficial(binding.chOfficial.isChecked() ? "1" : "0");
        details.setCbPg(binding.chStudent.isChecked() ? "1" : "0");
        details.setCbOther(binding.chOther.isChecked() ? "1" : "0");
        details.setTeachCode(text(binding.edtCcimCode));
        // The department id is always stored empty; only the department text from the field is
        // kept.
        details.setTeachDepartmentId("");
        details.setTeachDepartment(text(binding.etTeacherDepartment));
        details.setTeachFaculty(text(binding.etTeacherFaculty));
        details.setTeachStateId(idOf(binding.spnrTeState));
        details.setTeachState(nameOf(binding.spnrTeState));
        details.setTeachUniversityId(idOf(binding.spnrTeUnivercity));
        details.setTeachUniversity(nameOf(binding.spnrTeUnivercity));
        details.setTeachCollegeNameId(idOf(binding.spnrTeCollage));
        details.setTeachCollegeName(nameOf(binding.spnrTeCollage));
        details.setTeachDesignationId(idOf(binding.spnrDesignation));
        details.setTeachDesignation(nameOf(binding.spnrDesignation));
        details.setPgAdmissionYear(nameOf(binding.spnrAddmissionYear));
        details.setPgAdmissionYearId(idOf(binding.spnrAddmissionYear));
        details.setPgFacultyId(idOf(binding.spnrPGFaculty));
        details.setPgFaculty(nameOf(binding.spnrPGFaculty));
        details.setPgStateId(idOf(binding.spnrPGState));
        details.setPgState(nameOf(binding.spnrPGState));
        details.setPgUniversityId(idOf(binding.spnrPGUnivercity));
        details.setPgUniversity(nameOf(binding.spnrPGUnivercity));
        details.setPgCollegeId(idOf(binding.spnrPGCollage));
        details.setPgCollege(nameOf(binding.spnrPGCollage));
        details.setPgSubjectId(idOf(binding.spnrPGSubject));
        details.setPgSubject(nameOf(binding.spnrPGSubject));
        details.setOfficialGovId(idOf(binding.spGoverment));
        details.setOfficialGov(nameOf(binding.spGoverment));
        details.setOfficialPostId(idOf(binding.spnrOfficial1));
        details.setOfficialPost(nameOf(binding.spnrOfficial1));
        details.setOfficialPostTypeId(idOf(binding.spnrOfficial2));
        details.setOfficialPostType(nameOf(binding.spnrOfficial2));
        details.setOfficialDetails(text(binding.edtOfficialDetails));
        details.setOtherDetails(text(binding.edtOtherDetails));
        details.setPreferredLocation(idOf(binding.spnrPrefLoc));
        // All stored rows are deleted before saving, so exactly one occupation record remains for
        // the next load to read.
        occupationDao.deleteAll();
        occupationDao.save(details);
        // Updating saved makes the college and subject preselects use the values just stored.
        saved = details;
        // Stored practice places are replaced by the rows that have an address, so an empty "add"
        // row is not saved.
        practitionerDao.deleteAll();
        for (Practitioner practitioner : practitionerRows())
            practitionerDao.save(practitioner);
        return true;
    }

    /**
     * Builds a new list on each call, keeping only rows that isEmpty does not flag by address;
     * missingField calls it twice.
     */
    private ArrayList<Practitioner> practitionerRows() {
        ArrayList<Practitioner> rows = new ArrayList<>();
        for (Practitioner practitioner : practitioners)
            if (!isEmpty(practitioner.getAddress()))
                rows.add(practitioner);
        return rows;
    }
}
