/*
 * Loads one page of available shifts through ShiftPresenter and exposes the shifts, the total
 * count and any error message as LiveData. A successful load also stores the placement last date,
 * which getDaysCount turns into a day count of at least 120.
 */
package com.lanletia.ui.shift.shift_base.view_pagers.available_shifts;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class AvailableShiftViewModel extends AndroidViewModel {

    private static final String TAG = "AvailableShiftViewModel";
    ShiftPresenter presenter;
    /**
     * These are updated with postValue from presenter callbacks, so observers get the values on
     * the main thread whatever thread the callback runs on.
     */
    MutableLiveData<List<Shift>> availableShiftLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> totalShiftLiveData = new MutableLiveData<>();
    MutableLiveData<String> errorMessageMutableLiveData = new MutableLiveData<>();
    /**
     * Replaced only on a successful load; a failed load keeps the previous date.
     */
    private String mPlacementLastDate;

    public AvailableShiftViewModel(Application application) {
        super(application);
        presenter = new ShiftPresenter(application.getApplicationContext());
    }

    public void getAvailableShifts(Profile profile, int page, String sortBy, String day) {
        presenter.getAvailableShift(profile, page, sortBy, day, new ShiftPresenter.AvailableShiftListener() {
            @Override
            public void onSuccessGetAvailableShift(int totalShift, String placementLastDate, List<Shift> data) {
                availableShiftLiveData.postValue(data);
                totalShiftLiveData.postValue(totalShift);
                mPlacementLastDate = placementLastDate;
            }

            @Override
            public void onFailedGetAvailableShift(String message) {
                errorMessageMutableLiveData.postValue(message);
            }
        });
    }

    public int getDaysCount() {
        // If no date has been loaded yet, or the date is empty, the default of 120 is returned.
        if (mPlacementLastDate == null || mPlacementLastDate.isEmpty()) return 120;
        // Placement last date is formatted as yyyy-MM-dd
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate currentDate = LocalDate.now();
        // A date that is not in yyyy-MM-dd form makes LocalDate.parse throw a
        // DateTimeParseException.
        LocalDate endDate = LocalDate.parse(mPlacementLastDate, formatter);
        // Difference between today and the placement last date in days
        long daysDiff = Duration.between(currentDate.atStartOfDay(), endDate.atStartOfDay()).toDays();
        Log.d(TAG, "last date: " + mPlacementLastDate);
        Log.d(TAG, "day diff: " + daysDiff);
        // A gap of up to 120 days, including a date in the past, gives 120, and a longer gap gets
        // 8 extra days. For example, a date 30 days ahead gives 120, and a date 150 days ahead
        // gives 158.
        return (int) (daysDiff > 120L ? 8L + daysDiff : 120L);
    }

    public LiveData<List<Shift>> getAvailableShiftLiveData() {
        return availableShiftLiveData;
    }

    public LiveData<String> getErrorMessageLiveData() {
        return errorMessageMutableLiveData;
    }

    public LiveData<Integer> getTotalShiftLiveData() {
        return totalShiftLiveData;
    }
}
