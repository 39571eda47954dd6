/*
 * Request body that sends a batch of analytics actions as one JSON string under "log_data".
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a batch of analytics actions: the batch as one JSON text.
 */
public class AnalyticLogDataBody {
    @SerializedName("log_data")
    @Expose
    private String logData;

    public void setLogData(String logData) {
        this.logData = logData;
    }
}
