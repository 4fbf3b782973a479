/*
 * Runs one step of a registration form that collects qualification details. On activity creation
 * it restores the single stored QualificationDetails record and the other-state and
 * recognised-qualification rows from their DAOs, and fills every spinner through the static fill
 * helpers. It then wires listeners so that a chosen state requests its universities, a chosen
 * university fills its colleges from the cached reply, and a schedule edit requests
 * qualifications. Replies come back through onResultObject, routed by the tag given to post.
 * Chosen certificates are copied to the cache directory, uploaded, and then the whole step is
 * saved. Each spinner keeps its ids in its tag with a "SELECT" placeholder at position 0, and
 * every id or name lookup relies on that.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.RegistrationFormBinding2;
import app.ui.adapter.OtherStateAdapter;
import app.ui.adapter.QualificationAdapter;
import app.valrero.dao.CcimQualificationDao;
import app.valrero.dao.OtherStateRegistrationDao;
import app.valrero.dao.QualificationDetailsDao;
import app.valrero.listener.ResultListener;
import app.valrero.listener.ToggleListener;
import app.valrero.model.OtherStateRegistration;
import app.valrero.model.QualificationDetails;
import ut.com.mcim.R;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.modal.CcimQualification;
import ut.com.mcim.modal.IsRegisterOtherState;
import ut.com.mcim.modal.PracticenerSystem;
import ut.com.mcim.modal.State;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import ut.com.mcim.utils.FileUploadTask;
import ut.com.mcim.utils.FileUtils;

// The qualification step of the renewal form
public class QualificationFragment2 extends Fragment implements ResultListener {
    // Divisional boards of the Maharashtra State Board for SSC and HSC
    static final String[] BOARDS = {"Pune", "Mumbai", "Aurangabad", "Nagpur", "Kolhapur", "Amravati", "Nashik", "Latur", "Konkan"};
    // Per certificate: file name suffix, upload URL and the document type of FileUploadTask
    static final String[][] UPLOADS = {
            {AppConstants.regCertSuffix, AppConstants.regCertificateUrl, "regCertificate"},
            {AppConstants.degreeCertSuffix, AppConstants.degreeCertificateUrl, "degreeCertificate"},
            {"_SSCCert", AppConstants.sscUploadUrl, "sscCertificate"},
            {"_HSCCert", AppConstants.hscUploadUrl, "hscCertificate"},
            {AppConstants.pgCertSuffix, AppConstants.postgradCertificateUrl, "postgradCertificate"},
            {AppConstants.pgRegisterCertSuffix, AppConstants.addQualRegCerUrl, "PGRegisterCertificate"}};
    /**
     * Set in onCreateView; onResultObject checks it for null before touching any view, since
     * replies can arrive at any time.
     */
    RegistrationFormBinding2 binding;
    /**
     * Both are read from the host activity's apiClient. The token goes with every request;
     * registerId fills the registration number when none is saved and prefixes each uploaded file
     * name.
     */
    private String registerId = "", token = "";
    private ApiRequest apiRequest;
    private QualificationDetailsDao qualificationDao;
    private OtherStateRegistrationDao otherStateDao;
    private CcimQualificationDao ccimDao;
    // The saved values, shown again when the lists arrive
    private QualificationDetails saved;
    /**
     * Replaced by the "stateList" argument when present; entries with a null id are skipped both
     * in the state spinners and in the council state list.
     */
    private ArrayList<State> stateList = new ArrayList<>();
    /**
     * Rows behind OtherStateAdapter: filled rows are marked "remove" and the last row is an empty
     * "add" row. otherStateRows keeps only rows with both ids set, so the empty row is never
     * stored.
     */
    private ArrayList<IsRegisterOtherState> otherStates = new ArrayList<>();
    /**
     * Rows behind QualificationAdapter, with the same layout: filled "remove" rows followed by one
     * empty "add" row from newCcimRow.
     */
    private ArrayList<CcimQualification> ccimQualifications = new ArrayList<>();
    /**
     * Full list of recognised qualifications from the arguments; ccimRows looks row ids up in it.
     * When it is empty, the CCIM list view gets no adapter.
     */
    private ArrayList<CcimQualification> ccimList = new ArrayList<>();
    /**
     * qualificationAdapter is created only when ccimList is non-empty.
     */
    private OtherStateAdapter otherStateAdapter;
    private QualificationAdapter qualificationAdapter;
    // Universities (with their colleges) of the selected states
    private JSONArray universities = new JSONArray(), additionalUniversities = new JSONArray();
    // Uploaded certificates (server file name, local path) in the order of UPLOADS
    private String[] uploadedFiles = new String[6], localFiles = new String[6];
    /**
     * Indexed like UPLOADS, uploadedFiles and localFiles, so index 2 is always the SSC certificate
     * in all four.
     */
    private TextView[] fileTexts;
    private CheckBox cbRegistrationCer, cbDegreeCer, cbPostGraduateCer;
    /**
     * Its text is the scheduleId sent when requesting the qualification list.
     */
    private EditText edtSchedule;

    /**
     * Inflates through data binding and keeps the binding; all view setup waits until
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qualification, container, false);
        return binding.getRoot();
    }

    /**
     * Restores the saved step into the views, then attaches listeners and sends the first list
     * requests. Selections are restored before the listeners exist, so restoring does not run
     * them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be RenewalActivity; any other host makes this cast throw.
        registerId = ((RenewalActivity) getActivity()).apiClient.getValue("registerID");
        token = ((RenewalActivity) getActivity()).apiClient.getValue("token");
        // Passes this fragment as the ResultListener, so replies land in onResult and
        // onResultObject.
        apiRequest = new ApiRequest(getActivity(), this, false);
        qualificationDao = new QualificationDetailsDao(getActivity().getApplicationContext());
        otherStateDao = new OtherStateRegistrationDao(getActivity().getApplicationContext());
        ccimDao = new CcimQualificationDao(getActivity().getApplicationContext());
        cbRegistrationCer = binding.getRoot().findViewById(R.id.cbRegistrationCer);
        cbDegreeCer = binding.getRoot().findViewById(R.id.cbDegreeCer);
        cbPostGraduateCer = binding.getRoot().findViewById(R.id.cbPostGraduateCer);
        edtSchedule = binding.getRoot().findViewById(R.id.edtSchedule);
        fileTexts = new TextView[]{binding.txtRegistrationCer, binding.txtDegreeCer, binding.txtSSCCer, binding.txtHscCer,
                binding.txtPostGraduateCer, binding.txtPgRegCert};
        // Only the first stored record is used. An empty table gives a blank record, so the
        // getters below run on an object rather than null.
        ArrayList<QualificationDetails> savedList = qualificationDao.getAll();
        saved = savedList.isEmpty() ? new QualificationDetails() : savedList.get(0);

        // Arguments are optional, and each list is replaced only when its key is present;
        // otherwise the empty defaults stay.
        Bundle bundle = getArguments();
        ArrayList<PracticenerSystem> faculties = new ArrayList<>();
        if (bundle != null) {
            if (bundle.getParcelableArrayList("stateList") != null)
                stateList = bundle.getParcelableArrayList("stateList");
            if (bundle.getParcelableArrayList("practicenerSystem") != null)
                faculties = bundle.getParcelableArrayList("practicenerSystem");
            if (bundle.getParcelableArrayList("ccimQualification") != null)
                ccimList = bundle.getParcelableArrayList("ccimQualification");
        }
        // Faculties with a null system_id are dropped, and ids and names are added in step so that
        // spinner position i + 1 maps to id i.
        ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (PracticenerSystem faculty : faculties) {
            if (faculty.system_id != null) {
                ids.add(faculty.system_id);
                names.add(faculty.system_name);
            }
        }
        fill(binding.spnrFaculty, ids, names, saved.getFacultyId());
        // The main state is restored by id, because saveDetails stores idOf for it. The additional
        // state is stored with nameOf, so fill falls back to matching the saved name.
        fillStates(binding.spnrState, saved.getStateIndex());
        fillStates(binding.spnrAdditionState, saved.getAddQualState());
        // Year lists use the same strings as ids and names, so a saved year string matches by id.
        fill(binding.spnrYearOfAdmission, years(), years(), saved.getYearOfAdmission());
        fill(binding.spnrYearOfPassing, years(), years(), saved.getYearOfPassing());
        fill(binding.spnrDegreeAwarded, years(), years(), saved.getYearOfDegreeAwarded());
        fill(binding.spnrPassingSSC, years(), years(), saved.getSscPassingYear());
        fill(binding.spnrPassingHHC, years(), years(), saved.getHscPassingYear());
        fill(binding.spnrAdditionYearOfPassing, years(), years(), saved.getAddQualYearOfPassing());
        fill(binding.spnrSSCboard, boards(), boards(), saved.getSscBoard());
        fill(binding.spnrHSCboard, boards(), boards(), saved.getHscBoard());

        // Falls back to registerId when no number was saved, and the field is locked so it cannot
        // be edited.
        binding.edtRegisterNo.setText(saved.getRegistrationNo() == null ? registerId : saved.getRegistrationNo());
        binding.edtRegisterNo.setEnabled(false);
        // With no saved schedule, "1" is used, and it is also the scheduleId of the first
        // qualification request.
        edtSchedule.setText(saved.getScheduleId() == null ? "1" : saved.getScheduleId());
        binding.edtCertificateNo.setText(saved.getRegCertificateNo());
        binding.etDateOfRegistration.setText(saved.getDateOfReg());
        binding.addDateOfReg.setText(saved.getAddQualDateOfReg());
        binding.edtAdditionalCertificate.setText(saved.getAddQualCertificateNo());
        binding.edtSSCBoard.setText(saved.getSscBoardOther());
        binding.edtHSCBoard.setText(saved.getHscBoardOther());
        // saveDetails writes an empty string for whichever board choice was not checked, so a
        // radio comes back checked only if its value was stored.
        binding.rbSSCOther.setChecked(!isEmpty(saved.getSscBoardOther()));
        binding.rbSSCMaharashtraBoard.setChecked(!isEmpty(saved.getSscBoard()));
        binding.rbHSCOther.setChecked(!isEmpty(saved.getHscBoardOther()));
        binding.rbHSCMaharashtraBoard.setChecked(!isEmpty(saved.getHscBoard()));
        // Flags are stored as "1" or "0"; anything else, including null, restores as unchecked.
        cbRegistrationCer.setChecked("1".equals(saved.getCbRegCertificate()));
        cbDegreeCer.setChecked("1".equals(saved.getCbDegreeCertificate()));
        binding.cbSSCCer.setChecked("1".equals(saved.getCbSscCertificate()));
        binding.cbHSCCer.setChecked("1".equals(saved.getCbHscCertificate()));
        cbPostGraduateCer.setChecked("1".equals(saved.getCbPgCertificate()));
        binding.swtchIsRegWithMCIM.setChecked("1".equals(saved.getHaveRegQualification()));
        binding.swHaveAddnlQualification.setChecked("1".equals(saved.getHaveAddQualification()));
        binding.swDoesAddnlQulRegMCIM.setChecked("1".equals(saved.getDoesAddQualReg()));
        binding.swWishToRegAdditionalQual.setChecked("1".equals(saved.getWishRegAddQual()));
        binding.swtchCCIM.setChecked("1".equals(saved.getIsRegCcim()));
        // Both arrays are rebuilt in UPLOADS order, and the labels show the server-side file
        // names.
        uploadedFiles = new String[]{saved.getRegCertificateFile(), saved.getDegreeCertificateFile(), saved.getSscCertificatePath(),
                saved.getHscCertificatePath(), saved.getPgCertificateFile(), saved.getPgRegisterCertServerPath()};
        localFiles = new String[]{saved.getRegLocalPath(), saved.getDegreeLocalPath(), saved.getSscLocalPath(),
                saved.getHscLocalPath(), saved.getPgLocalPath(), saved.getPgRegisterCertLocalPath()};
        for (int i = 0; i < fileTexts.length; i++)
            fileTexts[i].setText(uploadedFiles[i]);
        binding.txtFaculty.setEnabled(false);

        // Registrations in other states, and one empty row to add
        State select = new State();
        select.setState_id("");
        select.setState_name("SELECT");
        ArrayList<State> councilStates = new ArrayList<>();
        councilStates.add(select);
        for (State state : stateList)
            if (state.getState_id() != null)
                councilStates.add(state);
        // Each stored registration comes back as a filled "remove" row, followed by one empty
        // "add" row for new input.
        otherStates.clear();
        for (OtherStateRegistration registration : otherStateDao.getAll())
            otherStates.add(new IsRegisterOtherState(registration.getStateId(), registration.getRegistrationId(), "remove"));
        otherStates.add(new IsRegisterOtherState("", "", "add"));
        otherStateAdapter = new OtherStateAdapter(getActivity(), otherStates, this, councilStates);
        binding.lvIsRegister.setAdapter(otherStateAdapter);

        // CCIM recognised qualifications, and one empty row to add
        ccimQualifications.clear();
        // Stored rows are marked "remove" and an empty row is added; all of this is skipped when
        // no recognised qualifications were passed in.
        if (!ccimList.isEmpty()) {
            for (CcimQualification qualification : ccimDao.getAll()) {
                qualification.isAdd = "remove";
                ccimQualifications.add(qualification);
            }
            ccimQualifications.add(newCcimRow());
            qualificationAdapter = new QualificationAdapter(getActivity(), ccimQualifications, ccimList, this);
            binding.lvCCIMQualification.setAdapter(qualificationAdapter);
        }

        // One listener serves every switch and radio and recomputes all visibility, since several
        // sections depend on more than one control.
        CompoundButton.OnCheckedChangeListener toggle = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSections();
            }
        };
        for (CompoundButton button : new CompoundButton[]{binding.swtchIsRegWithMCIM, binding.swHaveAddnlQualification,
                binding.swDoesAddnlQulRegMCIM, binding.swWishToRegAdditionalQual, binding.swtchCCIM, binding.rbSSCMaharashtraBoard,
                binding.rbSSCOther, binding.rbHSCMaharashtraBoard, binding.rbHSCOther})
            button.setOnCheckedChangeListener(toggle);
        // Applies the visibility for the restored switch states, because setting them above ran no
        // listener.
        showSections();

        // Picks any openable content, and passes the button's tag as the request code so
        // onActivityResult knows which certificate slot it is.
        View.OnClickListener browse = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFileIntent.setType("*/*");
                chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(chooseFileIntent, (Integer) v.getTag());
            }
        };
        View[] buttons = {binding.btnRegistrationCer, binding.btnDegreeCer, binding.btnSSCCer, binding.btnHSCCer,
                binding.btnPostGraduateCer, binding.btnPGregisterCert};
        for (int i = 0; i < buttons.length; i++) {
            // Tags run from 1 to 6, and onActivityResult subtracts 1 to get the UPLOADS index. For
            // example, the SSC button gets tag 3 and slot 2.
            buttons[i].setTag(i + 1);
            buttons[i].setOnClickListener(browse);
        }

        binding.spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it clears the university spinner to
                // "SELECT" alone instead of sending a request.
                if (position > 0)
                    post("universities", AppConstants.quaUniversityListStateWiseUrl, "stateId", idOf(binding.spnrState));
                else
                    fill(binding.spnrUniversity, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrUniversity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position minus one is the JSON index because of the placeholder; for
                // example, position 3 reads universities[2]. Colleges come from the cached
                // university reply, and the saved college id is reselected.
                JSONArray colleges = position > 0 ? universities.optJSONObject(position - 1).optJSONArray("colleges") : null;
                fill(binding.spnrCollege, colleges, "college_id", "college_name", saved.getCollegeId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrAdditionState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same flow for the additional state, with the reply tagged
                // "additionalUniversities".
                if (position > 0)
                    post("additionalUniversities", AppConstants.quaUniversityListStateWiseUrl, "stateId", idOf(binding.spnrAdditionState));
                else
                    fill(binding.spnrUniversityAdditional, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrUniversityAdditional.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The saved additional college is a name, not an id, so fill restores it through
                // its name fallback.
                JSONArray colleges = position > 0 ? additionalUniversities.optJSONObject(position - 1).optJSONArray("colleges") : null;
                fill(binding.spnrCollegeAdditional, colleges, "college_id", "college_name", saved.getAddQualCollege());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrAdditionQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Subjects are loaded per chosen additional qualification id, and the placeholder
                // clears the subject spinner.
                if (position > 0)
                    post("additionalSubjects", AppConstants.additionalQualificationSubjectListUrl, "qualificationId",
                            idOf(binding.spnrAdditionQualification));
                else
                    fill(binding.edtSubjectAdditional, null, "", "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the faculty name into the disabled text field.
                binding.txtFaculty.setText(nameOf(binding.spnrFaculty));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The qualifications depend on the schedule of the registration
        edtSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every non-blank edit sends a new request; whitespace-only text is ignored. fill
            // keeps the current qualification if the new list still has its id.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0)
                    post("qualifications", AppConstants.qualificationListScheduleWiseUrl, "scheduleId", s.toString().trim());
            }
        });
        // First load of both lists. The additional qualification list is requested with an empty
        // body because the key is null.
        post("qualifications", AppConstants.qualificationListScheduleWiseUrl, "scheduleId", text(edtSchedule));
        post("additionalQualifications", AppConstants.additionalQualificationListUrl, null, null);
    }

    /**
     * Visibility rules: the "wish to register" section shows only when there is an additional
     * qualification that is not registered. The additional registration date and PG registration
     * certificate follow the registered switch alone. A board spinner or text field shows only
     * while its radio is checked, so with neither radio checked both are hidden.
     */
    private void showSections() {
        boolean additional = binding.swHaveAddnlQualification.isChecked();
        boolean registered = binding.swDoesAddnlQulRegMCIM.isChecked();
        binding.lytForIsRegister.setVisibility(binding.swtchIsRegWithMCIM.isChecked() ? View.VISIBLE : View.GONE);
        binding.lytDoesAddnlQulRegMCIM.setVisibility(additional ? View.VISIBLE : View.GONE);
        binding.lytWishToRegAdditionalQual.setVisibility(additional && !registered ? View.VISIBLE : View.GONE);
        binding.yesAdditionalQulRegWithMcim.setVisibility(additional ? View.VISIBLE : View.GONE);
        binding.lytAdditionalDOR.setVisibility(registered ? View.VISIBLE : View.GONE);
        binding.lytPGregCertificate.setVisibility(registered ? View.VISIBLE : View.GONE);
        binding.lytAddCCIMQual.setVisibility(binding.swtchCCIM.isChecked() ? View.VISIBLE : View.GONE);
        binding.spnrSSCboard.setVisibility(binding.rbSSCMaharashtraBoard.isChecked() ? View.VISIBLE : View.GONE);
        binding.edtSSCBoard.setVisibility(binding.rbSSCOther.isChecked() ? View.VISIBLE : View.GONE);
        binding.spnrHSCboard.setVisibility(binding.rbHSCMaharashtraBoard.isChecked() ? View.VISIBLE : View.GONE);
        binding.edtHSCBoard.setVisibility(binding.rbHSCOther.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * The tag decides which case of onResultObject handles the reply. Any exception while building
     * or sending is printed and dropped, so no reply follows.
     */
    private void post(String tag, String url, String key, String value) {
        try {
            JSONObject requestBody = new JSONObject();
            if (key != null)
                requestBody.put(key, value);
            apiRequest.sendRequest(tag, url, requestBody, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from any request are shown as a dialog, whichever tag they belong to.
     */
    @Override
    public void onResult(String tag, VolleyError error) {
        DialogUtils.showError(getContext(), error);
    }

    /**
     * Fills the spinner matching the tag from the reply's "data" array. A missing array leaves
     * only "SELECT". The university arrays are cached, with empty arrays in place of null, because
     * the college listeners index into them. Unknown tags are ignored.
     */
    @Override
    public void onResultObject(String tag, Object result) {
        if (binding == null || getActivity() == null)
            return;
        JSONArray rows = ((JSONObject) result).optJSONArray("data");
        switch (tag) {
            case "universities":
                universities = rows == null ? new JSONArray() : rows;
                fill(binding.spnrUniversity, rows, "universityId", "unversityName", saved.getUniversityId());
                break;
            case "additionalUniversities":
                additionalUniversities = rows == null ? new JSONArray() : rows;
                fill(binding.spnrUniversityAdditional, rows, "universityId", "unversityName", saved.getAddQualUniversity());
                break;
            case "qualifications":
                fill(binding.spnrQualification, rows, "qualification_id", "qualification_value", saved.getQualificationId());
                break;
            case "additionalQualifications":
                fill(binding.spnrAdditionQualification, rows, "addqual_id", "addqual_name", saved.getAddQualification());
                break;
            case "additionalSubjects":
                fill(binding.edtSubjectAdditional, rows, "addqual_sub_id", "sub_longname", saved.getAddQualSubject());
                break;
        }
    }

    // A chosen certificate is copied under the registration number and uploaded
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes outside 1 to UPLOADS.length are left to other handlers after super has
        // seen them.
        if (requestCode < 1 || requestCode > UPLOADS.length)
            return;
        // A cancelled pick or a result without a URI only shows a message and changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_fileNotSelected));
            return;
        }
        final int index = requestCode - 1;
        Uri uri = data.getData();
        // A URI ending in ".pdf" or reporting the MIME type application/pdf gives ".pdf"; every
        // other choice is named ".jpg".
        String extension = uri.toString().toLowerCase().endsWith(".pdf")
                || "application/pdf".equals(getActivity().getContentResolver().getType(uri)) ? ".pdf" : ".jpg";
        // The name is registerId plus the slot suffix plus the extension; for example, registerId
        // "R12" with the SSC slot and a PDF gives "R12_SSCCert.pdf". Each slot reuses its name in
        // the cache directory.
        final File file = new File(getActivity().getCacheDir(), registerId + UPLOADS[index][0] + extension);
        FileUtils.copyUriToFile(getActivity(), uri, file.getPath());
        // A failed copy is detected only by the file being absent afterwards.
        if (!file.exists()) {
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_pleaseTryAgain));
            return;
        }
        // The slot's URL and document type go to FileUploadTask. On completion the slot's names
        // and path are recorded, the label is updated, and the whole step is saved at once so the
        // upload is kept without a full check.
        new FileUploadTask(getActivity(), UPLOADS[index][1], UPLOADS[index][2], new ToggleListener() {
            @Override
            public void onCompleted(boolean status) {
                uploadedFiles[index] = file.getName();
                localFiles[index] = file.getAbsolutePath();
                fileTexts[index].setText(file.getName());
                saveDetails();
            }
        }).execute(file.getAbsolutePath());
    }

    // Called by OtherStateAdapter: the row is kept and an empty one added
    public void updateStateRow(int position, String registrationId) {
        // The row's state id is not set here, so the row object must already hold it. The row
        // becomes "remove" and a fresh empty row is appended, so there is always one row to fill.
        otherStates.get(position).setRegistrationId(registrationId);
        otherStates.get(position).setAddOrRemove("remove");
        otherStates.add(new IsRegisterOtherState("", "", "add"));
        otherStateAdapter.notifyDataSetChanged();
    }

    public void removeStateRow(int position) {
        // Removes the row at the adapter's position; otherStateRows reads the list as it is at
        // save time.
        otherStates.remove(position);
        otherStateAdapter.notifyDataSetChanged();
    }

    // Called by QualificationAdapter: the row is kept and an empty one added
    public void addQualification(int position, String institute, String year) {
        // The chosen ccim_qual_id is not set here and must already be on the row. A new empty row
        // keeps one input row at the end.
        ccimQualifications.get(position).institute = institute;
        ccimQualifications.get(position).ccimPassingYear = year;
        ccimQualifications.get(position).isAdd = "remove";
        ccimQualifications.add(newCcimRow());
        qualificationAdapter.notifyDataSetChanged();
    }

    public void removeQualification(int position) {
        ccimQualifications.remove(position);
        qualificationAdapter.notifyDataSetChanged();
    }

    /**
     * Empty strings rather than nulls, so the isEmpty check in ccimRows skips this row and its
     * string fields can be read safely.
     */
    private CcimQualification newCcimRow() {
        CcimQualification row = new CcimQualification();
        row.ccim_qual_id = "";
        row.institute = "";
        row.ccimPassingYear = "";
        row.isAdd = "add";
        return row;
    }

    // Message of the first required field left empty, or null
    private String missingField() {
        // Checks run top to bottom, and only the first gap is reported. An upload counts as
        // required only while its checkbox is ticked. Additional qualification fields are checked
        // only while that switch is on.
        if (text(edtSchedule).isEmpty())
            return "Enter Schedule";
        if (text(binding.edtCertificateNo).isEmpty())
            return "Enter Registration Certificate Number";
        if (text(binding.etDateOfRegistration).isEmpty())
            return "Enter Date of Registration";
        if (binding.spnrFaculty.getSelectedItemPosition() <= 0)
            return "Select Faculty";
        if (binding.spnrState.getSelectedItemPosition() <= 0)
            return "Select State";
        if (binding.spnrUniversity.getSelectedItemPosition() <= 0)
            return "Select University";
        if (binding.spnrCollege.getSelectedItemPosition() <= 0)
            return "Select College";
        if (binding.spnrQualification.getSelectedItemPosition() <= 0)
            return "Select Qualification";
        if (binding.spnrYearOfAdmission.getSelectedItemPosition() <= 0)
            return "Select Year of Admission";
        if (binding.spnrYearOfPassing.getSelectedItemPosition() <= 0)
            return "Select Year of Passing";
        if (binding.spnrDegreeAwarded.getSelectedItemPosition() <= 0)
            return "Select Year of Degree Awarded";
        if (cbRegistrationCer.isChecked() && isEmpty(uploadedFiles[0]))
            return "Upload Registration Certificate";
        if (cbDegreeCer.isChecked() && isEmpty(uploadedFiles[1]))
            return "Upload Degree Certificate";
        if (binding.spnrPassingSSC.getSelectedItemPosition() <= 0)
            return "Select SSC Passing Year";
        // With the state board radio checked, the board spinner must be past the placeholder.
        // Otherwise the other radio must be checked and its text non-blank, so checking neither
        // radio also gives this message.
        if (binding.rbSSCMaharashtraBoard.isChecked() ? binding.spnrSSCboard.getSelectedItemPosition() <= 0
                : !binding.rbSSCOther.isChecked() || text(binding.edtSSCBoard).isEmpty())
            return "Select SSC Board";
        if (binding.cbSSCCer.isChecked() && isEmpty(uploadedFiles[2]))
            return "Upload SSC Certificate";
        if (binding.spnrPassingHHC.getSelectedItemPosition() <= 0)
            return "Select HSC Passing Year";
        if (binding.rbHSCMaharashtraBoard.isChecked() ? binding.spnrHSCboard.getSelectedItemPosition() <= 0
                : !binding.rbHSCOther.isChecked() || text(binding.edtHSCBoard).isEmpty())
            return "Select HSC Board";
        if (binding.cbHSCCer.isChecked() && isEmpty(uploadedFiles[3]))
            return "Upload HSC Certificate";
        // At least one row must have both a state id and a registration number; the empty "add"
        // row does not count.
        if (binding.swtchIsRegWithMCIM.isChecked() && otherStateRows().isEmpty())
            return "Enter State Council and Registration Number";
        if (binding.swHaveAddnlQualification.isChecked()) {
            if (binding.swDoesAddnlQulRegMCIM.isChecked() && text(binding.addDateOfReg).isEmpty())
                return "Enter Date of Registration of Additional Qualification";
            if (binding.spnrAdditionQualification.getSelectedItemPosition() <= 0)
                return "Select Additional Qualification";
            if (binding.spnrAdditionState.getSelectedItemPosition() <= 0)
                return "Select State of Additional Qualification";
            if (binding.spnrUniversityAdditional.getSelectedItemPosition() <= 0)
                return "Select University of Additional Qualification";
            if (binding.spnrCollegeAdditional.getSelectedItemPosition() <= 0)
                return "Select College of Additional Qualification";
            // The subject is required only when the server returned subjects; with an empty reply
            // the spinner holds just "SELECT", its count is 1, and the check is skipped.
            if (binding.edtSubjectAdditional.getCount() > 1 && binding.edtSubjectAdditional.getSelectedItemPosition() <= 0)
                return "Select Subject of Additional Qualification";
            if (binding.spnrAdditionYearOfPassing.getSelectedItemPosition() <= 0)
                return "Select Year of Passing of Additional Qualification";
            if (cbPostGraduateCer.isChecked() && isEmpty(uploadedFiles[4]))
                return "Upload Post Graduate Certificate";
        }
        // At least one row must carry an id that is found in ccimList.
        if (binding.swtchCCIM.isChecked() && ccimRows().isEmpty())
            return "Select CCIM Recognised Qualification";
        return null;
    }

    // Checks the step: shows the message of the first empty required field, else saves it
    public boolean saveQualification() {
        String message = missingField();
        if (message != null) {
            DialogUtils.showAlert(getActivity(), message);
            return false;
        }
        saveDetails();
        return true;
    }

    /**
     * Builds a fresh record from the widgets rather than editing saved. The main state,
     * university, college and qualification are stored as ids, while the additional-qualification
     * choices are stored as names, which is why restoring them relies on fill's name fallback.
     */
    private void saveDetails() {
        QualificationDetails details = new QualificationDetails();
        details.setRegistrationNo(text(binding.edtRegisterNo));
        details.setRegisteredId(registerId);
        details.setScheduleId(text(edtSchedule));
        // The schedule text is stored as both id and value.
        details.setScheduleValue(text(edtSchedule));
        details.setRegCertificateNo(text(binding.edtCertificateNo));
        details.setDateOfReg(text(binding.etDateOfRegistration));
        details.setFacultyId(idOf(binding.spnrFaculty));
        details.setStateIndex(idOf(binding.spnrState));
        details.setStateValue(nameOf(binding.spnrState));
        details.setUniversityId(idOf(binding.spnrUniversity));
        details.setUniversityValue(nameOf(binding.spnrUniversity));
        details.setCollegeId(idOf(binding.spnrCollege));
        details.setCollegeValue(nameOf(binding.spnrCollege));
        details.setQualificationId(idOf(binding.spnrQualification));
        details.setQualificationValue(nameOf(binding.spnrQualification));
        details.setDegreeName(nameOf(binding.spnrQualification));
        details.setYearOfAdmission(nameOf(binding.spnrYearOfAdmission));
        details.setYearOfAdmissionId(idOf(binding.spnrYearOfAdmission));
        details.setYearOfPassing(nameOf(binding.spnrYearOfPassing));
        details.setYearOfDegreeAwarded(nameOf(binding.spnrDegreeAwarded));
        details.setSscPassingYear(nameOf(binding.spnrPassingSSC));
        // Only the checked board choice is stored; the other is written as an empty string, which
        // restores its radio as unchecked.
        details.setSscBoard(binding.rbSSCMaharashtraBoard.isChecked() ? nameOf(binding.spnrSSCboard) : "");
        details.setSscBoardOther(binding.rbSSCOther.isChecked() ? text(binding.edtSSCBoard) : "");
        details.setHscPassingYear(nameOf(binding.spnrPassingHHC));
        details.setHscBoard(binding.rbHSCMaharashtraBoard.isChecked() ? nameOf(binding.spnrHSCboard) : "");
        details.setHscBoardOther(binding.rbHSCOther.isChecked() ? text(binding.edtHSCBoard) : "");
        details.setCbRegCertificate(cbRegistrationCer.isChecked() ? "1" : "0");
        details.setCbDegreeCertificate(cbDegreeCer.isChecked() ? "1" : "0");
        details.setCbSscCertificate(binding.cbSSCCer.isChecked() ? "1" : "0");
        details.setCbHscCertificate(binding.cbHSCCer.isChecked() ? "1" : "0");
        details.setCbPgCertificate(cbPostGraduateCer.isChecked() ? "1" : "0");
        details.setRegCertificateFile(uploadedFiles[0]);
        details.setDegreeCertificateFile(uploadedFiles[1]);
        details.setSscCertificatePath(uploadedFiles[2]);
        details.setHscCertificatePath(uploadedFiles[3]);
        details.setPgCertificateFile(uploadedFiles[4]);
        details.setPgRegisterCertServerPath(uploadedFiles[5]);
        details.setRegLocalPath(localFiles[0]);
        details.setDegreeLocalPath(localFiles[1]);
        details.setSscLocalPath(localFiles[2]);
        details.setHscLocalPath(localFiles[3]);
        details.setPgLocalPath(localFiles[4]);
        details.setPgRegisterCertLocalPath(localFiles[5]);
        details.setHaveRegQualification(binding.swtchIsRegWithMCIM.isChecked() ? "1" : "0");
        details.setHaveAddQualification(binding.swHaveAddnlQualification.isChecked() ? "1" : "0");
        details.setDoesAddQualReg(binding.swDoesAddnlQulRegMCIM.isChecked() ? "1" : "0");
        details.setWishRegAddQual(binding.swWishToRegAdditionalQual.isChecked() ? "1" : "0");
        details.setAddQualDateOfReg(text(binding.addDateOfReg));
        details.setAddQualCertificateNo(text(binding.edtAdditionalCertificate));
        details.setAddQualification(nameOf(binding.spnrAdditionQualification));
        details.setAddQualState(nameOf(binding.spnrAdditionState));
        details.setAddQualUniversity(nameOf(binding.spnrUniversityAdditional));
        details.setAddQualCollege(nameOf(binding.spnrCollegeAdditional));
        details.setAddQualSubject(nameOf(binding.edtSubjectAdditional));
        details.setAddQualYearOfPassing(nameOf(binding.spnrAdditionYearOfPassing));
        details.setIsRegCcim(binding.swtchCCIM.isChecked() ? "1" : "0");
        // Delete-then-save keeps exactly one record, matching the get(0) read in
        // onActivityCreated. Updating saved lets later list refills reselect the new values.
        qualificationDao.deleteAll();
        qualificationDao.save(details);
        saved = details;

        // The child tables are replaced wholesale with the complete rows only.
        otherStateDao.deleteAll();
        for (OtherStateRegistration registration : otherStateRows())
            otherStateDao.save(registration);
        ccimDao.deleteAll();
        for (CcimQualification qualification : ccimRows())
            ccimDao.save(qualification);
    }

    /**
     * Turns the adapter rows into records, dropping any row whose state id or registration number
     * is blank.
     */
    private ArrayList<OtherStateRegistration> otherStateRows() {
        ArrayList<OtherStateRegistration> rows = new ArrayList<>();
        for (IsRegisterOtherState row : otherStates) {
            if (!isEmpty(row.getStateId()) && !isEmpty(row.getRegistrationId())) {
                OtherStateRegistration registration = new OtherStateRegistration();
                registration.setStateId(row.getStateId());
                registration.setRegistrationId(row.getRegistrationId());
                rows.add(registration);
            }
        }
        return rows;
    }

    /**
     * Keeps rows whose id is found in ccimList and copies that entry's ccim_qual onto the row
     * itself. Rows with a blank or unknown id are dropped.
     */
    private ArrayList<CcimQualification> ccimRows() {
        ArrayList<CcimQualification> rows = new ArrayList<>();
        for (CcimQualification row : ccimQualifications) {
            for (CcimQualification qualification : ccimList) {
                if (!isEmpty(row.ccim_qual_id) && row.ccim_qual_id.equals(qualification.ccim_qual_id)) {
                    row.ccim_qual = qualification.ccim_qual;
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Builds the state lists from scratch on each call, because fill inserts the placeholder into
     * the lists it is given.
     */
    private void fillStates(Spinner spinner, String selected) {
        ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (State state : stateList) {
            if (state.getState_id() != null) {
                ids.add(state.getState_id());
                names.add(state.getState_name());
            }
        }
        fill(spinner, ids, names, selected);
    }

    /**
     * A null array gives an empty list, so the spinner shows only "SELECT". Missing keys become
     * empty strings through optString.
     */
    static void fill(Spinner spinner, JSONArray rows, String idKey, String nameKey, String selected) {
        ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            ids.add(rows.optJSONObject(i).optString(idKey));
            names.add(rows.optJSONObject(i).optString(nameKey));
        }
        fill(spinner, ids, names, selected);
    }

    // Fills a spinner with "SELECT" and the names, keeps the ids in its tag and selects the item chosen
    // before if the new list has it, else the saved id or name
    static void fill(Spinner spinner, ArrayList<String> ids, ArrayList<String> names, String selected) {
        // The current id is read before the adapter is replaced, so a user's choice survives a
        // refill when the new list still holds it. Index 0 is the placeholder with id "", so only
        // matches above 0 count.
        String current = idOf(spinner);
        ids.add(0, "");
        names.add(0, "SELECT");
        spinner.setTag(ids);
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_text, R.id.spnrTextView, names));
        // The current id wins, then the saved id, then the saved name, and -1 becomes 0. Example:
        // ids ["", "11", "12"], names ["SELECT", "A", "B"], current "" and saved "B": no id match,
        // names.indexOf gives 2. A null saved value finds nothing and gives 0.
        int position = ids.indexOf(current) > 0 ? ids.indexOf(current) : ids.indexOf(selected) > 0 ? ids.indexOf(selected) : names.indexOf(selected);
        spinner.setSelection(Math.max(position, 0));
    }

    /**
     * Returns "" before the first fill, when no tag is set yet, and when nothing is selected.
     * Position 0 maps to the placeholder id "".
     */
    static String idOf(Spinner spinner) {
        if (spinner.getTag() == null || spinner.getSelectedItemPosition() < 0)
            return "";
        return ((ArrayList<String>) spinner.getTag()).get(spinner.getSelectedItemPosition());
    }

    /**
     * The placeholder gives "" rather than "SELECT", so an unchosen spinner stores an empty value.
     */
    static String nameOf(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
    }

    /**
     * From the current calendar year down to 1950 inclusive, newest first; a new list on each call
     * because fill changes it.
     */
    static ArrayList<String> years() {
        ArrayList<String> years = new ArrayList<>();
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1950; year--)
            years.add("" + year);
        return years;
    }

    /**
     * Copies BOARDS into a new list on each call so that fill's inserted placeholder never touches
     * the shared array.
     */
    private static ArrayList<String> boards() {
        ArrayList<String> boards = new ArrayList<>();
        for (String board : BOARDS)
            boards.add(board);
        return boards;
    }

    /**
     * Trimmed, so whitespace-only input counts as empty in missingField.
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Null, empty and whitespace-only strings all count as empty.
     */
    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
