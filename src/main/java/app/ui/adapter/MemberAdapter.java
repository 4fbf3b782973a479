/*
 * Shows members as rows of photo, name and designation. onCreateViewHolder inflates
 * adapter_authority, and the view holder looks up its three views once. onBindViewHolder fills
 * those views from the member at the given position, loading the photo with Glide and a
 * placeholder from AppConstants.baseUrl plus the member's image path.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ut.com.mcim.R;
import ut.com.mcim.modal.Member;
import ut.com.mcim.utils.AppConstants;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    Context context;
    /**
     * Held by reference: after members are added or removed, the adapter must be notified for the
     * rows to match.
     */
    ArrayList<Member> members;


    public MemberAdapter(Context context, ArrayList<Member> members) {
        this.context = context;
        this.members = members;

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberViewHolder holder, final int position) {

        holder.memberName.setText(members.get(position).getMember_name());
        holder.memberDesignation.setText(members.get(position).getMember_designation());
        // Glide replaces any earlier request on the same ImageView, so once the new load starts, a
        // recycled holder does not keep the previous member's photo.
        Glide
                .with(context)
                .load(AppConstants.baseUrl + members.get(position).getMember_img())
                .placeholder(R.drawable.place)
                .into(holder.memberImage);


    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_authority, parent, false);
        return new MemberViewHolder(itemView);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView memberImage;
        TextView memberName, memberDesignation;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            memberImage = itemView.findViewById(R.id.iv_Authority);
            memberName = itemView.findViewById(R.id.tv_AuthorityName);
            memberDesignation = itemView.findViewById(R.id.tv_AuthorityPost);


        }
    }
}
