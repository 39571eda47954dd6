/*
 * The dialog offers break choices. Each fixed length gets one label, in list order, and the open
 * break is appended last when allowed. A tapped position is mapped back through the same order:
 * positions below the number of fixed lengths report those minutes, and any later position reports
 * an open break. The context, options and listener arrive only through the three-argument
 * constructor. A system re-created instance has null fields and is closed in onCreate.
 */
package com.lanletia.ui.timesheet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.models.BreakOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the worker choose a break: one of the fixed lengths, or an open break when allowed.
 */
public class BreakTimeChoicesDialog extends DialogFragment {

    private final Context context;
    private final BreakOptions breakOptions;
    private final OnBreakTimeDialogListener listener;

    public BreakTimeChoicesDialog(Context context, BreakOptions breakOptions, OnBreakTimeDialogListener listener) {
        this.context = context;
        this.breakOptions = breakOptions;
        this.listener = listener;
    }

    /**
     * This no-arg form is what the system uses to re-create the fragment; it leaves every field
     * null, which onCreate catches.
     */
    public BreakTimeChoicesDialog() {
        this(null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created by the system without its caller's context and listener: close instead of showing
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<String> choices = new ArrayList<>();
        // A null list counts as empty, so only the open break can show; if open breaks are also
        // disallowed, the list has no rows.
        List<Integer> fixedMinutes = breakOptions.getFixedMinutes() != null ? breakOptions.getFixedMinutes() : new ArrayList<>();
        for (Integer minutes : fixedMinutes) {
            choices.add(context.getString(R.string.break_minutes, minutes));
        }
        if (breakOptions.isAllowOpen()) {
            choices.add(context.getString(R.string.open_break));
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.choose_break)
                .setItems(choices.toArray(new String[0]), (dialog, which) -> {
                    // With fixed lengths [15, 30] and open allowed: position 1 reports 30 minutes,
                    // and position 2, which is not below the size of 2, reports an open break.
                    if (which < fixedMinutes.size()) {
                        listener.breakTime(fixedMinutes.get(which));
                    } else {
                        listener.onOpenBreak();
                    }
                })
                .create();
    }

    public interface OnBreakTimeDialogListener {
        void breakTime(Integer fixedBreakTimeInMinutes);

        void onOpenBreak();
    }
}
