/*
 * Lists document paths as rows in the row_circular layout and starts a DownloadTask for the tapped
 * file. onBindViewHolder shows the name after the last slash, adding a stamp-paper note under any
 * name containing IndemnityBond. Its click handler hands the context, the container view given to
 * the constructor and the full URL, AppConstants.baseUrl plus the path, to a new DownloadTask.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DownloadTask;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    List<String> documentPaths;
    Context context;
    /**
     * Container view kept only to be passed on to each DownloadTask.
     */
    View parentView;

    public DocumentAdapter(Context context, List<String> documentPaths, View container) {
        this.context = context;
        this.documentPaths = documentPaths;
        parentView = container;

    }

    @Override
    public int getItemCount() {
        return documentPaths.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, final int position) {
        String docName = documentPaths.get(position).substring(documentPaths.get(position).lastIndexOf("/") + 1);
        // The check is case-sensitive: forms/IndemnityBond.pdf gets the note,
        // forms/indemnitybond.pdf does not.
        if (docName.contains("IndemnityBond")) {
            holder.bodyView.setText("" + docName + "\nIndemnity Bond should be written on rupees 200./- stamp.");
        } else {
            holder.bodyView.setText("" + docName);
        }

        holder.bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is built on every tap; the position is the one captured when the row
                // was bound, so the list must be rebound after it changes.
                new DownloadTask(context, parentView, false, "").execute(AppConstants.baseUrl + documentPaths.get(position));
            }
        });

    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_circular, parent, false);
        return new DocumentViewHolder(itemView);
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView bodyView;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            TextView dateView = itemView.findViewById(R.id.txtDate);
            TextView titleView = itemView.findViewById(R.id.txtTitle);
            TextView categoryView = itemView.findViewById(R.id.txtNotifyCategory);
            bodyView = itemView.findViewById(R.id.txtNotifyBody);
        }
    }


}
