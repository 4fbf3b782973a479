/*
 * Shows one news item passed in the arguments as a serialized NewsModel. It binds the item's type,
 * title, date and text into the layout and loads its image with Glide, using the app icon as a
 * placeholder. Tapping the details text treats that text as a URI and opens it with whichever app
 * handles ACTION_VIEW, or shows a message when no app can. Creation stores the "back" flag through
 * the host's apiClient.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.NewsSummaryBinding;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.NewsModel;
import ut.com.mcim.utils.DialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class NewsDetailsFragment extends Fragment {

    NewsSummaryBinding binding;
    private NewsModel news;

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("News Details");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            news = (NewsModel) bundle.getSerializable("NewsModel");

            // Concatenating with an empty string turns each field into text, so a null field is
            // shown as the word "null".
            binding.typeText.setText("" + news.news_type);
            binding.titleText.setText("" + news.news_title);
            binding.dateText.setText("" + news.created_date);
            binding.detailsText.setText("" + news.news_details);

            // The image is requested only when the URL is not empty; otherwise newsImage is left
            // untouched.
            if (!news.news_imgurl.equals("") || !news.news_imgurl.isEmpty())
                ((RequestBuilder) Glide.with(getContext())
                        .load(news.news_imgurl)
                        .placeholder(R.drawable.app_icon))
                        .into(binding.newsImage);
        }

        // This listener is set even when there are no arguments; news is only read at the moment
        // the text is tapped.
        binding.detailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(news.news_details));

                // resolveActivity returns null when no installed app handles the URI. Checking it
                // first means startActivity is never called with no app to receive the intent.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(intent);
                } else {
                    DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.alertMsg_noAppAvailable));
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();
    }
}
