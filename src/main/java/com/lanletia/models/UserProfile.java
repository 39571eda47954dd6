/*
 * Built in code through the ten-argument constructor rather than parsed from JSON. Every field
 * except id is set there and has only a getter, so the profile cannot be edited in place; a
 * changed profile means a new instance.
 */
package com.lanletia.models;

import java.io.Serializable;

/**
 * The worker's profile as cached on the device: names, contacts, availability summary, photo
 * and resume.
 */
public class UserProfile implements Serializable {
    /**
     * Not set by the constructor: it stays 0 until setId is called, the only mutator in the class.
     */
    private int id;
    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;

    /**
     * Available days joined with commas, e.g. "Mon,Tue,".
     */
    private String availableDays;

    /**
     * Start and end time joined with a comma, e.g. "08:00,17:00".
     */
    private String availableTime;
    private String profileImageUrl;
    private String resumeUrl;

    /**
     * 1 when the profile is complete, 0 when it is still pending.
     */
    private int isComplete;

    /**
     * Argument order matters: every parameter but isComplete is a string, so swapping two of them
     * still compiles. Example: passing email where phoneNumber goes stores the address under
     * getPhoneNumber.
     */
    public UserProfile(String userId, String firstName, String lastName, String email, String phoneNumber,
                       String availableDays, String availableTime, String profileImageUrl, String resumeUrl,
                       int isComplete) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.availableDays = availableDays;
        this.availableTime = availableTime;
        this.profileImageUrl = profileImageUrl;
        this.resumeUrl = resumeUrl;
        this.isComplete = isComplete;
    }

    public String getAvailableDays() {
        return availableDays;
    }

    public String getAvailableTime() {
        return availableTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw int flag rather than a boolean; compare it with 1 to test completion.
     */
    public int getIsComplete() {
        return isComplete;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getResumeUrl() {
        return resumeUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
