/*
 * Serves the legacy timesheet lists through Room. Remote loads made through TimeSheetPresenter
 * only write rows and counters on RoomDb's write executor. Screens read LiveData built from the
 * DAO, so a network result reaches the UI only by way of Room. callTimeSheetLocationsRemote
 * fetches the locations record, stores it, then fetches the current page for a status; page one
 * replaces the stored rows of that status, and later pages add to them. Paging state lives in
 * public fields that fragments and this class both change, and one-shot MutableLiveData values
 * report loading, errors, empty results and the end of a page load.
 */
package com.lanletia.ui.timesheet.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanletia.AppController;
import com.lanletia.database.room_db.RoomDb;
import com.lanletia.database.room_db.TimeSheetCountersEntry;
import com.lanletia.database.room_db.TimeSheetEntry;
import com.lanletia.database.room_db.TimeSheetLocationEntry;
import com.lanletia.models.Comment;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetCounters;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.TimesheetSettings;
import com.lanletia.ui.timesheet.dao.TimeSheetEntriesDao;
import com.lanletia.ui.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy timesheet lists: loads the user's timesheet locations and their timesheets page by page
 * from the time record service into Room, and hands the screens what Room holds, per status.
 */
public class TimeSheetViewModel extends AndroidViewModel {

    /**
     * Used for requests and for isReachedLastPage; PendingTimesheetFragment divides by 10 in its
     * own page recount, so both must change together.
     */
    private static final int PAGE_SIZE = 10;

    private final TimeSheetEntriesDao dao;
    private final TimeSheetPresenter presenter;
    private final Gson gson = new Gson();

    /**
     * Pending and approved lists page independently; callTimeSheetDataRemote reads the one
     * matching the status, and the fragments advance, reset and recompute them.
     */
    public int pendingTimeSheetPageNo = 1;
    public int approvedTimeSheetPageNo = 1;
    /**
     * Keeps scroll paging from overlapping requests; cleared here after a successful page and by
     * the fragments on data or errors.
     */
    public boolean isRequestingTimesheets = false;

    private final MutableLiveData<Boolean> displayLoadingView = new MutableLiveData<>();
    private final MutableLiveData<String> timeSheetLocationsError = new MutableLiveData<>();
    private final MutableLiveData<String> timeSheetDataError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> removeRecyclerViewLoadingView = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noTimeSheetDisplay = new MutableLiveData<>();

    public TimeSheetViewModel(@NonNull Application application) {
        super(application);
        dao = RoomDb.getDatabase(application).timeSheetEntriesDao();
        presenter = new TimeSheetPresenter(application);
    }

    private String userId() {
        // Read fresh on every call, so rows and counters are keyed to whoever is signed in at that
        // moment.
        return AppController.getInstance().getDBAccess().getUser().getUserID();
    }

    /**
     * Loads the user's timesheet locations, keeps them in Room, then loads the first page of the
     * timesheets with the status.
     */
    public void callTimeSheetLocationsRemote(String status) {
        displayLoadingView.setValue(true);
        presenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheet) {
                callTimeSheetsRemote(timeSheet, status);
            }

            @Override
            public void onFailedGetTimeRecord(String msg) {
                displayLoadingView.setValue(false);
                timeSheetLocationsError.setValue(msg);
            }
        });
    }

    /**
     * Keeps the user's timesheet locations in Room and loads the current page of the timesheets
     * with the status.
     */
    public void callTimeSheetsRemote(TimeSheet timeSheet, String status) {
        TimeSheetLocationEntry entry = new TimeSheetLocationEntry();
        entry.timesheetUserId = userId();
        entry.timesheetUserAt = new ArrayList<>();
        if (timeSheet.getTimeSheetUserAt() != null) {
            for (TimeSheetCompanyLocation location : timeSheet.getTimeSheetUserAt()) {
                // Each location becomes its own JSON string because the entry keeps a list of
                // strings; getTimeSheetLocationLocal parses them back.
                entry.timesheetUserAt.add(gson.toJson(location));
            }
        }
        // The write is queued in the background and the page request starts without waiting, so
        // the page matches locations against the TimeSheet in hand, not Room.
        RoomDb.databaseWriteExecutor.execute(() -> dao.insertTimeSheetLocation(entry));
        callTimeSheetDataRemote(timeSheet, status);
    }

    /**
     * Loads the current page of the timesheets with the status and keeps them in Room with the
     * counters; each timesheet gets its location from the user's timesheet locations. The first
     * page replaces the timesheets kept with that status.
     */
    public void callTimeSheetDataRemote(TimeSheet timeSheetLocation, String status) {
        // Any status other than approved uses the pending counter. The page is captured now, so
        // the callback stores and compares the page that was actually asked for, even if the field
        // changes meanwhile.
        int page = TimeSheetData.APPROVED.equals(status) ? approvedTimeSheetPageNo : pendingTimeSheetPageNo;
        presenter.getTimeSheetsPresenter(page, PAGE_SIZE, status, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(TimeSheetResponse response) {
                displayLoadingView.setValue(false);
                TimeSheetCountersEntry counters = new TimeSheetCountersEntry();
                counters.timesheetUserId = userId();
                counters.pendingCount = response.getPendingCount();
                counters.approvedCount = response.getApprovedCount();
                counters.rejectedCount = response.getRejectedCount();
                counters.submittedCount = response.getSubmittedCount();
                counters.total = response.getTotal();
                counters.page = page;

                List<TimeSheetEntry> entries = new ArrayList<>();
                for (TimeSheetData data : response.getData()) {
                    // Each timesheet is matched to its location by id among the locations record;
                    // no match stores a null location.
                    entries.add(toEntry(data, locationOf(timeSheetLocation, data.getLocationId())));
                }
                RoomDb.databaseWriteExecutor.execute(() -> {
                    dao.insertTimeSheetCounters(counters);
                    // Deleting before inserting in one queued task makes page one replace the
                    // stored rows of that status; later pages only insert.
                    if (page == 1) dao.deleteTimeSheets(status);
                    dao.insertTimeSheets(entries);
                });

                // After a later page the fragment removes its loading row; after page one it
                // learns directly whether the list is empty, since Room may not have emitted yet.
                if (page > 1) {
                    removeRecyclerViewLoadingView.setValue(true);
                } else {
                    noTimeSheetDisplay.setValue(entries.isEmpty());
                }
                // Cleared as soon as the answer lands, before the queued Room write has run.
                isRequestingTimesheets = false;
            }

            @Override
            public void onFailedGetTimeSheets(String msg) {
                displayLoadingView.setValue(false);
                timeSheetDataError.setValue(msg);
            }
        });
    }

    /**
     * Linear search; returns null when there is no record, no location list, or no location with
     * that id.
     */
    private TimeSheetCompanyLocation locationOf(TimeSheet timeSheet, String locationId) {
        if (timeSheet == null || timeSheet.getTimeSheetUserAt() == null) return null;
        for (TimeSheetCompanyLocation location : timeSheet.getTimeSheetUserAt()) {
            if (location.getLocationId().equals(locationId)) return location;
        }
        return null;
    }

    public boolean isReachedLastPage(int pageNo, int count) {
        // True when the pages loaded so far cover count: page 2 with 20 items gives 20 >= 20, the
        // end, while 21 items give false.
        return pageNo * PAGE_SIZE >= count;
    }

    public void deleteTimeSheets(String status) {
        RoomDb.databaseWriteExecutor.execute(() -> dao.deleteTimeSheets(status));
    }

    /**
     * Deletes the timesheet on the server, then from Room; a refusal is shown as a data error.
     */
    public void deleteTimeSheetRemote(TimeSheetData timeSheet) {
        presenter.deleteTimeSheetPresenter(timeSheet.getId(), new TimeSheetPresenter.OnDeleteTimeSheetListener() {
            @Override
            public void onSuccessDeleteTimeSheet(String message) {
                // Removing the row from Room makes the observed list drop it, so no other UI
                // signal is sent.
                RoomDb.databaseWriteExecutor.execute(() -> dao.deleteTimeSheet(timeSheet.getId()));
            }

            @Override
            public void onFailedDeleteTimeSheet(String msg) {
                timeSheetDataError.setValue(msg);
            }
        });
    }

    public LiveData<List<TimeSheetData>> getTimeSheetDataLocal(String status) {
        // Each call builds a new mapped LiveData over the DAO query, so a screen calls it once and
        // keeps observing; rows become TimeSheetData again on every emission.
        return Transformations.map(dao.getTimeSheets(status), entries -> {
            List<TimeSheetData> timeSheets = new ArrayList<>();
            for (TimeSheetEntry entry : entries) timeSheets.add(toData(entry));
            return timeSheets;
        });
    }

    public LiveData<TimeSheet> getTimeSheetLocationLocal() {
        return Transformations.map(dao.getTimeSheetLocation(userId()), entry -> {
            // No stored row gives null, which the fragment ignores; otherwise a TimeSheet is
            // rebuilt holding only the locations list.
            if (entry == null) return null;
            List<TimeSheetCompanyLocation> locations = new ArrayList<>();
            for (String location : entry.timesheetUserAt) {
                locations.add(gson.fromJson(location, TimeSheetCompanyLocation.class));
            }
            TimeSheet timeSheet = new TimeSheet();
            timeSheet.setTimeSheetUserAt(locations);
            return timeSheet;
        });
    }

    public LiveData<TimeSheetCounters> getTimeSheetCounters() {
        return Transformations.map(dao.getTimeSheetCounters(userId()), entry -> {
            // Only the pending and approved counts are copied; with no stored row the object keeps
            // its defaults, but it is never null.
            TimeSheetCounters counters = new TimeSheetCounters();
            if (entry != null) {
                counters.setPendingCount(entry.pendingCount);
                counters.setApprovedCount(entry.approvedCount);
            }
            return counters;
        });
    }

    /**
     * Location, comments and settings are stored as JSON strings and parsed back in toData;
     * timecards are copied as they are.
     */
    private TimeSheetEntry toEntry(TimeSheetData data, TimeSheetCompanyLocation location) {
        TimeSheetEntry entry = new TimeSheetEntry();
        entry.id = data.getId();
        entry.locationId = data.getLocationId();
        entry.location = location == null ? null : gson.toJson(location);
        entry.userId = data.getUserId();
        entry.status = data.getStatus();
        entry.comments = gson.toJson(data.getComments());
        entry.timecards = data.getTimecards();
        entry.source = data.getSource();
        entry.createdAt = data.getCreatedAt();
        entry.updatedAt = data.getUpdatedAt();
        entry.timesheetSettings = gson.toJson(data.getTimesheetSettings());
        return entry;
    }

    private TimeSheetData toData(TimeSheetEntry entry) {
        TimeSheetData data = new TimeSheetData();
        data.setId(entry.id);
        data.setLocationId(entry.locationId);
        data.setLocation(gson.fromJson(entry.location, TimeSheetCompanyLocation.class));
        data.setUserId(entry.userId);
        data.setStatus(entry.status);
        // A TypeToken keeps the List<Comment> element type, which a plain class literal would lose
        // to erasure.
        data.setComments(gson.fromJson(entry.comments, new TypeToken<List<Comment>>() { }.getType()));
        data.setTimecards(entry.timecards);
        data.setSource(entry.source);
        data.setCreatedAt(entry.createdAt);
        data.setUpdatedAt(entry.updatedAt);
        data.setTimesheetSettings(gson.fromJson(entry.timesheetSettings, TimesheetSettings.class));
        return data;
    }

    public MutableLiveData<Boolean> getDisplayLoadingView() {
        return displayLoadingView;
    }

    public MutableLiveData<String> getTimeSheetLocationsError() {
        return timeSheetLocationsError;
    }

    public MutableLiveData<String> getTimeSheetDataError() {
        return timeSheetDataError;
    }

    public MutableLiveData<Boolean> getRemoveRecyclerViewLoadingView() {
        return removeRecyclerViewLoadingView;
    }

    public MutableLiveData<Boolean> getNoTimeSheetDisplay() {
        return noTimeSheetDisplay;
    }
}
