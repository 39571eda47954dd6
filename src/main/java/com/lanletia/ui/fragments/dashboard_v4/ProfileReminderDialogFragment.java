/*
 * Shows a profile reminder whose text and buttons come from two flags that configureDialog sets
 * before the dialog is shown. The flags survive recreation through the saved state bundle, but the
 * listener does not. A recreated dialog therefore reports no clicks until configureDialog runs
 * again, and the click handlers check the listener for null. Both buttons dismiss first, then pass
 * true for complete or false for later.
 */
package com.lanletia.ui.fragments.dashboard_v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanletia.R;
import com.lanletia.databinding.DialogProfileReminderBinding;

/**
 * Reminds a user without a name to complete the profile; "later" is offered only when the
 * profile is not forced, and the message names the job board when it is shown.
 */
public class ProfileReminderDialogFragment extends DialogFragment {

    private boolean isShowJobBoard;
    private boolean showLaterButton;
    private OnProfileReminderListener listener;

    private static final String KEY_SHOW_JOB_BOARD = "is_show_job_board";
    private static final String KEY_SHOW_LATER_BUTTON = "show_later_button";

    /**
     * Must run before the view is created, since onCreateView reads all three values only once.
     */
    public void configureDialog(boolean isShowJobBoard, boolean showLaterButton, OnProfileReminderListener listener) {
        this.isShowJobBoard = isShowJobBoard;
        this.showLaterButton = showLaterButton;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the default, so a bundle without the key keeps what
            // configureDialog set.
            isShowJobBoard = savedInstanceState.getBoolean(KEY_SHOW_JOB_BOARD, isShowJobBoard);
            showLaterButton = savedInstanceState.getBoolean(KEY_SHOW_LATER_BUTTON, showLaterButton);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOW_JOB_BOARD, isShowJobBoard);
        outState.putBoolean(KEY_SHOW_LATER_BUTTON, showLaterButton);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogProfileReminderBinding binding = DialogProfileReminderBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // With no later button, back and outside taps can't close the dialog either, so complete
        // is the only way out; showLaterButton true allows both.
        setCancelable(showLaterButton);
        ((TextView) root.findViewById(R.id.tv_reminder_message)).setText(isShowJobBoard ? R.string.profile_reminder_job_board : R.string.profile_reminder);
        root.findViewById(R.id.btn_complete_profile).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClickReminder(true);
        });
        View laterButton = root.findViewById(R.id.btn_later);
        // GONE rather than INVISIBLE, so the layout closes the gap the button leaves.
        laterButton.setVisibility(showLaterButton ? View.VISIBLE : View.GONE);
        laterButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClickReminder(false);
        });
        return root;
    }

    public interface OnProfileReminderListener {
        void onClickReminder(boolean isConfirmed);
    }
}
