/*
 * Lists notifications from NotificationDao in a vertical RecyclerView with dividers, and switches
 * between the list and an empty message. onActivityCreated first binds an empty adapter, then
 * loadNotifications reads all stored items, reverses them and rebinds. Resuming sets the toolbar
 * title, and creation stores the "back" flag through NavigationActivity's apiClient.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBinding;

import app.valrero.dao.NotificationDao;
import app.valrero.model.NotificationItem;
import app.ui.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;

//class provides interactive view for notifications saved in local store
public class NotificationFragment extends Fragment {

    ListBinding binding;
    private List<NotificationItem> notifications;

    private void loadNotifications() {
        // The getAll result replaces the empty list set up in onActivityCreated. The DAO is given
        // the application context, not the activity.
        notifications = new NotificationDao(getActivity().getApplicationContext()).getAll();

        // With no stored items, the list is hidden, and the adapter bound in onActivityCreated
        // stays on its empty list.
        if (notifications.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            // Reversing puts the last item returned by getAll first; for example, items returned
            // as A, B, C are shown as C, B, A.
            Collections.reverse(notifications);
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(new NotificationAdapter(getActivity(), notifications));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Notification");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notifications = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // An adapter is bound up front so the RecyclerView already has one before
        // loadNotifications decides what to show.
        binding.recyclerView.setAdapter(new NotificationAdapter(getActivity(), notifications));

        loadNotifications();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationActivity) getActivity()).apiClient.openEditor();
        ((NavigationActivity) getActivity()).apiClient.putValue("back", "True");
        ((NavigationActivity) getActivity()).apiClient.commitChanges();
    }
}
