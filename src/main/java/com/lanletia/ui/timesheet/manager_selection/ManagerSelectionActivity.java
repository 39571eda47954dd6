/*
 * Serves two flows, chosen by the launching intent. With worker_pending_time, it looks up the
 * manager's waiting signatures and shows the pad only when one of them matches. Otherwise it shows
 * the punch awaiting approval and lists the location's managers; picking one reveals the notify
 * and sign-here actions. In the worker flow, notifying and a signed approval both end by returning
 * type and time with RESULT_OK, while in the manager flow a signed approval just closes.
 * Throughout, a non-null pendingTime is what marks the manager flow.
 */
package com.lanletia.ui.timesheet.manager_selection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ItemTimesheetManagerBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.ManagerInfo;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.User;
import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.ui.timesheet.manager_selection.presenter.ManagerSelectionPresenter;
import com.lanletia.ui.timesheet.presenter.TimeSheetPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Manager approval of a punch. The shift widget opens it for a result (extras type, time,
 * time_card_data, time_sheet_data) when a clock-in or clock-out needs a manager's approval: the
 * worker chooses a manager at the timesheet's location and either notifies them or lets them sign
 * on this device; either way type and time go back so the punch is sent. The manager_signature push
 * opens it for the manager (extra worker_pending_time), who signs the worker's time if it is still
 * waiting for their signature.
 */
public class ManagerSelectionActivity extends AppCompatActivity {

    private ManagerSelectionPresenter presenter;
    /**
     * The user is read once from the local database at start, and their id goes into every
     * request.
     */
    private User user;
    private TextView tvApprovalMessage;
    private ProgressBar progressBar;
    private View llActions;
    private View llSignature;
    private SignaturePad signaturePad;

    /**
     * The fields from here to timeSheet are used only in the punch flow. They are set from the
     * intent, and type and time are sent back unchanged by returnPunch.
     */
    private String type;
    private long time;
    private TimeCard timeCard;
    private TimeSheetData timeSheet;
    /**
     * This stays null until a manager row is selected; notifyManager and the worker-side
     * submitSignature read it.
     */
    private ManagerInfo selectedManager;
    /**
     * This is non-null only in the manager flow. submitSignature checks it to decide whose name
     * and which time card to send.
     */
    private WorkerPendingTime pendingTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_selection);
        presenter = new ManagerSelectionPresenter(this);
        user = AppController.getInstance().getDBAccess().getUser();

        ((MaterialToolbar) findViewById(R.id.top_app_bar)).setNavigationOnClickListener(view -> finish());
        tvApprovalMessage = findViewById(R.id.tv_approval_message);
        progressBar = findViewById(R.id.progress_bar);
        llActions = findViewById(R.id.ll_actions);
        llSignature = findViewById(R.id.ll_signature);
        signaturePad = findViewById(R.id.signature_pad);

        findViewById(R.id.btn_notify).setOnClickListener(view -> notifyManager());
        // Sign here swaps the action buttons for the signature pad, and selecting a manager swaps
        // them back.
        findViewById(R.id.btn_sign_here).setOnClickListener(view -> {
            llActions.setVisibility(View.GONE);
            llSignature.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.btn_clear).setOnClickListener(view -> signaturePad.clear());
        findViewById(R.id.btn_submit_signature).setOnClickListener(view -> submitSignature());

        Intent intent = getIntent();
        // The presence of the extra, not its value, selects the manager flow. An extra set to null
        // therefore still takes this path, with pendingTime left null.
        if (intent.hasExtra("worker_pending_time")) {
            pendingTime = (WorkerPendingTime) intent.getSerializableExtra("worker_pending_time");
            loadPendingSignature();
        } else {
            type = intent.getStringExtra("type");
            // The time is -1 when the extra is absent.
            time = intent.getLongExtra("time", -1);
            timeCard = (TimeCard) intent.getSerializableExtra("time_card_data");
            timeSheet = (TimeSheetData) intent.getSerializableExtra("time_sheet_data");
            // Any type other than time_in is worded as a clock-out, and the punch time is shown in
            // the device's time zone.
            tvApprovalMessage.setText(getString("time_in".equals(type) ? R.string.clock_in_approval_message
                    : R.string.clock_out_approval_message, formatTime(time, TimeZone.getDefault().getID())));
            loadManagers();
        }
    }

    /**
     * The managers who can approve time at the timesheet's location.
     */
    private void loadManagers() {
        HashMap<String, String> body = new HashMap<>();
        // Managers are looked up for the timesheet's location and the current user; the placement
        // id is passed to the presenter separately.
        body.put("location_id", timeSheet.getLocationId());
        body.put("user_id", user.getUserID());
        new TimeSheetPresenter(this).getManagersPresenter(body, timeSheet.getPlacementId(), new TimeSheetPresenter.OnGetManagersListener() {
            @Override
            public void onSuccessGetManagers(List<ManagerInfo> managers) {
                // Callbacks can arrive after the user has left, and the isFinishing check stops
                // them from touching the views then.
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                RecyclerView rvManagers = findViewById(R.id.rv_managers);
                rvManagers.setLayoutManager(new LinearLayoutManager(ManagerSelectionActivity.this));
                // The adapter is created once with the returned list. The progress bar is hidden
                // on both success and failure.
                rvManagers.setAdapter(new ManagerAdapter(managers));
            }

            @Override
            public void onFailedGetManagers(String msg) {
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                Commons.displayMaterialAlertDialog(ManagerSelectionActivity.this, "", msg, true, () -> {
                });
            }
        });
    }

    private void selectManager(ManagerInfo manager) {
        // The choice is remembered for notifyManager and submitSignature. The pad is hidden again,
        // so each new choice starts from the action buttons.
        selectedManager = manager;
        ((TextView) findViewById(R.id.tv_selected_manager)).setText(getString(R.string.selected_manager, manager.getFullName()));
        llSignature.setVisibility(View.GONE);
        llActions.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the chosen manager to sign the punch later; the punch itself goes ahead.
     */
    private void notifyManager() {
        // The body sends the worker's id as member_id and the punch time in milliseconds, along
        // with the ids of the chosen manager, the timesheet and the time card.
        HashMap<String, Object> body = new HashMap<>();
        body.put("manager_id", selectedManager.getId());
        body.put("member_id", user.getUserID());
        body.put("timesheet_id", timeSheet.getId());
        body.put("timecard_id", timeCard.getId());
        body.put("signature_type", type);
        body.put("time", time);
        progressBar.setVisibility(View.VISIBLE);
        presenter.selectManager(body, new ManagerSelectionPresenter.SelectManagerListener() {
            @Override
            public void onSuccessSelectManager(String message) {
                Toast.makeText(ManagerSelectionActivity.this, message, Toast.LENGTH_LONG).show();
                // Success hands the punch back to the caller the same way a signed approval does.
                returnPunch();
            }

            @Override
            public void onFailedSelectManager(String message) {
                showError(message);
            }
        });
    }

    /**
     * The manager's time to sign, if it is still among the ones waiting for their signature.
     */
    private void loadPendingSignature() {
        presenter.workerPendingTime(new ManagerSelectionPresenter.WorkerPendingTimeListener() {
            @Override
            public void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> workerPendingTimeList) {
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                // A waiting entry matches only when both its time card id and its signature type
                // equal the pushed ones. A clock-in and a clock-out on the same card therefore
                // count as different entries.
                for (WorkerPendingTime waiting : workerPendingTimeList) {
                    // NotifManager puts worker_pending_time even when the push carried none.
                    if (pendingTime != null && waiting.getTimeCardId().equals(pendingTime.getTimeCardId())
                            && waiting.getSignatureType().equals(pendingTime.getSignatureType())) {
                        // The time is shown in the entry's own time zone, not the device's.
                        tvApprovalMessage.setText(getString("time_in".equals(waiting.getSignatureType())
                                        ? R.string.worker_clock_in_signature_message : R.string.worker_clock_out_signature_message,
                                waiting.getWorkerName(), formatTime(waiting.getTime(), waiting.getTimeZone())));
                        llSignature.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // With no match, including when pendingTime is null, the pad stays hidden and
                // nothing can be signed.
                tvApprovalMessage.setText(R.string.no_pending_signature);
            }

            @Override
            public void onFailedGetWorkerPendingTime(String message) {
                if (isFinishing()) return;
                showError(message);
            }
        });
    }

    /**
     * Sends the signature drawn on the pad: the chosen manager's on the worker's device, or the
     * signed-in manager's own for the pushed time.
     */
    private void submitSignature() {
        // An untouched pad is refused before any file is written.
        if (signaturePad.isEmpty()) {
            Toast.makeText(this, R.string.signature_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // One fixed cache file is used, and it is overwritten on each submit.
        File signature = new File(getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(signature)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showError(e.getMessage());
            return;
        }

        // In the manager flow, the signed-in user's own name and id go out with the pushed card
        // and type. In the worker flow, the selected manager's name and id go out with this
        // punch's card and type. The first argument is always the signed-in user's id.
        boolean isManager = pendingTime != null;
        progressBar.setVisibility(View.VISIBLE);
        presenter.approvePendingTime(user.getUserID(),
                isManager ? user.getFirstName() : selectedManager.getFirstName(),
                isManager ? user.getLastName() : selectedManager.getLastName(),
                isManager ? user.getUserID() : selectedManager.getId(),
                isManager ? pendingTime.getTimeSheetId() : timeSheet.getId(),
                isManager ? pendingTime.getTimeCardId() : timeCard.getId(),
                isManager ? pendingTime.getSignatureType() : type,
                signature.getPath(), new ManagerSelectionPresenter.ApprovePendingTimeListener() {
                    @Override
                    public void onSuccessApprove(String message) {
                        Toast.makeText(ManagerSelectionActivity.this, message, Toast.LENGTH_LONG).show();
                        if (isManager) finish();
                        else returnPunch();
                    }

                    @Override
                    public void onFailedApprove(String message) {
                        showError(message);
                    }
                });
    }

    /**
     * Type and time are handed back unchanged, so the caller goes on to send the original punch.
     */
    private void returnPunch() {
        Intent data = new Intent();
        data.putExtra("type", type);
        data.putExtra("time", time);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The progress bar is hidden first, so a failed request never leaves the spinner running
     * behind the dialog.
     */
    private void showError(String message) {
        progressBar.setVisibility(View.GONE);
        Commons.displayMaterialAlertDialog(this, "", message, true, () -> {
        });
    }

    private static String formatTime(long millis, String timeZone) {
        // A new formatter is made on each call, using the device locale. For example, 1:05 PM on
        // March 3 reads "Mar 3, 1:05 PM". TimeZone.getTimeZone falls back to GMT for an unknown
        // id.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(millis));
    }

    /**
     * The managers to choose from, one row each with its select button.
     */
    private class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.ViewHolder> {
        private final List<ManagerInfo> managers;

        ManagerAdapter(List<ManagerInfo> managers) {
            this.managers = managers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemTimesheetManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ManagerInfo manager = managers.get(position);
            holder.binding.setManager(manager);
            holder.binding.executePendingBindings();
            // The click handler captures this row's manager and passes it to the activity's
            // selectManager.
            holder.binding.btnSelect.setOnClickListener(view -> selectManager(manager));
        }

        @Override
        public int getItemCount() {
            return managers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemTimesheetManagerBinding binding;

            ViewHolder(ItemTimesheetManagerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
