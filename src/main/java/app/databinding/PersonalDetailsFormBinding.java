/*
 * Binds the personal details form layout, rooted at a ScrollView, to the view fields of
 * PersonalDetailsBinding. The static block maps 64 view ids to slots 1 to 64, and the public
 * constructor has mapBindings gather a 65-slot array. The private constructor casts each slot into
 * the superclass's 64 parameters, stores the root, tags it and calls invalidateAll. No variables
 * or observable fields exist, so mDirtyFlags alone records pending work. invalidateAll sets it to
 * 1, executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class PersonalDetailsFormBinding extends PersonalDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 64 in the order listed. Several ids differ from the field they feed:
     * R.id.fNameFather (29) becomes father, and R.id.btnGazettte (52) becomes btnGazette.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radioGrpPrefix, 1);
        sViewsWithIds.put(R.id.rdMr, 2);
        sViewsWithIds.put(R.id.rdMrs, 3);
        sViewsWithIds.put(R.id.rdMiss, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.textInputLayout, 7);
        sViewsWithIds.put(R.id.fName, 8);
        sViewsWithIds.put(R.id.mName, 9);
        sViewsWithIds.put(R.id.lName, 10);
        sViewsWithIds.put(R.id.fNameMa, 11);
        sViewsWithIds.put(R.id.mNameMa, 12);
        sViewsWithIds.put(R.id.lNameMa, 13);
        sViewsWithIds.put(R.id.textView6, 14);
        sViewsWithIds.put(R.id.radioGroup, 15);
        sViewsWithIds.put(R.id.rdMale, 16);
        sViewsWithIds.put(R.id.rdFemale, 17);
        sViewsWithIds.put(R.id.rdTrangender, 18);
        sViewsWithIds.put(R.id.birthText, 19);
        sViewsWithIds.put(R.id.wrapperDOB, 20);
        sViewsWithIds.put(R.id.DOB, 21);
        sViewsWithIds.put(R.id.spBloodGroupText, 22);
        sViewsWithIds.put(R.id.spBloodGroup, 23);
        sViewsWithIds.put(R.id.birthPlace, 24);
        sViewsWithIds.put(R.id.aadharNumber, 25);
        sViewsWithIds.put(R.id.panCardNo, 26);
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.linearLayout2, 28);
        sViewsWithIds.put(R.id.fNameFather, 29);
        sViewsWithIds.put(R.id.mNameFather, 30);
        sViewsWithIds.put(R.id.lNameFather, 31);
        sViewsWithIds.put(R.id.tvMotherName, 32);
        sViewsWithIds.put(R.id.llMotherName, 33);
        sViewsWithIds.put(R.id.fNameMother, 34);
        sViewsWithIds.put(R.id.textView5, 35);
        sViewsWithIds.put(R.id.linearLayout3, 36);
        sViewsWithIds.put(R.id.fNameSpouse, 37);
        sViewsWithIds.put(R.id.mNameSpouse, 38);
        sViewsWithIds.put(R.id.lNameSpouse, 39);
        sViewsWithIds.put(R.id.swchChangeInName, 40);
        sViewsWithIds.put(R.id.cardChangeName, 41);
        sViewsWithIds.put(R.id.rdGrpChangeNmPrefix, 42);
        sViewsWithIds.put(R.id.rdChangeNmMr, 43);
        sViewsWithIds.put(R.id.rdChangeNmMrs, 44);
        sViewsWithIds.put(R.id.rdChangeNmMiss, 45);
        sViewsWithIds.put(R.id.newFName, 46);
        sViewsWithIds.put(R.id.newMName, 47);
        sViewsWithIds.put(R.id.newLName, 48);
        sViewsWithIds.put(R.id.documentText, 49);
        sViewsWithIds.put(R.id.chGovtGaz, 50);
        sViewsWithIds.put(R.id.txtGazettte, 51);
        sViewsWithIds.put(R.id.btnGazettte, 52);
        sViewsWithIds.put(R.id.chMarriageCert, 53);
        sViewsWithIds.put(R.id.txtMarriageCert, 54);
        sViewsWithIds.put(R.id.btnMarriageCert, 55);
        sViewsWithIds.put(R.id.txtIndemnity, 56);
        sViewsWithIds.put(R.id.btnIndemnity, 57);
        sViewsWithIds.put(R.id.cardSign, 58);
        sViewsWithIds.put(R.id.txtDocName, 59);
        sViewsWithIds.put(R.id.txtDochint1, 60);
        sViewsWithIds.put(R.id.txtSign, 61);
        sViewsWithIds.put(R.id.btnBrowse, 62);
        sViewsWithIds.put(R.id.imgSignature, 63);
        sViewsWithIds.put(R.id.progressBar, 64);
    }

    private final android.widget.ScrollView rootScroll;
    /**
     * -1 has every bit set, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public PersonalDetailsFormBinding(DataBindingComponent bindingComponent, View root) {
        // 65 is the array length: slot 0 for the root and slots 1 to 64 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }

    private PersonalDetailsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in PersonalDetailsBinding's parameter order, so each slot 1 to 64 is read
        // exactly once but out of sequence. For example, DOB takes slot 21, aadharNumber 25 and
        // birthPlace 24. newFName, newLName and newMName take 46, 48 and 47, because the parameter
        // list puts newLName before newMName. Moving a slot or parameter without updating this
        // list hands a view to the wrong field or fails the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (TextView) bindings[19]
                , (Button) bindings[62]
                , (Button) bindings[52]
                , (Button) bindings[57]
                , (Button) bindings[55]
                , (LinearLayout) bindings[41]
                , (CardView) bindings[58]
                , (CheckBox) bindings[50]
                , (CheckBox) bindings[53]
                , (TextView) bindings[49]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[29]
                , (TextView) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[34]
                , (com.google.android.material.textfield.TextInputEditText) bindings[37]
                , (ImageView) bindings[63]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[31]
                , (TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[39]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (TextView) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[38]
                , (com.google.android.material.textfield.TextInputEditText) bindings[46]
                , (com.google.android.material.textfield.TextInputEditText) bindings[48]
                , (com.google.android.material.textfield.TextInputEditText) bindings[47]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (ProgressBar) bindings[64]
                , (RadioGroup) bindings[15]
                , (RadioGroup) bindings[1]
                , (RadioButton) bindings[45]
                , (RadioButton) bindings[43]
                , (RadioButton) bindings[44]
                , (RadioButton) bindings[17]
                , (RadioGroup) bindings[42]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[18]
                , (Spinner) bindings[23]
                , (TextView) bindings[22]
                , (Switch) bindings[40]
                , (ut.com.mcim.views.CustomTextInputLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[27]
                , (TextView) bindings[35]
                , (TextView) bindings[14]
                , (TextView) bindings[32],
                (TextView) bindings[59],
                (TextView) bindings[60]
                , (TextView) bindings[51]
                , (TextView) bindings[56]
                , (TextView) bindings[54]
                , (TextView) bindings[61]
                , (ut.com.mcim.views.CustomTextInputLayout) bindings[20]
        );
        // Slot 0 is the layout root and must be a ScrollView for this cast.
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, since it schedules a rebind of this binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds the same lock as invalidateAll and executeBindings, so the 64-bit flag is read
            // whole rather than torn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit used; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every variableId, even though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is updated because there are no variables to bind.
            mDirtyFlags = 0;
        }
    }
}
