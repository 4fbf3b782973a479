/*
 * Lists notifications in a RecyclerView. onCreateViewHolder inflates row_notification,
 * NotificationViewHolder finds the four text views once, and onBindViewHolder copies title, body,
 * type and date of the NotificationItem at that position into them. Rows get no click handling,
 * and the list is read in place, so the caller must notify the adapter after changing it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.valrero.model.NotificationItem;
import ut.com.mcim.R;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    Context context;
    List<NotificationItem> items;

    public NotificationAdapter(Context context, List<NotificationItem> items) {
        this.context = context;
        this.items = items;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationItem record = items.get(position);
        holder.titleText.setText(record.getTitle());
        holder.bodyText.setText(record.getBody());
        // The item's type is shown in the category view as is, with no formatting or mapping.
        holder.categoryText.setText(record.getType());
        holder.dateText.setText(record.getDate());
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView dateText;
        TextView categoryText;
        TextView bodyText;

        public NotificationViewHolder(View v) {
            super(v);
            dateText = v.findViewById(R.id.txtDate);
            titleText = v.findViewById(R.id.txtTitle);
            categoryText = v.findViewById(R.id.txtNotifyCategory);
            bodyText = v.findViewById(R.id.txtNotifyBody);
        }
    }
}
