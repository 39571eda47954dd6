/*
 * Holds the create-timesheet request that Gson writes under the keys user_id, location_id and
 * date. It is filled through setters. The date list is kept by reference, so later changes to that
 * list show up in the body.
 */
package com.lanletia.ui.timesheet.presenter.request_bodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body that creates a timesheet for a user and location, with the days (epoch milliseconds) it
 * covers.
 */
public class CreateTimeSheetBody {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("location_id")
    @Expose
    private String locationId;

    @SerializedName("date")
    @Expose
    private List<Long> date;

    public List<Long> getDate() {
        return date;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDate(List<Long> date) {
        this.date = date;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
