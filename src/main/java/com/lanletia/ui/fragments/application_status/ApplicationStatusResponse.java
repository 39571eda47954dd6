/*
 * Gson reads applied_date into a long; when the field is absent it stays 0, the epoch start, not
 * an empty date.
 */
package com.lanletia.ui.fragments.application_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job application of the user and when it was made (epoch milliseconds).
 */
public class ApplicationStatusResponse {
    @SerializedName("applied_date")
    @Expose
    private long appliedDateMillis;

    public long getAppliedDateMillis() {
        return appliedDateMillis;
    }
}
