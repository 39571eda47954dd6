/*
 * Edits the signed-in profile's temporary availability: which weekdays are ticked, plus a start
 * and an end time. onViewCreated fills the day chips and the time buttons from the Profile held by
 * ProfileBaseActivity.instance, or ticks Monday to Friday when that profile has no availability.
 * The time pickers write the chosen time back onto the buttons as text. save reads the chips and
 * the button text, puts a new Availability on that shared Profile, sends it through
 * ProfilePresenter and, on success, writes a flattened copy into the local user profile cache
 * through ProfileViewModel.
 */
package com.lanletia.ui.profile.availability;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.chip.Chip;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileAvailabilityTempBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Availability;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TempAvailabilityFragment extends Fragment {
    private static final String TAG = "TempAvailabilityFragmen";
    private NavController navController;
    private FragmentProfileAvailabilityTempBinding binding;
    private Profile profile;
    /**
     * Epoch milliseconds of the last time parsed from each picker. They stay 0 until a pick
     * succeeds, and they only feed the button labels, not what is saved.
     */
    private long startTime, endTime;
    private ProfileViewModel profileViewModel;
    /**
     * Row id used when overwriting the cached UserProfile. It starts at 1 and is replaced by the
     * id of the first profile ProfileViewModel emits, if that profile is non-null.
     */
    private int cacheUserProfileId = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same ViewModel instance serves both the initial id
        // lookup and the later cache update.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProfileAvailabilityTempBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after the view is attached, because findNavController walks up from the view to
        // its NavHost.
        navController = Navigation.findNavController(view);

        //back
        binding.ivBack.setOnClickListener(v -> navController.popBackStack());
        binding.btnCancel.setOnClickListener(v -> navController.popBackStack());
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.popBackStack();
            }
        };
        // Registered against the view lifecycle owner, so the back handler is removed when this
        // view is destroyed; a system back then simply pops this screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        //get profile local
        profile = ProfileBaseActivity.instance.profile;
        //set availability days
        if (profile.getAvailability() != null) {
            //Selected Days: ["mon","tue","wed","thu","fri"]
            Availability availability = profile.getAvailability();
            // Each stored three-letter code ticks its chip, and a code outside these seven is
            // ignored. The saved start and end strings are then shown as-is on the time buttons.
            List<String> daysStrings = availability.getDays();
            for (String day : daysStrings) {
                switch (day) {
                    case "fri":
                        binding.chipFriday.setChecked(true);
                        break;
                    case "mon":
                        binding.chipMonday.setChecked(true);
                        break;
                    case "sat":
                        binding.chipSaturday.setChecked(true);
                        break;
                    case "sun":
                        binding.chipSunday.setChecked(true);
                        break;
                    case "thu":
                        binding.chipThursday.setChecked(true);
                        break;
                    case "tue":
                        binding.chipTuesday.setChecked(true);
                        break;
                    case "wed":
                        binding.chipWednesday.setChecked(true);
                        break;
                }
            }
            //start and end time
            binding.btnStartTime.setText(availability.getStartTime());
            binding.btnEndTime.setText(availability.getEndTime());
        } else {
            //set default
            binding.chipMonday.setChecked(true);
            // With no saved availability, the weekdays Monday through Friday start ticked, and the
            // weekend chips stay unticked.
            binding.chipTuesday.setChecked(true);
            binding.chipWednesday.setChecked(true);
            binding.chipThursday.setChecked(true);
            binding.chipFriday.setChecked(true);
        }

        //time picker
        binding.btnStartTime.setOnClickListener(v -> {
            showTimePicker(true);
        });
        binding.btnEndTime.setOnClickListener(v -> {
            showTimePicker(false);
        });
        //save
        binding.btnSave.setOnClickListener(v -> {
            save();
        });

        // Only the first emission is used. If it arrives after save, or never arrives, the cache
        // update falls back to id 1.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            if (userProfile != null) {
                cacheUserProfileId = userProfile.getId();
            }
        });
    }

    /**
     * Opens a 12-hour keyboard-entry picker preset to 12:10. When the user confirms, the chosen
     * time is turned into millis and a label for either the start or the end button.
     */
    private void showTimePicker(boolean isStartTime) {
        String title = isStartTime ? "Select Start Time" : "Select End Time";
        final MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(12)
                .setMinute(10)
                .setTitleText(title)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();
        picker.show(getChildFragmentManager(), "time_picker");
        picker.addOnPositiveButtonClickListener(view -> {
            int minute = picker.getMinute();
            int hour = picker.getHour();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            try {
                // The pattern accepts unpadded parts, so hour 14 and minute 5 give "14:5", which
                // parses as 14:05 on the epoch day.
                Date date = simpleDateFormat.parse(hour + ":" + minute);
                if (isStartTime) {
                    startTime = date.getTime();
                } else {
                    endTime = date.getTime();
                }

            } catch (ParseException e) {
                // On a failed parse the previous millis are kept, so the label falls back to the
                // last good pick, or to midnight if there was none.
                e.printStackTrace();
            }
            // Reformats to 12-hour text; in an English locale, 14:05 becomes "02:05 PM". This
            // text, not the millis, is what save later stores.
            String time = simpleDateFormat2.format(isStartTime ? startTime : endTime);
            if (isStartTime) {
                binding.btnStartTime.setText(time);
            } else {
                binding.btnEndTime.setText(time);
            }
        });
    }

    /**
     * Validates in order (at least one day, then a start time, then an end time) and stops at the
     * first failure with a dialog. Only after all three pass does it show the progress dialog and
     * call the presenter.
     */
    private void save() {
        //Selected Days: ["mon","tue","wed","thu","fri"]
        //Start time: 12:10 AM
        //End time: 12:20 AM
        //Get selected chip ids
        List<Integer> selectedChipIds = binding.chipDayGroup.getCheckedChipIds();
        if (selectedChipIds.size() == 0) {
            //display error
            Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "", getString(R.string.please_select_day), true, () -> {
            });
            return;
        }
        //Loop through the selected chip ids and get the text
        List<String> days = new ArrayList<>();
        for (int chipId : selectedChipIds) {
            // getCheckedChipIds already holds only checked chips, so the isChecked test below
            // passes for each id returned.
            Chip chip = binding.chipDayGroup.findViewById(chipId);
            if (chip.isChecked()) {
                Log.d(TAG, "Selected Day: " + chip.getText().toString());
                //"mon","tue","wed","thu","fri"
                switch (chip.getText().toString()) {
                    // Chip labels map back to the same three-letter codes that onViewCreated
                    // reads. A label outside these seven adds no day, so the list can end up
                    // shorter than the number of checked chips.
                    case "M":
                        days.add("mon");
                        break;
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
                    case "SA":
                        days.add("sat");
                        break;
                    case "SU":
                        days.add("sun");
                        break;
                }
            }
        }

        String startTimeStr = binding.btnStartTime.getText().toString();
        String endTimeStr = binding.btnEndTime.getText().toString();
        // An empty check only: any non-empty button label is accepted as a time, and nothing
        // compares the start with the end.
        if (startTimeStr.isEmpty()) {
            //display error
            Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "", getString(R.string.please_select_start_time), true, () -> {
            });
            return;
        }
        if (endTimeStr.isEmpty()) {
            //display error
            Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "", getString(R.string.please_select_end_time), true, () -> {
            });
            return;
        }

        //Set availability
        Availability availability = new Availability();
        // The times are stored as the displayed 12-hour strings, for example "02:05 PM", not as
        // millis.
        availability.setStartTime(binding.btnStartTime.getText().toString());
        availability.setEndTime(binding.btnEndTime.getText().toString());
        availability.setDays(days);
        Log.d(TAG, "Selected Days: " + days + "\nStart Time: " + binding.btnStartTime.getText().toString() + "\nEnd Time: " + binding.btnEndTime.getText().toString());
        //show progress
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        //save
        profile.setAvailability(availability);
        // The shared Profile's availability has been replaced before the request, so it keeps the
        // new value even if the save then fails.
        ProfilePresenter presenter = new ProfilePresenter(binding.getRoot().getContext());
        presenter.saveAvailabilityTemp(profile.getAvailability(), new ProfilePresenter.SaveAvailabilityListener() {
            @Override
            public void onSuccess(String msg) {
                // Skips UI work if the fragment was detached while the request ran. In that case
                // the progress dialog is not hidden here, and the cache is not updated.
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                updateLocalProfileInfo();
                Toast.makeText(binding.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(String msg) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                Toast.makeText(binding.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Flattens the profile's availability into two strings and overwrites the cached UserProfile
     * row with them, along with the profile's other fields and the user id kept in preferences.
     */
    private void updateLocalProfileInfo() {
        StringBuilder shiftString = new StringBuilder();
        StringBuilder timeString = new StringBuilder();
        Availability availability = profile.getAvailability();
        if (availability != null) {
            List<String> daysStrings = availability.getDays();
            if (daysStrings != null) {
                // Every day is followed by a comma, so ["mon","tue"] becomes "mon,tue,", and a
                // null or empty list gives "".
                for (String day : daysStrings) {
                    shiftString.append(day).append(",");
                }
            }
            String availabilityStartTime = availability.getStartTime();
            if (availabilityStartTime != null) {
                // Gives, for example, "09:00 AM,05:00 PM". Both parts are skipped when the start
                // time is null, even if an end time exists.
                timeString.append(availability.getStartTime()).append(",").append(availability.getEndTime());
            }
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(binding.getRoot().getContext());
        String userId = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        UserProfile userProfileCache = new UserProfile(userId, profile.getFirstname(), profile.getLastname(), profile.getEmail(), profile.getPhone(), shiftString.toString(), timeString.toString(),
                profile.getAvatar() != null ? profile.getAvatar() : "", profile.getResume(), profile.isPending() ? 1 : 0);
        // Setting the id makes the update target the existing cached row rather than describe a
        // new one.
        userProfileCache.setId(cacheUserProfileId);
        profileViewModel.updateUserProfile(userProfileCache);
    }

}
