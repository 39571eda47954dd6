/*
 * Mutable holder with no constructor and no serialization names: every field starts null and is
 * filled one by one through its setters, then read back through the matching getters. Nothing here
 * validates or links the fields, so a caller that needs an email or phone must check it itself.
 */
package com.lanletia.models;

/**
 * A referral: the friend's name and contacts, the referring user, and the job it is for, if any.
 */
public class ReferAFriend {
    private String firstName;
    private String lastName;
    /**
     * This name pair is stored apart from firstName and lastName; each pair has its own getters
     * and setters, so setting one never touches the other.
     */
    private String referalFirstName;
    private String referalLastName;
    private String email;
    private String phone;
    /**
     * Stays null until setJobId is called; the getter passes a null on unchanged.
     */
    private String jobId;
    private String companyId;
    private String userId;
    private String userEmail;

    public String getCompanyId() {
        return companyId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getJobId() {
        return jobId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferalFirstName() {
        return referalFirstName;
    }

    public String getReferalLastName() {
        return referalLastName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferalFirstName(String referalFirstName) {
        this.referalFirstName = referalFirstName;
    }

    public void setReferalLastName(String referalLastName) {
        this.referalLastName = referalLastName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
