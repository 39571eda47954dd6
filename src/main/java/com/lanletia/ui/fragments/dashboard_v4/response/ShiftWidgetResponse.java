/*
 * Gson model of the shift widget response, with data mapped onto shiftWidget. Success is a boxed
 * Boolean, so getSuccess returns null, not false, when the field is absent.
 */
package com.lanletia.ui.fragments.dashboard_v4.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.ShiftWidget;

/**
 * Answer of the accepted shifts call for the dashboard's shift widget.
 */
public class ShiftWidgetResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ShiftWidget shiftWidget;

    public String getMessage() {
        return message;
    }

    public ShiftWidget getShiftWidget() {
        return shiftWidget;
    }

    public Boolean getSuccess() {
        return success;
    }
}
