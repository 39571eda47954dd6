/*
 * Gson fills these fields from the JSON keys in @SerializedName. ProfileInfoPresenter reports
 * success only when success is true, and otherwise passes message on.
 */
package com.lanletia.ui.applynow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the member update call.
 */
public class UpdateMemberResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
