/*
 * Holds two LiveData values for the activity's lifetime; the getters hand out the mutable objects
 * themselves, so any holder can both set and observe them. Both stay null until something sets
 * them.
 */
package com.lanletia.ui.fragments.dashboard_v4.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanletia.models.TimeCard;

/**
 * Activity-scoped hand-over between the edit work hours sheet and the shift timesheet screen: the
 * time card as saved and the shift's new total hours.
 */
public class ShiftTimesheetSharedViewModel extends ViewModel {
    private final MutableLiveData<TimeCard> timeCard = new MutableLiveData<>();
    private final MutableLiveData<String> shiftTotalHours = new MutableLiveData<>();

    public MutableLiveData<TimeCard> getTimeCard() {
        return timeCard;
    }

    public MutableLiveData<String> getShiftTotalHours() {
        return shiftTotalHours;
    }
}
