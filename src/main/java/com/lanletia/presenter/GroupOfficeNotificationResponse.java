/*
 * Gson fills these fields from the JSON keys in @SerializedName. There are no setters, so the
 * object is read-only once parsed. Missing keys leave success false and the other fields null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notification groups of the worker's office: the one to join, the extra groups to subscribe to
 * and the other offices' groups to leave.
 */
public class GroupOfficeNotificationResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("notification_group_id")
    @Expose
    private String notificationGroupId;

    /**
     * Null, not empty, when the key is missing, so check for null before iterating; the same holds
     * for the unsubscribe list.
     */
    @SerializedName("subscribe_group_id")
    @Expose
    private List<String> subscribeGroupId;

    @SerializedName("unsubscribe_group_id")
    @Expose
    private List<String> unSubscribeGroupId;

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a time.
     */
    @SerializedName("last_updated_at")
    @Expose
    private String lastUpdatedAt;

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationGroupId() {
        return notificationGroupId;
    }

    public List<String> getSubscribeGroupId() {
        return subscribeGroupId;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getUnSubscribeGroupId() {
        return unSubscribeGroupId;
    }
}
