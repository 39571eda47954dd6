/*
 * Shows the profile's employers and resume and keeps them in step with the server. The adapter
 * reads employmentHistoryList directly, so showList refills that same list with the profile's
 * entries plus one blank placeholder. Adding or editing goes to AddEmploymentActivity, and its
 * result replaces the shown list. Removing first saves a copy without the entry and updates the
 * profile only on success. The resume goes from the system document picker through a copy in the
 * cache dir to uploadResume, which also deletes when given empty strings. Both launchers are field
 * initializers, so they are registered while the fragment is constructed.
 */
package com.lanletia.ui.profile.employment_history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.provider.OpenableColumns;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileEmploymentHistoryBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.EmploymentHistory;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile's employment history and resume (the overview's employment card): lists the
 * employers, opens AddEmploymentActivity to add or edit one, saves the history when one is
 * removed, and uploads or removes the resume. The list ends with a blank EmploymentHistory that
 * the adapter shows as its add row.
 */
public class EmploymentHistoryFragment extends Fragment {

    private FragmentProfileEmploymentHistoryBinding binding;
    private NavController navController;
    /**
     * The adapter's backing list; it is refilled in place and never replaced, so the adapter keeps
     * seeing it.
     */
    private List<EmploymentHistory> employmentHistoryList;
    private EmploymentHistoryAdapter adapter;
    private Profile profile;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileEmploymentHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        binding.ivBack.setOnClickListener(v -> navController.popBackStack());
        // The activity-wide Profile, also read by the other profile fragments through
        // ProfileBaseActivity.instance; this screen changes it only after a successful save.
        profile = ProfileBaseActivity.instance.profile;

        employmentHistoryList = new ArrayList<>();
        adapter = new EmploymentHistoryAdapter(employmentHistoryList, new EmploymentHistoryAdapter.EmploymentHistoryAdapterListener() {
            @Override
            public void onAddItem() {
                // Launched without the position and entry extras that onSelectItem sends.
                addEmploymentLauncher.launch(new Intent(binding.getRoot().getContext(), AddEmploymentActivity.class));
            }

            @Override
            public void onRemoveItem(EmploymentHistory history, int position) {
                // position indexes both the adapter list and the profile list, because showList
                // keeps the profile's entries first and in the same order.
                removeEmployment(position);
            }

            @Override
            public void onSelectItem(EmploymentHistory history, int position) {
                Intent intent = new Intent(binding.getRoot().getContext(), AddEmploymentActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("employment_history", history);
                addEmploymentLauncher.launch(intent);
            }
        });
        binding.rvEmploymentHistory.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvEmploymentHistory.setAdapter(adapter);
        showList(profile.getEmploymentHistoryList());

        binding.btnUploadResume.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, RESUME_TYPES);
            resumePickerLauncher.launch(intent);
        });
        // Empty path, name and type ask for deletion; on success the profile's resume becomes
        // empty and showResume hides the row.
        binding.ivRemoveResume.setOnClickListener(v -> uploadResume("", "", ""));
        showResume();
    }

    private static final String[] RESUME_TYPES = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    private void showResume() {
        // Null and empty both count as no resume, so a removed resume, stored as "", hides the
        // row.
        boolean hasResume = profile.getResume() != null && !profile.getResume().isEmpty();
        binding.llResume.setVisibility(hasResume ? View.VISIBLE : View.GONE);
        binding.tvResumeName.setText(profile.getResumeName());
    }

    /**
     * Sends the file at this path as the resume, or asks the server to delete the resume when the
     * path is empty; the profile keeps the file's path and name once the server has it.
     */
    private void uploadResume(String path, String name, String type) {
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        new ProfilePresenter(binding.getRoot().getContext()).uploadResumeFile(path, name, type, new ProfilePresenter.SaveResumeFileListener() {
            @Override
            public void onSuccess(String msg) {
                // A result arriving after the fragment is detached is dropped, so the profile and
                // views are not touched then.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The local path is stored only after the server accepted the file, so a
                    // failed upload leaves the old resume shown.
                    profile.setResume(path);
                    profile.setResumeName(name);
                    showResume();
                    Toast.makeText(binding.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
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

    /** Copies the picked document into the cache (under its own name) and uploads the copy. */
    private void onResumePicked(Uri uri) {
        Context context = binding.getRoot().getContext();
        String name = null;
        // DISPLAY_NAME is read first because the copy is named after it; try-with-resources closes
        // the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        }
        // getName keeps only the last path segment of the display name, so the copy lands directly
        // in the cache dir, e.g. "docs/cv.pdf" becomes cacheDir/cv.pdf. An earlier copy with the
        // same name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            // Copies in 4096-byte chunks until read returns -1, writing only the bytes read, so a
            // 10000-byte file goes as 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // No progress dialog is open yet at this point, so a failed copy only shows the
            // message and uploads nothing.
            ProfileBaseActivity.instance.showMsgDialog(e.getMessage());
            return;
        }
        // The type sent is the one the content resolver reports for the picked uri, not one
        // derived from the name.
        uploadResume(file.getAbsolutePath(), name, context.getContentResolver().getType(uri));
    }

    private final ActivityResultLauncher<Intent> resumePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or a result without data does nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    onResumePicked(result.getData().getData());
                }
            });

    /** Shows the given history followed by the add row. */
    private void showList(List<EmploymentHistory> list) {
        // e.g. a profile with two employers gives three elements, the last blank one being the add
        // row.
        employmentHistoryList.clear();
        employmentHistoryList.addAll(list);
        employmentHistoryList.add(new EmploymentHistory());
        adapter.notifyDataSetChanged();
    }

    /** Saves the history without the entry at this position; the profile keeps it once saved. */
    private void removeEmployment(int position) {
        // Works on a copy so the profile stays unchanged if the save fails, e.g. removing position
        // 1 of [A, B, C] sends [A, C].
        List<EmploymentHistory> list = new ArrayList<>(profile.getEmploymentHistoryList());
        list.remove(position);
        EmploymentHistoryRequestBody body = new EmploymentHistoryRequestBody();
        body.setEmploymentHistory(list);
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        new ProfilePresenter(binding.getRoot().getContext()).saveEmploymentHistory(body, new ProfilePresenter.SaveEmploymentHistoryListener() {
            @Override
            public void onSuccess(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The profile and the screen take the saved list only after the server
                    // accepted it.
                    profile.setEmploymentHistoryList(list);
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

    private final ActivityResultLauncher<Intent> addEmploymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The editor hands back the full history as an EmploymentHistoryRequestBody
                    // under employment_history, and that list replaces the shown one.
                    EmploymentHistoryRequestBody body = (EmploymentHistoryRequestBody) result.getData().getSerializableExtra("employment_history");
                    showList(body.getEmploymentHistory());
                }
            });
}
