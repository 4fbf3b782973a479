/*
 * Holds typed references to the views of an appointment booking screen, which the generated
 * implementation fills in. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then stores each widget once. All fields are final, so the set of
 * views is fixed when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppointmentBinding extends ViewDataBinding {
public final Button btBookAppointment;
public final TextView date;
public final Spinner spnrCenters;
public final Spinner spnrTimeSlots;
public final TextView txtCenterAddress;
public final TextView txtCenterName;
public final TextView txtViewDetails;
protected AppointmentBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final Button btBookAppointment, final TextView date,
final Spinner spnrCenters, final Spinner spnrTimeSlots, final TextView txtCenterAddress,
final TextView txtCenterName, final TextView txtViewDetails) {
super(_bindingComponent, _root, _localFieldCount);
this.btBookAppointment = btBookAppointment;
this.date = date;
this.spnrCenters = spnrCenters;
this.spnrTimeSlots = spnrTimeSlots;
this.txtCenterAddress = txtCenterAddress;
this.txtCenterName = txtCenterName;
this.txtViewDetails = txtViewDetails;
}
}
