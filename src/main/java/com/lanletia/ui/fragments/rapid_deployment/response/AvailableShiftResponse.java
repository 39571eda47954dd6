/*
 * Holds the JSON body that ShiftPresenter receives from the shift-list requests. Gson fills each
 * field from the key named in its @SerializedName annotation, and the presenter reads the values
 * back through the getters.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.List;

public class AvailableShiftResponse {
    @SerializedName("placement_last_date")
    @Expose
    private String placementLastDate;
    /**
     * Boolean wrapper: a body without a "success" key leaves this null rather than false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Mapped from "totalItems". Being an int, it stays 0 when the key is absent.
     */
    @SerializedName("totalItems")
    @Expose
    private int totalShifts;
    @SerializedName("totalAssignedShiftToUser")
    @Expose
    private int totalAssignedShift;
    /**
     * Filled from the "data" array. It stays null when that key is missing, and callers then
     * receive null as the shift list.
     */
    @SerializedName("data")
    @Expose
    private List<Shift> shiftList = null;

    public String getMessage() {
        return message;
    }

    public String getPlacementLastDate() {
        return placementLastDate;
    }

    public List<Shift> getShiftList() {
        return shiftList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getTotalAssignedShift() {
        return totalAssignedShift;
    }

    public int getTotalShifts() {
        return totalShifts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlacementLastDate(String placementLastDate) {
        this.placementLastDate = placementLastDate;
    }

    public void setShiftList(List<Shift> shiftList) {
        this.shiftList = shiftList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotalAssignedShift(int totalAssignedShift) {
        this.totalAssignedShift = totalAssignedShift;
    }

    public void setTotalShifts(int totalShifts) {
        this.totalShifts = totalShifts;
    }
}
