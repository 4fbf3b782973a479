/*
 * Fetches the news list from the server and shows it in a vertical RecyclerView. When the activity
 * exists, the fragment sets the "back" flag and reads the token through NavigationActivity's
 * apiClient. It then sends a request tagged "getNewsDetails" and binds an empty list.
 * onResultObject later parses each entry into a NewsModel, appends it to that list and rebinds a
 * NewsAdapter. A response code other than "100", or a parse failure, shows the empty text instead
 * of the list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import app.databinding.RecyclerTextBinding;
import app.valrero.listener.ResultListener;
import app.ui.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.NewsModel;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment implements ResultListener {
    RecyclerTextBinding binding;

    private List<NewsModel> newsList;
    /**
     * Replaced by the stored token in onActivityCreated before loadNews sends it.
     */
    private String token = "NA";

    private void loadNews() {
        try {
            // Passing this fragment as the listener routes the reply to onResultObject or
            // onResult. Any exception while building or sending the request is swallowed, which
            // leaves the empty list on screen.
            ApiRequest helper = new ApiRequest(getActivity(), this, true);
            JSONObject params = new JSONObject();
            helper.sendRequest("getNewsDetails", AppConstants.newsDetailsUrl, params, token);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("News");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        // The token is read before loadNews runs, so the request carries the stored value instead
        // of "NA".
        token = ((NavigationActivity) getActivity()).apiClient.getValue("token");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();

        loadNews();
        // onResultObject appends to newsList, so this list must exist when the response arrives.
        // The first adapter shows it empty until then.
        newsList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new NewsAdapter(getActivity(), newsList));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResultObject(String tag, Object result) {
        if (tag.equals("getNewsDetails")) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                String responseCode = jsonObject.getString("code");

                // Code "100" shows the list. If the data array is empty, the list stays visible
                // but blank and a "News Not Available." dialog appears.
                if (responseCode.equals("100")) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() != 0) {

                        // Every field is read with getString, so an entry missing any key throws
                        // and the catch below switches to the empty text. Entries appended before
                        // that entry stay in newsList.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            NewsModel news = new NewsModel();
                            news.news_id = jo.getString("news_id");
                            news.news_title = jo.getString("news_title");
                            news.news_details = jo.getString("news_details");
                            news.created_date = jo.getString("created_date");
                            news.news_imgurl = jo.getString("news_imgurl");
                            news.news_type = jo.getString("news_type");
                            news.deleted = jo.getString("deleted");

                            // newsList is never cleared here, so each response appends to whatever
                            // the list already holds.
                            newsList.add(news);
                        }
                        binding.recyclerView.setAdapter(new NewsAdapter(getActivity(), newsList));
                    } else {
                        DialogUtils.showMessage(getActivity(), "News Not Available.");
                    }
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResult(String tag, VolleyError error) {
        // Every failed request shows an error, whatever its tag.
        DialogUtils.showError(getActivity(), error);
    }
}
