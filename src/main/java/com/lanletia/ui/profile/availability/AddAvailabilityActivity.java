/*
 * Edits one availability or unavailability entry in a form and saves it along with the rest of the
 * shared profile. onCreate reads the launch extras. The "unavailability" key picks the list and
 * the title. A serialized "availability" prefills the form through initData. "position" later
 * decides whether save replaces an entry or appends one. The date and time fields open Material
 * pickers instead of taking typed text, and the pickers write formatted strings back into those
 * fields. save reads the form into a new Availability, puts it into
 * ProfileBaseActivity.instance.profile, sends both profile lists through ProfilePresenter and
 * returns the sent body as the activity result.
 */
package com.lanletia.ui.profile.availability;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lanletia.R;
import com.lanletia.databinding.ActivityProfileAddAvailabilityBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Availability;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddAvailabilityActivity extends AppCompatActivity {

    private static final String TAG = "AddAvailabilityActivity";
    ActivityProfileAddAvailabilityBinding binding;
    private ProfilePresenter presenter;
    private boolean isRepeat;
    private String repeatEvery, repeatEnd;
    /**
     * Entry passed in for editing, and null when adding; save builds a fresh Availability rather
     * than changing this one.
     */
    private Availability availability;
    private boolean isUnavailability = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileAddAvailabilityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BasicUtils.setSystemToolbarColor(this);

        // Only the presence of the key counts, so a launch that puts false under it still opens
        // the unavailability form.
        isUnavailability = getIntent().hasExtra("unavailability");
        String title = isUnavailability ? getString(R.string.unavailability) : getString(R.string.availability);
        binding.tvTitle.setText(title);
        presenter = new ProfilePresenter(binding.getRoot().getContext());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> save());
        binding.btnCancel.setOnClickListener(v -> finish());

        // Fixed values for every entry saved here, since no control in this form changes isRepeat
        // or repeatEvery; repeatEnd starts at the never label until a chip is checked.
        isRepeat = true;
        repeatEvery = getString(R.string.week);
        repeatEnd = getString(R.string.never);

        // Each date and time field works as a button: gaining focus opens a picker, and clearing
        // focus at once lets the next tap fire this listener again, because it only runs when
        // focus changes.
        binding.etStartDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etStartDate.clearFocus();
                showDatePickerDialog(true, false);
            }
        });

        binding.etEndDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etEndDate.clearFocus();
                showDatePickerDialog(false, false);
            }
        });

        // This picker gets the start date chosen above as its lower bound instead of today.
        binding.etRepeatEndDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etRepeatEndDate.clearFocus();
                showDatePickerDialog(false, true);
            }
        });

        binding.etStartTime.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etStartTime.clearFocus();
                showTimePicker(true);
            }
        });

        binding.etEndTime.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etEndTime.clearFocus();
                showTimePicker(false);
            }
        });

        // Checked means all day, so the time row is hidden; unchecking fades the row in as it
        // becomes visible.
        binding.cbAllDay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                toggleVisibleAnimation(binding.llAllDay);
            }
            binding.llAllDay.setVisibility(b ? View.GONE : View.VISIBLE);
        });

        // repeatEnd takes the checked chip's label text, and only the never chip hides the repeat
        // end date field. This listener is set before initData runs, so the chip that initData
        // checks also drives it.
        binding.chipGroupEnd.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = group.findViewById(checkedId);
            repeatEnd = chip.getText().toString();
            toggleVisibleAnimation(binding.inputRepeatEndDate);
            binding.inputRepeatEndDate.setVisibility(chip == binding.chipNever ? View.GONE : View.VISIBLE);
        });

        // Editing mode prefills only after every listener is in place, so the checks that initData
        // makes also update visibility and repeatEnd.
        if (getIntent().hasExtra("availability")) {
            availability = (Availability) getIntent().getSerializableExtra("availability");
            initData();
        }
    }

    /**
     * Plays the fade_in animation on a view that is about to be shown; the listener callbacks are
     * empty, so nothing waits for the animation to end.
     */
    private void toggleVisibleAnimation(View view) {
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.fade_in);
        view.startAnimation(hyperspaceJumpAnimation);
        hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    private void showTimePicker(boolean isStartTime) {
        String title = isStartTime ? "Select Start Time" : "Select End Time";
        // The picker always opens on a 12-hour clock at 12:10 in keyboard entry mode, whichever
        // field it is for.
        MaterialTimePicker picker =
                new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .setHour(12)
                        .setMinute(10)
                        .setTitleText(title)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .build();

        picker.show(getSupportFragmentManager(), "time_picker");
        picker.addOnPositiveButtonClickListener(v -> {
            int minute = picker.getMinute();
            int hour = picker.getHour();

            // getHour gives 0 to 23, so the pair goes through a 24-hour parse and comes out in
            // 12-hour form: for 14 and 5 the string "14:5" parses as 14:05 and shows as "02:05 PM"
            // under an English locale.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // If parsing fails this stays 0, and the field shows the clock time of the epoch in
            // the default time zone.
            long timeInMillis = 0;
            try {
                Date date = timeFormat.parse(hour + ":" + minute);
                timeInMillis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String time = displayFormat.format(timeInMillis);
            if (isStartTime) binding.etStartTime.setText(time);
            else binding.etEndTime.setText(time);
        });
    }

    private void showDatePickerDialog(boolean isStartDate, boolean isRepeatEndDate) {
        // By default only today and later days can be picked.
        CalendarConstraints.Builder constraintsBuilderStart = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now());
        // For the repeat end date the lower bound is replaced by the start date, which
        // Commons.dateToMillisDDMMYY converts back to millis from the start field's text.
        if (isRepeatEndDate) {
            constraintsBuilderStart =
                    constraintsBuilderStart.setValidator(DateValidatorPointForward.from(Commons.dateToMillisDDMMYY(binding.etStartDate.getText().toString())));
        }
        // The repeat end picker also uses the end date title.
        String title = isStartDate ? "Select Start Date" : "Select End Date";
        MaterialDatePicker datePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTitleText(title)
                        .setCalendarConstraints(constraintsBuilderStart.build())
                        .build();
        // The selection is the picked day in epoch millis; the repeat end flag is checked first,
        // so it decides the target field before isStartDate does.
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            String date = Commons.millisToDateDDMMYY(selection);
            if (isRepeatEndDate) binding.etRepeatEndDate.setText(date);
            else if (isStartDate) binding.etStartDate.setText(date);
            else binding.etEndDate.setText(date);
        });
        datePicker.addOnDismissListener(dialog -> {
        });
        datePicker.show(getSupportFragmentManager(), "date_picker");
    }

    private void initData() {
        binding.etStartDate.setText(availability.getStartDate());
        // When the state changes, this runs the all-day listener, which shows or hides the time
        // row to match.
        binding.cbAllDay.setChecked(availability.isAllDay());

        if (!availability.isAllDay()) {
            binding.etStartTime.setText(availability.getStartTime());
            binding.etEndTime.setText(availability.getEndTime());
        }

        // Any repeat end other than the literal "Never" is shown as an on-date end together with
        // its stored date.
        if (availability.getRepeatEnd().equals("Never")) {
            binding.chipNever.setChecked(true);
        } else {
            binding.chipOnDate.setChecked(true);
            binding.etRepeatEndDate.setText(availability.getRepeatEndDate());
        }

        binding.etNotes.setText(availability.getNotes());

        // All day chips are cleared first so that only the listed days end up checked; codes other
        // than the seven three-letter ones are ignored.
        binding.chipMonday.setChecked(false);
        binding.chipTuesday.setChecked(false);
        binding.chipWednesday.setChecked(false);
        binding.chipThursday.setChecked(false);
        binding.chipFriday.setChecked(false);
        binding.chipSaturday.setChecked(false);
        binding.chipSunday.setChecked(false);

        for (String day : availability.getDays()) {
            switch (day) {
                case "mon":
                    binding.chipMonday.setChecked(true);
                    break;
                case "tue":
                    binding.chipTuesday.setChecked(true);
                    break;
                case "wed":
                    binding.chipWednesday.setChecked(true);
                    break;
                case "thu":
                    binding.chipThursday.setChecked(true);
                    break;
                case "fri":
                    binding.chipFriday.setChecked(true);
                    break;
                case "sat":
                    binding.chipSaturday.setChecked(true);
                    break;
                case "sun":
                    binding.chipSunday.setChecked(true);
                    break;
            }
        }
    }

    private void save() {

        // A new object is built on each save, and it replaces the entry at position instead of
        // editing the one passed in.
        Availability availability = new Availability();

        String startDate = binding.etStartDate.getText().toString();
        String endDate = binding.etEndDate.getText().toString();

        boolean allDay = binding.cbAllDay.isChecked();
        String startTime = binding.etStartTime.getText().toString();
        String endTime = binding.etEndTime.getText().toString();
        String notes = binding.etNotes.getText().toString();
        String repeatEndDate = binding.etRepeatEndDate.getText().toString();

        // Start date is the only required field. Requesting focus also runs that field's focus
        // listener, so the start date picker opens.
        if (startDate.isEmpty()) {
            binding.etStartDate.setError(getString(R.string.cannot_be_blank));
            binding.etStartDate.requestFocus();
            return;
        }


        // Chip labels are mapped back to the three-letter codes that initData reads. "T"/"TH"
        // separate Tuesday from Thursday, and "S"/"SU" separate Saturday from Sunday. A label
        // outside these seven adds nothing.
        List<Integer> ids = binding.chipDayGroup.getCheckedChipIds();
        List<String> days = new ArrayList<>();

        for (Integer id : ids) {
            Chip chip = binding.chipDayGroup.findViewById(id);
            if (chip.isChecked()) {
                switch (chip.getText().toString()) {
                    case "T":
                        days.add("tue");
                        break;
                    case "W":
                        days.add("wed");
                        break;
                    case "TH":
                        days.add("thu");
                        break;
                    case "F":
                        days.add("fri");
                        break;
                    case "SU":
                        days.add("sun");
                        break;
                    case "M":
                        days.add("mon");
                        break;
                    case "S":
                        days.add("sat");
                        break;
                }
            }
        }

        availability.setRepeat(isRepeat);
        availability.setRepeatEvery(repeatEvery);
        availability.setRepeatEnd(repeatEnd);
        availability.setRepeatEndDate(repeatEndDate);
        // All-day entries store empty times, even when the hidden time fields still hold text.
        if (allDay) {
            availability.setStartTime("");
            availability.setEndTime("");
        } else {
            availability.setStartTime(startTime);
            availability.setEndTime(endTime);
        }
        availability.setStartDate(startDate);
        availability.setAllDay(allDay);
        availability.setDays(days);
        availability.setNotes(notes);


        // The entry is written straight into the shared profile's lists before the request is
        // sent, and onFailed leaves it there.
        Profile profile = ProfileBaseActivity.instance.profile;
        AvailabilityRequestBody body = new AvailabilityRequestBody();

        // -1 means no position was passed, so the entry is appended; otherwise it replaces the
        // entry at that index, which is the row index from the fragment's list.
        int position = getIntent().getIntExtra("position", -1);

        if (isUnavailability) {
            if (position != -1) profile.getUnAvailabilityList().set(position, availability);
            else profile.getUnAvailabilityList().add(availability);
        } else {
            if (position != -1) profile.getAvailabilityList().set(position, availability);

            else profile.getAvailabilityList().add(availability);
        }

        profile.removeEmptyAvailableList();

        // The body carries both full lists, so one request sends the whole availability and
        // unavailability state, not only this entry.
        body.setAvailability(profile.getAvailabilityList());
        body.setUnavailability(profile.getUnAvailabilityList());

        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        presenter.saveAvailability(body, new ProfilePresenter.SaveAvailabilityListener() {
            @Override
            public void onSuccess(String msg) {
                // Both callbacks skip all UI work, including hiding the progress dialog, when the
                // activity is already finishing.
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Toast.makeText(binding.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    // The caller gets back the sent body and rebuilds its list from it.
                    intent.putExtra("availability", body);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(AddAvailabilityActivity.this, "", msg, true, () -> {
                    });
                }
            }
        });

    }
}
