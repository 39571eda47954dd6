/*
 * Holds one timesheet in the shape Gson expects: @SerializedName maps JSON keys onto fields, and
 * further fields without annotations are filled in through setters. A few accessors turn raw
 * values into decisions: edit locking comes from frequencyType, the approved-or-submitted check
 * from status, and the account type from isManager. getCommentDisplay joins the text of the last
 * three comments into one newline-separated string. equals and hashCode use the same field list,
 * so equal records always hash alike.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TimeSheetData implements Serializable {
    /**
     * These two are the only values getAccountType returns, one for each state of isManager.
     */
    public static final int USER_TYPE = 1;
    public static final int MANAGER_TYPE = 2;
    public static final String PENDING = "pending";
    public static final String APPROVED = "approved";
    public static final String SUBMITTED = "submitted";
    public static final String NEW = "new";
    public static final String DENIED = "denied";

    public static final String NOT_SYNC = "not_sync";

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("placement_id")
    @Expose
    private String placementId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The boxed Long keeps the value null when the JSON omits the key, and Objects.equals in
     * equals handles that null.
     */
    @SerializedName("created_at")
    @Expose
    private Long createdAt;
    @SerializedName("updated_at")
    @Expose
    private Long updatedAt;
    /**
     * Starts as null, and both getCommentDisplay overloads read its size, so they need this list
     * set, either from JSON or through setComments, before they are called.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = null;

    public static final String MANUAL_GENERATED = "manually-generated";
    public static final String AUTOMATIC_GENERATED = "auto-generated";

    @SerializedName("timecards")
    @Expose
    private List<TimeCard> timecards = null;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("isLastTimecard")
    @Expose
    private boolean isLastTimeCard = false;
    @SerializedName("timesheetSettings")
    @Expose
    private TimesheetSettings timesheetSettings;
    @SerializedName("frequency_type")
    @Expose
    private String frequencyType;
    @SerializedName("location_data")
    @Expose
    private TimeSheetCompany timeSheetCompanyV2;
    private ManagerInfo managerInfo;
    private TimeSheetCompanyLocation location;
    private TimeSheetUser timeSheetUser;
    private boolean isManager;
    private boolean isLoadingView;
    private Comment bulkTimeKeepingComment;
    private String hoursWorkedComment;

    public boolean isDisableEditTimeCard() {
        // Only the exact, case-sensitive string "daily" gives true; null, "weekly" or "Daily" all
        // give false.
        return frequencyType != null && frequencyType.equals("daily");
    }

    public TimeSheetCompanyLocation getLocation() {
        // Every read calls initTimeSheetFormat on the stored location before returning it; a null
        // location is returned as it is, with no call.
        if (location != null) location.initTimeSheetFormat();
        return location;
    }

    public String getCommentDisplay() {
        StringBuilder comments = new StringBuilder();
        // Keeps at most the last three comments: with 5 comments this is subList(2, 5), and with 2
        // comments Math.max gives subList(0, 2).
        List<Comment> commentList = this.comments.subList(Math.max(this.comments.size() - 3, 0), this.comments.size());

        for (int index = 0; index < commentList.size(); index++) {
            Comment comment = commentList.get(index);
            // Comments whose text is null or empty add nothing, not even a newline.
            if (comment.getComment() != null && !comment.getComment().isEmpty()) {
                comments.append(comment.getComment());
                // The newline check compares against the last index of the three-item window, so
                // no separator follows the comment in that final slot.
                if (index != commentList.size() - 1) {
                    comments.append("\n");
                }
            }
        }

        return comments.toString();
    }

    public String getCommentDisplay(boolean isRejected) {
        StringBuilder comments = new StringBuilder();
        List<Comment> commentList = this.comments.subList(Math.max(this.comments.size() - 3, 0), this.comments.size());

        // A rejected timesheet leaves out the most recent comment
        int end = isRejected ? commentList.size() - 1 : commentList.size();
        // With 3 comments and isRejected true, end is 2, so only indices 0 and 1 are read. With
        // one comment end is 0, and with none it is -1, so both give an empty string.
        for (int index = 0; index < end; index++) {
            Comment comment = commentList.get(index);
            if (comment.getComment() != null && !comment.getComment().isEmpty()) {
                comments.append(comment.getComment());
                // This still compares with the window's last index, not with end, so when
                // isRejected drops the last slot the comment at index end - 1 is followed by a
                // newline.
                if (index != commentList.size() - 1) {
                    comments.append("\n");
                }
            }
        }

        return comments.toString();
    }

    public boolean isApprovedOrSubmitted() {
        // status must be non-null here, because equals is called on it; the constants are compared
        // case-sensitively.
        return status.equals(APPROVED) || status.equals(SUBMITTED);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TimeSheetData that = (TimeSheetData) obj;
        // placementId, frequencyType and the location_data company are not compared, so two
        // records that differ only in those count as equal. Booleans are boxed by Objects.equals
        // and compared by value.
        return Objects.equals(id, that.id) &&
                Objects.equals(locationId, that.locationId) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(status, that.status) &&
                Objects.equals(createdAt, that.createdAt) &&
                Objects.equals(updatedAt, that.updatedAt) &&
                Objects.equals(comments, that.comments) &&
                Objects.equals(timecards, that.timecards) &&
                Objects.equals(source, that.source) &&
                Objects.equals(managerInfo, that.managerInfo) &&
                Objects.equals(location, that.location) &&
                Objects.equals(timeSheetUser, that.timeSheetUser) &&
                Objects.equals(isManager, that.isManager) &&
                Objects.equals(isLoadingView, that.isLoadingView) &&
                Objects.equals(bulkTimeKeepingComment, that.bulkTimeKeepingComment) &&
                Objects.equals(hoursWorkedComment, that.hoursWorkedComment) &&
                Objects.equals(timesheetSettings, that.timesheetSettings) &&
                Objects.equals(isLastTimeCard, that.isLastTimeCard);

    }

    @Override
    public int hashCode() {
        // Lists exactly the same fields as equals, so changing one list without the other would
        // let equal records hash differently.
        return Objects.hash(id, locationId, userId, status, createdAt, updatedAt, comments, timecards, source, managerInfo, location, timeSheetUser, isManager, isLoadingView, bulkTimeKeepingComment, hoursWorkedComment, timesheetSettings, isLastTimeCard);
    }

    public int getAccountType() {
        // Maps isManager to MANAGER_TYPE (2) when true and to USER_TYPE (1) otherwise.
        return isManager ? MANAGER_TYPE : USER_TYPE;
    }

    public Comment getBulkTimeKeepingComment() {
        return bulkTimeKeepingComment;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public String getHoursWorkedComment() {
        return hoursWorkedComment;
    }

    public String getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public ManagerInfo getManagerInfo() {
        return managerInfo;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public TimeSheetCompany getTimeSheetCompanyLocationV2() {
        return timeSheetCompanyV2;
    }

    public TimeSheetUser getTimeSheetUser() {
        return timeSheetUser;
    }

    public List<TimeCard> getTimecards() {
        return timecards;
    }

    public TimesheetSettings getTimesheetSettings() {
        return timesheetSettings;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLastTimeCard() {
        return isLastTimeCard;
    }

    public boolean isLoadingView() {
        return isLoadingView;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setBulkTimeKeepingComment(Comment bulkTimeKeepingComment) {
        this.bulkTimeKeepingComment = bulkTimeKeepingComment;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setHoursWorkedComment(String hoursWorkedComment) {
        this.hoursWorkedComment = hoursWorkedComment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastTimeCard(boolean lastTimeCard) {
        isLastTimeCard = lastTimeCard;
    }

    /**
     * The no-argument form always sets the flag to true; use the boolean overload to clear it.
     */
    public void setLoadingView() {
        isLoadingView = true;
    }

    public void setLoadingView(boolean loadingView) {
        isLoadingView = loadingView;
    }

    public void setLocation(TimeSheetCompanyLocation location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setManagerInfo(ManagerInfo managerInfo) {
        this.managerInfo = managerInfo;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeSheetCompanyLocationV2(TimeSheetCompany timeSheetCompanyV2) {
        this.timeSheetCompanyV2 = timeSheetCompanyV2;
    }

    public void setTimeSheetUser(TimeSheetUser timeSheetUser) {
        this.timeSheetUser = timeSheetUser;
    }

    public void setTimecards(List<TimeCard> timecards) {
        this.timecards = timecards;
    }

    public void setTimesheetSettings(TimesheetSettings timesheetSettings) {
        this.timesheetSettings = timesheetSettings;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
