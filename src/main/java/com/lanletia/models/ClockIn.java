/*
 * A read-only Gson model of clock-in settings with camelCase keys. Every field is a primitive, so
 * any rule missing from the JSON reads as false or 0.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Clock-in rules of a timesheet.
 */
public class ClockIn implements Serializable {
    @SerializedName("allowEarly")
    @Expose
    private boolean allowEarly;

    /**
     * Whole minutes. It is 0 both when the server sends 0 and when the key is missing, so the two
     * cases cannot be told apart here.
     */
    @SerializedName("gracePeriodMinutes")
    @Expose
    private int gracePeriodMinutes;

    @SerializedName("requireApproval")
    @Expose
    private boolean requireApproval;

    /**
     * requireGeofencing and enforceGeofencing are separate flags read on their own; this class
     * does not tie one to the other.
     */
    @SerializedName("requireGeofencing")
    @Expose
    private boolean requireGeofencing;

    @SerializedName("enforceGeofencing")
    @Expose
    private boolean enforceGeofencing;

    public boolean isAllowEarly() {
        return allowEarly;
    }

    public boolean isEnforceGeofencing() {
        return enforceGeofencing;
    }

    public int getGracePeriodMinutes() {
        return gracePeriodMinutes;
    }

    public boolean isRequireApproval() {
        return requireApproval;
    }

    public boolean isRequireGeofencing() {
        return requireGeofencing;
    }
}
