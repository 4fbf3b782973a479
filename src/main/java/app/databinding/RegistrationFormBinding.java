/*
 * Holds typed references to the views of a registration form: fourteen EditText fields followed by
 * Spinner and TextView fields. The constructor forwards the component, root and local field count
 * to ViewDataBinding and assigns every public field exactly once, so each field is fixed for the
 * binding's lifetime. A subclass must pass its twenty-four view arguments in the declared order.
 * Many of them share a type, so a swap would compile without error and bind the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationFormBinding extends ViewDataBinding {
public final EditText etFirstName;
public final EditText etLastName;
public final EditText etDob;
public final EditText etMobile;
public final EditText etPhone;
public final EditText etFax;
public final EditText etMail;
public final EditText etWebsite;
public final EditText etNotes;
public final EditText etCode;
public final EditText etAltAddress1;
public final EditText etAltAddress2;
public final EditText etAltCity;
public final EditText etAltPincode;
public final Spinner spCountry;
public final TextView txtCountry;
public final Spinner spGender;
public final Spinner spBloodGroup;
public final TextView txtBloodGroup;
public final Spinner spQualification;
/**
 * Arguments are matched by position alone. The fourteen EditText parameters come first, then one
 * LinearLayout, then alternating Spinner and TextView pairs, and a final TextView.
 */
protected RegistrationFormBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final EditText etFirstName, final EditText etLastName,
final EditText etDob, final EditText etMobile, final EditText etPhone, final EditText etFax,
final EditText etMail, final EditText etWebsite, final EditText etNotes,
final EditText etCode, final EditText etAltAddress1, final EditText etAltAddress2,
final EditText etAltCity, final EditText etAltPincode, final LinearLayout parent,
final Spinner spArea, final TextView spAreaText, final Spinner spDist,
final TextView spDistText, final Spinner spState, final TextView spStateText,
final Spinner spTaluka, final TextView spTalukaText, final TextView textView) {
super(_bindingComponent, _root, _localFieldCount);
this.etFirstName = etFirstName;
this.etLastName = etLastName;
this.etDob = etDob;
this.etMobile = etMobile;
this.etPhone = etPhone;
this.etFax = etFax;
this.etMail = etMail;
this.etWebsite = etWebsite;
this.etNotes = etNotes;
this.etCode = etCode;
this.etAltAddress1 = etAltAddress1;
this.etAltAddress2 = etAltAddress2;
this.etAltCity = etAltCity;
this.etAltPincode = etAltPincode;
this.spCountry = spArea;
this.txtCountry = spAreaText;
this.spGender = spDist;
this.spBloodGroup = spState;
this.txtBloodGroup = spStateText;
this.spQualification = spTaluka;
}
}
