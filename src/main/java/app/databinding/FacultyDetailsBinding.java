/*
 * Binds a faculty details form with a ScrollView root: check boxes, cards, spinners, text fields
 * and labels for practitioner, teacher, PG student, official and other entries. The public
 * constructor has mapBindings collect 48 views into an array indexed through sViewsWithIds. The
 * private constructor casts each entry and passes it to FormBinding in that superclass's parameter
 * order. No variables or observed fields exist, so the binding cycle only moves mDirtyFlags
 * between 1 after invalidateAll and 0 after executeBindings, and hasPendingBindings reads it under
 * the same lock.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ut.com.mcim.R;
import ut.com.mcim.views.CustomTextInputLayout;
import ut.com.mcim.views.NonScrollListView;

public class FacultyDetailsBinding extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slots 1 to 47 in the bindings array; the private
     * constructor reads each of these slots exactly once, plus slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final android.widget.ScrollView rootScroll;
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.chPractitioner, 2);
        sViewsWithIds.put(R.id.chTeacher, 3);
        sViewsWithIds.put(R.id.chOfficial, 4);
        sViewsWithIds.put(R.id.chOther, 5);
        sViewsWithIds.put(R.id.chStudent, 6);
        sViewsWithIds.put(R.id.cardPractitioner, 7);
        sViewsWithIds.put(R.id.lvPractitioner, 8);
        sViewsWithIds.put(R.id.extra_data, 9);
        sViewsWithIds.put(R.id.cardTeacher, 10);
        sViewsWithIds.put(R.id.edtCcimCode, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.textInputLayout, 13);
        sViewsWithIds.put(R.id.etTeacherDepartment, 14);
        sViewsWithIds.put(R.id.etTeacherFaculty, 15);
        sViewsWithIds.put(R.id.spnrStateText, 16);
        sViewsWithIds.put(R.id.spnrTeState, 17);
        sViewsWithIds.put(R.id.spnrTeUniversityText, 18);
        sViewsWithIds.put(R.id.spnrTeUnivercity, 19);
        sViewsWithIds.put(R.id.txtClgTeacher, 20);
        sViewsWithIds.put(R.id.spnrTeCollage, 21);
        sViewsWithIds.put(R.id.spnrDesignationText, 22);
        sViewsWithIds.put(R.id.spnrDesignation, 23);
        sViewsWithIds.put(R.id.cardPgStudent, 24);
        sViewsWithIds.put(R.id.txtAdmissionYear, 25);
        sViewsWithIds.put(R.id.SpnrAddmissionYear, 26);
        sViewsWithIds.put(R.id.txtPGFaculty, 27);
        sViewsWithIds.put(R.id.SpnrPGFaculty, 28);
        sViewsWithIds.put(R.id.spnrPGStateText, 29);
        sViewsWithIds.put(R.id.spnrPGState, 30);
        sViewsWithIds.put(R.id.spnrPGUniversityText, 31);
        sViewsWithIds.put(R.id.spnrPGUnivercity, 32);
        sViewsWithIds.put(R.id.spnrPGCollageTxt, 33);
        sViewsWithIds.put(R.id.spnrPGCollage, 34);
        sViewsWithIds.put(R.id.spnrPGSubText, 35);
        sViewsWithIds.put(R.id.spnrPGSubject, 36);
        sViewsWithIds.put(R.id.cardOfficial, 37);
        sViewsWithIds.put(R.id.tvgov, 38);
        sViewsWithIds.put(R.id.spGoverment, 39);
        sViewsWithIds.put(R.id.tvPost, 40);
        sViewsWithIds.put(R.id.tvType, 41);
        sViewsWithIds.put(R.id.spnrOfficial1, 42);
        sViewsWithIds.put(R.id.spnrOfficial2, 43);
        sViewsWithIds.put(R.id.edtOfficialDetails, 44);
        sViewsWithIds.put(R.id.cardOther, 45);
        sViewsWithIds.put(R.id.edtOtherDetails, 46);
        sViewsWithIds.put(R.id.spnrPrefLoc, 47);
    }

    public FacultyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 48 is the array length: slot 0 for the root plus the 47 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private FacultyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBinding's parameter order, not slot order: the first is slot 26
        // (SpnrAddmissionYear) cast to Spinner, and the second is slot 28 (SpnrPGFaculty). If a
        // cast does not match the view type in the layout, ClassCastException is thrown here,
        // while the binding is built.
        super(bindingComponent, root, 0
                , (Spinner) bindings[26], (Spinner) bindings[28], (CardView) bindings[37], (CardView) bindings[45], (CardView) bindings[24], (CardView) bindings[7]
                , (CardView) bindings[10], (CheckBox) bindings[4], (CheckBox) bindings[5], (CheckBox) bindings[2], (CheckBox) bindings[6], (CheckBox) bindings[3], (TextInputEditText) bindings[11], (TextInputEditText) bindings[44], (EditText) bindings[46], (TextInputEditText) bindings[14], (TextInputEditText) bindings[15], (RelativeLayout) bindings[9], (LinearLayout) bindings[12], (NonScrollListView) bindings[8], (Spinner) bindings[39], (Spinner) bindings[23],
                (TextView) bindings[22],
                (Spinner) bindings[42], (Spinner) bindings[43], (Spinner) bindings[34], (TextView) bindings[33]
                , (Spinner) bindings[30], (TextView) bindings[29]
                , (TextView) bindings[35]
                , (Spinner) bindings[36]
                , (Spinner) bindings[32]
                , (TextView) bindings[31]
                , (Spinner) bindings[47]
                , (TextView) bindings[16]
                , (Spinner) bindings[21]
                , (Spinner) bindings[17]
                , (Spinner) bindings[19]
                , (TextView) bindings[18]
                , (CustomTextInputLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[38]
                , (TextView) bindings[25]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
        );
        // Slot 0 holds the layout root, which must be a ScrollView for this cast to succeed.
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Runs last, after every view is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view values are computed here.
            mDirtyFlags = 0;
        }
    }
}
