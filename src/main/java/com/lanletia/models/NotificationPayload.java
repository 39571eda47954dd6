/*
 * Plain holder for the values a notification can carry: IDs for a job, shift and timesheet, a URL,
 * and a WorkerPendingTime object. It has no Gson annotations and no validation, so any field stays
 * null until its setter is called.
 */
package com.lanletia.models;

import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;

public class NotificationPayload {
    private String jobId,  shiftId, timeSheetId, url;
    private WorkerPendingTime workerPendingTime;


    public String getJobId() {
        return jobId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public String getUrl() {
        return url;
    }

    public WorkerPendingTime getWorkerPendingTime() {
        return workerPendingTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkerPendingTime(WorkerPendingTime workerPendingTime) {
        this.workerPendingTime = workerPendingTime;
    }
}
