/*
 * Gson builds both shifts from "today_shift" and "next_shift" with the Shift model; either is null
 * when its key is absent, so callers must handle a missing shift.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Shifts shown in the dashboard's shift widget: today's and the next one.
 */
public class ShiftWidget {
    @SerializedName("today_shift")
    @Expose
    private Shift todayShift;

    @SerializedName("next_shift")
    @Expose
    private Shift nextShift;

    public Shift getNextShift() {
        return nextShift;
    }

    public Shift getTodayShift() {
        return todayShift;
    }
}
