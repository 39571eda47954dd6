/*
 * Shows the education history from the shared profile on ProfileBaseActivity.instance and keeps
 * the adapter's list in step with it. Adding and editing go through AddEducationActivity, and the
 * list it returns is redrawn. Removing saves the shortened list here and redraws once the save
 * succeeds. educationHistoryList is the one list the adapter holds: the entries plus one blank add
 * row. It is refilled in place rather than replaced.
 */
package com.lanletia.ui.profile.education_history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileEducationHistoryBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.EducationHistory;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's education history (the overview's education card): lists the schools, opens
 * AddEducationActivity to add or edit one, and saves the history when one is removed. The list
 * ends with a blank EducationHistory that the adapter shows as its add row.
 */
public class EducationHistoryFragment extends Fragment {

    private FragmentProfileEducationHistoryBinding binding;
    private NavController navController;
    private List<EducationHistory> educationHistoryList;
    private EducationHistoryAdapter adapter;
    private Profile profile;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileEducationHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        binding.ivBack.setOnClickListener(v -> navController.popBackStack());
        profile = ProfileBaseActivity.instance.profile;

        educationHistoryList = new ArrayList<>();
        adapter = new EducationHistoryAdapter(educationHistoryList, new EducationHistoryAdapter.EducationHistoryAdapterListener() {
            @Override
            public void onAddItem() {
                // No extras are passed, so AddEducationActivity reads position -1 and adds a new
                // entry.
                addEducationLauncher.launch(new Intent(binding.getRoot().getContext(), AddEducationActivity.class));
            }

            @Override
            public void onRemoveItem(EducationHistory history, int position) {
                // Only the position is used. It indexes the profile list, which matches the
                // adapter list everywhere except the trailing add row.
                removeEducation(position);
            }

            @Override
            public void onSelectItem(EducationHistory history, int position) {
                Intent intent = new Intent(binding.getRoot().getContext(), AddEducationActivity.class);
                // The position lets the editor replace this entry in the profile list instead of
                // adding a new one.
                intent.putExtra("position", position);
                intent.putExtra("education_history", history);
                addEducationLauncher.launch(intent);
            }
        });
        binding.rvEducationHistory.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvEducationHistory.setAdapter(adapter);
        showList(profile.getEducationHistoryList());
    }

    /** Shows the given history followed by the add row. */
    private void showList(List<EducationHistory> list) {
        // The list is cleared and refilled in place because the adapter holds this same list;
        // assigning a new list here would leave the adapter showing the old one.
        educationHistoryList.clear();
        educationHistoryList.addAll(list);
        // The blank entry appended last becomes the add row, so two schools give three rows.
        educationHistoryList.add(new EducationHistory());
        adapter.notifyDataSetChanged();
    }

    /** Saves the history without the entry at this position; the profile keeps it once saved. */
    private void removeEducation(int position) {
        // The work is done on a copy, so the profile and the shown list change only after the save
        // succeeds.
        List<EducationHistory> list = new ArrayList<>(profile.getEducationHistoryList());
        // remove(int) removes by index, so position 0 drops the first school. The add row has no
        // remove action, so the position always falls inside the profile list.
        list.remove(position);
        EducationHistoryRequestBody body = new EducationHistoryRequestBody();
        body.setEducationHistory(list);
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        new ProfilePresenter(binding.getRoot().getContext()).saveEducationHistory(body, new ProfilePresenter.SaveEducationHistoryListener() {
            @Override
            public void onSuccess(String msg) {
                // isAdded skips the UI work if the fragment has left its activity before the reply
                // comes back.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    profile.setEducationHistoryList(list);
                    showList(list);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    ProfileBaseActivity.instance.showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * The launcher is created in a field initializer, so it is registered before the fragment is
     * created, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> addEducationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful save sets RESULT_OK; back or cancel return nothing, and the
                // list stays as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    EducationHistoryRequestBody body = (EducationHistoryRequestBody) result.getData().getSerializableExtra("education_history");
                    // The returned body holds the full new list, and the editor has already set it
                    // on the profile, so the view and the profile agree.
                    showList(body.getEducationHistory());
                }
            });
}
