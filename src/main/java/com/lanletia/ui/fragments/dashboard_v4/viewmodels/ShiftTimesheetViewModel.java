/*
 * Holds a timesheet's status, a loading flag and a success message as LiveData for the UI to
 * observe. submitTimeSheet raises the loading flag and hands the data to the repository with an
 * inner callback. The callback lowers the flag on either outcome and publishes the message only on
 * success. The status is set separately from a raw string through initializeTimeSheetStatus.
 */
package com.lanletia.ui.fragments.dashboard_v4.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.dashboard_v4.listeners.SubmitTimesheetListener;
import com.lanletia.ui.fragments.dashboard_v4.repository.ShiftTimesheetRepository;

public class ShiftTimesheetViewModel extends AndroidViewModel {

    /**
     * The three states a timesheet can be in; determineStatus maps the raw status strings onto
     * them.
     */
    public enum TimeSheetStatus {
        NEW,
        SUBMITTED,
        APPROVED
    }

    private final ShiftTimesheetRepository repository;
    private final MutableLiveData<TimeSheetStatus> timeSheetStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> successMessageLiveData = new MutableLiveData<>();


    public ShiftTimesheetViewModel(Application application) {
        super(application);
        this.repository = new ShiftTimesheetRepository(application.getApplicationContext());
    }

    public void initializeTimeSheetStatus(String status) {
        timeSheetStatusLiveData.setValue(determineStatus(status));
    }

     /**
      * Loading stays true until the repository calls back. Because the callback uses setValue,
      * that callback must arrive on the main thread.
      */
     public void submitTimeSheet(String shiftId,TimeSheetData timeSheetData) {
         showLoading(true);
         repository.submitTimeSheet(shiftId,timeSheetData,new SubmitTimesheetCallback());
    }

    /**
     * Matching is exact and case-sensitive, so "Approved" or any unknown string falls to NEW, as
     * does "new". A null status throws NullPointerException from the string switch, so callers
     * must pass a non-null value.
     */
    private TimeSheetStatus determineStatus(String status) {
        switch (status) {
            case "approved":
                return TimeSheetStatus.APPROVED;
            case "submitted":
                return TimeSheetStatus.SUBMITTED;
            case "new":
            default:
                return TimeSheetStatus.NEW;
        }
    }

    private void showLoading(boolean show) {
        isLoadingLiveData.setValue(show);
    }

    public MutableLiveData<Boolean> getIsLoadingLiveData(){
        return isLoadingLiveData;
    }
    public MutableLiveData<String> getSuccessMessageLiveData(){
        return successMessageLiveData;
    }

    public MutableLiveData<TimeSheetStatus> getTimeSheetStatusLiveData() {
        return timeSheetStatusLiveData;
    }

    private class SubmitTimesheetCallback implements SubmitTimesheetListener {

        @Override
        public void onSuccessSubmitTimeSheet(String message) {
            showLoading(false);
            successMessageLiveData.setValue(message);
        }

        @Override
        public void onFailedSubmitTimeSheet(String message) {
            showLoading(false);
        }
    }
}
