/*
 * Presents a form in which the user states interest in a shift, optionally proposing a rate, start
 * and finish times and comments, and hands the result to a listener the caller supplies. The
 * caller must pass the shift and listener through setData before the dialog is created, because
 * init reads both. onCreateDialog inflates the layout into an AlertDialog, and init fills it from
 * the shift, showing only the fields whose negotiation the shift allows. Time fields are filled by
 * a MaterialTimePicker, and submission validates the visible fields, builds an InterestRequest and
 * closes the dialog.
 */
package com.lanletia.ui.shift.shift_history.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lanletia.R;
import com.lanletia.databinding.DialogInterestedWithConditionsBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.InterestRequest;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InterestWithConditionsDialog extends DialogFragment {
    /**
     * Kept so the submit handler can close the dialog that onCreateDialog built.
     */
    private AlertDialog alertDialog;
    private DialogInterestedWithConditionsBinding binding;
    /**
     * Set only through setData, together with the shift; onCreate dismisses the fragment while
     * this is still null.
     */
    private OnSubmitListener listener;
    private Shift shift;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created by the system without its caller's shift and listener: close instead of showing
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before the builder so its root view becomes the whole dialog
        // content, and init then wires that same binding.
        binding = DialogInterestedWithConditionsBinding.inflate(getLayoutInflater());
        alertDialog = new MaterialAlertDialogBuilder(binding.getRoot().getContext())
            .setView(binding.getRoot())
            .create();
        init();
        return alertDialog;
    }

    private void init() {
        binding.tvTitle.setText(shift.getTitle());
        // The rate field is hidden when negotiation is off; otherwise it is prefilled only when
        // the shift has a rate, and stays empty for a null or empty rate.
        if (!shift.isRateNegotiationAllowed()) {
            binding.tvDesiredRateQuestion.setVisibility(View.GONE);
            binding.inputDesiredRate.setVisibility(View.GONE);
        } else if (shift.getShiftRate() != null && !shift.getShiftRate().isEmpty()) {
            binding.etDesiredRate.setText(shift.getShiftRate());
        }
        if (!shift.isTimeNegotiationAllowed()) {
            binding.tvStartTimeQuestion.setVisibility(View.GONE);
            binding.inputStartTime.setVisibility(View.GONE);
            binding.tvFinishTimeQuestion.setVisibility(View.GONE);
            binding.inputFinishTime.setVisibility(View.GONE);
        } else {
            // Pickers are wired before prefilling; stored 24-hour times are shown in 12-hour form
            // to match the picker's output and are converted back on submit.
            setupTimePicker(binding.inputStartTime, binding.etStartTime, true);
            setupTimePicker(binding.inputFinishTime, binding.etFinishTime, false);
            if (shift.getStartTime() != null && !shift.getStartTime().isEmpty()) {
                binding.etStartTime.setText(Commons.time24HrsTo12HrsFormatter(shift.getStartTime()));
            }
            if (shift.getEndTime() != null && !shift.getEndTime().isEmpty()) {
                binding.etFinishTime.setText(Commons.time24HrsTo12HrsFormatter(shift.getEndTime()));
            }
        }
        binding.btnSubmitInterest.setOnClickListener(view -> {
            String desiredRate = getTextOrEmpty(binding.etDesiredRate);
            String startTime = getTextOrEmpty(binding.etStartTime);
            String finishTime = getTextOrEmpty(binding.etFinishTime);
            String conditionsComments = getTextOrEmpty(binding.etQuestionsOrComments);
            // Each flag is computed separately, so every empty visible field gets its error at
            // once, and hidden fields count as valid. Requesting focus on an empty time field also
            // fires that field's focus listener, which opens the picker.
            boolean isDesiredRateValid = !shift.isRateNegotiationAllowed() || validateInput(desiredRate, binding.etDesiredRate);
            boolean isStartTimeValid = !shift.isTimeNegotiationAllowed() || validateInput(startTime, binding.etStartTime);
            boolean isFinishTimeValid = !shift.isTimeNegotiationAllowed() || validateInput(finishTime, binding.etFinishTime);
            if (!(isDesiredRateValid && isStartTimeValid && isFinishTimeValid)) return;
            // The first argument is always true here. The rate is normalised to two decimals, so
            // "12.5" becomes "12.50"; values the shift does not negotiate are sent as "0.00" or as
            // empty strings.
            InterestRequest interestRequest = new InterestRequest(
                true,
                shift.isRateNegotiationAllowed() ? String.format(Locale.US, "%.2f", Double.parseDouble(desiredRate)) : "0.00",
                shift.isTimeNegotiationAllowed() ? Commons.time12HrsTo24HrsFormatter(startTime) : "",
                shift.isTimeNegotiationAllowed() ? Commons.time12HrsTo24HrsFormatter(finishTime) : "",
                conditionsComments
            );
            // The listener is notified before the dialog closes.
            listener.onSubmit(interestRequest);
            alertDialog.dismiss();
        });
    }

    /**
     * Tapping the end icon and focusing the field both open the same picker, and its result
     * replaces the field text.
     */
    private void setupTimePicker(TextInputLayout inputLayout, TextInputEditText editText, boolean isStartTime) {
        inputLayout.setEndIconOnClickListener(view -> pickTimeAndNotifyListener(isStartTime, editText::setText));
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Clearing focus at once means a later tap changes focus again and reopens the
                // picker.
                editText.clearFocus();
                pickTimeAndNotifyListener(isStartTime, editText::setText);
            }
        });
    }

    private String getTextOrEmpty(TextInputEditText editText) {
        // Returns trimmed text, or an empty string when the editable is null, so callers can test
        // isEmpty directly.
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    /**
     * Checks only for blank input; on failure it marks the field with an error and moves focus to
     * it.
     */
    private boolean validateInput(String input, TextInputEditText editText) {
        if (input.isEmpty()) {
            editText.setError(getString(R.string.cannot_be_blank));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void pickTimeAndNotifyListener(boolean isStartTime, TimePickerListener listener) {
        String title = isStartTime ? "Select Start Time" : "Select End Time";
        // The picker opens at the current hour and minute; this Calendar keeps today's date, and
        // only its hour and minute are replaced after confirmation.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(hour).setMinute(minute).setTitleText(title)
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .build();
        picker.addOnPositiveButtonClickListener(v -> {
            int selectedHour = picker.getHour();
            int selectedMinute = picker.getMinute();

            calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
            calendar.set(Calendar.MINUTE, selectedMinute);

            // Formats in the device locale, so a pick of 14:05 yields "02:05 PM" in an English
            // locale; the AM/PM marker can differ in other locales.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String formattedTime = sdf.format(calendar.getTime());

            listener.onTimePicked(formattedTime);
        });
        // Shown through the child fragment manager so the picker belongs to this dialog fragment.
        picker.show(getChildFragmentManager(), "time_picker");
    }

    /**
     * Must be called before the dialog is shown; without a listener, onCreate closes the fragment.
     */
    public void setData(Shift shift, OnSubmitListener listener) {
        this.shift = shift;
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(InterestRequest interestRequest);
    }

    /**
     * Receives the picked time, already formatted as hh:mm a.
     */
    interface TimePickerListener {
        void onTimePicked(String time);
    }
}
