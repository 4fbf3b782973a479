/*
 * Lets the user pick a day, month and year from three spinners and shows hourly time slots for a
 * fixed center and city. When all three spinners are past their first entry, the search button
 * posts a request under the tag getTimeSlotCenterWise with a date built from the spinner
 * positions. The reply, whatever its content, rebuilds the same seven slots, 10 AM to 5 PM,
 * stamped with the current selection. The same list is also shown once at the end of onCreate,
 * before any search. The request token is refreshed from preferences in each onResume.
 */
package ut.com.mcim.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import app.valrero.listener.ResultListener;

import app.ui.adapter.TimeSlotAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.modal.TimeSlot;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

public class TimeSlotActivity extends BaseActivity implements ResultListener {

    Spinner monthSpinner,yearSpinner,daySpinner;
    ArrayAdapter<String> dayAdapter,monthAdapter;
    ImageView  searchButton;
    RecyclerView timeSlotList;
    TimeSlotAdapter timeSlotAdapter;
    RelativeLayout parentLayout;
    ApiRequest api;
    JSONObject requestParams;
    List<TimeSlot> timeSlots;
    /**
     * Set to "Mumbai" in onCreate and copied into every slot.
     */
    String city = "";

    private Calendar calendar;
    private int currentDay, currentMonth;
    /**
     * Year spinner entries, filled by populateYears.
     */
    String[] years;

    /**
     * Placeholder until onResume loads the stored token. onResume runs after onCreate and before
     * the user can tap search.
     */
    private String token = "NA";
    /**
     * Fills years with every year from years_m to years inclusive, then overwrites the first entry
     * with the "Year" placeholder, so the first year can never be selected. With the call in
     * onCreate and current year Y, the array is ["Year", Y, Y+1] and position 1 is the current
     * year. years must not be less than years_m, or the array access fails.
     */
    public void populateYears(int years_m, int years) {
        int i, j;
        j = 0;
        this.years =new String[years - years_m + 1];
        for (i = years_m;
             i <= years; i++) {
            this.years[j++] = (i + "");
        }
        if (!this.years[0].equals("Year")) { this.years[0] = "Year"; }
        yearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.years));
    }


    @Override
    public void onResult(String tag, VolleyError response) {

        // Only failures of the time-slot request are shown; other tags are ignored.
        switch (tag){
            case "getTimeSlotCenterWise":
                DialogUtils.showError(getApplicationContext(),response);
                break;
        }
    }

    @Override
    public void onResultObject(String tag, Object object) {

        switch (tag){
            case "getTimeSlotCenterWise":
                try {
                    // The response object is not read; the list is rebuilt from the fixed hours.
                    // Each slot's date joins the year item, month position and day item with
                    // dashes, without padding, unlike the request date.
                    timeSlots = new ArrayList<>();
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "10:00 AM - 11:00 AM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "11:00 AM - 12:00 PM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "12:00 PM - 01:00 PM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "01:00 PM - 02:00 PM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "02:00 PM - 03:00 PM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "03:00 PM - 04:00 PM", "0"));
                    timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "04:00 PM - 05:00 PM", "0"));

                    // A new adapter replaces the old one, so the list shows exactly the new slots.
                    timeSlotAdapter = new TimeSlotAdapter(this,timeSlots);
                    timeSlotList.setAdapter(timeSlotAdapter);
                    timeSlotAdapter.notifyDataSetChanged();
                }catch (Exception exception){
                    exception.printStackTrace();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setup(this);
        setContentView(R.layout.activity_time_slot);

        daySpinner = (Spinner) findViewById(R.id.spnrDay);
        monthSpinner = (Spinner) findViewById(R.id.spnrMonth);
        yearSpinner = (Spinner) findViewById(R.id.spnrYear);
        searchButton = (ImageView) findViewById(R.id.btTime);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        timeSlotList = (RecyclerView)findViewById(R.id.rvTimeSlot);
        timeSlotList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        city = "Mumbai";

        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMMM-yyyy");

        calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
         // Calendar months are zero-based, hence the +1 when the month spinner is selected below.
         currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        dayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.days));
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(dayAdapter);

        monthAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.months));
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);

        api = new ApiRequest(this,this,true);
        requestParams = new JSONObject();

        // Covers one year before to one year after the current year.
        populateYears(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);

        // Spinner positions double as day and month numbers, and position 0 is the placeholder
        // that the search check rejects. For example, in March Calendar.MONTH is 2, so month
        // position 3 is selected.
        daySpinner.setSelection(currentDay);
        monthSpinner.setSelection(currentMonth+1);
        yearSpinner.setSelection(1);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 in any spinner means nothing is chosen, so a snackbar asks for a date
                // instead.
                if(daySpinner.getSelectedItemPosition() > 0 && monthSpinner.getSelectedItemPosition() > 0 && yearSpinner.getSelectedItemPosition() > 0){
                    try {
                        requestParams.put("centerId","1");
                        // Built from positions and zero-padded: day position 5, month position 3
                        // and year item Y give "05-03-Y". requestParams is reused, so each tap
                        // overwrites the same keys.
                        requestParams.put("date",String.format(Locale.ENGLISH, "%02d-%02d-%s", daySpinner.getSelectedItemPosition(), monthSpinner.getSelectedItemPosition(), yearSpinner.getSelectedItem()));

                        api.sendRequest("getTimeSlotCenterWise", AppConstants.timeSlotCenterWiseUrl,requestParams,token);
                    }catch (Exception ex){
                       ex.printStackTrace();
                    }

                }
                else {
                    DialogUtils.showSnackbar(parentLayout,"Select Date");
                }


            }
        });
        // Initial list built from the preselected date, so slots appear before any search.
        timeSlots = new ArrayList<>();
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "10:00 AM - 11:00 AM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "11:00 AM - 12:00 PM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "12:00 PM - 01:00 PM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "01:00 PM - 02:00 PM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "02:00 PM - 03:00 PM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "03:00 PM - 04:00 PM", "0"));
        timeSlots.add(new TimeSlot("1", city, yearSpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItemPosition() + "-" + daySpinner.getSelectedItem(), "04:00 PM - 05:00 PM", "0"));

        timeSlotAdapter = new TimeSlotAdapter(this,timeSlots);
        timeSlotList.setAdapter(timeSlotAdapter);
        timeSlotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHelper.open();
        token = PrefsHelper.getString("token");
        PrefsHelper.close();
    }
}
