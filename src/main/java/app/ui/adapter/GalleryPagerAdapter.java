/*
 * Supplies one full-size image page per gallery entry to a ViewPager. instantiateItem inflates
 * fragment_image, loads AppConstants.baseUrl plus the entry's path with Glide and adds the page to
 * the container. It returns the page view itself as the key, which isViewFromObject matches by
 * identity and destroyItem removes.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.modal.GalleryImg;
import ut.com.mcim.utils.AppConstants;

public class GalleryPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<GalleryImg> images;
    ImageView imageView;

    public GalleryPagerAdapter(Context context, List<GalleryImg> images) {
        this.context = context;
        this.images = images;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.fragment_image, container,
                false);

        imageView = (ImageView) viewLayout.findViewById(R.id.iv_image);
        Glide
                .with(context)
                .load(AppConstants.baseUrl + images.get(position).getGallery_img())
                .placeholder(R.drawable.place)
                .into(imageView);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of fragment_image to be a LinearLayout; any other root type
        // makes this method and isViewFromObject throw ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
