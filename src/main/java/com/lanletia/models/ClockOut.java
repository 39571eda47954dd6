/*
 * A read-only Gson model of clock-out settings, parallel to ClockIn. It has strict in place of the
 * grace period and early-clock-in flags, and all its fields are primitives, so missing keys read
 * as false.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Clock-out rules of a timesheet; strict forbids clocking out before the shift ends.
 */
public class ClockOut implements Serializable {
    @SerializedName("strict")
    @Expose
    private boolean strict;

    @SerializedName("requireApproval")
    @Expose
    private boolean requireApproval;

    /**
     * As in ClockIn, the two geofencing flags are independent values.
     */
    @SerializedName("requireGeofencing")
    @Expose
    private boolean requireGeofencing;

    @SerializedName("enforceGeofencing")
    @Expose
    private boolean enforceGeofencing;

    public boolean isEnforceGeofencing() {
        return enforceGeofencing;
    }

    public boolean isRequireApproval() {
        return requireApproval;
    }

    public boolean isRequireGeofencing() {
        return requireGeofencing;
    }

    public boolean isStrict() {
        return strict;
    }
}
