/*
 * Describes a single punch for Gson to send. The four-argument constructor leaves the coordinate
 * null, and setEmployeeTimeCoordinate can add the coordinate later, before the body is serialized.
 */
package com.lanletia.ui.timesheet.presenter.request_bodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One punch sent to a time card: which card, what kind ("time_in", "time_out", "break_out",
 * "break_in"), the break it belongs to, when (epoch milliseconds) and where the device was.
 */
public class BodyUpdateTimeCard {
    @SerializedName("timecard_id")
    @Expose
    private String timeCardId;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Position of the break in the time card's breaks.
     */
    @SerializedName("index")
    @Expose
    private int index;

    /**
     * Boxed so that an entry can be built with no time at all.
     */
    @SerializedName("time")
    @Expose
    private Long time;

    @SerializedName("employee_time_coordinate")
    @Expose
    private BodyCoordinate employeeTimeCoordinate;

    /**
     * Delegates with a null coordinate, for punches sent without a device location.
     */
    public BodyUpdateTimeCard(String timeCardId, String type, int index, Long time) {
        this(timeCardId, type, index, time, null);
    }

    public BodyUpdateTimeCard(String timeCardId, String type, int index, Long time, BodyCoordinate employeeTimeCoordinate) {
        this.timeCardId = timeCardId;
        this.type = type;
        this.index = index;
        this.time = time;
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }

    public Long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setEmployeeTimeCoordinate(BodyCoordinate employeeTimeCoordinate) {
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }
}
