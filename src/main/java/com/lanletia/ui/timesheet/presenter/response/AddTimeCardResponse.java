/*
 * Gson fills the flag, the message and the new card id from the answer. success is a Boolean, so a
 * missing flag stays null, and callers must test it with Boolean.TRUE.equals.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the add time card call, with the new card's id.
 */
public class AddTimeCardResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("timecard_id")
    @Expose
    private String timeCardId;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getTimeCardId() {
        return timeCardId;
    }
}
