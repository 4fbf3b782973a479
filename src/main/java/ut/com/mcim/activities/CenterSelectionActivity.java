/*
 * Lets a registered user pick a center, a date inside the center's booking window and a time slot,
 * then books an appointment. onCreate reads the stored registration id and token and asks for the
 * center list; every server reply comes back through onResultObject, keyed by the request id
 * passed to ApiRequest. The center reply selects the first center and stores the window's start,
 * end and disabled dates, which openDatePicker uses to bound the calendar. Picking a date fetches
 * that day's slots into the slot spinner, and the book button confirms and then posts the booking.
 * A reply with code 103 or 104 (or 105 for a booking) makes retryRequest fetch a new header token
 * and send the same request again.
 */
package ut.com.mcim.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import app.databinding.AppointmentBinding;
import app.valrero.listener.ResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.modal.Centers;
import ut.com.mcim.modal.TimeSlot;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

public class CenterSelectionActivity extends BaseActivity implements ResultListener {

    /**
     * Set to now in onCreate and moved seven days ahead; checkDateRange and openDatePicker build
     * their own Calendar instances instead.
     */
    private Calendar calendar;
    /**
     * The "dd-MM-yyyy" text it produces is shown in binding.date, compared against disabledDates,
     * and sent both as the time-slot query date and as the booking appDate.
     */
    SimpleDateFormat dateFormat;
    /**
     * Reset to today each time the picker opens, then overwritten with the date the user chooses.
     */
    private int year, month, dayOfMonth;

    ApiRequest apiHelper;
    private String registerId;
    /**
     * An empty string means no center yet; openDatePicker refuses to open the calendar until a
     * center reply or the spinner sets it.
     */
    private String centerId = "";
    /**
     * An empty string means no slot chosen; both the book button and the booking retry check for
     * it before sending.
     */
    private String timeSlotId = "";
    /**
     * Rebuilt on every getCenter reply; the center spinner listener reads the entry at the
     * selected spinner position.
     */
    private List<Centers> centers;
    /**
     * Rebuilt on every time-slot reply; populateTimeSlots inserts a "SELECT" entry at index 0 of
     * this same list, so spinner positions equal list indexes.
     */
    private List<TimeSlot> timeSlots;
    /**
     * Epoch milliseconds of the window's start and end, parsed from yyyy-MM-dd, so each is local
     * midnight; the picker uses them as min and max dates when they lie after today.
     */
    private long startDateMillis, endDateMillis;
    /**
     * Comma-split "disable_date" from the center reply, in the same dd-MM-yyyy text the picker
     * produces.
     */
    private String[] disabledDates;
    /**
     * Replaced with a fresh object by each request method just before it sends.
     */
    JSONObject requestParams;
    private AppointmentBinding binding;
    /**
     * Sent as the request header; "NA" stands in whenever the stored token is empty.
     */
    private String token = "NA";
    /**
     * Written by checkDisabledDate and read right after it in the picker callback.
     */
    private boolean dateUnavailable = false;
    /**
     * True when both window ends are before today, when the center reply has no date entry, or
     * when that reply fails to parse; while true the picker and the book button only show an
     * alert.
     */
    private boolean datesExpired = false;
    /**
     * Raw yyyy-MM-dd strings from the center reply; openDatePicker parses them again to decide the
     * calendar bounds.
     */
    private String startDate = "", endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupScreen(this);
        binding = (AppointmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_center_selection);
        // This activity is the listener, so every reply sent through apiHelper lands in onResult
        // or onResultObject.
        apiHelper = new ApiRequest(this, this, true);
        prefsHelper.open();
        registerId = prefsHelper.getString("registerID");
        prefsHelper.getString("mobileNo");
        token = prefsHelper.getString("token");
        prefsHelper.close();

        // An empty stored token becomes "NA", so a header value is always sent.
        if (token.equals("")) {
            token = "NA";
        }
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, 7);


        // Everything below depends on this reply: it sets centerId, the date window and
        // disabledDates before the picker can be used.
        fetchCenters();


        System.out.println(" binding.date.getText() = " + binding.date.getText());
        binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });
        binding.txtViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is taken as the placeholder, so details are offered only for a real
                // center.
                if (binding.spnrCenters.getSelectedItemPosition() == 0) {
                    DialogUtils.showAlert(CenterSelectionActivity.this, "Please Select Center To View Center Details.");
                } else {
                    final Dialog dialog1 = new Dialog(CenterSelectionActivity.this);
                    dialog1.setTitle("Appointment Details");
                    dialog1.setContentView(R.layout.dialog_center_details);
                    TextView txtDetails = (TextView) dialog1.findViewById(R.id.txtDetails);
                    TextView dialogButton = (TextView) dialog1.findViewById(R.id.btnClose);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
            }
        });
        binding.spnrCenters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 enables booking and records that center's id from the
                // centers list.
                if (position > 0) {
                    binding.btBookAppointment.setEnabled(true);
                    binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    centerId = centers.get(position).centre_id;
                } else {
                    binding.btBookAppointment.setEnabled(false);
                    binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.disableButton));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spnrTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is stored before the position check, so choosing the "SELECT" placeholder
                // also overwrites timeSlotId with that entry's id, while the button is disabled
                // for it.
                timeSlotId = timeSlots.get(position).getCentre_timeslot_id();
                if (position > 0) {
                    binding.btBookAppointment.setEnabled(true);
                    binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.btBookAppointment.setEnabled(false);
                    binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.disableButton));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.btBookAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expired window blocks booking outright; otherwise a slot id is needed before
                // the confirmation dialog opens.
                if (datesExpired == true) {
                    DialogUtils.showAlert(CenterSelectionActivity.this, "Center Date Time Slots Not Available, Try After Sometime.");
                } else {
                    if (!timeSlotId.equals("")) {
                        confirmBooking();
                    } else {
                        DialogUtils.showAlert(CenterSelectionActivity.this, "Please Select Time Appointment Slot ");
                    }
                }
            }
        });
        getSupportActionBar().setTitle("Book Appointment");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Parses both yyyy-MM-dd strings, stores their millis, and marks the window expired only when
     * both ends fall before today. For example, a start before today and an end of today give -1
     * and 0, so datesExpired stays false. A parse failure is printed and leaves every flag as it
     * was.
     */
    private void checkDateRange(String startDate, String endDate) {
        //Creating a Calender instance
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            Date date_start = sdf.parse(startDate);
            Date date_end = sdf.parse(endDate);
            sdf1.format(date_start);
            startDateMillis = date_start.getTime();
            sdf1.format(date_end);
            endDateMillis = date_end.getTime();
            //Current date object
            Date todaysDate = sdf.parse(sdf.format(calendar.getTime()));
            int answerDate2 = date_start.compareTo(todaysDate);
            int answerDate3 = date_end.compareTo(todaysDate);
            // Date.compareTo returns exactly -1, 0 or 1, so testing for -1 means strictly before.
            if (answerDate2 == -1 && answerDate3 == -1) {
                //Start and end dates are both before todays date
                datesExpired = true;
            } else {
                datesExpired = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the slot spinner from the given list. A non-empty list gets a "SELECT" entry inserted
     * at index 0 unless one is already there, and the change is made in the caller's list, so the
     * timeSlots field keeps the same indexes as the spinner. An empty list gives an empty adapter
     * with no placeholder, which is how the callers clear the spinner.
     */
    private void populateTimeSlots(List<TimeSlot> timeSlots) {
        String[] appointmentTimeSlots = new String[]{};
        if (timeSlots.size() != 0) {
            // The check stops a second "SELECT" entry from being added when the same list is
            // populated again.
            if (!timeSlots.get(0).getTimeslots().equals("SELECT")) {
                TimeSlot timeSlot = new TimeSlot();
                timeSlot.setTimeslots("SELECT");
                timeSlots.add(0, timeSlot);
            }
            appointmentTimeSlots = new String[timeSlots.size()];
            int i = 0;
            for (TimeSlot timeSlot : timeSlots) {
                appointmentTimeSlots[i] = timeSlot.getTimeslots();
                i++;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_date, R.id.spnrTextView, appointmentTimeSlots);
        binding.spnrTimeSlots.setAdapter(adapter);
    }

    /**
     * Stores and returns the end date's millis; on a parse failure it returns whatever
     * endDateMillis held before.
     */
    private long parseEndDate(String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            Date endDateStr = sdf.parse(endDate);
            sdf1.format(endDateStr);
            endDateMillis = endDateStr.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endDateMillis;
    }

    /**
     * Re-reads the token first, so a token just saved by retryRequest is used; the date is the
     * dd-MM-yyyy text from the picker, and the reply arrives under "getTimeSlotCenterWise".
     */
    private void fetchTimeSlots(String centerId, String date) {
        System.out.println("centerId = [" + centerId + "], date = [" + date + "]");
        prefsHelper.open();
        token = prefsHelper.getString("token");
        prefsHelper.close();
        try {
            requestParams = new JSONObject();
            requestParams.put("centerId", centerId);
            requestParams.put("date", date);
            apiHelper.sendRequest("getTimeSlotCenterWise", AppConstants.timeSlotCenterWiseUrl, requestParams, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as parseEndDate but for the start: on a parse failure the previous startDateMillis is
     * returned.
     */
    private long parseStartDate(String startDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            Date date_start = sdf.parse(startDate);
            sdf1.format(date_start);
            startDateMillis = date_start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDateMillis;
    }

    /**
     * Sets dateUnavailable to true and stops at the first entry equal to the chosen text; each
     * entry that does not match sets it back to false. disabledDates must already be set by a
     * center reply, and an empty array leaves the flag as it was.
     */
    private void checkDisabledDate(String selectedDate) {
        for (int i = 0; i < disabledDates.length; i++) {
            if (disabledDates[i].equals(selectedDate)) {
                dateUnavailable = true;
                break;
            } else {
                dateUnavailable = false;
            }
        }
    }

    /**
     * Sends registration id, center id, slot id and the displayed date; the key names must match
     * what the booking service reads, and the reply arrives under "bookAppointment".
     */
    private void submitBooking() {
        prefsHelper.open();
        token = prefsHelper.getString("token");
        prefsHelper.close();
        try {
            requestParams = new JSONObject();
            requestParams.put("registartionId", registerId);
            requestParams.put("center_id", centerId);
            requestParams.put("timeslot_id", timeSlotId);
            requestParams.put("appDate", binding.date.getText().toString());
            apiHelper.sendRequest("bookAppointment", AppConstants.bookAppointmentUrl, requestParams, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the centers of this registration number; the reply arrives under "getCenter".
     */
    private void fetchCenters() {
        prefsHelper.open();
        token = prefsHelper.getString("token");
        prefsHelper.close();
        try {
            requestParams = new JSONObject();
            requestParams.put("registerNumber", registerId);
            apiHelper.sendRequest("getCenter", AppConstants.centerNewUrl, requestParams, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Open Date Picker
    private void openDatePicker() {
        // The same Calendar first supplies the now-based bounds below and is later moved to the
        // chosen date inside onDateSet, which runs only after the user picks.
        final Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        if (datesExpired == true) {
            DialogUtils.showAlert(CenterSelectionActivity.this, "Center Date Time Slots Not Available, Try After Sometime.");
        } else {
            // A center id is required, because the chosen date is sent straight to the time-slot
            // request for that center.
            if (!centerId.equals("")) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        this, android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                CenterSelectionActivity.this.year = view.getYear();
                                CenterSelectionActivity.this.month = view.getMonth();
                                CenterSelectionActivity.this.dayOfMonth = view.getDayOfMonth();
                                today.set(CenterSelectionActivity.this.year, CenterSelectionActivity.this.month, CenterSelectionActivity.this.dayOfMonth);
                                // The DatePicker's month is zero-based, and setting it on the
                                // Calendar keeps it that way, so the formatted text carries the
                                // right month.
                                String date1 = dateFormat.format(today.getTime());
                                binding.date.setText(date1);
                                binding.date.setTextColor(getResources().getColor(R.color.colorBlack));
                                checkDisabledDate(date1);
                                // A disabled date clears the slot id and the spinner, so no
                                // earlier slot can be booked for it.
                                if (dateUnavailable) {
                                    timeSlotId = "";
                                    populateTimeSlots(new ArrayList<TimeSlot>());
                                    DialogUtils.showAlert(CenterSelectionActivity.this, "Appointment Date: " + date1 + " is Not Available, Please Select Another Date.");
                                } else {
                                    // An allowed date queries the slots of the current center for
                                    // that date.
                                    fetchTimeSlots(centerId, date1);
                                }

                            }
                        }, year, month, dayOfMonth);

                // The minimum is now when the start date is today or earlier, otherwise the start
                // date's midnight; the maximum follows the same rule with the end date. For
                // example, a start before today and an end three days ahead give a minimum of the
                // current moment and a maximum of midnight on that end day. If startDate is not
                // yet parseable, such as the initial empty string, the ParseException skips every
                // bound and the picker opens unbounded.
                try {
                    //Parsing the date in year-month-day format
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date startDate1 = sdf.parse(startDate);
                    System.out.println("CenterSelectionActivity.openCalender =" + sdf.parse(sdf.format(today.getTime())));
                    int diffStartDate = startDate1.compareTo(sdf.parse(sdf.format(today.getTime())));
                    switch (diffStartDate) {
                        case 0: {
                            //start date is today
                            datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
                            break;
                        }
                        case -1: {
                            //start date is before today
                            datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
                            break;
                        }
                        case 1: {
                            //start date is after today
                            datePickerDialog.getDatePicker().setMinDate(startDateMillis);
                            break;
                        }
                    }
                    // The end date is judged against today's midnight, the same way as the start
                    // date above.
                    Date endDate1 = sdf.parse(endDate);
                    int diffEndDate = endDate1.compareTo(sdf.parse(sdf.format(today.getTime())));
                    switch (diffEndDate) {
                        case 0: {
                            //end date is today
                            datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                            break;
                        }
                        case -1: {
                            //end date is before today
                            datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                            break;
                        }
                        case 1: {
                            //end date is after today
                            datePickerDialog.getDatePicker().setMaxDate(endDateMillis);
                            break;
                        }
                    }

                } catch (ParseException pe) {

                }
                datePickerDialog.show();

            } else {
                DialogUtils.showAlert(CenterSelectionActivity.this, "Please Select Center.");
            }
        }
    }

    /**
     * Only "Yes" sends the booking; "No" closes the dialog and changes no state.
     */
    private void confirmBooking() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Book Appointment");
        builder.setMessage("Are you sure, you want to Book Appointment ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitBooking();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Network and server errors from ApiRequest are shown to the user as a Volley error dialog.
     */
    @Override
    public void onResult(String requestID, VolleyError VError) {
        DialogUtils.showVolleyError(this, VError);
    }

    // Fetches a new header token, then repeats the request that failed
    private void retryRequest(String requestToDo) {
        // Reads the registration id and mobile number that the token service needs; these locals
        // shadow the registerId field.
        prefsHelper.open();
        String registerId = prefsHelper.getString("registerID");
        String mobileNo = prefsHelper.getString("mobileNo");
        prefsHelper.close();
        // The spinner dialog cannot be cancelled and is dismissed on every exit path below: a
        // finished response, an error response, a thrown exception, or no connection.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait ...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();

        // Without connectivity no request is sent; the dialog is closed and BaseActivity's
        // internet dialog is shown instead.
        if (checkInternetAccess()) {
            try {
                JSONObject regParams = new JSONObject();
                regParams.put("registerNumber", registerId);
                regParams.put("mobileNo", mobileNo);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConstants.newHeaderTokenUrl, regParams
                        , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String resCode = jsonObject.getString("code");
                            // Code 100 carries the new token, which is saved before the retried
                            // request, because fetchCenters, fetchTimeSlots and submitBooking each
                            // read the token back from preferences.
                            if (resCode.equals("100")) {
                                String HeaderToken = jsonObject.getString("HeaderToken");

                                Log.d("", "onResponse: header token received");
                                prefsHelper.open();
                                prefsHelper.putString("token", HeaderToken);
                                prefsHelper.close();
                                // The retried request returns through onResultObject, so another
                                // 103 or 104 reply calls this method again and starts another
                                // token fetch.
                                switch (requestToDo) {
                                    case "getCenter":
                                        fetchCenters();
                                        break;
                                    case "getTimeSlotCenterWise":
                                        // The date is taken from the displayed text, which holds
                                        // the last date chosen in the picker.
                                        fetchTimeSlots(centerId, binding.date.getText().toString());
                                        break;
                                    case "bookAppointment":
                                        // The slot id is checked again, because the spinner may
                                        // have been cleared while the token was being fetched.
                                        if (!timeSlotId.equals("")) {
                                            submitBooking();
                                        } else {
                                            DialogUtils.showAlert(CenterSelectionActivity.this, "Please Select Time Appointment Slot ");
                                        }
                                        break;
                                }
                            } else {
                                String message = jsonObject.getString("data");
                                DialogUtils.showAlert(CenterSelectionActivity.this, message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("BaseActivity.onErrorResponse :1 " + e.getMessage());
                        } finally {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("BaseActivity.onErrorResponse :2 " + error.getMessage());
                        progressDialog.dismiss();
                        DialogUtils.showVolleyError(CenterSelectionActivity.this, error);
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token request always sends the fixed header value "NA" rather than
                        // the stored token.
                        headers.put("Token", "NA");
                        return headers;
                    }
                };
                // A 60-second timeout replaces Volley's default; the retry count and backoff keep
                // their defaults.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ApiRequest.getRequestQueue(this).add(jsonObjectRequest);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("BaseActivity.onErrorResponse :3 " + e.getMessage());
                progressDialog.dismiss();
            }

        } else {
            progressDialog.dismiss();
            BaseActivity.showInternetDialog(this);
        }
    }

    /**
     * Maps the request id to a case number; an id not listed leaves -1, which matches no case, so
     * the reply is ignored.
     */
    @Override
    public void onResultObject(String requestID, Object JSONResponse) {
        int i = -1;
        switch (requestID) {
            case "getCenter":
                i = 0;
                break;
            case "getTimeSlotCenterWise":
                i = 1;
                break;
            case "bookAppointment":
                i = 2;
                break;
            case "getNewHeaderToken":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                try {
                    // The list is replaced even when the reply is not a success, so earlier
                    // centers are dropped.
                    centers = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(JSONResponse.toString());
                    String resCode = jsonObject.optString("code");
                    if (resCode.equals("100")) {
                        //Success
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() != 0) {
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i1);
                                Centers center = new Centers();
                                center.setCentre_id(jsonObject1.getString("centre_id"));
                                center.setLoginId(jsonObject1.getString("loginId"));
                                center.setCentre_name(jsonObject1.getString("centre_name"));
                                center.setNo_of_desk(jsonObject1.getString("no_of_desk"));
                                center.setAddress(jsonObject1.getString("address"));
                                center.setEmail(jsonObject1.getString("email"));
                                center.setContact_no(jsonObject1.getString("contact_no"));
                                center.setMax_capacity(jsonObject1.getString("max_capacity"));
                                center.setCentre_fee_amount(jsonObject1.getString("centre_fee_amount"));
                                center.setCity(jsonObject1.getString("city"));
                                center.setCentre_lat(jsonObject1.getString("centre_lat"));
                                center.setCentre_long(jsonObject1.getString("centre_long"));
                                center.setDeleted(jsonObject1.getString("deleted"));

                                centers.add(center);
                            }

                            // The first center is selected automatically, so the picker can open
                            // without touching the center spinner.
                            centerId = centers.get(0).centre_id;
                            binding.txtCenterName.setText(centers.get(0).centre_name);
                            binding.txtCenterAddress.setText(centers.get(0).getAddress() + "\n" + centers.get(0).getContact_no() + "\n" + centers.get(0).getEmail());
                        }
                        // Only the first date entry is read; an absent "date" array throws
                        // JSONException, which marks the window expired below.
                        JSONArray dateArray = jsonObject.getJSONArray("date");
                        if (dateArray.length() != 0) {
                            JSONObject jsonObject1 = dateArray.getJSONObject(0);
                            jsonObject1.getString("appointment_date_id");
                            jsonObject1.getString("center_id");
                            String startDateValue = jsonObject1.getString("start_date");
                            String endDateValue = jsonObject1.getString("end_date");
                            // Entries are split on commas without trimming, so each must exactly
                            // equal the picker's dd-MM-yyyy text to disable a date.
                            disabledDates = jsonObject1.getString("disable_date").split(",");
                            startDate = startDateValue;
                            endDate = endDateValue;
                            parseEndDate(endDateValue);
                            parseStartDate(startDateValue);
                            // Runs after both parse calls, which already set the millis fields it
                            // sets again, and decides datesExpired for the picker and the book
                            // button.
                            checkDateRange(startDate, endDate);
                        } else {
                            // A center with no booking window cannot be booked, so it is treated
                            // as expired.
                            datesExpired = true;
                        }

                    }
                    if (resCode.equals("101")) {
                        String message = jsonObject.getString("data");
                        DialogUtils.showAlert(CenterSelectionActivity.this, message);

                    }
                    // Codes 103 and 104 send the center request again after a token refresh.
                    if (resCode.equals("104") || resCode.equals("103")) {
                        retryRequest(requestID);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable center reply also blocks date picking and booking.
                    datesExpired = true;
                }
                break;
            case 1:
                try {
                    timeSlots = new ArrayList<>();
                    JSONObject object = new JSONObject(JSONResponse.toString());
                    String resCode = object.optString("code");
                    if (resCode.equals("100")) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i1);
                            TimeSlot timeSlot = new TimeSlot();
                            timeSlot.setCentre_timeslot_id(jsonObject.getString("centre_timeslot_id"));
                            timeSlot.setCentre_id(jsonObject.getString("centre_id"));
                            timeSlot.setDate(jsonObject.getString("date"));
                            timeSlot.setTimeslots(jsonObject.getString("timeslots"));
                            timeSlot.setDeleted(jsonObject.getString("deleted"));

                            timeSlots.add(timeSlot);
                        }
                        // The list handed over here is the field itself, so the "SELECT" entry
                        // added to it lines up the listener's indexes.
                        populateTimeSlots(timeSlots);
                    }
                    // Code 101 shows the server message, empties the spinner and disables booking
                    // for this date.
                    if (resCode.equals("101")) {
                        String message = object.getString("data");
                        DialogUtils.showAlert(CenterSelectionActivity.this, message);
                        populateTimeSlots(new ArrayList<TimeSlot>());
                        binding.btBookAppointment.setEnabled(false);
                        binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.disableButton));

                    }
                    // Booking is disabled and the spinner cleared before the retry, so no stale
                    // slot can be booked while the token refreshes.
                    if (resCode.equals("104") || resCode.equals("103")) {
                        binding.btBookAppointment.setEnabled(false);
                        binding.btBookAppointment.setBackgroundColor(getResources().getColor(R.color.disableButton));
                        populateTimeSlots(new ArrayList<TimeSlot>());
                        retryRequest(requestID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(JSONResponse.toString());
                    // On success the date text and slot label are saved together as
                    // "appointmentDate", then the OK button opens NavigationActivity in a new,
                    // cleared task.
                    if (jsonObject.optString("code").equals("200")) {
                        prefsHelper.open();
                        prefsHelper.putString("appointmentDate", binding.date.getText().toString() + " " + binding.spnrTimeSlots.getSelectedItem().toString());
                        prefsHelper.close();
                        String message = jsonObject.getString("status");
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle("Appointment");
                        builder.setMessage(message);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(CenterSelectionActivity.this, NavigationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                        builder.create().show();

                    }
                    if (jsonObject.optString("code").equals("201")) {
                        String message = jsonObject.getString("status");
                        DialogUtils.showAlert(CenterSelectionActivity.this, message);

                    }
                    // For a booking, code 105 also triggers a token refresh and a new booking
                    // request, next to 103 and 104.
                    if (jsonObject.optString("code").equals("104") || jsonObject.optString("code").equals("103") || jsonObject.optString("code").equals("105")) {
                        retryRequest(requestID);
                    }

                } catch (JSONException e) {
                    System.out.println("CenterSelectionActivity.onTaskComplete" + e.getMessage());
                }
                break;
            // Saves a token delivered under "getNewHeaderToken"; the finally block dismisses the
            // shared progressDialog whether or not parsing succeeds.
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(JSONResponse.toString());
                    String resCode = jsonObject.getString("code");
                    if (resCode.equals("100")) {
                        String headerToken = jsonObject.getString("HeaderToken");
                        prefsHelper.open();
                        prefsHelper.putString("token", headerToken);
                        prefsHelper.close();
                    } else {
                        String message = jsonObject.getString("data");
                        DialogUtils.showAlert(CenterSelectionActivity.this, message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("BaseActivity.onErrorResponse :1 " + e.getMessage());

                } finally {
                    progressDialog.dismiss();
                }
                break;
        }
    }
}
