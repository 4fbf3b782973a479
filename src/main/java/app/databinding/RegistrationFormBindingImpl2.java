/*
 * Concrete binding for a 93-slot layout rooted at a ScrollView. The static id table maps 92 view
 * ids to slots 1 to 92, and mapBindings walks the inflated tree to fill the array. The private
 * constructor casts every slot into one positional argument of the base constructor, with slot 0
 * going to scrollView. There are no variables, includes or observed fields, so the dirty flag only
 * tracks the initial pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegistrationFormBindingImpl2 extends RegistrationFormBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included bindings for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, which has no entry here. A new id would
        // take the next free index, 93, and the slot count passed to mapBindings would have to
        // rise to 94.
        sViewsWithIds.put(ut.com.mcim.R.id.textView, 1);
        sViewsWithIds.put(ut.com.mcim.R.id.textInputLayout, 2);
        sViewsWithIds.put(ut.com.mcim.R.id.edtRegisterNo, 3);
        // Slot 4 (edtSchedule) is cast to TextInputEditText and slot 2 (textInputLayout) to
        // TextInputLayout; each is passed as the constructor argument of the same name.
        sViewsWithIds.put(ut.com.mcim.R.id.edtSchedule, 4);
        sViewsWithIds.put(ut.com.mcim.R.id.wrapCertificateNo, 5);
        sViewsWithIds.put(ut.com.mcim.R.id.edtCertificateNo, 6);
        sViewsWithIds.put(ut.com.mcim.R.id.hideCursorEdt, 7);
        sViewsWithIds.put(ut.com.mcim.R.id.wrapperDOB, 8);
        sViewsWithIds.put(ut.com.mcim.R.id.etDateOfRegistration, 9);
        // Slots 10 to 25 alternate a TextView and a Spinner, for example 10 to facultyText and 11
        // to spnrFaculty; each goes to the base parameter with the same name.
        sViewsWithIds.put(ut.com.mcim.R.id.facultyText, 10);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrFaculty, 11);
        sViewsWithIds.put(ut.com.mcim.R.id.txtState, 12);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrState, 13);
        sViewsWithIds.put(ut.com.mcim.R.id.uniText, 14);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrUniversity, 15);
        sViewsWithIds.put(ut.com.mcim.R.id.collegeText, 16);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrCollege, 17);
        sViewsWithIds.put(ut.com.mcim.R.id.qualifiacationText, 18);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrQualification, 19);
        sViewsWithIds.put(ut.com.mcim.R.id.yearOfAdmissionText, 20);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrYearOfAdmission, 21);
        sViewsWithIds.put(ut.com.mcim.R.id.yearOfPassingText, 22);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrYearOfPassing, 23);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrDegreeAwardedText, 24);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrDegreeAwarded, 25);
        // Slots 26 to 31 hold checkbox, text and button triples. The constructor passes 26 as
        // cbRegistrationCer and 29 as cbDegreeCer, and the base class receives both as CheckBox.
        sViewsWithIds.put(ut.com.mcim.R.id.cbRegistrationCer, 26);
        sViewsWithIds.put(ut.com.mcim.R.id.txtRegistrationCer, 27);
        sViewsWithIds.put(ut.com.mcim.R.id.btnRegistrationCer, 28);
        sViewsWithIds.put(ut.com.mcim.R.id.cbDegreeCer, 29);
        sViewsWithIds.put(ut.com.mcim.R.id.txtDegreeCer, 30);
        sViewsWithIds.put(ut.com.mcim.R.id.btnDegreeCer, 31);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrPassingSSCText, 32);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrPassingSSC, 33);
        // Slot 34 carries R.id.SSCboard; the constructor casts it to TextView and passes it as the
        // SSCError argument.
        sViewsWithIds.put(ut.com.mcim.R.id.SSCboard, 34);
        sViewsWithIds.put(ut.com.mcim.R.id.rgSSC, 35);
        sViewsWithIds.put(ut.com.mcim.R.id.rbSSCMaharashtraBoard, 36);
        sViewsWithIds.put(ut.com.mcim.R.id.rbSSCOther, 37);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrSSCboard, 38);
        sViewsWithIds.put(ut.com.mcim.R.id.edtSSCBoard, 39);
        sViewsWithIds.put(ut.com.mcim.R.id.cbSSCCer, 40);
        sViewsWithIds.put(ut.com.mcim.R.id.txtSSCCer, 41);
        sViewsWithIds.put(ut.com.mcim.R.id.btnSSCCer, 42);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrPassingHHCText, 43);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrPassingHHC, 44);
        // Likewise, slot 45 carries R.id.HSCboard and reaches the HSCError argument as a TextView.
        sViewsWithIds.put(ut.com.mcim.R.id.HSCboard, 45);
        // Slot 46 is cast to RadioGroup for rgHSC, and slot 35 for rgSSC. If either view were
        // another type, construction would throw ClassCastException.
        sViewsWithIds.put(ut.com.mcim.R.id.rgHSC, 46);
        sViewsWithIds.put(ut.com.mcim.R.id.rbHSCMaharashtraBoard, 47);
        sViewsWithIds.put(ut.com.mcim.R.id.rbHSCOther, 48);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrHSCboard, 49);
        sViewsWithIds.put(ut.com.mcim.R.id.edtHSCBoard, 50);
        sViewsWithIds.put(ut.com.mcim.R.id.cbHSCCer, 51);
        sViewsWithIds.put(ut.com.mcim.R.id.txtHscCer, 52);
        sViewsWithIds.put(ut.com.mcim.R.id.btnHSCCer, 53);
        sViewsWithIds.put(ut.com.mcim.R.id.haveRegWOSText, 54);
        // Slots 55 to 63 interleave switches and layouts: 55, 58, 60 and 62 are cast to Switch;
        // 56, 59 and 61 to LinearLayout; 57 to NonScrollListView; and 63 to CardView.
        sViewsWithIds.put(ut.com.mcim.R.id.swtchIsRegWithMCIM, 55);
        sViewsWithIds.put(ut.com.mcim.R.id.lytForIsRegister, 56);
        sViewsWithIds.put(ut.com.mcim.R.id.lvIsRegister, 57);
        sViewsWithIds.put(ut.com.mcim.R.id.swHaveAddnlQualification, 58);
        sViewsWithIds.put(ut.com.mcim.R.id.lytDoesAddnlQulRegMCIM, 59);
        sViewsWithIds.put(ut.com.mcim.R.id.swDoesAddnlQulRegMCIM, 60);
        sViewsWithIds.put(ut.com.mcim.R.id.lytWishToRegAdditionalQual, 61);
        sViewsWithIds.put(ut.com.mcim.R.id.swWishToRegAdditionalQual, 62);
        sViewsWithIds.put(ut.com.mcim.R.id.yesAdditionalQulRegWithMcim, 63);
        sViewsWithIds.put(ut.com.mcim.R.id.txtFaculty, 64);
        sViewsWithIds.put(ut.com.mcim.R.id.lytAdditionalDOR, 65);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAddRegText, 66);
        sViewsWithIds.put(ut.com.mcim.R.id.wrapperAddReg, 67);
        sViewsWithIds.put(ut.com.mcim.R.id.addDateOfReg, 68);
        // Slot 69 is cast to TextInputLayout and passed as the inputLayoutPassword argument.
        sViewsWithIds.put(ut.com.mcim.R.id.input_layout_password, 69);
        sViewsWithIds.put(ut.com.mcim.R.id.edtAdditionalCertificate, 70);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionQualificationText, 71);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionQualification, 72);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionStateText, 73);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionState, 74);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrUniversityAdditionalText, 75);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrUniversityAdditional, 76);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrCollegeAdditionalText, 77);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrCollegeAdditional, 78);
        // Slot 79 reaches edtSubjectAdditionalText as a TextView, and slot 80 reaches
        // edtSubjectAdditional as a Spinner.
        sViewsWithIds.put(ut.com.mcim.R.id.edtSubjectAdditionalText, 79);
        sViewsWithIds.put(ut.com.mcim.R.id.edtSubjectAdditional, 80);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionYearOfPassingText, 81);
        sViewsWithIds.put(ut.com.mcim.R.id.spnrAdditionYearOfPassing, 82);
        // Slots 83 to 88 hold a checkbox, text, button, layout, text and button, in that order; 86
        // is the LinearLayout lytPGregCertificate.
        sViewsWithIds.put(ut.com.mcim.R.id.cbPostGraduateCer, 83);
        sViewsWithIds.put(ut.com.mcim.R.id.txtPostGraduateCer, 84);
        sViewsWithIds.put(ut.com.mcim.R.id.btnPostGraduateCer, 85);
        sViewsWithIds.put(ut.com.mcim.R.id.lytPGregCertificate, 86);
        sViewsWithIds.put(ut.com.mcim.R.id.txtPgRegCert, 87);
        sViewsWithIds.put(ut.com.mcim.R.id.btnPGregisterCert, 88);
        // Slots 89 to 92 end the table: 89 is a TextView, 90 the swtchCCIM Switch, 91 a
        // LinearLayout and 92 a NonScrollListView.
        sViewsWithIds.put(ut.com.mcim.R.id.txtCCIMqualification, 89);
        sViewsWithIds.put(ut.com.mcim.R.id.swtchCCIM, 90);
        sViewsWithIds.put(ut.com.mcim.R.id.lytAddCCIMQual, 91);
        // Highest index, 92. The array passed to mapBindings needs at least 93 entries, which is
        // why the public constructor asks for 93.
        sViewsWithIds.put(ut.com.mcim.R.id.lvCCIMQualification, 92);
    }

    public RegistrationFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the filled array. An id in the table that is missing from the
        // inflated tree leaves its slot null, and that null reaches the matching field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    private RegistrationFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot order: the first two
        // are slots 45 and 34, then 68 for addDateOfReg. Each cast must match the layout's view
        // class, or this throws ClassCastException. Zero local fields fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[68]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[53]
            , (android.widget.Button) bindings[88]
            , (android.widget.Button) bindings[85]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[42]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[51]
            , (android.widget.CheckBox) bindings[83]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[70]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Spinner) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[54]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[69]
            , (ut.com.mcim.views.NonScrollListView) bindings[92]
            , (ut.com.mcim.views.NonScrollListView) bindings[57]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.TextView) bindings[66]
            , (android.widget.Spinner) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.Spinner) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.Spinner) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[49]
            , (android.widget.Spinner) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Switch) bindings[60]
            , (android.widget.Switch) bindings[58]
            , (android.widget.Switch) bindings[62]
            , (android.widget.Switch) bindings[90]
            , (android.widget.Switch) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[64]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[67]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[63]
            );
        // scrollView is slot 0, the root. Clearing its tag removes the binding tag that
        // mapBindings read, and setRootTag then stores this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; 1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take, so the long
            // flag is never seen half-written and an invalidation lands wholly before or after a
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. No view properties are set here, so the views
            // keep whatever values callers give them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change in an observed object schedules a rebind.
        return false;
    }
}
