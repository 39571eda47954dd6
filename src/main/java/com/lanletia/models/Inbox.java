/*
 * Not a Gson model: rows are built by hand. setInboxData copies a conversation's values in one
 * call, while the other setters build or adjust a row piece by piece, such as marking it unread or
 * setting the job offer count.
 */
package com.lanletia.models;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row of the dashboard's notification inbox: a conversation's last message from Firestore,
 * or a local notification built by the app (documentId "local_notification").
 */
public class Inbox {
    private String documentId;
    private String messageId;
    private String title;
    private String message;
    private String type;
    private String status;
    /**
     * date is a boxed Long but priority is a primitive long. setDate can store null, while
     * setInboxData always stores a number.
     */
    private Long date;
    private long priority;
    private boolean isUnread;
    private boolean isOneWay;
    private int jobOfferCount;
    /**
     * A raw ArrayList, held by reference from setInboxData; its element type is not fixed here.
     */
    private ArrayList participants;

    public Long getDate() {
        return date;
    }

    public String getDocumentId() {
        return documentId;
    }

    public int getJobOfferCount() {
        return jobOfferCount;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isUnread() {
        return isUnread;
    }

    /**
     * Fills the row from a conversation document's "lastMessage" map and its participants.
     * Firestore hands numbers over as Long; a missing date or priority reads as 0.
     */
    public void setInboxData(HashMap map, ArrayList participants) {
        // Each cast to String throws ClassCastException if the map holds a non-string under that
        // key; a missing key gives null.
        this.messageId = (String) map.get("message_id");
        this.title = (String) map.get("title");
        this.message = (String) map.get("message");
        this.type = (String) map.get("type");
        this.status = (String) map.get("status");
        Object date = map.get("date");
        // The instanceof Number check also accepts Integer or Double. For example, a date of
        // 1.7E12 held as a Double becomes the long 1700000000000, and a missing date or one held
        // as a string becomes 0.
        this.date = date instanceof Number ? ((Number) date).longValue() : 0L;
        Object priority = map.get("priority");
        // Priority follows the same rule, so a missing priority sorts or compares as 0 wherever it
        // is read.
        this.priority = priority instanceof Number ? ((Number) priority).longValue() : 0L;
        this.participants = participants;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setJobOfferCount(int jobOfferCount) {
        this.jobOfferCount = jobOfferCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_id(String messageId) {
        this.messageId = messageId;
    }

    public void setOneWay(boolean oneWay) {
        isOneWay = oneWay;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }
}
