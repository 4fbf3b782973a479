/*
 * Shows a list of document paths as tappable rows and opens the tapped document in an outside
 * viewer app. The RecyclerView takes the row count from getItemCount, onCreateViewHolder inflates
 * a row_circular row, and onBindViewHolder writes the file name into its body text and attaches a
 * click handler. The handler builds a view intent on AppConstants.baseUrl plus the stored path.
 * The intent is typed as PDF or as a generic application file according to the extension. When no
 * installed app can handle it, a message dialog is shown instead.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.CircularViewHolder> {
    Context context;

    /**
     * Paths relative to AppConstants.baseUrl; the list is held by reference, so rows only reflect
     * later changes to it after the adapter is notified.
     */
    List<String> documentPaths;

    public CircularAdapter(Context context, List<String> documentPaths) {
        this.context = context;
        this.documentPaths = documentPaths;

    }

    @Override
    public int getItemCount() {
        return documentPaths.size();
    }

    @Override
    public void onBindViewHolder(CircularViewHolder holder, final int position) {
        // Text after the last slash is the file name, e.g. docs/2/notice.pdf gives notice.pdf; a
        // path with no slash is shown whole, since lastIndexOf gives -1 and the substring then
        // starts at 0.
        String docName = documentPaths.get(position).substring(documentPaths.get(position).lastIndexOf("/") + 1);

        holder.bodyView.setText("" + docName);
        // Same step with the last dot: notice.PDF gives PDF, which the lowercased contains check
        // below still treats as a PDF; a path with no dot yields the whole path here.
        final String currentExtension = documentPaths.get(position).substring(documentPaths.get(position).lastIndexOf(".") + 1);
        holder.bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (currentExtension.toLowerCase().contains("pdf")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(AppConstants.baseUrl + documentPaths.get(position)), "application/pdf");
                    // resolveActivity returns null when no installed app accepts this intent, and
                    // checking first avoids the ActivityNotFoundException that startActivity would
                    // throw.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        DialogUtils.showMessage(context, context.getString(R.string.alertMsg_noAppAvailable));
                    }
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(AppConstants.baseUrl + documentPaths.get(position)), "application/*");
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        DialogUtils.showMessage(context, context.getString(R.string.alertMsg_noAppAvailable));
                    }
                }


            }
        });

    }

    @Override
    public CircularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_circular, parent, false);

        return new CircularViewHolder(itemView);
    }

    public static class CircularViewHolder extends RecyclerView.ViewHolder {
        TextView bodyView;

        public CircularViewHolder(View itemView) {
            super(itemView);
            TextView dateView = itemView.findViewById(R.id.txtDate);
            TextView titleView = itemView.findViewById(R.id.txtTitle);
            TextView categoryView = itemView.findViewById(R.id.txtNotifyCategory);
            bodyView = itemView.findViewById(R.id.txtNotifyBody);
        }
    }


}
