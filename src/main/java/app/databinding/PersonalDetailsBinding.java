/*
 * Holds the views of a personal details form as public final fields. These cover name fields for
 * the person, father, mother and spouse, prefix and gender radio groups, a blood group spinner,
 * name change controls, document buttons and a signature image. Its constructor takes 64 views in
 * a fixed order, forwards the binding component, root and field count to ViewDataBinding, and
 * copies a subset into same-named fields. A subclass such as PersonalDetailsFormBinding supplies
 * those views from its bindings array.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ut.com.mcim.views.CustomTextInputLayout;

public abstract class PersonalDetailsBinding extends ViewDataBinding {

    /**
     * PersonalDetailsFormBinding fills this from slot 62, R.id.btnBrowse.
     */
    public final Button btnBrowse;

    /**
     * Comes from R.id.btnGazettte (slot 52) in PersonalDetailsFormBinding, an id spelled
     * differently from this field.
     */
    public final Button btnGazette;

    public final Button btnIndemnity;

    public final Button btnMarriageCert;

    /**
     * Taken from slot 63, R.id.imgSignature, in PersonalDetailsFormBinding.
     */
    public final ImageView imgSignature;

    /**
     * Filled from slot 22, R.id.spBloodGroupText, in PersonalDetailsFormBinding.
     */
    public final TextView spBloodGroupText;

    /**
     * Parameter order is the contract with subclasses, which pass views by position, so adding or
     * moving a parameter means changing every subclass's super call. Only parameters with a
     * same-named field are assigned. birthPlace, progressBar, newFName, llMotherName and others
     * like them are not kept on this class.
     */
    protected PersonalDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText DOB
            , TextInputEditText aadharNumber
            , TextInputEditText birthPlace
            , TextView birthText
            , Button btnBrowse
            , Button btnGazette
            , Button btnIndemnity
            , Button btnMarriageCert
            , LinearLayout cardChangeName
            , CardView cardSign
            , CheckBox chGovtGaz
            , CheckBox chMarriageCert
            , TextView documentText
            , TextInputEditText fName
            , TextInputEditText father
            , TextView fNameMa
            , TextInputEditText fNameMother
            , TextInputEditText fNameSpouse
            , ImageView imgSignature
            , TextInputEditText lName
            , TextInputEditText lNameFather
            , TextView lNameMa
            , TextInputEditText lNameSpouse
            , LinearLayout linearLayout
            , LinearLayout linearLayout2
            , LinearLayout linearLayout3
            , LinearLayout llMotherName
            , TextInputEditText mName
            , TextInputEditText mNameFather
            , TextView mNameMa
            , TextInputEditText mNameSpouse
            , TextInputEditText newFName
            , TextInputEditText newLName
            , TextInputEditText newMName
            , TextInputEditText panCardNo
            , ProgressBar progressBar
            , RadioGroup radioGroup
            , RadioGroup radioGrpPrefix
            , RadioButton rdChangeNmMiss
            , RadioButton rdChangeNmMr
            , RadioButton rdChangeNmMrs
            , RadioButton rdFemale
            , RadioGroup rdGrpChangeNmPrefix
            , RadioButton rdMale
            , RadioButton rdMiss
            , RadioButton rdMr
            , RadioButton rdMrs
            , RadioButton rdTrangender
            , Spinner spBloodGroup
            , TextView spBloodGroupText
            , Switch swchChangeInName
            , CustomTextInputLayout textInputLayout
            , TextView textView
            , TextView textView2
            , TextView textView5
            , TextView textView6
            , TextView tvMotherName
            , TextView txtDocName
            , TextView txtDochint1
            , TextView txtGazettte
            , TextView txtIndemnity
            , TextView txtMarriageCert
            , TextView txtSign
            , CustomTextInputLayout wrapperDOB) {
        super(bindingComponent, root, localFieldCount);
        this.DOB = DOB;
        this.aadharNumber = aadharNumber;
        this.btnBrowse = btnBrowse;
        this.btnGazette = btnGazette;
        this.btnIndemnity = btnIndemnity;
        this.btnMarriageCert = btnMarriageCert;
        this.cardChangeName = cardChangeName;
        this.documentText = documentText;
        this.fName = fName;
        this.father = father;
        this.fNameMother = fNameMother;
        this.fNameSpouse = fNameSpouse;
        this.imgSignature = imgSignature;
        this.lName = lName;
        this.lNameFather = lNameFather;
        this.lNameSpouse = lNameSpouse;
        this.mName = mName;
        this.mNameFather = mNameFather;
        this.mNameSpouse = mNameSpouse;
        this.panCardNo = panCardNo;
        this.radioGroup = radioGroup;
        this.radioGrpPrefix = radioGrpPrefix;
        this.rdChangeNmMiss = rdChangeNmMiss;
        this.rdChangeNmMr = rdChangeNmMr;
        this.rdChangeNmMrs = rdChangeNmMrs;
        this.rdFemale = rdFemale;
        this.rdGrpChangeNmPrefix = rdGrpChangeNmPrefix;
        this.rdMale = rdMale;
        this.rdMiss = rdMiss;
        this.rdMr = rdMr;
        this.rdMrs = rdMrs;
        this.rdTrangender = rdTrangender;
        this.spBloodGroup = spBloodGroup;
        this.spBloodGroupText = spBloodGroupText;
        this.swchChangeInName = swchChangeInName;
        this.txtGazettte = txtGazettte;
        this.txtIndemnity = txtIndemnity;
        this.txtMarriageCert = txtMarriageCert;
        this.txtSign = txtSign;
    }

    /**
     * Filled from slot 21, R.id.DOB; its wrapperDOB parameter, slot 20, is not kept.
     */
    public final TextInputEditText DOB;

    public final TextInputEditText aadharNumber;

    /**
     * Typed LinearLayout despite the name; PersonalDetailsFormBinding casts slot 41
     * (R.id.cardChangeName) to it.
     */
    public final LinearLayout cardChangeName;

    public final TextView documentText;

    public final TextInputEditText fName;

    /**
     * Holds the father parameter, which PersonalDetailsFormBinding fills with the view whose id is
     * R.id.fNameFather (slot 29).
     */
    public final TextInputEditText father;

    public final TextInputEditText fNameMother;

    public final TextInputEditText fNameSpouse;

    public final TextInputEditText lName;

    public final TextInputEditText lNameFather;

    public final TextInputEditText lNameSpouse;

    public final TextInputEditText mName;

    public final TextInputEditText mNameFather;

    public final TextInputEditText mNameSpouse;

    public final TextInputEditText panCardNo;

    /**
     * Filled from slot 1 (R.id.radioGrpPrefix); radioGroup below is a different view, from slot
     * 15.
     */
    public final RadioGroup radioGrpPrefix;

    public final RadioGroup radioGroup;

    public final RadioButton rdChangeNmMiss;

    public final RadioButton rdChangeNmMr;

    public final RadioButton rdChangeNmMrs;

    public final RadioButton rdFemale;

    /**
     * Slot 42 in PersonalDetailsFormBinding; the rdChangeNm buttons come from slots 43 to 45.
     */
    public final RadioGroup rdGrpChangeNmPrefix;

    public final RadioButton rdMale;

    public final RadioButton rdMiss;

    public final RadioButton rdMr;

    public final RadioButton rdMrs;

    public final RadioButton rdTrangender;

    public final Spinner spBloodGroup;

    /**
     * Filled from R.id.txtGazettte, slot 51.
     */
    public final TextView txtGazettte;

    public final TextView txtIndemnity;

    public final TextView txtSign;

    /**
     * Taken from slot 40, R.id.swchChangeInName.
     */
    public final Switch swchChangeInName;

    public final TextView txtMarriageCert;
}
