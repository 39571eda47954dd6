/*
 * Same shape as BreakIn: one nullable Long under the key time, so a missing value reads back as
 * null, not 0.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Start of a break (out on the break), in epoch milliseconds.
 */
public class BreakOut implements Serializable {
    @SerializedName("time")
    @Expose
    private Long time;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
