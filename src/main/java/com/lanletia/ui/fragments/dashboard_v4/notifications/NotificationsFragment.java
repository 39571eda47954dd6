/*
 * Fills the notifications list from a live Firestore query, merging results into one shared
 * inboxList that the adapter reads. Changes for conversations the user cleared are skipped. The
 * rest go to ConversationsController along with the list, which showInbox then counts, sorts and
 * redraws. Clearing calls DashboardNotificationController and removes the entry locally before
 * redrawing. The Firestore listener lives only as long as the view.
 */
package com.lanletia.ui.fragments.dashboard_v4.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityDashboardNotificationsBinding;
import com.lanletia.databinding.ItemDashboardNotificationBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.models.Inbox;
import com.lanletia.models.User;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications inbox: the conversations of the user's groups (list_of_group) from Firestore
 * and the local notifications, built by ConversationsController; a tapped notification opens what
 * its type names, as a tapped push does; it is cleared by tapping its clear button, or all at once.
 */
public class NotificationsFragment extends Fragment {

    public static boolean isCrispChatActive;

    /**
     * The single list behind the adapter; it is changed in place and never replaced, so the
     * adapter always sees the current entries.
     */
    private final List<Inbox> inboxList = new ArrayList<>();
    private ConversationsController conversationsController;
    private ListenerRegistration messageListener;
    private RecyclerView rvNotifications;
    private TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ActivityDashboardNotificationsBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationsController = new ConversationsController(requireContext());
        rvNotifications = view.findViewById(R.id.rv_notifications);
        tvEmpty = view.findViewById(R.id.tv_no_notifications);
        rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvNotifications.setAdapter(new NotificationAdapter());
        view.findViewById(R.id.iv_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        view.findViewById(R.id.tv_clear_all).setOnClickListener(v -> {
            // Iterates over a copy, because clear removes from inboxList and would otherwise break
            // the loop with a ConcurrentModificationException.
            for (Inbox inbox : new ArrayList<>(inboxList)) {
                clear(inbox);
            }
        });

        User user = AppController.getInstance().getDBAccess().getUser();
        // Groups come from the navigation arguments; without them, or with an empty list, no query
        // is made and only showInbox runs.
        ArrayList<String> groups = getArguments() != null ? getArguments().getStringArrayList("list_of_group") : null;
        if (groups != null && !groups.isEmpty()) {
            messageListener = FirebaseFirestore.getInstance()
                    .collection("alumni_staffing/alumni_staffing/conversations")
                    .whereArrayContainsAny("participants", groups)
                    .addSnapshotListener((snapshots, e) -> {
                        // Snapshots can arrive after the fragment is detached, and errors or null
                        // results carry nothing to merge, so all three just return.
                        if (!isAdded() || e != null || snapshots == null) {
                            return;
                        }
                        for (DocumentChange docChange : snapshots.getDocumentChanges()) {
                            if (isClearedBy(docChange, user)) {
                                continue;
                            }
                            // The empty callback means nothing happens per change; the list is
                            // redrawn once, after the whole batch.
                            conversationsController.init(user, inboxList, groups, docChange, inboxes -> {
                            });
                        }
                        showInbox();
                    });
        }
        // Runs at once, so the empty text and any local entries appear before, or without, a first
        // snapshot.
        showInbox();
    }

    /** A conversation the user cleared (clearBy holds the email, or the user id without one). */
    private boolean isClearedBy(DocumentChange docChange, User user) {
        List<String> clearBy = (List<String>) docChange.getDocument().get("clearBy");
        // The email is matched when present and non-empty; a user without one is matched by user
        // id instead. A missing clearBy field never counts as cleared.
        String clearValue = user.getEmail() != null && !user.getEmail().isEmpty() ? user.getEmail() : user.getUserID();
        return clearBy != null && clearBy.contains(clearValue);
    }

    private void showInbox() {
        // Counter first, then sorting, then the redraw; notifyDataSetChanged rebinds every row
        // because positions after sorting are not tracked.
        conversationsController.initLocalNotificationCounter(inboxList);
        conversationsController.initSorting(inboxList);
        rvNotifications.getAdapter().notifyDataSetChanged();
        tvEmpty.setVisibility(inboxList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void clear(Inbox inbox) {
        // The clear call is made first, and the entry is removed locally right after it returns.
        new DashboardNotificationController().initClearNotification(inbox.getType(), inbox.getDocumentId());
        inboxList.remove(inbox);
        showInbox();
    }

    @Override
    public void onDestroyView() {
        if (messageListener != null) {
            // Stops snapshots for a view that no longer exists; a new view registers a fresh
            // listener in onViewCreated.
            messageListener.remove();
        }
        super.onDestroyView();
    }

    private class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemDashboardNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Inbox inbox = inboxList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(inbox.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_message)).setText(inbox.getMessage());
            // Both handlers capture the Inbox object, not the position, so clear removes the right
            // entry even after the list was re-sorted.
            holder.itemView.findViewById(R.id.iv_clear).setOnClickListener(v -> clear(inbox));
            // The tap passes the notification's type and an empty Bundle to the main activity,
            // reached through its static instance.
            holder.itemView.setOnClickListener(v -> MainActivityV4.instance.openNotification(inbox.getType(), new Bundle()));
        }

        @Override
        public int getItemCount() {
            return inboxList.size();
        }
    }
}
