/*
 * Shows news entries in a RecyclerView, one row per NewsModel in the list given at construction.
 * onCreateViewHolder inflates row_news and NewsViewHolder looks up its views once.
 * onBindViewHolder fills the texts, loads the image with Glide and makes "read more" open
 * NewsDetailsFragment through the hosting NavigationActivity. The list is read in place, so the
 * caller must notify the adapter after changing it.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.fragments.NewsDetailsFragment;
import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.NewsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    Context context;
    List<NewsModel> news;

    public NewsAdapter(Context context, List<NewsModel> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }


    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Final so the click listener below can capture the item of this binding.
        final NewsModel newsItem = news.get(position);

        holder.titleText.setText(newsItem.news_title);
        holder.bodyText.setText(newsItem.news_details);
        holder.categoryText.setText(newsItem.news_type);
        holder.dateText.setText(newsItem.created_date);

        // news_imgurl must be non-null here because equals is called on it; any non-empty URL goes
        // through Glide, with app_icon shown until the image arrives.
        if (!newsItem.news_imgurl.equals("") || !newsItem.news_imgurl.isEmpty()) {

            ((RequestBuilder) Glide.with(context).load(newsItem.news_imgurl).placeholder(R.drawable.app_icon)).into(holder.imageView);
        } else {
            // Holders are recycled, so any earlier load or image is cleared here; otherwise a row
            // without a URL could show another item's picture.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        holder.readMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is passed as a Serializable under the key "NewsModel"; context
                // must be a NavigationActivity or the cast below throws ClassCastException.
                Fragment fragment = new NewsDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("NewsModel", newsItem);
                fragment.setArguments(bundle);
                ((NavigationActivity) context).navigateTo(fragment, true);
            }
        });
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_news, parent, false);
        return new NewsViewHolder(view);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView dateText;
        TextView categoryText;
        TextView bodyText;
        TextView readMoreText;
        ImageView imageView;

        public NewsViewHolder(View itemView) {

            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            dateText = itemView.findViewById(R.id.txtDate);
            titleText = itemView.findViewById(R.id.txtTitle);
            categoryText = itemView.findViewById(R.id.txtNotifyCategory);
            bodyText = itemView.findViewById(R.id.txtNotifyBody);
            readMoreText = itemView.findViewById(R.id.txtReadMore);
        }
    }
}
