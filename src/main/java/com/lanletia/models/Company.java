/*
 * Holds one company record parsed from JSON by Gson: its ids, name, channel, creation time, SMS
 * number, a nearest-jobs flag and a list of Contact entries. Every field except the list is
 * returned exactly as parsed. getContactList turns a missing list into an empty one and keeps it,
 * so callers can loop over it or add to it without a null check.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Company {


    @SerializedName("ats")
    @Expose
    private String ats;

    @SerializedName("channel")
    @Expose
    private String companyChannel;

    @SerializedName("created_at")
    @Expose
    private String companyCreatedAt;

    @SerializedName("company_id")
    @Expose
    private String companyID;

    @SerializedName("name")
    @Expose
    private String companyName;

    /**
     * Read from "_id", which is a different key from "company_id"; both are kept as strings.
     */
    @SerializedName("_id")
    @Expose
    private String _ID;

    @SerializedName("twilio_sms_number")
    @Expose
    private String twilioSmsNumber;

    /**
     * Filled from the "company_details" array. It stays null after parsing when that key is
     * absent, until getContactList first runs.
     */
    @SerializedName("company_details")
    @Expose
    private ArrayList<Contact> contactList;

    /**
     * A primitive boolean, so it reads false when the key is missing.
     */
    @SerializedName("show_nearest_jobs")
    @Expose
    private boolean isShowNearestJob;

    /**
     * The empty list is stored in the field, not just returned. Items added through the result are
     * therefore kept, and a null passed to setContactList becomes an empty list again on the next
     * call.
     */
    public ArrayList<Contact> getContactList() {
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        return contactList;
    }

    public String getAts() {
        return ats;
    }

    public String getCompanyChannel() {
        return companyChannel;
    }

    public String getCompanyCreatedAt() {
        return companyCreatedAt;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTwilioSmsNumber() {
        return twilioSmsNumber;
    }

    public String get_ID() {
        return _ID;
    }

    public boolean isShowNearestJob() {
        return isShowNearestJob;
    }

    public void setCompanyChannel(String companyChannel) {
        this.companyChannel = companyChannel;
    }

    public void setCompanyCreatedAt(String companyCreatedAt) {
        this.companyCreatedAt = companyCreatedAt;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactList(ArrayList<Contact> contactList) {
        this.contactList = contactList;
    }



    public void setShowNearestJob(boolean showNearestJob) {
        isShowNearestJob = showNearestJob;
    }

    public void setTwilioSmsNumber(String twilioSmsNumber) {
        this.twilioSmsNumber = twilioSmsNumber;
    }

    public void set_ID(String _ID) {
        this._ID = _ID;
    }



}
