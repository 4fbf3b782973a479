/*
 * Holds the views of a large form for the code that fills and reads it, and binds no data itself.
 * A subclass finds each view and passes it to the one constructor, which stores it in a public
 * final field, so each field is set once and never changes. The form has five cards, five check
 * boxes, fourteen spinners, fourteen text views, five edit texts, a list and three layout
 * containers. This class sets no listener, adapter or visibility on any of them.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ut.com.mcim.views.CustomTextInputLayout;
import ut.com.mcim.views.NonScrollListView;

/**
 * Abstract, so an instance only comes from a subclass that maps the layout's views; callers then
 * read the fields directly.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final Spinner spnrAddmissionYear;

    public final Spinner spnrPGFaculty;

    /**
     * Nothing in this class links a card to a check box. It stores both kinds of view and sets no
     * listener on either.
     */
    public final CardView cardOfficial;

    public final CardView cardOther;

    public final CardView cardPgStudent;

    public final CardView cardPractitioner;

    public final CardView cardTeacher;

    public final CheckBox chOfficial;

    public final CheckBox chOther;

    public final CheckBox chPractitioner;

    public final CheckBox chStudent;

    public final CheckBox chTeacher;

    /**
     * Four of the edit texts are TextInputEditText, while edtOtherDetails is a plain EditText, so
     * only those four can be used as the material text field type without a cast.
     */
    public final TextInputEditText edtCcimCode;

    public final TextInputEditText edtOfficialDetails;

    public final EditText edtOtherDetails;

    public final TextInputEditText etTeacherDepartment;

    public final TextInputEditText etTeacherFaculty;

    public final RelativeLayout extraData;

    public final LinearLayout linearLayout;

    /**
     * lvPractitioner has the app's own list view type, so a caller gets that class's methods
     * without a cast.
     */
    public final NonScrollListView lvPractitioner;

    public final Spinner spGoverment;

    public final Spinner spnrDesignation;

    /**
     * Several fields, such as this one, have names that begin with spnr and end in Text or Txt but
     * are TextViews, not Spinners; the declared type, not the name prefix, tells what a field
     * holds.
     */
    public final TextView spnrDesignationText;

    public final Spinner spnrOfficial1;

    public final Spinner spnrOfficial2;

    public final Spinner spnrPGCollage;

    public final TextView spnrPGCollageTxt;

    public final Spinner spnrPGState;

    public final TextView spnrPGStateText;

    public final TextView spnrPGSubText;

    public final Spinner spnrPGSubject;

    public final Spinner spnrPGUnivercity;

    public final TextView spnrPGUniversityText;

    public final Spinner spnrPrefLoc;

    public final TextView spnrStateText;

    public final Spinner spnrTeCollage;

    public final Spinner spnrTeState;

    public final Spinner spnrTeUnivercity;

    public final TextView spnrTeUniversityText;

    /**
     * textInputLayout has the app's own layout type, not the material TextInputLayout.
     */
    public final CustomTextInputLayout textInputLayout;

    public final TextView textView;

    public final TextView tvPost;

    public final TextView tvType;

    public final TextView tvgov;

    public final TextView txtAdmissionYear;

    public final TextView txtClgTeacher;

    public final TextView txtPGFaculty;

    /**
     * Views arrive by position, and many share a type. Two Spinner or TextView arguments given in
     * the wrong order still compile but leave fields pointing at the wrong views; the parameter
     * order matches the field declarations above. No argument is checked, so a null view is stored
     * as null and only fails when a caller uses it.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount
            , Spinner spnrAddmissionYear
            , Spinner spnrPGFaculty
            , CardView cardOfficial
            , CardView cardOther
            , CardView cardPgStudent
            , CardView cardPractitioner
            , CardView cardTeacher
            , CheckBox chOfficial
            , CheckBox chOther
            , CheckBox chPractitioner
            , CheckBox chStudent
            , CheckBox chTeacher
            , TextInputEditText edtCcimCode
            , TextInputEditText edtOfficialDetails
            , EditText edtOtherDetails
            , TextInputEditText etTeacherDepartment
            , TextInputEditText etTeacherFaculty
            , RelativeLayout extraData
            , LinearLayout linearLayout
            , NonScrollListView lvPractitioner
            , Spinner spGoverment
            , Spinner spnrDesignation
            , TextView spnrDesignationText
            , Spinner spnrOfficial1
            , Spinner spnrOfficial2
            , Spinner spnrPGCollage
            , TextView spnrPGCollageTxt
            , Spinner spnrPGState
            , TextView spnrPGStateText
            , TextView spnrPGSubText
            , Spinner spnrPGSubject
            , Spinner spnrPGUnivercity
            , TextView spnrPGUniversityText
            , Spinner spnrPrefLoc
            , TextView spnrStateText
            , Spinner spnrTeCollage
            , Spinner spnrTeState
            , Spinner spnrTeUnivercity
            , TextView spnrTeUniversityText
            , CustomTextInputLayout textInputLayout
            , TextView textView
            , TextView tvPost
            , TextView tvType
            , TextView tvgov
            , TextView txtAdmissionYear
            , TextView txtClgTeacher
            , TextView txtPGFaculty) {
        // The parent constructor takes the binding component, the root view and the count of
        // observed fields before any view is stored.
        super(bindingComponent, root, localFieldCount);
        // Each parameter goes to the field of the same name. The fields are final, so these
        // assignments are the only place they can be set.
        this.spnrAddmissionYear = spnrAddmissionYear;
        this.spnrPGFaculty = spnrPGFaculty;
        this.cardOfficial = cardOfficial;
        this.cardOther = cardOther;
        this.cardPgStudent = cardPgStudent;
        this.cardPractitioner = cardPractitioner;
        this.cardTeacher = cardTeacher;
        this.chOfficial = chOfficial;
        this.chOther = chOther;
        this.chPractitioner = chPractitioner;
        this.chStudent = chStudent;
        this.chTeacher = chTeacher;
        this.edtCcimCode = edtCcimCode;
        this.edtOfficialDetails = edtOfficialDetails;
        this.edtOtherDetails = edtOtherDetails;
        this.etTeacherDepartment = etTeacherDepartment;
        this.etTeacherFaculty = etTeacherFaculty;
        this.extraData = extraData;
        this.linearLayout = linearLayout;
        this.lvPractitioner = lvPractitioner;
        this.spGoverment = spGoverment;
        this.spnrDesignation = spnrDesignation;
        this.spnrDesignationText = spnrDesignationText;
        this.spnrOfficial1 = spnrOfficial1;
        this.spnrOfficial2 = spnrOfficial2;
        this.spnrPGCollage = spnrPGCollage;
        this.spnrPGCollageTxt = spnrPGCollageTxt;
        this.spnrPGState = spnrPGState;
        this.spnrPGStateText = spnrPGStateText;
        this.spnrPGSubText = spnrPGSubText;
        this.spnrPGSubject = spnrPGSubject;
        this.spnrPGUnivercity = spnrPGUnivercity;
        this.spnrPGUniversityText = spnrPGUniversityText;
        this.spnrPrefLoc = spnrPrefLoc;
        this.spnrStateText = spnrStateText;
        this.spnrTeCollage = spnrTeCollage;
        this.spnrTeState = spnrTeState;
        this.spnrTeUnivercity = spnrTeUnivercity;
        this.spnrTeUniversityText = spnrTeUniversityText;
        this.textInputLayout = textInputLayout;
        this.textView = textView;
        this.tvPost = tvPost;
        this.tvType = tvType;
        this.tvgov = tvgov;
        this.txtAdmissionYear = txtAdmissionYear;
        this.txtClgTeacher = txtClgTeacher;
        this.txtPGFaculty = txtPGFaculty;
    }
}
