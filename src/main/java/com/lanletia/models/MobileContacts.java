/*
 * A plain holder with no Gson annotations, filled through setters and read through getters.
 * mobileNumber and email sit alongside the full lists, but nothing here ties them to the first
 * entry of multiplePhones or multipleEmails, so whoever fills the object has to keep them in step.
 */
package com.lanletia.models;

import java.util.List;

/**
 * A contact picked from the phone's address book: name, first number and email, and all its
 * numbers and emails.
 */
public class MobileContacts {
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String email;
    /**
     * Both lists are stored by reference exactly as given and stay null until their setters are
     * called.
     */
    private List<String> multiplePhones;
    private List<String> multipleEmails;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<String> getMultipleEmails() {
        return multipleEmails;
    }

    public List<String> getMultiplePhones() {
        return multiplePhones;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMultipleEmails(List<String> multipleEmails) {
        this.multipleEmails = multipleEmails;
    }

    public void setMultiplePhones(List<String> multiplePhones) {
        this.multiplePhones = multiplePhones;
    }
}
