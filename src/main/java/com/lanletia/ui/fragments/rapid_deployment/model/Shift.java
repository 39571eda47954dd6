/*
 * Gson model that is Serializable, so a whole shift with its documents and interest data can be
 * passed between screens. The raw fields come from the server. Only shiftTotalHours,
 * breakTotalHours and timeCardToday change on the device. The display methods share static
 * helpers: isEmpty treats null and "" alike, and joinNonEmpty drops empty parts before joining
 * with ", ". formatDate and formatTime reparse server text in the US locale and fall back to the
 * raw text. None of the display methods throws on missing fields; they give empty text instead.
 */
package com.lanletia.ui.fragments.rapid_deployment.model;

import android.text.SpannableString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetData;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A shift (open, offered or accepted): where and when it is, its pay, the worker's interest in
 * it, and for an accepted shift its timesheets and today's time card. Dates are "yyyy-MM-dd" and
 * times "HH:mm"; the display methods turn them into text for the shift screens.
 */
public class Shift implements Serializable {
    /**
     * The server's record id, kept apart from shiftID below.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("shiftID")
    @Expose
    private String shiftID;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Latitude and longitude arrive as text and are not parsed in this class.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Distance to the shift in miles, when the server worked it out.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("shiftDate")
    @Expose
    private String shiftDate;

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    /**
     * Kept as text and shown exactly as sent by rate().
     */
    @SerializedName("rate")
    @Expose
    private String shiftRate;

    @SerializedName("bonus")
    @Expose
    private String bonus;

    @SerializedName("isRateNegotiationAllowed")
    @Expose
    private boolean isRateNegotiationAllowed;

    @SerializedName("isTimeNegotiationAllowed")
    @Expose
    private boolean isTimeNegotiationAllowed;

    @SerializedName("publishAsDaily")
    @Expose
    private boolean isPublishAsDaily;

    @SerializedName("hasInterest")
    @Expose
    private boolean hasInterest;

    @SerializedName("interestData")
    @Expose
    private InterestData interestData;

    /**
     * When the shift was offered to the worker, in epoch milliseconds.
     */
    @SerializedName("dateAssigned")
    @Expose
    private long dateAssignedMillis;

    @SerializedName("isTimeTrackingEnabled")
    @Expose
    private boolean isTimeTrackingEnabled;

    @SerializedName("timesheetId")
    @Expose
    private String timesheetId;

    @SerializedName("timesheets")
    @Expose
    private List<TimeSheetData> timeSheetList;

    @SerializedName("timecardToday")
    @Expose
    private TimeCard timeCardToday;

    @SerializedName("documents")
    @Expose
    private List<Documents> documents;

    /**
     * Totals worked out on the device while the shift is shown, as display text.
     */
    private String shiftTotalHours;
    private String breakTotalHours;

    public String getAddress() {
        return address;
    }

    public String getBreakTotalHours() {
        return breakTotalHours;
    }

    public long getDateAssignedMillis() {
        return dateAssignedMillis;
    }

    public String getDescription() {
        return description;
    }

    public List<Documents> getDocuments() {
        return documents;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Day and start time of the shift, e.g. "Mon, May 6, 2024 at 9:00 AM".
     */
    public String getFormattedShiftDate() {
        // An empty shiftDate still leaves the joining words. For example, startTime "09:00" with
        // no date gives " at 9:00 AM".
        return formatDate(shiftDate, "EEE, MMM d, yyyy") + " at " + formatTime(startTime);
    }

    public String getId() {
        return id;
    }

    public InterestData getInterestData() {
        return interestData;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The days the worker is interested in, e.g. "May 6, May 7"; without any, the shift's dates.
     */
    public String getListOfInterestDates() {
        // Without any interest days, the shift's own date range from date() is shown instead.
        if (interestData == null || interestData.getDates() == null || interestData.getDates().isEmpty()) {
            return date().toString();
        }

        List<String> days = new ArrayList<>();
        for (String day : interestData.getDates()) {
            // Each day is reformatted on its own, e.g. "2024-05-07" becomes "May 7".
            days.add(formatDate(day, "MMM d"));
        }
        return String.join(", ", days);
    }

    public String getLocation() {
        return location;
    }

    /**
     * Street address with city and state, e.g. "100 Congress Ave, Austin, TX".
     */
    public String getLocationAddress() {
        // Empty parts are skipped. For example, with no city the result is "100 Congress Ave, TX".
        return joinNonEmpty(address, city, state);
    }

    public String getLongitude() {
        return longitude;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getShiftID() {
        return shiftID;
    }

    public String getShiftRate() {
        return shiftRate;
    }

    public String getShiftTotalHours() {
        return shiftTotalHours;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<TimeSheetData> getTimeSheetList() {
        return timeSheetList;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    public String getTitle() {
        return title;
    }

    public TimeCard getTodayTimeCard() {
        return timeCardToday;
    }

    /**
     * The shift's current timesheet, the first of its list; null when it has none.
     */
    public TimeSheetData getTodayTimeSheet() {
        // Relies on the server listing the current timesheet first.
        return timeSheetList == null || timeSheetList.isEmpty() ? null : timeSheetList.get(0);
    }

    public boolean hastInterest() {
        return hasInterest;
    }

    public boolean isPublishAsDaily() {
        return isPublishAsDaily;
    }

    public boolean isRateNegotiationAllowed() {
        return isRateNegotiationAllowed;
    }

    public boolean isTimeNegotiationAllowed() {
        return isTimeNegotiationAllowed;
    }

    public boolean isTimeTrackingEnabled() {
        return isTimeTrackingEnabled;
    }

    public void setBreakTotalHours(String breakTotalHours) {
        this.breakTotalHours = breakTotalHours;
    }

    public void setShiftTotalHours(String shiftTotalHours) {
        this.shiftTotalHours = shiftTotalHours;
    }

    public void setTimeCardToday(TimeCard timeCardToday) {
        this.timeCardToday = timeCardToday;
    }

    /**
     * Bonus text, e.g. "Bonus: $50"; empty when the shift has no bonus.
     */
    public String bonus() {
        // The text is used as sent, without number formatting, so "50.5" gives "Bonus: $50.5".
        return isEmpty(bonus) ? "" : "Bonus: $" + bonus;
    }

    /**
     * Dates of the shift, e.g. "May 6, 2024 - May 10, 2024", or the one day when it starts and
     * ends on the same day or has no end date.
     */
    public SpannableString date() {
        String start = formatDate(startDate, "MMM d, yyyy");
        // The comparison is on the raw strings. Start and end both "2024-05-06" give "May 6,
        // 2024". An empty startDate with an end date gives " - May 10, 2024".
        if (isEmpty(endDate) || endDate.equals(startDate)) {
            return new SpannableString(start);
        }
        return new SpannableString(start + " - " + formatDate(endDate, "MMM d, yyyy"));
    }

    /**
     * Title, day and hours, e.g. "Registered Nurse, Mon, May 6, 9:00 AM - 5:00 PM".
     */
    public String jobTitleWithDateTime() {
        // startEndTime is never empty because it always contains " - ", so that part is always
        // present. With no title, date or times, the result is " - ".
        return joinNonEmpty(title, formatDate(shiftDate, "EEE, MMM d"), startEndTime().toString());
    }

    /**
     * "City, State", or whichever of the two is known; empty when neither is.
     */
    public String locationCityState() {
        return joinNonEmpty(city, state);
    }

    /**
     * Pay rate text, e.g. "$25.00/hr"; empty when the shift has no rate.
     */
    public String rate() {
        // The text is used as sent, e.g. "25.00" gives "$25.00/hr" and "25" gives "$25/hr".
        return isEmpty(shiftRate) ? "" : "$" + shiftRate + "/hr";
    }

    /**
     * Distance text, e.g. "12.3 mi"; empty when the distance is unknown.
     */
    public String shiftDistance() {
        // Locale.US keeps a dot as the decimal separator on any device. One decimal is kept, so
        // 12.34 gives "12.3 mi".
        return distance == null ? "" : String.format(Locale.US, "%.1f mi", distance);
    }

    /**
     * Hours of the shift, e.g. "9:00 AM - 5:00 PM".
     */
    public SpannableString startEndTime() {
        // With both times empty, the result is " - ".
        return new SpannableString(formatTime(startTime) + " - " + formatTime(endTime));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * For example, ("100 Main St", "", null) gives "100 Main St", and all parts empty give "".
     */
    private static String joinNonEmpty(String... parts) {
        List<String> kept = new ArrayList<>();
        for (String part : parts) {
            if (!isEmpty(part)) kept.add(part);
        }
        return String.join(", ", kept);
    }

    /**
     * Reformats a "yyyy-MM-dd" date; text that does not parse is returned as it is.
     */
    private static String formatDate(String date, String pattern) {
        // New formatter instances on each call avoid sharing SimpleDateFormat state. Parsing is
        // lenient and reads only a leading date. For example, "2024-02-30" becomes March 1, and
        // "2024-05-06T10:00" parses as May 6.
        if (isEmpty(date)) return "";
        try {
            return new SimpleDateFormat(pattern, Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Turns a 24-hour "HH:mm" time into "h:mm a"; text that does not parse is returned as it is.
     */
    private static String formatTime(String time) {
        // For example, "17:30" gives "5:30 PM" and "00:15" gives "12:15 AM". Empty text gives "".
        if (isEmpty(time)) return "";
        try {
            return new SimpleDateFormat("h:mm a", Locale.US)
                    .format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The days (yyyy-MM-dd) the worker said they are interested in.
     */
    public static class InterestData implements Serializable {
        /**
         * Null when the key is absent, which getListOfInterestDates treats like an empty list.
         */
        @SerializedName("dates")
        @Expose
        private List<String> dates;

        public List<String> getDates() {
            return dates;
        }
    }
}
