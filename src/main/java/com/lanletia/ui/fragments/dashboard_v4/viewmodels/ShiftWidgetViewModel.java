/*
 * Drives a dashboard widget for today's shift and the next one: it loads the shifts, works out
 * which punch button to show, and sends clock-in, clock-out and break punches. getRemoteShifts
 * stores the server answer in shiftWidget and then runs getShifts, which chooses the widget layout
 * and the shift status from today's time card. Punches go through initPunchTime, which may run a
 * geofencing check and then punchTimeProcessor's early-punch and approval checks before punchTime
 * sends them. Every result reaches the view only through the MutableLiveData fields, which
 * observers watch for status, totals, messages, dialogs and the loading spinner.
 */
package com.lanletia.ui.fragments.dashboard_v4.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.TimeSheetGeofencingChecker;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOptions;
import com.lanletia.models.BreakOut;
import com.lanletia.models.ShiftWidget;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.TimesheetSettings;
import com.lanletia.ui.fragments.dashboard_v4.listeners.ShiftWidgetPunchTimeListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.ShiftWidgetResponseListener;
import com.lanletia.ui.fragments.dashboard_v4.repository.ShiftWidgetRepository;
import com.lanletia.ui.fragments.rapid_deployment.MVVM.repository.ShiftSchedulingRepository;
import com.lanletia.ui.fragments.rapid_deployment.listener.GetTimeCardListener;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyUpdateTimeCard;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ShiftWidgetViewModel extends AndroidViewModel {
    private static final String TAG = "ShiftWidgetViewModel";
    /**
     * Pattern used both to parse the joined "shift date + start or end time" strings and to log
     * instants, so shift dates must arrive as yyyy-MM-dd and times as HH:mm.
     */
    private final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    private final String yyyyMMdd = "yyyy-MM-dd";
    /**
     * Pattern for the time sent when shifts are requested; 9:05 local time becomes "0905".
     */
    private final String HHmm = "HHmm";
    private final ShiftWidgetRepository repository;
    private final ShiftSchedulingRepository shiftSchedulingRepository;
    private final PreferenceHelper preferenceHelper;
    // Data Display
    public ShiftWidget shiftWidget;
    private final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<ShiftWidget> shiftWidgetMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ShiftStatus> shiftStatusDisplayLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> shiftStartTimeLiveData = new MutableLiveData<>();
    /**
     * Latest device position pushed by the view; initPunchTime reads it when geofencing is
     * required or enforced.
     */
    private final MutableLiveData<LatLng> deviceCoordinatesLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> successMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowLoadingDialogLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> totalHoursLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> totalBreakHoursLiveData = new MutableLiveData<>();
    /**
     * Holds the request body for a punch that needs a manager's approval; a non-null value asks
     * the view to open the signature step, and clearOpenManagerSignatureLiveData resets it to
     * null.
     */
    private final MutableLiveData<BodyUpdateTimeCard> isOpenManagerSignatureLiveData = new MutableLiveData<>();
    private final MutableLiveData<ShiftWidgetStatus> widgetDisplayMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDisplayReviewTimeSheetButtonLiveData = new MutableLiveData<>();
    private final MutableLiveData<TimeSheetData> timeCardMutableLiveData = new MutableLiveData<>();
    /**
     * A value asks the view to show the break choices; null tells it to close or skip that dialog.
     */
    private final MutableLiveData<BreakOptions> showBreakOptionDialogLiveData = new MutableLiveData<>();
    /**
     * Coordinates captured by initPunchTime and sent with the next punchTime call; a direct
     * punchTime call reuses whatever the last initPunchTime left here, null when geofencing was
     * not required.
     */
    private LatLng deviceCoordinates = null;
    /**
     * Which punch control the widget shows for today, set by getShifts from the stored time card
     * and by the punch callbacks after a successful punch.
     */
    public enum ShiftStatus {
        CLOCK_IN,
        START_BREAK_OR_CLOCK_OUT,
        END_BREAK,
        CLOCK_OUT,
        SHIFT_COMPLETE,
        NO_DISPLAY,
    }

    /**
     * Which shift cards the widget shows, chosen by initShiftWidgetStatus from whether today's and
     * the next shift exist and whether today has a time card.
     */
    public enum ShiftWidgetStatus {
        HIDE,
        TODAY_ONLY,
        NEXT_ONLY,
        DISPLAY_BOTH,
        SHOW_TODAY_DETAILS,
    }

    /**
     * Kind of punch; the constant names are the same as the "time_in" and "time_out" strings this
     * class puts into geofencing and approval requests.
     */
    public enum TimeCardType {
        time_in,
        time_out,
        break_out,
        break_in
    }

    /**
     * Builds both repositories and the preference helper from the application context, so nothing
     * here holds an activity.
     */
    public ShiftWidgetViewModel(Application application) {
        super(application);
        repository = new ShiftWidgetRepository(application);
        shiftSchedulingRepository = new ShiftSchedulingRepository(application);
        preferenceHelper = PreferenceHelper.getInstance(application);
    }

    public String getShiftLabel() {
        // Returns the text stored under the "dashboard_shifts_label" preference key as it stands.
        return preferenceHelper.getString("dashboard_shifts_label");
    }

    public void clearOpenManagerSignatureLiveData() {
        // Resets the approval request so an observer that re-subscribes does not reopen the
        // signature step for a punch already handled.
        isOpenManagerSignatureLiveData.setValue(null);
    }

    public void setDeviceCoordinates(LatLng deviceCoordinate) {
        deviceCoordinatesLiveData.setValue(deviceCoordinate);
    }

    /**
     * Asks for shifts using the device clock's local time as HHmm, e.g. "1430" at 2:30 pm.
     */
    public void getRemoteShiftWithServerTime() {
        String getShiftTime = convertMillisToDateString(System.currentTimeMillis(), HHmm);
        getRemoteShifts(getShiftTime);
    }

    /**
     * When the shift's timesheet settings carry a breaks section, the choices go to the dialog and
     * no punch is sent yet; a fixed length later comes back through initFixBreakPunchTime. Without
     * that section, the dialog is cleared and an open break_out is punched at once.
     */
    public void initBreakOut(Shift shift) {
        // The widget passes null while the shifts reload after the Today toggle.
        if (shift == null) {
            return;
        }
        // Assumes today's timesheet and its settings exist; a shift without them fails here.
        TimesheetSettings timesheetSettings = shift.getTodayTimeSheet().getTimesheetSettings();

        TimeSheetCompanyLocation location = initLocation(timesheetSettings);
        shift.getTodayTimeSheet().setLocation(location);

        if (timesheetSettings.getBreaks() != null) {
            // Show dialog
            BreakOptions breakOptions = new BreakOptions();
            breakOptions.setAllowOpen(timesheetSettings.getBreaks().isAllowOpen());
            breakOptions.setFixedMinutes(timesheetSettings.getBreaks().getFixedMinutesList());
            showBreakOptionDialogLiveData.setValue(breakOptions);
        } else {
            // Start punch time break_out
            showBreakOptionDialogLiveData.setValue(null);
            initPunchTime(shift, TimeCardType.break_out);
        }
    }

    /**
     * Sends a break of known length as a single request: breakLength in minutes must not be null,
     * since it is unboxed. With 30, the break-in time is the break-out time plus 1,800,000 ms.
     */
    public void initFixBreakPunchTime(Shift shift, Integer breakLength) {
        // Closes the break dialog before the request so it cannot be chosen twice.
        showBreakOptionDialogLiveData.setValue(null);

        // Both ends are taken from one reading of the clock, so the recorded break is exactly
        // breakLength minutes long.
        long breakOut = System.currentTimeMillis();
        long breakInMillis = breakOut + TimeUnit.MINUTES.toMillis(breakLength);

        isShowLoadingDialogLiveData.setValue(true);

        // On success the local time card is updated to match what was sent, without reloading
        // shifts, and the widget moves to CLOCK_OUT because the break already has both ends.
        repository.fixBreakPunchTime(shift.getTodayTimeCard().getId(), breakOut, breakInMillis, new ShiftWidgetPunchTimeListener() {
            @Override
            public void onSuccessPunchTime(String message) {
                isShowLoadingDialogLiveData.setValue(false);

                Break newBreak = new Break();
                BreakOut breakOutObj = new BreakOut();
                breakOutObj.setTime(breakOut);
                newBreak.setBreakOut(breakOutObj);

                BreakIn breakInObj = new BreakIn();
                breakInObj.setTime(breakInMillis);
                newBreak.setBreakIn(breakInObj);

                // The new break is appended and is also written into slot 0, which is the only
                // slot displayBreakTotalHours and the break_in path read.
                shift.getTodayTimeCard().getBreaks().add(newBreak);

                // configuring display for shift status
                shiftStatusDisplayLiveData.setValue(ShiftStatus.END_BREAK);

                /** Displaying Break Total Hours Section **/
                shift.getTodayTimeCard().getBreaks().set(0, newBreak);
                // Refreshes work hours first and then break hours, which reads the break-in just
                // stored, so the total equals breakLength, e.g. "00:30".
                displayTotalHours(shift.getTodayTimeCard());
                displayBreakTotalHours(shift.getTodayTimeCard());
                shiftStatusDisplayLiveData.setValue(ShiftStatus.CLOCK_OUT);

                successMessageLiveData.setValue(message);
            }

            @Override
            public void onFailedPunchTime(String message) {
                isShowLoadingDialogLiveData.setValue(false);
                errorMessageLiveData.setValue(message);
            }
        });
    }

    /**
     * Entry point for every punch button; a null shift is ignored as in initBreakOut. The
     * timestamp is taken before any geofencing check, so the punch records the tap time and not
     * the time the check finished.
     */
    public void initPunchTime(Shift shift, TimeCardType type) {
        if (shift == null) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        Log.d(TAG, "onDataChange: " + type);

        TimesheetSettings timesheetSettings = shift.getTodayTimeSheet().getTimesheetSettings();

        TimeSheetCompanyLocation location = initLocation(timesheetSettings);
        // Gives today's timesheet a fresh location with both ad hoc manager clock flags set,
        // replacing any it had.
        shift.getTodayTimeSheet().setLocation(location);

        // The spinner is shown here and hidden by whichever later step stops or finishes the
        // punch: a failed geofence, a failed early or approval check, or the punch callback.
        isShowLoadingDialogLiveData.setValue(true);

        // Coordinates are captured when either clock-in or clock-out requires geofencing, whatever
        // the punch type; otherwise null is stored so an earlier position is not sent.
        if (timesheetSettings.getClockIn().isRequireGeofencing() || timesheetSettings.getClockOut().isRequireGeofencing()) {
            deviceCoordinates = deviceCoordinatesLiveData.getValue();
        } else {
            deviceCoordinates = null;
        }

        // When geofencing is enforced, the punch continues only if the checker's callback reports
        // no error. Break punches leave processType null.
        if (timesheetSettings.getClockIn().isEnforceGeofencing() || timesheetSettings.getClockOut().isEnforceGeofencing()) {
            String processType = null;
            switch (type) {
                case time_in:
                    processType = "time_in";
                    break;
                case time_out:
                    processType = "time_out";
                    break;
            }

            new TimeSheetGeofencingChecker().initGeofencingChecker(getApplication().getApplicationContext(), processType, deviceCoordinatesLiveData.getValue(), shift.getLocationAddress(), timesheetSettings.getGeoFencing(), (hasError, errorMessage) -> {
                    if (hasError) {
                        isShowLoadingDialogLiveData.setValue(false);
                        // postValue is used here rather than setValue, so the message arrives on
                        // the main thread even if the checker calls back from another thread.
                        errorMessageLiveData.postValue(errorMessage);
                    } else {
                        punchTimeProcessor(shift, type, timestamp, timesheetSettings);
                    }
                }
            );
        } else {
            punchTimeProcessor(shift, type, timestamp, timesheetSettings);
        }
    }

    /**
     * Runs the checks in order: a punch that is too early stops before any approval request is
     * made, and an approval request replaces the direct punch. Both checks post their own message
     * or request and only hide the spinner here.
     */
    private void punchTimeProcessor(Shift shift, TimeCardType type, long timeStamp, TimesheetSettings timesheetSettings) {
        // Check if the punch time is to early
        if (isToEarly(shift, type, timeStamp)) {
            isShowLoadingDialogLiveData.setValue(false);
            return;
        }

        // needs manager signature
        if (hasManagerSignature(timesheetSettings, type, timeStamp)) {
            isShowLoadingDialogLiveData.setValue(false);
            return;
        }

        // Passes false because the spinner is already showing from initPunchTime.
        punchTime(shift, type, timeStamp, false);
    }

    /**
     * Always returns a new location with ad hoc manager clock-in and clock-out both enabled; the
     * settings argument does not change the result.
     */
    private TimeSheetCompanyLocation initLocation(TimesheetSettings timesheetSettings) {
        TimeSheetCompanyLocation location = new TimeSheetCompanyLocation();
        location.setAdhocManagerClockIn(true);
        location.setAdhocManagerClockOut(true);
        return location;
    }

    /**
     * Returns true and posts an error when the punch comes before the allowed time. Only time_in
     * and time_out are checked; break punches always pass.
     */
    private boolean isToEarly(Shift shift, TimeCardType type, long timestamp) {
        TimesheetSettings timesheetSettings = shift.getTodayTimeSheet().getTimesheetSettings();

        Log.d(TAG, "isToEarly: punch time: " + convertMillisToDateString(timestamp, yyyyMMddHHmm));

        switch (type) {
            case time_in:
                // With allowEarly set, the earliest clock-in is start minus grace: a 09:00 start
                // with a 15-minute grace allows punches from 08:45. Without allowEarly the grace
                // is ignored and the limit is 09:00 itself.
                long gracePeriodMillis = TimeUnit.MINUTES.toMillis(timesheetSettings.getClockIn().getGracePeriodMinutes());

                String shiftTimeDateTime = shift.getShiftDate() + " " + shift.getStartTime();
                Log.d(TAG, "isToEarly: shift start date time: " + shiftTimeDateTime);
                Long shiftTimeMillis = convertDateTimeToMillis(shiftTimeDateTime);
                long shiftTimeMillisWithGracePeriod = shiftTimeMillis - gracePeriodMillis;

                Log.d(TAG, "isToEarly: shift start time with grace period: " + convertMillisToDateString(shiftTimeMillisWithGracePeriod, yyyyMMddHHmm));

                // The same message is posted in both branches, with the start time in 12-hour form
                // filled into both placeholders.
                String errorPunchTime = String.format(getApplication().getString(R.string.strict_clock_in_message),
                        Commons.time24HrsTo12HrsFormatter(shift.getStartTime()),
                        Commons.time24HrsTo12HrsFormatter(shift.getStartTime()));

                if (timesheetSettings.getClockIn().isAllowEarly()) {
                    if (timestamp < shiftTimeMillisWithGracePeriod) {
                        errorMessageLiveData.setValue(errorPunchTime);
                        return true;
                    }
                } else {
                    if (timestamp < shiftTimeMillis) {
                        errorMessageLiveData.setValue(errorPunchTime);
                        return true;
                    }
                }
                break;
            case time_out:
                // The end time is joined to the shift date. A shift whose end time is not after its
                // start time ends after midnight, so its end is moved to the next day.
                String shiftEndDateTime = shift.getShiftDate() + " " + shift.getEndTime();
                // Example: shift date D, start 22:00, end 06:00. D 06:00 is not after D 22:00, so
                // the end moves to 06:00 on D+1. Equal start and end are also treated as a
                // next-day end.
                long shiftEndMillis = convertDateTimeToMillis(shiftEndDateTime);
                long shiftStartMillis = convertDateTimeToMillis(shift.getShiftDate() + " " + shift.getStartTime());
                if (shiftEndMillis <= shiftStartMillis) {
                    shiftEndMillis = add1DayToDate(shiftEndMillis);
                }

                Log.d(TAG, "isToEarly: Clock Strict enable: " + timesheetSettings.getClockOut().isStrict());
                Log.d(TAG, "isToEarly: shift end date time: " + shiftEndDateTime);

                // Early clock-out is refused only when the clock-out settings are strict;
                // otherwise leaving before the end is allowed.
                if (timesheetSettings.getClockOut().isStrict() && timestamp < shiftEndMillis) {
                    String errorPunchTimeOut = String.format(getApplication().getString(R.string.strict_clock_out_message_2),
                            Commons.time24HrsTo12HrsFormatter(shift.getEndTime()));

                    errorMessageLiveData.setValue(errorPunchTimeOut);
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" as device local time; text in any other shape makes
     * LocalDateTime.parse throw DateTimeParseException, which nothing here catches.
     */
    private long convertDateTimeToMillis(String dateTimeStr) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(yyyyMMddHHmm);
        LocalDateTime dateTime = LocalDateTime.parse(dateTimeStr, formatter);
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Formats an epoch-millisecond instant in the device's default time zone with the given
     * pattern.
     */
    private String convertMillisToDateString(long timeMillis, String pattern) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        return formatter.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault()));
    }

    /**
     * Returns true after posting a request body when the punch type requires approval; the caller
     * then skips the direct punch. The body carries an empty string, the type string, 0 and the
     * punch timestamp. Break punches never need approval here.
     */
    private boolean hasManagerSignature(TimesheetSettings timesheetSettings, TimeCardType type, long timestamp) {
        switch (type) {
            case time_in:
                if (timesheetSettings.getClockIn().isRequireApproval()) {
                    BodyUpdateTimeCard bodyUpdateTimeCard = new BodyUpdateTimeCard("", "time_in", 0, timestamp);
                    isOpenManagerSignatureLiveData.setValue(bodyUpdateTimeCard);
                    return true;
                }
                break;
            case time_out:
                if (timesheetSettings.getClockOut().isRequireApproval()) {
                    BodyUpdateTimeCard bodyUpdateTimeCard = new BodyUpdateTimeCard("", "time_out", 0, timestamp);
                    isOpenManagerSignatureLiveData.setValue(bodyUpdateTimeCard);
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * Sends the punch and, on success, changes the local shift to match instead of reloading,
     * except for time_out. isShowLoading is true only for callers that have not already shown the
     * spinner.
     */
    public void punchTime(Shift shift, TimeCardType type, long timestamp, boolean isShowLoading) {
        if (isShowLoading)
            isShowLoadingDialogLiveData.setValue(true);

        repository.punchTime(deviceCoordinates, type, shift.getTodayTimeCard().getId(), timestamp, new ShiftWidgetPunchTimeListener() {
            @Override
            public void onSuccessPunchTime(String message) {
                isShowLoadingDialogLiveData.setValue(false);
                successMessageLiveData.setValue(message);

                switch (type) {
                    case time_in:
                        /** Displaying Clock In Section **/
                        TimeCard timeCard = shift.getTodayTimeCard();
                        TimeIn timeIn = new TimeIn();
                        timeIn.setTime(timestamp);
                        timeCard.setTimeIn(timeIn);

                        shift.setTimeCardToday(timeCard);

                        displayTotalHours(timeCard);
                        shiftStatusDisplayLiveData.setValue(ShiftStatus.START_BREAK_OR_CLOCK_OUT);
                        break;
                    case time_out:
                        /** Displaying Clock Out Section **/
                        getRemoteShiftWithServerTime();

                        initDisplayingReviewTimeSheetButton(shift.getTodayTimeSheet().getTimesheetSettings(), shift.getTodayTimeSheet());
                        shiftStatusDisplayLiveData.setValue(ShiftStatus.SHIFT_COMPLETE);
                        break;
                    case break_out:
                        // Appends a break with only a start; getShifts reads a break with a start
                        // and no end as END_BREAK.
                        Break breakItem = new Break();
                        BreakOut breakOut = new BreakOut();
                        breakOut.setTime(timestamp);
                        breakItem.setBreakOut(breakOut);
                        shift.getTodayTimeCard().getBreaks().add(breakItem);

                        shiftStatusDisplayLiveData.setValue(ShiftStatus.END_BREAK);
                        break;
                    case break_in:
                        /** Displaying Break Total Hours Section **/
                        displayTotalHours(shift.getTodayTimeCard());
                        // Closes the first break in the list, the one displayBreakTotalHours
                        // reads; the list must hold at least one break.
                        Break breakItem2 = shift.getTodayTimeCard().getBreaks().get(0);
                        breakItem2.setBreakOut(breakItem2.getBreakOut());
                        BreakIn newBreakIn = new BreakIn();
                        newBreakIn.setTime(timestamp);
                        breakItem2.setBreakIn(newBreakIn);
                        shift.getTodayTimeCard().getBreaks().set(0, breakItem2);

                        displayBreakTotalHours(shift.getTodayTimeCard());
                        // configuring display for shift status
                        shiftStatusDisplayLiveData.setValue(ShiftStatus.CLOCK_OUT);
                        break;
                }
            }

            @Override
            public void onFailedPunchTime(String message) {
                isShowLoadingDialogLiveData.setValue(false);
                errorMessageLiveData.setValue(message);
            }
        });
    }

    /**
     * The text format comes from BasicUtils.totalHoursCalculator.
     */
    private void displayTotalHours(TimeCard timeCard) {
        totalHoursLiveData.setValue(BasicUtils.totalHoursCalculator(timeCard));
    }

    /**
     * Shows only the first break's length as "HH:MM", and shows nothing when that break has no
     * start. An open break is measured up to now. Both ends pass through BasicUtils.formatTime
     * before they are subtracted.
     */
    private void displayBreakTotalHours(TimeCard timeCard) {
        Break breakItem = timeCard.getBreaks().get(0);

        if (breakItem.getBreakOut() != null) {
            Long breakOutTimeMillis = BasicUtils.formatTime(breakItem.getBreakOut().getTime());
            long breakInTimeMillis = System.currentTimeMillis();
            if (breakItem.getBreakIn() != null) {
                breakInTimeMillis = breakItem.getBreakIn().getTime();
            }

            breakInTimeMillis = BasicUtils.formatTime(breakInTimeMillis);

            Log.d(TAG, "BREAK START: " + Commons.millisToFullDateTimeWithSec(breakOutTimeMillis));
            Log.d(TAG, "BREAK END: " + Commons.millisToFullDateTimeWithSec(breakInTimeMillis));

            long diff = breakInTimeMillis - breakOutTimeMillis;

            // When the end reads earlier than the start, the break is taken to cross midnight and
            // the end moves forward one day. Example: start 23:50 and end 00:20 give a negative
            // difference, and the extra day makes it 30 minutes.
            if (diff < 0) {
                // adding 1 day to break end
                Long newBreakInTimeMillis = add1DayToDate(breakInTimeMillis);
                diff = newBreakInTimeMillis - breakOutTimeMillis;

                Log.d(TAG, "Adding 1 day to break end");
                Log.d(TAG, "BREAK START: " + Commons.millisToFullDateTimeWithSec(breakOutTimeMillis));
                Log.d(TAG, "BREAK END: " + Commons.millisToFullDateTimeWithSec(newBreakInTimeMillis));
            }

            // Splits the difference into whole hours and the minutes left over: 5,400,000 ms is 1
            // hour and 90 - 60 = 30 minutes, shown as "01:30". Seconds are dropped.
            long breakTotalHours = TimeUnit.MILLISECONDS.toHours(diff);
            long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(breakTotalHours);
            Log.d(TAG, "Break Total Hours: " + breakTotalHours + " // Total Minutes: " + remainingMinutes);

            String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", breakTotalHours, remainingMinutes);
            totalBreakHoursLiveData.setValue(formattedTime);
        }
    }

    /**
     * Fetches the shift widget for the given HHmm time. On success the answer is stored first,
     * because getShifts reads shiftWidget, and the spinner is hidden afterwards. On failure the
     * status becomes NO_DISPLAY.
     */
    private void getRemoteShifts(String getShiftTime) {
        isShowLoadingDialogLiveData.setValue(true);

        repository.getShifts(getShiftTime, new ShiftWidgetResponseListener() {
            @Override
            public void onSuccessGetShiftWidget(ShiftWidget shiftWidgetResponse) {
                shiftWidget = shiftWidgetResponse;
                getShifts();
                isShowLoadingDialogLiveData.setValue(false);
            }

            @Override
            public void onFailedGetShiftWidget(String errorMsg) {
                isShowLoadingDialogLiveData.setValue(false);
                errorMessageLiveData.setValue(errorMsg);
                shiftStatusDisplayLiveData.setValue(ShiftStatus.NO_DISPLAY);
            }
        });
    }

    /**
     * Recomputes the widget from the stored shiftWidget, which must be non-null. The layout is
     * always published. Status and totals are only set when today's shift has a timesheet list and
     * a time card.
     */
    public void getShifts() {
        Log.d(TAG, "getShifts");

        Shift todayShift = shiftWidget.getTodayShift();

        shiftWidgetMutableLiveData.setValue(shiftWidget);

        initShiftWidgetStatus();

        // nothing more to display if today's shift has no time sheet
        if (todayShift == null || todayShift.getTimeSheetList() == null || todayShift.getTimeSheetList().isEmpty())
            return;

        TimeCard todayTimeCard = todayShift.getTodayTimeCard();
        TimeSheetData todayTimeSheet = todayShift.getTodayTimeSheet();
        TimesheetSettings timesheetSettings = todayTimeSheet.getTimesheetSettings();

        if (todayTimeCard == null) {
            return;
        }

        // if today shift shift not starts - display clock-in
        if (todayTimeCard.getTimeIn() == null || todayTimeCard.getTimeIn().getTime() == null) {
            Log.d(TAG, "CLOCK_IN:");
            getShiftStartTime(todayShift.getStartTime());
            shiftStatusDisplayLiveData.setValue(ShiftStatus.CLOCK_IN);
        }
        else if (todayTimeCard.getTimeOut() != null && todayTimeCard.getTimeOut().getTime() != null) {
            // if today shift clock-out, display shift complete
            Log.d(TAG, "SHIFT_COMPLETE: ");
            initDisplayingReviewTimeSheetButton(timesheetSettings, todayTimeSheet);
            shiftStatusDisplayLiveData.setValue(ShiftStatus.SHIFT_COMPLETE);
        }
        else {
            if (!todayTimeCard.getBreaks().isEmpty()) {
                Break breakItem = todayTimeCard.getBreaks().get(0);

                // A first break with an end but no start falls into the START_BREAK_OR_CLOCK_OUT
                // branch below.
                if (breakItem.getBreakOut() == null || breakItem.getBreakIn() == null) {
                    if (breakItem.getBreakOut() != null) {
                        // if today shift already has break out punch time, display end break
                        Log.d(TAG, "END_BREAK: ");
                        shiftStatusDisplayLiveData.setValue(ShiftStatus.END_BREAK);
                    } else {
                        // if today shift has no break out punch time, display start break or clock out
                        Log.d(TAG, "START_BREAK_OR_CLOCK_OUT: ");
                        shiftStatusDisplayLiveData.setValue(ShiftStatus.START_BREAK_OR_CLOCK_OUT);
                    }
                } else {
                    // if today shift already has break out and break in punch times, display clock out
                    Log.d(TAG, "CLOCK_OUT: ");
                    shiftStatusDisplayLiveData.setValue(ShiftStatus.CLOCK_OUT);
                }
            } else {
                // if today shift already has no break, display start break or clock out
                Log.d(TAG, "START_BREAK_OR_CLOCK_OUT: ");
                shiftStatusDisplayLiveData.setValue(ShiftStatus.START_BREAK_OR_CLOCK_OUT);
            }
        }

        // Total Work Hours Section
        displayTotalHours(todayTimeCard);

        // Display Break Total Hours Section
        if (!todayTimeCard.getBreaks().isEmpty())
            displayBreakTotalHours(todayTimeCard);
    }

    /**
     * The review button shows for any non-weekly timesheet; a weekly one shows it only on its last
     * time card.
     */
    private void initDisplayingReviewTimeSheetButton(TimesheetSettings timesheetSettings, TimeSheetData timeSheet) {
        boolean isDisplayReviewTimeSheetButton = (timesheetSettings.isWeekly() && timeSheet.isLastTimeCard())
                || !timesheetSettings.isWeekly();

        Log.d(TAG, "isDisplayReviewTimeSheetButton: " + isDisplayReviewTimeSheetButton);
        isDisplayReviewTimeSheetButtonLiveData.setValue(isDisplayReviewTimeSheetButton);
    }

    /**
     * Today plus next shift gives NEXT_ONLY when today has no card, else DISPLAY_BOTH. Today alone
     * gives SHOW_TODAY_DETAILS when time tracking is off, HIDE without a card, else TODAY_ONLY.
     * Next alone gives NEXT_ONLY, and neither gives HIDE.
     */
    private void initShiftWidgetStatus() {
        Log.d(TAG, "initShiftWidgetStatus");
        if (shiftWidget.getTodayShift() != null && shiftWidget.getNextShift() != null) {
          if (shiftWidget.getTodayShift().getTodayTimeCard() == null) {
              Log.d(TAG, "initShiftWidgetStatus: NEXT_ONLY");
              widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.NEXT_ONLY);
          } else {
              Log.d(TAG, "initShiftWidgetStatus: DISPLAY_BOTH");
              widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.DISPLAY_BOTH);
          }
        } else if (shiftWidget.getTodayShift() != null) {
            TimeCard todayTimeCard = shiftWidget.getTodayShift().getTodayTimeCard();
            if (!shiftWidget.getTodayShift().isTimeTrackingEnabled()) {
                Log.d(TAG, "initShiftWidgetStatus: SHOW TODAY DETAILS 1");
                widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.SHOW_TODAY_DETAILS);
            } else if (todayTimeCard == null) {
                Log.d(TAG, "initShiftWidgetStatus: HIDE 1");
                widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.HIDE);
            } else {
                Log.d(TAG, "initShiftWidgetStatus: TODAY_ONLY");
                widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.TODAY_ONLY);
            }
        } else if (shiftWidget.getNextShift() != null) {
            Log.d(TAG, "initShiftWidgetStatus: NEXT_ONLY");
             widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.NEXT_ONLY);
        } else {
            Log.d(TAG, "initShiftWidgetStatus: HIDE 2");
            widgetDisplayMutableLiveData.setValue(ShiftWidgetStatus.HIDE);
        }
    }

    /**
     * Shows the time until today's start as a single unit: with the start at 09:00 and the time
     * now 06:30, the difference is 9,000 s, so 2 hours and 30 minutes, shown as "2 Hours". Minutes
     * are shown only when the hour part is 0, e.g. 60 s gives "1 Minute".
     */
    private void getShiftStartTime(String value) {
        String currentDate = Commons.millisToDate(new Date().getTime());
        String dateTimeStr = currentDate + " " + value;
        long currentTime = new Date().getTime();
        long shiftTime = Commons.dateTimeToMillisDDMMYYYYHMM(dateTimeStr);

        Log.d(TAG, "current time: " + Commons.millisToFullDateTime(currentTime) + " // shift time:" + Commons.millisToFullDateTime(shiftTime));

        // A start already passed gives a negative difference, and Java's % keeps the sign, so both
        // parts are zero or negative and the display falls through to "-". The % 86400 keeps only
        // the part within one day.
        long diffInSeconds = (shiftTime - currentTime) / 1000;
        long diffInHours = (diffInSeconds % 86400) / 3600;
        long diffInMinutes = (diffInSeconds % 3600) / 60;

        Log.d(TAG, "Hour Diff: " + diffInHours + " // minute diff: " + diffInMinutes);

        String timeDisplay;
        // displaying the remaining time until the shift starts, e.g. "3 Hours", "30 Minutes"
        if (diffInHours > 0) {
            timeDisplay = diffInHours + (diffInHours > 1 ? " Hours" : " Hour");
        } else if (diffInMinutes > 0) {
            timeDisplay = diffInMinutes + (diffInMinutes > 1 ? " Minutes" : " Minute");
        } else {
            // no positive hour or minute difference left
            timeDisplay = "-";
        }

        shiftStartTimeLiveData.setValue(timeDisplay);
    }

    public void clearMessage() {
        // Sets both messages to empty strings rather than null, so observers get a value they can
        // treat as "nothing to show".
        errorMessageLiveData.setValue("");
        successMessageLiveData.setValue("");
    }

    /* get timecard */
    public void getRemoteTimeCard(String timecardId) {
        isShowLoadingDialogLiveData.setValue(true);

        shiftSchedulingRepository.getTimeCard(timecardId, new GetTimeCardListener() {
            @Override
            public void onSuccessGetTimeCard(TimeSheetData data) {
                isShowLoadingDialogLiveData.setValue(false);
                timeCardMutableLiveData.setValue(data);
            }

            @Override
            public void onFailedGetTimeCard(String msg) {
                isShowLoadingDialogLiveData.setValue(false);
                errorMessageLiveData.setValue(msg);
            }
        });
    }

    /**
     * Adds one calendar day with Joda-Time in the default zone, keeping the wall-clock time, so
     * across a daylight-saving change the result can differ from adding 86,400,000 ms.
     */
    private Long add1DayToDate(Long unixTime) {
        java.util.Date date = new java.util.Date(unixTime);
        DateTime dateTime = new DateTime(date);
        DateTime newDateTime = dateTime.plusDays(1);
        return newDateTime.getMillis();
    }

    /** getters **/
    public MutableLiveData<LatLng> getDeviceCoordinatesLiveData() {
        return deviceCoordinatesLiveData;
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public MutableLiveData<Boolean> getIsDisplayReviewTimeSheetButtonMutableLiveData() {
        return isDisplayReviewTimeSheetButtonLiveData;
    }

    public MutableLiveData<BodyUpdateTimeCard> getIsOpenManagerSignatureLiveData() {
        return isOpenManagerSignatureLiveData;
    }

    public MutableLiveData<Boolean> getIsShowLoadingDialogLiveData() {
        return isShowLoadingDialogLiveData;
    }

    public MutableLiveData<ShiftWidget> getShiftListLiveData() {
        return shiftWidgetMutableLiveData;
    }

    public MutableLiveData<String> getShiftStartTimeLiveData() {
        return shiftStartTimeLiveData;
    }

    public MutableLiveData<ShiftStatus> getShiftStatusDisplayLiveData() {
        return shiftStatusDisplayLiveData;
    }

    public MutableLiveData<BreakOptions> getShowBreakOptionDialogLiveData() {
        return showBreakOptionDialogLiveData;
    }

    public MutableLiveData<String> getSuccessMessageLiveData() {
        return successMessageLiveData;
    }

    public MutableLiveData<TimeSheetData> getTimeCardMutableLiveData() {
        return timeCardMutableLiveData;
    }

    public MutableLiveData<String> getTotalBreakHoursLiveData() {
        return totalBreakHoursLiveData;
    }

    public MutableLiveData<String> getTotalHoursLiveData() {
        return totalHoursLiveData;
    }

    public MutableLiveData<ShiftWidgetStatus> getWidgetDisplayMutableLiveData() {
        return widgetDisplayMutableLiveData;
    }
}
