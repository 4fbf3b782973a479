/*
 * Runs one step of a renewal form. It fills its fields from the first saved PersonalDetails row,
 * loads blood groups from the portal, lets the user pick documents that are copied to the cache
 * and uploaded, and writes the fields back into the table. Views come from the binding plus six
 * found by id in onCreateView, which must run before onActivityCreated uses them. populateFields
 * runs before fetchBloodGroups, so the saved blood group is known when the list arrives. After
 * loading, document paths change only when an upload reports success, and savePersonalDetails
 * always saves before it validates.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.PersonalDetailsBinding;
import app.valrero.dao.PersonalDetailsDao;
import app.valrero.listener.ToggleListener;
import app.valrero.model.PersonalDetails;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import ut.com.mcim.utils.FileUploadTask;
import ut.com.mcim.utils.FileUtils;

/**
 * The personal details step of the renewal form: names, gender, birth, parents, spouse, a change
 * of name with its documents, and the signature.
 */
public class PersonalDetailsFragment extends Fragment {

    // Request codes of the documents chosen on this step
    private static final int GAZETTE = 1, MARRIAGE_CERTIFICATE = 2, INDEMNITY_BOND = 3, SIGNATURE = 4;

    /**
     * Set in onCreateView; the other methods read views through it, so none may run before the
     * view is created.
     */
    private PersonalDetailsBinding binding;
    // Views of the layout that the binding does not hold
    private TextInputEditText birthPlace, newFName, newMName, newLName;
    private CheckBox chGovtGaz, chMarriageCert;
    /**
     * Created in onActivityCreated before populateFields reads from it.
     */
    private PersonalDetailsDao personalDetailsDao;
    /**
     * Read in onActivityCreated before any button listener is set, so each upload sees it; it goes
     * into the saved record and begins each uploaded file's name.
     */
    private String registerId = "";
    private String profileImage = "";
    // Blood groups from the portal, "SELECT" first
    private ArrayList<String> bloodGroupIds = new ArrayList<>();
    /**
     * Filled in step with bloodGroupIds, so a spinner position is an index into both lists.
     */
    private ArrayList<String> bloodGroupNames = new ArrayList<>();
    /**
     * The blood group of the saved record. It is kept until the list arrives and is also used when
     * no real entry is selected at save time.
     */
    private String savedBloodGroupId = "", savedBloodGroupName = "";
    // Uploaded documents: the file name on the portal and the local copy
    private String gazettePath = "", gazetteLocalPath = "";
    private String marriagePath = "", marriageLocalPath = "";
    private String indemnityPath = "", indemnityLocalPath = "";
    /**
     * signatureOriginalPath holds the chosen content URI as text, not a file path.
     */
    private String signaturePath = "", signatureLocalPath = "", signatureOriginalPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details, container, false);
        birthPlace = binding.getRoot().findViewById(R.id.birthPlace);
        newFName = binding.getRoot().findViewById(R.id.newFName);
        newMName = binding.getRoot().findViewById(R.id.newMName);
        newLName = binding.getRoot().findViewById(R.id.newLName);
        chGovtGaz = binding.getRoot().findViewById(R.id.chGovtGaz);
        chMarriageCert = binding.getRoot().findViewById(R.id.chMarriageCert);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        personalDetailsDao = new PersonalDetailsDao(getActivity().getApplicationContext());
        ((RenewalActivity) getActivity()).apiClient.open();
        registerId = ((RenewalActivity) getActivity()).apiClient.getValue("registerID");
        profileImage = ((RenewalActivity) getActivity()).apiClient.getValue("profile_img");
        ((RenewalActivity) getActivity()).apiClient.close();

        // Only shows or hides the name-change card; the new-name fields keep their text while
        // hidden and are saved either way.
        binding.swchChangeInName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.cardChangeName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Each button opens the picker with its own request code, which comes back in
        // onActivityResult and decides the upload target.
        binding.btnGazette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDocument(GAZETTE);
            }
        });
        binding.btnMarriageCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDocument(MARRIAGE_CERTIFICATE);
            }
        });
        binding.btnIndemnity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDocument(INDEMNITY_BOND);
            }
        });
        binding.btnBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDocument(SIGNATURE);
            }
        });
        // The order matters: populateFields sets savedBloodGroupId, which the blood group response
        // reads to preselect the saved entry.
        populateFields();
        fetchBloodGroups();
    }

    // Loads the blood groups and selects the saved one
    private void fetchBloodGroups() {
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, AppConstants.bloodGroupListUrl, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The response can arrive after the fragment has left its activity, and
                        // the adapter below needs the activity as its context.
                        if (getActivity() == null)
                            return;
                        bloodGroupIds.clear();
                        bloodGroupNames.clear();
                        // Index 0 is a placeholder with an empty id, so spinner positions and list
                        // indexes agree, and position 0 means nothing is chosen.
                        bloodGroupIds.add("");
                        bloodGroupNames.add("SELECT");
                        JSONArray data = response.optJSONArray("data");
                        // Entries are added only when the response code is "100"; any other code
                        // leaves just the placeholder.
                        for (int i = 0; response.optString("code").equals("100") && i < data.length(); i++) {
                            bloodGroupIds.add(data.optJSONObject(i).optString("blood_group_id"));
                            bloodGroupNames.add(data.optJSONObject(i).optString("blood_group_value"));
                        }
                        binding.spBloodGroup.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, R.id.spnrTextView, bloodGroupNames));
                        // indexOf gives -1 when the saved id is absent and 0 when it is empty,
                        // matching the placeholder; only a real match moves the spinner. Example:
                        // with ids "", "3" and "7" and a saved id of "7", position 2 is selected.
                        if (bloodGroupIds.indexOf(savedBloodGroupId) > 0)
                            binding.spBloodGroup.setSelection(bloodGroupIds.indexOf(savedBloodGroupId));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.showError(getContext(), error);
            }
        });
        // A 60-second timeout with one retry; with a backoff multiplier of 1, the retry's timeout
        // grows to 120 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        ApiRequest.getRequestQueue(getActivity()).add(request);
    }

    // Text of the checked button of a radio group, "" when none is checked
    private String checkedText(RadioGroup group) {
        // getCheckedRadioButtonId is -1 when nothing is checked, and findViewById then returns
        // null, which gives the empty result.
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        return button == null ? "" : button.getText().toString();
    }

    // Checks the button of a radio group that shows the saved text
    private void checkByText(RadioGroup group, String text) {
        // Every child is cast to RadioButton, so the group must hold nothing else. A null or
        // unmatched text checks nothing and leaves any earlier choice in place; if two buttons
        // share the text, the later one ends up checked.
        for (int i = 0; i < group.getChildCount(); i++)
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(text))
                group.check(group.getChildAt(i).getId());
    }

    // Fetch data from database and populate it in the fields
    public void populateFields() {
        // Only the first row is used; an empty table leaves every field as the layout set it.
        ArrayList<PersonalDetails> saved = personalDetailsDao.getAll();
        if (saved.size() == 0)
            return;
        PersonalDetails record = saved.get(0);
        checkByText(binding.radioGrpPrefix, record.getNamePrefix());
        binding.fName.setText(record.getFirstName());
        binding.mName.setText(record.getMiddleName());
        binding.lName.setText(record.getLastName());
        checkByText(binding.radioGroup, record.getGender());
        binding.DOB.setText(record.getDob());
        // The blood group is not applied here, because the spinner has no list yet;
        // fetchBloodGroups selects it when the response comes.
        savedBloodGroupId = record.getBloodGroupId();
        savedBloodGroupName = record.getBloodGroupValue();
        birthPlace.setText(record.getBirthPlace());
        binding.aadharNumber.setText(record.getAadharNo());
        binding.panCardNo.setText(record.getPanNo());
        binding.father.setText(record.getFatherFirstName());
        binding.mNameFather.setText(record.getFatherMiddleName());
        binding.lNameFather.setText(record.getFatherLastName());
        binding.fNameMother.setText(record.getMotherName());
        binding.fNameSpouse.setText(record.getSpouseFirstName());
        binding.mNameSpouse.setText(record.getSpouseMiddleName());
        binding.lNameSpouse.setText(record.getSpouseLastName());
        // Putting the constant first makes a null value count as "No". Visibility is also set
        // directly, because setChecked fires the listener only when the state changes.
        binding.swchChangeInName.setChecked("Yes".equals(record.getChangeOfName()));
        binding.cardChangeName.setVisibility("Yes".equals(record.getChangeOfName()) ? View.VISIBLE : View.GONE);
        checkByText(binding.rdGrpChangeNmPrefix, record.getChangeNamePrefix());
        newFName.setText(record.getNewFirstName());
        newMName.setText(record.getNewMiddleName());
        newLName.setText(record.getNewLastName());
        gazettePath = record.getGazettePath();
        gazetteLocalPath = record.getGazetteLocalPath();
        marriagePath = record.getMarriageCertificatePath();
        marriageLocalPath = record.getMarriageLocalPath();
        indemnityPath = record.getIndemnityBondServerPath();
        indemnityLocalPath = record.getIndemnityBondLocalPath();
        signaturePath = record.getSignedDoc();
        signatureLocalPath = record.getSignedLocalPath();
        signatureOriginalPath = record.getSignedOriginalPath();
        // The document paths must be set before this call, which shows only the non-empty ones.
        showDocuments();
    }

    // Shows the names of the uploaded documents and the signature
    private void showDocuments() {
        // Empty paths are skipped, so a view keeps whatever it showed before; nothing here clears
        // a document.
        if (!TextUtils.isEmpty(gazettePath)) {
            binding.txtGazettte.setText(gazettePath);
            chGovtGaz.setChecked(true);
        }
        if (!TextUtils.isEmpty(marriagePath)) {
            binding.txtMarriageCert.setText(marriagePath);
            chMarriageCert.setChecked(true);
        }
        if (!TextUtils.isEmpty(indemnityPath))
            binding.txtIndemnity.setText(indemnityPath);
        if (!TextUtils.isEmpty(signaturePath)) {
            binding.txtSign.setText(signaturePath);
            // decodeFile returns null when the local copy is missing or is not an image, and that
            // clears the image view.
            binding.imgSignature.setImageBitmap(BitmapFactory.decodeFile(signatureLocalPath));
        }
    }

    // Saves the fields into the table and answers whether they are complete
    public boolean savePersonalDetails() {
        // Deleting first keeps the table at one row, the row that populateFields reads back.
        personalDetailsDao.deleteAll();
        PersonalDetails record = new PersonalDetails();
        record.setRegistrationNo(registerId);
        record.setNamePrefix(checkedText(binding.radioGrpPrefix));
        record.setFirstName(binding.fName.getText().toString());
        record.setMiddleName(binding.mName.getText().toString());
        record.setLastName(binding.lName.getText().toString());
        record.setGender(checkedText(binding.radioGroup));
        record.setDob(binding.DOB.getText().toString());
        // Position 0 is the placeholder, and -1 means the spinner has no list yet; in both cases
        // the saved values are kept. Example: with "SELECT" shown and a saved id of "7", the
        // record keeps "7".
        int bloodGroup = binding.spBloodGroup.getSelectedItemPosition();
        record.setBloodGroupId(bloodGroup > 0 ? bloodGroupIds.get(bloodGroup) : savedBloodGroupId);
        record.setBloodGroupValue(bloodGroup > 0 ? bloodGroupNames.get(bloodGroup) : savedBloodGroupName);
        record.setBirthPlace(birthPlace.getText().toString());
        record.setAadharNo(binding.aadharNumber.getText().toString());
        record.setPanNo(binding.panCardNo.getText().toString());
        record.setFatherFirstName(binding.father.getText().toString());
        record.setFatherMiddleName(binding.mNameFather.getText().toString());
        record.setFatherLastName(binding.lNameFather.getText().toString());
        record.setMotherName(binding.fNameMother.getText().toString());
        record.setSpouseFirstName(binding.fNameSpouse.getText().toString());
        record.setSpouseMiddleName(binding.mNameSpouse.getText().toString());
        record.setSpouseLastName(binding.lNameSpouse.getText().toString());
        // The switch is stored as "Yes" or "No", the same words that populateFields compares with.
        record.setChangeOfName(binding.swchChangeInName.isChecked() ? "Yes" : "No");
        record.setChangeNamePrefix(checkedText(binding.rdGrpChangeNmPrefix));
        record.setNewFirstName(newFName.getText().toString());
        record.setNewMiddleName(newMName.getText().toString());
        record.setNewLastName(newLName.getText().toString());
        record.setGazettePath(gazettePath);
        record.setGazetteLocalPath(gazetteLocalPath);
        record.setMarriageCertificatePath(marriagePath);
        record.setMarriageLocalPath(marriageLocalPath);
        record.setIndemnityBondServerPath(indemnityPath);
        record.setIndemnityBondLocalPath(indemnityLocalPath);
        record.setSignedDoc(signaturePath);
        record.setSignedLocalPath(signatureLocalPath);
        record.setSignedOriginalPath(signatureOriginalPath);
        record.setUserImagePath(profileImage);
        // The record is saved before validation, so an incomplete form is still kept and reloaded
        // next time; the result only tells the caller whether the step is complete.
        personalDetailsDao.save(record);
        return validateFields();
    }

    public boolean validateFields() {
        // The checks run in this order and stop at the first failure, which is marked on its field
        // or shown in an alert; later fields are not checked until that one passes.
        if (TextUtils.isEmpty(binding.fName.getText().toString())) {
            binding.fName.setError("Enter First Name");
            return false;
        } else if (TextUtils.isEmpty(binding.lName.getText().toString())) {
            binding.lName.setError("Enter Last Name");
            return false;
        } else if (binding.radioGroup.getCheckedRadioButtonId() == -1) {
            DialogUtils.showAlert(getActivity(), "Select Gender");
            return false;
        } else if (TextUtils.isEmpty(binding.DOB.getText().toString())) {
            binding.DOB.setError("Enter Date of Birth");
            return false;
        } else if (binding.spBloodGroup.getSelectedItemPosition() <= 0) {
            DialogUtils.showAlert(getActivity(), "Select Blood Group");
            return false;
        } else if (TextUtils.isEmpty(binding.father.getText().toString())) {
            binding.father.setError("Enter Father's First Name");
            return false;
        } else if (TextUtils.isEmpty(binding.fNameMother.getText().toString())) {
            binding.fNameMother.setError("Enter Mother's Name");
            return false;
        } else if (binding.aadharNumber.getText().toString().length() != 12) {
            binding.aadharNumber.setError("Enter Valid Aadhaar No");
            return false;
        } else if (binding.swchChangeInName.isChecked() && TextUtils.isEmpty(newFName.getText().toString())) {
            newFName.setError("Enter New First Name");
            return false;
        } else if (binding.swchChangeInName.isChecked() && TextUtils.isEmpty(newLName.getText().toString())) {
            newLName.setError("Enter New Last Name");
            return false;
        } else if (binding.swchChangeInName.isChecked() && TextUtils.isEmpty(gazettePath) && TextUtils.isEmpty(marriagePath)) {
            DialogUtils.showAlert(getActivity(), "Upload Gazette or Marriage Certificate");
            return false;
        } else {
            return true;
        }
    }

    // Lets the practitioner choose the file of a document
    private void chooseDocument(int document) {
        // Signatures accept images only, while the other documents accept any type; the document
        // code also serves as the request code.
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFileIntent.setType(document == SIGNATURE ? "image/*" : "*/*");
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(chooseFileIntent, document);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result shows the not-selected alert instead of uploading.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
            uploadDocument(requestCode, data.getData());
        else
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_fileNotSelected));
    }

    // Copies the chosen file under the name the portal expects (registration number first) and uploads it
    private void uploadDocument(final int document, final Uri uri) {
        // The gazette values are the defaults; the three branches below replace them for the other
        // document codes.
        String suffix = "_Gazette", uploadUrl = AppConstants.gazetteUploadUrl, documentType = "gazeete";
        if (document == MARRIAGE_CERTIFICATE) {
            suffix = "_MarriageCert";
            uploadUrl = AppConstants.marriageUploadUrl;
            documentType = "marriage_cert";
        } else if (document == INDEMNITY_BOND) {
            suffix = "_IndemnityBond";
            uploadUrl = AppConstants.indemnityUrl;
            documentType = "Indemnity";
        } else if (document == SIGNATURE) {
            suffix = AppConstants.signatureSuffix;
            uploadUrl = AppConstants.signatureDocUrl;
            documentType = "signatureDoc";
        }
        // The extension comes from the content's MIME type, then from the URI text, and otherwise
        // falls back to "jpg". Example: a PDF marriage certificate for register id R12 becomes
        // R12_MarriageCert.pdf in the cache directory.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getActivity().getContentResolver().getType(uri));
        if (TextUtils.isEmpty(extension))
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (TextUtils.isEmpty(extension))
            extension = "jpg";
        // A new pick of the same document with the same extension overwrites the earlier copy.
        final File file = new File(getActivity().getCacheDir(), registerId + suffix + "." + extension);
        FileUtils.copyUriToFile(getActivity(), uri, file.getPath());
        // A missing file after copying means the copy failed, so no upload is started.
        if (!file.exists()) {
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_pleaseTryAgain));
            return;
        }
        new FileUploadTask(getActivity(), uploadUrl, documentType, new ToggleListener() {
            @Override
            public void onCompleted(boolean status) {
                // A failed upload leaves the stored paths and the names on screen unchanged.
                if (!status)
                    return;
                if (document == GAZETTE) {
                    // The name is the file name on the portal; the local path lets showDocuments
                    // and the saved record find the copy.
                    gazettePath = file.getName();
                    gazetteLocalPath = file.getPath();
                } else if (document == MARRIAGE_CERTIFICATE) {
                    marriagePath = file.getName();
                    marriageLocalPath = file.getPath();
                } else if (document == INDEMNITY_BOND) {
                    indemnityPath = file.getName();
                    indemnityLocalPath = file.getPath();
                } else {
                    signaturePath = file.getName();
                    signatureLocalPath = file.getPath();
                    signatureOriginalPath = uri.toString();
                }
                // Refreshes the names and the signature on screen; the new paths reach the table
                // only on the next savePersonalDetails.
                showDocuments();
            }
        }).execute(file.getPath());
    }
}
