/*
 * A read-only Gson model with no setters, so its values come only from deserialization. Its JSON
 * keys are camelCase, and the fixedMinutes key lands in the field fixedMinutesList.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Break rules of a timesheet: whether an open-ended break is allowed and the fixed break lengths
 * offered, in minutes.
 */
public class Breaks implements Serializable {
    @SerializedName("allowOpen")
    @Expose
    private boolean allowOpen;

    @SerializedName("fixedMinutes")
    @Expose
    private List<Integer> fixedMinutesList;

    public boolean isAllowOpen() {
        return allowOpen;
    }

    public List<Integer> getFixedMinutesList() {
        return fixedMinutesList;
    }
}
