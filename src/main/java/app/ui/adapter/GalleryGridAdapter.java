/*
 * Feeds a grid of gallery thumbnails and opens a full-image screen on tap. getView inflates an
 * image_list_item row and has Glide load AppConstants.baseUrl plus the image's path into it, with
 * a placeholder and full disk caching. It also sets a click handler that passes the tapped
 * position and the whole image list to a FullImageFragment, shown through
 * NavigationActivity.navigateTo.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.fragments.FullImageFragment;
import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.GalleryImg;
import ut.com.mcim.utils.AppConstants;

public class GalleryGridAdapter extends BaseAdapter {

    Context context;
    ArrayList<GalleryImg> images;
    /**
     * Holds only the ImageView of the most recently built row; each getView call overwrites it.
     */
    public ImageView imageView;

    public GalleryGridAdapter(Context context, ArrayList<GalleryImg> images) {
        this.context = context;
        this.images = images;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView;
        // A new row is inflated on every call; the recycled view argument is not reused.
        rowView = LayoutInflater.from(context).inflate(R.layout.image_list_item, null);
        imageView = (ImageView) rowView.findViewById(R.id.imageView);


        Glide
                .with(context)
                .load(AppConstants.baseUrl + images.get(position).getGallery_img())
                .placeholder(R.drawable.place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FullImageFragment();
                Bundle bundle = new Bundle();
                // The position travels as text, e.g. 3 becomes "3", and the list goes as
                // parcelables, so the fragment receives every image, not only the tapped one.
                bundle.putString("position", "" + position);
                bundle.putParcelableArrayList("imageList", images);
                fragment.setArguments(bundle);
                ((NavigationActivity) context).navigateTo(fragment, true);
            }
        });


        return rowView;


    }
}
