/*
 * Shows a two-column grid of members fetched from a server. onCreate reads the session token from
 * the hosting NavigationActivity's preferences. onCreateView then inflates the layout and, through
 * initViews, sends the getMemberImages request with that token. The ResultListener callbacks
 * receive either a Volley error, shown as a dialog, or a response that is parsed into Member
 * objects and given to a new MemberAdapter. The token is in place before the request because
 * onCreate runs before onCreateView.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MemberAdapter;
import app.valrero.listener.ResultListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.modal.Member;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class AboutMcimFragment extends Fragment implements ResultListener {

   RecyclerView authorityList;

    ApiRequest apiHelper;
    JSONObject requestParams;
    ArrayList<Member> members ;
    MemberAdapter memberAdapter;

    /**
     * Default sent with the request until onCreate replaces it with the stored value.
     */
    private String token = "NA";


    private void initViews(View v) {
        authorityList = v.findViewById(R.id.rv_Authority);
        authorityList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        authorityList.setItemAnimator(new DefaultItemAnimator());

        List<String> clientsList = new ArrayList<>();
        apiHelper = new ApiRequest(getActivity(), this, true);
        requestParams = new JSONObject();

        try{
            // The key passed here is the one both result callbacks switch on, so all three must
            // stay the same string.
            apiHelper.sendRequest("getMemberImages", AppConstants.memberImagesUrl, requestParams,token);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity)getActivity()).setToolbarTitle(getString(R.string.title_aboutMCIM));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_mcim,container,false);

        initViews(v);
        return v;
    }



    @Override
    public void onResult(String key, VolleyError error) {
        switch (key) {
            case "getMemberImages":
                // Only errors for getMemberImages raise a dialog; any other key is ignored.
                DialogUtils.showError(getContext(), error);
                break;


        }
    }

    @Override
    public void onResultObject(String key, Object result) {
        switch (key) {
            case "getMemberImages":
                try {
                    // The list is rebuilt for each response, so a repeated request replaces the
                    // grid rather than adding to it.
                    members = new ArrayList<>();
                    JSONObject obj = new JSONObject(result.toString());
                    // Any code other than "100" leaves the grid as it was and shows nothing.
                    if (obj.optString("code").equals("100")) {
                          JSONArray memberArraay = obj.optJSONArray("data");

                        for (int i = 0; i < memberArraay.length(); i++) {
                            JSONObject objAsfo = (JSONObject) memberArraay.getJSONObject(i);
                            Member member = new Member();

                            // getString throws when a field is missing, which sends the whole
                            // response to the catch below and shows the retry alert instead of a
                            // partial list.
                            member.setMember_id(objAsfo.getString("member_id"));
                            member.setMember_name(objAsfo.getString("member_name"));
                            member.setMember_designation(objAsfo.getString("member_designation"));
                            member.setMember_img(objAsfo.getString("member_img"));
                            member.setMember_deleted(objAsfo.getString("member_deleted"));

                            members.add(member);

                    }

                        // A new adapter is set each time; authorityList already exists because
                        // initViews ran during onCreateView before the request went out.
                        memberAdapter = new MemberAdapter(getActivity(),members);
                       authorityList.setAdapter(memberAdapter);
                        memberAdapter.notifyDataSetChanged();
                }

                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showAlert(getActivity(), getString(R.string.alertMsg_tryLatter));
                }

                break;



        }
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store the back-press mode and read the session token
        ((NavigationActivity) getActivity()).preferences.edit();
        ((NavigationActivity) getActivity()).preferences.putString("back", "True");
        token = ((NavigationActivity) getActivity()).preferences.getString("token");
        ((NavigationActivity) getActivity()).preferences.commit();


    }




}
