/*
 * Abstract binding type that exposes a large layout's views as public final fields: text inputs,
 * spinners, TextViews, switches, radio buttons, checkboxes, buttons, list views and nested
 * layouts, with a ScrollView as the root. The subclass RegistrationFormBindingImpl2 resolves every
 * view from a 93-slot array and passes them to the single constructor by position. The constructor
 * copies the views it keeps into fields once, and those references never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ut.com.mcim.views.NonScrollListView;

public abstract class RegistrationFormBinding2 extends ViewDataBinding {
  /**
   * Set from slot 68 of the subclass's array, the slot its id table assigns to R.id.addDateOfReg;
   * the other fields follow the same id-to-slot path.
   */
  public final TextInputEditText addDateOfReg;

  /**
   * The six Button fields come from slots 31, 53, 88, 85, 28 and 42, matching btnDegreeCer,
   * btnHSCCer, btnPGregisterCert, btnPostGraduateCer, btnRegistrationCer and btnSSCCer in
   * declaration order.
   */
  public final Button btnDegreeCer;

  public final Button btnHSCCer;

  public final Button btnPGregisterCert;

  public final Button btnPostGraduateCer;

  public final Button btnRegistrationCer;

  public final Button btnSSCCer;

  /**
   * CheckBox from slot 51; cbSSCCer below comes from slot 40.
   */
  public final CheckBox cbHSCCer;

  public final CheckBox cbSSCCer;

  /**
   * TextView from slot 16. This class binds no text to any of its TextView fields, since the
   * binding sets no variables and its executeBindings only clears a flag.
   */
  public final TextView collegeText;

  public final TextInputEditText edtAdditionalCertificate;

  /**
   * edtCertificateNo is slot 6 and edtRegisterNo is slot 3. Both are cast to TextInputEditText in
   * the subclass, so if the layout used a plain EditText at either id, construction would throw
   * ClassCastException.
   */
  public final TextInputEditText edtCertificateNo;

  public final EditText edtHSCBoard;

  public final TextInputEditText edtRegisterNo;

  public final EditText edtSSCBoard;

  /**
   * Slot 80 is cast to Spinner in the subclass, so the view with this id must be a Spinner or
   * construction throws.
   */
  public final Spinner edtSubjectAdditional;

  public final TextInputEditText etDateOfRegistration;

  public final TextView facultyText;

  public final TextView haveRegWOSText;

  public final EditText hideCursorEdt;

  /**
   * NonScrollListView from slot 92, and lvIsRegister from slot 57. The casts tie the layout to
   * that class or a subclass of it.
   */
  public final NonScrollListView lvCCIMQualification;

  public final NonScrollListView lvIsRegister;

  /**
   * The six LinearLayout fields come from slots 91, 65, 59, 56, 86 and 61, in declaration order.
   */
  public final LinearLayout lytAddCCIMQual;

  public final LinearLayout lytAdditionalDOR;

  public final LinearLayout lytDoesAddnlQulRegMCIM;

  public final LinearLayout lytForIsRegister;

  public final LinearLayout lytPGregCertificate;

  public final LinearLayout lytWishToRegAdditionalQual;

  /**
   * Slot 0, the layout root. mapBindings places it from the root's binding tag rather than from
   * the id table, and the subclass clears that tag through this field.
   */
  public final ScrollView scrollView;

  public final TextView qualifiacationText;

  /**
   * Radio buttons come from slots 47, 48, 36 and 37 in declaration order; rgSSC below is slot 35.
   */
  public final RadioButton rbHSCMaharashtraBoard;

  public final RadioButton rbHSCOther;

  public final RadioButton rbSSCMaharashtraBoard;

  public final RadioButton rbSSCOther;

  public final RadioGroup rgSSC;

  public final TextView spnrAddRegText;

  /**
   * Each Spinner field and the TextView field named after it are filled independently from
   * separate slots, for example 72 for spnrAdditionQualification and 71 for
   * spnrAdditionQualificationText.
   */
  public final Spinner spnrAdditionQualification;

  public final TextView spnrAdditionQualificationText;

  public final Spinner spnrAdditionState;

  public final TextView spnrAdditionStateText;

  public final Spinner spnrAdditionYearOfPassing;

  public final TextView spnrAdditionYearOfPassingText;

  public final Spinner spnrCollege;

  public final Spinner spnrCollegeAdditional;

  public final Spinner spnrDegreeAwarded;

  public final TextView spnrDegreeAwardedText;

  public final Spinner spnrFaculty;

  public final Spinner spnrHSCboard;

  public final Spinner spnrPassingHHC;

  public final TextView spnrPassingHHCText;

  public final Spinner spnrPassingSSC;

  public final TextView spnrPassingSSCText;

  public final Spinner spnrQualification;

  public final Spinner spnrSSCboard;

  public final Spinner spnrState;

  public final Spinner spnrUniversity;

  public final Spinner spnrUniversityAdditional;

  public final TextView spnrUniversityAdditionalText;

  public final Spinner spnrYearOfAdmission;

  public final Spinner spnrYearOfPassing;

  /**
   * The five Switch fields come from slots 60, 58, 62, 90 and 55, in declaration order.
   */
  public final Switch swDoesAddnlQulRegMCIM;

  public final Switch swHaveAddnlQualification;

  public final Switch swWishToRegAdditionalQual;

  public final Switch swtchCCIM;

  public final Switch swtchIsRegWithMCIM;

  public final TextView txtDegreeCer;

  /**
   * EditText from slot 64, while the txt fields around it are TextViews.
   */
  public final EditText txtFaculty;

  public final TextView txtHscCer;

  public final TextView txtPgRegCert;

  public final TextView txtPostGraduateCer;

  public final TextView txtRegistrationCer;

  public final TextView txtSSCCer;

  public final TextView txtState;

  public final TextView uniText;

  public final TextView yearOfAdmissionText;

  public final TextView yearOfPassingText;

  /**
   * CardView from slot 63, passed as the constructor's last argument.
   */
  public final CardView yesAdditionalQulRegWithMcim;

  /**
   * Parameters are positional and many share a type, such as the dozens of TextView and Spinner
   * arguments. Reordering them without matching the subclass's cast list still compiles but binds
   * views to the wrong fields. Any argument is null when the inflated layout lacks that id,
   * because mapBindings leaves the slot empty, and the field then stays null.
   */
  protected RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView HSCError, TextView SSCError, TextInputEditText addDateOfReg, Button btnDegreeCer,
      Button btnHSCCer, Button btnPGregisterCert, Button btnPostGraduateCer,
      Button btnRegistrationCer, Button btnSSCCer, CheckBox cbDegreeCer, CheckBox cbHSCCer,
      CheckBox cbPostGraduateCer, CheckBox cbRegistrationCer, CheckBox cbSSCCer, TextView collegeText,
      TextInputEditText edtAdditionalCertificate, TextInputEditText edtCertificateNo, EditText edtHSCBoard,
      TextInputEditText edtRegisterNo, EditText edtSSCBoard, TextInputEditText edtSchedule,
      Spinner edtSubjectAdditional, TextView edtSubjectAdditionalText,
      TextInputEditText etDateOfRegistration, TextView facultyText, TextView haveRegWOSText,
      EditText hideCursorEdt, TextInputLayout inputLayoutPassword,
      NonScrollListView lvCCIMQualification, NonScrollListView lvIsRegister,
      LinearLayout lytAddCCIMQual, LinearLayout lytAdditionalDOR, LinearLayout lytDoesAddnlQulRegMCIM,
      LinearLayout lytForIsRegister, LinearLayout lytPGregCertificate,
      LinearLayout lytWishToRegAdditionalQual, ScrollView scrollView, TextView qualifiacationText,
      RadioButton rbHSCMaharashtraBoard, RadioButton rbHSCOther, RadioButton rbSSCMaharashtraBoard,
      RadioButton rbSSCOther, RadioGroup rgHSC, RadioGroup rgSSC, TextView spnrAddRegText,
      Spinner spnrAdditionQualification, TextView spnrAdditionQualificationText,
      Spinner spnrAdditionState, TextView spnrAdditionStateText,
      Spinner spnrAdditionYearOfPassing, TextView spnrAdditionYearOfPassingText,
      Spinner spnrCollege, Spinner spnrCollegeAdditional, TextView spnrCollegeAdditionalText,
      Spinner spnrDegreeAwarded, TextView spnrDegreeAwardedText, Spinner spnrFaculty,
      Spinner spnrHSCboard, Spinner spnrPassingHHC, TextView spnrPassingHHCText,
      Spinner spnrPassingSSC, TextView spnrPassingSSCText, Spinner spnrQualification,
      Spinner spnrSSCboard, Spinner spnrState, Spinner spnrUniversity,
      Spinner spnrUniversityAdditional, TextView spnrUniversityAdditionalText,
      Spinner spnrYearOfAdmission, Spinner spnrYearOfPassing, Switch swDoesAddnlQulRegMCIM,
      Switch swHaveAddnlQualification, Switch swWishToRegAdditionalQual, Switch swtchCCIM,
      Switch swtchIsRegWithMCIM, TextInputLayout textInputLayout, TextView textView,
      TextView txtCCIMqualification, TextView txtDegreeCer, EditText txtFaculty,
      TextView txtHscCer, TextView txtPgRegCert, TextView txtPostGraduateCer,
      TextView txtRegistrationCer, TextView txtSSCCer, TextView txtState, TextView uniText,
      TextInputLayout wrapCertificateNo, TextInputLayout wrapperAddReg, TextInputLayout wrapperDOB,
      TextView yearOfAdmissionText, TextView yearOfPassingText, CardView yesAdditionalQulRegWithMcim) {
    // The superclass constructor must run first; each final field below is then written exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDateOfReg = addDateOfReg;
    this.btnDegreeCer = btnDegreeCer;
    this.btnHSCCer = btnHSCCer;
    this.btnPGregisterCert = btnPGregisterCert;
    this.btnPostGraduateCer = btnPostGraduateCer;
    this.btnRegistrationCer = btnRegistrationCer;
    this.btnSSCCer = btnSSCCer;
    this.cbHSCCer = cbHSCCer;
    this.cbSSCCer = cbSSCCer;
    this.collegeText = collegeText;
    this.edtAdditionalCertificate = edtAdditionalCertificate;
    this.edtCertificateNo = edtCertificateNo;
    this.edtHSCBoard = edtHSCBoard;
    this.edtRegisterNo = edtRegisterNo;
    this.edtSSCBoard = edtSSCBoard;
    this.edtSubjectAdditional = edtSubjectAdditional;
    this.etDateOfRegistration = etDateOfRegistration;
    this.facultyText = facultyText;
    this.haveRegWOSText = haveRegWOSText;
    this.hideCursorEdt = hideCursorEdt;
    this.lvCCIMQualification = lvCCIMQualification;
    this.lvIsRegister = lvIsRegister;
    this.lytAddCCIMQual = lytAddCCIMQual;
    this.lytAdditionalDOR = lytAdditionalDOR;
    this.lytDoesAddnlQulRegMCIM = lytDoesAddnlQulRegMCIM;
    this.lytForIsRegister = lytForIsRegister;
    this.lytPGregCertificate = lytPGregCertificate;
    this.lytWishToRegAdditionalQual = lytWishToRegAdditionalQual;
    this.scrollView = scrollView;
    this.qualifiacationText = qualifiacationText;
    this.rbHSCMaharashtraBoard = rbHSCMaharashtraBoard;
    this.rbHSCOther = rbHSCOther;
    this.rbSSCMaharashtraBoard = rbSSCMaharashtraBoard;
    this.rbSSCOther = rbSSCOther;
    this.rgSSC = rgSSC;
    this.spnrAddRegText = spnrAddRegText;
    this.spnrAdditionQualification = spnrAdditionQualification;
    this.spnrAdditionQualificationText = spnrAdditionQualificationText;
    this.spnrAdditionState = spnrAdditionState;
    this.spnrAdditionStateText = spnrAdditionStateText;
    this.spnrAdditionYearOfPassing = spnrAdditionYearOfPassing;
    this.spnrAdditionYearOfPassingText = spnrAdditionYearOfPassingText;
    this.spnrCollege = spnrCollege;
    this.spnrCollegeAdditional = spnrCollegeAdditional;
    this.spnrDegreeAwarded = spnrDegreeAwarded;
    this.spnrDegreeAwardedText = spnrDegreeAwardedText;
    this.spnrFaculty = spnrFaculty;
    this.spnrHSCboard = spnrHSCboard;
    this.spnrPassingHHC = spnrPassingHHC;
    this.spnrPassingHHCText = spnrPassingHHCText;
    this.spnrPassingSSC = spnrPassingSSC;
    this.spnrPassingSSCText = spnrPassingSSCText;
    this.spnrQualification = spnrQualification;
    this.spnrSSCboard = spnrSSCboard;
    this.spnrState = spnrState;
    this.spnrUniversity = spnrUniversity;
    this.spnrUniversityAdditional = spnrUniversityAdditional;
    this.spnrUniversityAdditionalText = spnrUniversityAdditionalText;
    this.spnrYearOfAdmission = spnrYearOfAdmission;
    this.spnrYearOfPassing = spnrYearOfPassing;
    this.swDoesAddnlQulRegMCIM = swDoesAddnlQulRegMCIM;
    this.swHaveAddnlQualification = swHaveAddnlQualification;
    this.swWishToRegAdditionalQual = swWishToRegAdditionalQual;
    this.swtchCCIM = swtchCCIM;
    this.swtchIsRegWithMCIM = swtchIsRegWithMCIM;
    this.txtDegreeCer = txtDegreeCer;
    this.txtFaculty = txtFaculty;
    this.txtHscCer = txtHscCer;
    this.txtPgRegCert = txtPgRegCert;
    this.txtPostGraduateCer = txtPostGraduateCer;
    this.txtRegistrationCer = txtRegistrationCer;
    this.txtSSCCer = txtSSCCer;
    this.txtState = txtState;
    this.uniText = uniText;
    this.yearOfAdmissionText = yearOfAdmissionText;
    this.yearOfPassingText = yearOfPassingText;
    this.yesAdditionalQulRegWithMcim = yesAdditionalQulRegWithMcim;
  }
}
