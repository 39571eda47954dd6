/*
 * A boxed Long again, so a clock-out without a "time" key reads null instead of 0; check for null
 * before doing arithmetic with it.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Clock-out of a time card, in epoch milliseconds.
 */
public class TimeOut implements Serializable {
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
