/*
 * Both fields are primitives, so a missing "success" reads as false and a missing "count" as 0,
 * the same as a real zero count.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the new job count call: how many jobs were posted since the given time.
 */
public class NewJobCount {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }

    public boolean isSuccess() {
        return success;
    }
}
