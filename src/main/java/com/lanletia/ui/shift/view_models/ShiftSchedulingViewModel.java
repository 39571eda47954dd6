/*
 * Holds the state for shift scheduling screens and exposes it as LiveData, which observers read
 * through the getter methods. Requests go to a ShiftSchedulingRepository, whose listener callbacks
 * post results or error messages, and the loading flag brackets the shift fetch. getMyShifts also
 * records the placement's last date, which getDaysCount turns into the number of days to offer, so
 * that count stays at its default until a fetch succeeds. filterByDates works on a list the caller
 * passes in and posts the shifts that match a chosen day.
 */
package com.lanletia.ui.shift.view_models;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.rapid_deployment.MVVM.repository.ShiftSchedulingRepository;
import com.lanletia.ui.fragments.rapid_deployment.listener.GetTimeCardListener;
import com.lanletia.ui.fragments.rapid_deployment.listener.MyShiftListener;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShiftSchedulingViewModel extends AndroidViewModel {
    private static final String TAG = "ShiftSchedulingViewMode";
    private ShiftSchedulingRepository repository;
    /**
     * Set only by a successful getMyShifts and read by getDaysCount.
     */
    private String mPlacementLastDate;
    /**
     * Each stream is written with postValue, so callbacks may run off the main thread; when
     * several posts arrive before delivery, observers see only the latest.
     */
    MutableLiveData<TimeSheetData> timeSheetDataMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> errorMessageMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<Shift>> filteredByDateShifts = new MutableLiveData<>();
    MutableLiveData<Boolean> isShowLoadingLiveData = new MutableLiveData<>();
    MutableLiveData<Shift> openJobDetailLiveData = new MutableLiveData<>();
    MutableLiveData<List<Shift>> shiftListLiveData = new MutableLiveData<>();
    public ShiftSchedulingViewModel(@NonNull Application application) {
        super(application);
        repository = new ShiftSchedulingRepository(application);
    }

    public void callGetTimeCard(String timesheetId){
        repository.getTimeCard(timesheetId, new GetTimeCardListener() {
                @Override
                public void onSuccessGetTimeCard(TimeSheetData timeCardData) {
                    // Sorts the timecard list in place, ascending by date, before publishing it.
                    Collections.sort(timeCardData.getTimecards(),(obj1, obj2) -> obj1.getDate().compareTo(obj2.getDate()));
                    timeSheetDataMutableLiveData.postValue(timeCardData);
                }

                @Override
                public void onFailedGetTimeCard(String msg) {
                    errorMessageMutableLiveData.postValue(msg);
                }
            });
    }

    /**
     * In day view, keeps the shifts whose date range contains filteredDate; otherwise it
     * republishes the given list unchanged.
     */
    public void filterByDates(boolean isViewByDay, List<Shift> shiftList, long filteredDate) {
        List<Shift> filtered = new ArrayList<>();
        Log.d("filtering_date","isViewByDay: " + isViewByDay + ", filteredDay: " + Commons.millisToDateDDMMYYYY(filteredDate) + ", shiftList size: " + shiftList.size());
        if (isViewByDay) {
            for (Shift shift : shiftList) {
                try {
                    // Dates parse to midnight in the default time zone, so a shift matches only
                    // when filteredDate lies between its start-day midnight and its end-day
                    // midnight, inclusive; any later moment on the end day falls outside.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    long startDate = sdf.parse(shift.getStartDate()).getTime();
                    // A shift with no end date is open-ended and matches every instant from its
                    // start onward.
                    if (shift.getEndDate() == null || shift.getEndDate().isEmpty()) {
                        Log.d("filtering_date","empty end date");
                        if (filteredDate >= startDate) {
                            filtered.add(shift);
                        }
                    } else {
                        long endDate = sdf.parse(shift.getEndDate()).getTime();
                        boolean isWithinRange = (filteredDate >= startDate && filteredDate <= endDate);
                        Log.d("filtering_date", "filteredDay:" + Commons.millisToDateDDMMYYYY(filteredDate) + ",  start date:" + Commons.millisToDateDDMMYYYY(startDate) + ", end date:" + Commons.millisToDateDDMMYYYY(endDate) + ", isWithinRange: " + isWithinRange);
                        if (isWithinRange) {
                            filtered.add(shift);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparsable shift is skipped; the partial list posted here is superseded
                    // by the full post after the loop.
                    filteredByDateShifts.postValue(filtered);
                }
            }
            Log.d("filtering_date", "filtered size: " + filtered.size());
            filteredByDateShifts.postValue(filtered);
        } else {
            filteredByDateShifts.postValue(shiftList);
        }
    }

    public void getMyShifts(String shiftID) {
        isShowLoadingLiveData.postValue(true);
        repository.callAssignedShiftPresenter(new MyShiftListener() {
            @Override
            public void onSuccessGetShift(List<Shift> shifts, String mPlacementLastDate) {
                isShowLoadingLiveData.postValue(false);
                shiftListLiveData.postValue(shifts);
                // Every shift whose ID matches is posted so its details open; a null shiftID posts
                // nothing.
                if (shiftID != null) {
                    for (int i = 0; i < shifts.size(); i++) {
                        Shift shift = shifts.get(i);
                        if (shift.getShiftID().equals(shiftID)) {
                            openJobDetailLiveData.postValue(shift);
                        }
                    }
                }
                ShiftSchedulingViewModel.this.mPlacementLastDate = mPlacementLastDate;
            }

            @Override
            public void onFailedGetShift(String message) {
                isShowLoadingLiveData.postValue(false);
                errorMessageMutableLiveData.postValue(message);
            }
        });
    }

    /**
     * Returns 120 when no last date is known or the last date is at most 120 days away, which
     * includes past dates; otherwise it returns the difference plus 8, so a last date 200 days
     * ahead gives 208.
     */
    public int getDaysCount() {
        int daysCount = 120;
        if (mPlacementLastDate == null || mPlacementLastDate.isEmpty()) {
            return daysCount;
        }
        LocalDate currentDate = LocalDate.now();
        LocalDate lastDate = LocalDate.parse(mPlacementLastDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // Both dates are taken at start of day without a zone, so the difference is a whole number
        // of calendar days.
        long daysDifference = Duration.between(currentDate.atStartOfDay(), lastDate.atStartOfDay()).toDays();
        Log.d(TAG, "last date: " + mPlacementLastDate);
        Log.d(TAG, "day diff: " + daysDifference);
        if (daysDifference > 120) {
            // 8 extra days beyond the placement's last date
            daysCount = 8;
            daysCount += daysDifference;
        }

        return daysCount;
    }

    /**
     * The getters expose the mutable streams as read-only LiveData.
     */
    public LiveData<TimeSheetData> getTimeCardLiveData(){
        return timeSheetDataMutableLiveData;
    }

    public LiveData<String> getErrorMessageLiveData(){
        return errorMessageMutableLiveData;
    }

    public LiveData<List<Shift>> getShiftWithFilteredDates() {
        return filteredByDateShifts;
    }

    public LiveData<Boolean> getIsShowLoadingLiveData() {
        return isShowLoadingLiveData;
    }

    public LiveData<List<Shift>> getMyShiftsLiveData() {
        return shiftListLiveData;
    }

    public LiveData<Shift> getOpenJobDetailLiveData() {
        return openJobDetailLiveData;
    }
}
