/*
 * Carries one latitude and longitude pair, set once through the constructor, that Gson writes as
 * the "employee_time_coordinate" object of a punch body.
 */
package com.lanletia.ui.timesheet.presenter.request_bodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the device was when a time was punched.
 */
public class BodyCoordinate {
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    public BodyCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
