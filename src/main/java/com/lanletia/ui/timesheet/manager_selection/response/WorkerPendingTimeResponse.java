/*
 * Wraps the pending-signatures answer: Gson sets success from the JSON flag and fills
 * workerPendingTimeList from the "data" array. success is a primitive, so a missing flag reads as
 * false, and the list is null when "data" is absent.
 */
package com.lanletia.ui.timesheet.manager_selection.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;

import java.util.List;

/**
 * Answer of the pending signatures call: the workers' time entries waiting for the manager.
 */
public class WorkerPendingTimeResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<WorkerPendingTime> workerPendingTimeList;

    public boolean isSuccess() {
        return success;
    }

    public List<WorkerPendingTime> getWorkerPendingTimeList() {
        return workerPendingTimeList;
    }
}
