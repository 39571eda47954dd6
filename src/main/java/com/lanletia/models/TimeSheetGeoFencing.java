/*
 * Radius is a boxed Double, so a missing "radius" key stays null instead of 0.0; check it before
 * unboxing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Geofencing settings of a timesheet, checked when the worker punches in or out.
 */
public class TimeSheetGeoFencing implements Serializable {
    @Expose
    @SerializedName("radius")
    private Double radius;

    public Double getRadius() {
        return radius;
    }
}
