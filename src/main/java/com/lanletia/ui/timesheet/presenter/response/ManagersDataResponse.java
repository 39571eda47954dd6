/*
 * Gson fills the flag, the message and the manager list. TimeSheetPresenter hands the list on only
 * when success is true, and otherwise shows the message or a generic string.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.ManagerInfo;

import java.util.List;

/**
 * Answer of the nearest managers call: the managers who can approve the worker's time.
 */
public class ManagersDataResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ManagerInfo> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ManagerInfo> getData() {
        return data;
    }
}
