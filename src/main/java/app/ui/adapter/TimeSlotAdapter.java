/*
 * Lists appointment time slots in a RecyclerView and asks for confirmation when a row is tapped.
 * onBindViewHolder fills time, centre id and date, and its click listener calls showConfirmDialog
 * with the bound position. The dialog repeats those three values; confirming shows the booked
 * message and starts NavigationActivity, while declining only closes the dialog.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.TimeSlot;
import ut.com.mcim.utils.DialogUtils;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    Context context;
    List<TimeSlot> timeSlots;

    public TimeSlotAdapter(Context context, List<TimeSlot> timeSlots) {
        this.context = context;
        this.timeSlots = timeSlots;

    }


    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    /**
     * pos was captured at bind time and must still be a valid index when the row is tapped; a list
     * that shrank without a rebind makes get throw IndexOutOfBoundsException.
     */
    private void showConfirmDialog(final int pos) {
        final Dialog confirmDialog = new Dialog(context);
        confirmDialog.setContentView(R.layout.appointment_confirm_dialog);
        // Cancelable, so the back key closes the dialog just as the "no" button does.
        confirmDialog.setCancelable(true);
        TextView centerText = confirmDialog.findViewById(R.id.tvCenter);
        TextView dateText = confirmDialog.findViewById(R.id.tvDate);
        TextView timeText = confirmDialog.findViewById(R.id.tvTime);
        TextView yesButton = confirmDialog.findViewById(R.id.cnfYes);
        TextView noButton = confirmDialog.findViewById(R.id.cnfNo);

        // The raw centre id is shown, the same value the row itself displays.
        centerText.setText(timeSlots.get(pos).getCentre_id());
        dateText.setText(timeSlots.get(pos).getDate());
        timeText.setText(timeSlots.get(pos).getTimeslots());

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the dialog does not stay on screen behind the message and the
                // newly started NavigationActivity.
                confirmDialog.dismiss();
                DialogUtils.showMessage(context, context.getString(R.string.alterMsg_appointmentBooked));
                // The Intent carries no extras, so NavigationActivity starts without any slot
                // data.
                Intent returnHome = new Intent(context, NavigationActivity.class);
                context.startActivity(returnHome);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }


    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, final int position) {
        holder.timeText.setText(timeSlots.get(position).getTimeslots());
        holder.centreText.setText(timeSlots.get(position).getCentre_id());
        holder.dateText.setText(timeSlots.get(position).getDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(position);
            }
        });
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_time_slot, parent, false);
        return new TimeSlotViewHolder(view);
    }

    public static class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView centreText;
        TextView dateText;

        public TimeSlotViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tvTime);
            centreText = v.findViewById(R.id.tvCenter);
            dateText = v.findViewById(R.id.tvDate);
        }
    }
}
