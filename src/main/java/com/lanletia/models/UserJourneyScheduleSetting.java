/*
 * Parsed from "is_active", "button_label" and "schedule_url". isActive reads false when its key is
 * missing, and the label and URL pass through unchanged, so check them for null before building
 * the button or opening the link.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Button that opens the interview scheduler, when active.
 */
public class UserJourneyScheduleSetting {
    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("button_label")
    @Expose
    private String buttonLabel;

    @SerializedName("schedule_url")
    @Expose
    private String scheduleURL;

    public boolean isActive() {
        return isActive;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getScheduleURL() {
        return scheduleURL;
    }
}
