/*
 * Plain holder with public fields, most of them also reachable through a getter and setter; resume
 * and profileImg are reachable only as fields.
 */
package com.lanletia.models;

/**
 * The signed-in user as kept in the local database; an anonymous user has only an id.
 */
public class User {
    public String userID;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    /**
     * Read directly by APIConnections.updateUserBody when no resume argument is passed.
     */
    public String resume;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserID() {
        return userID;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Public field with no accessor, declared after the methods; read and write it directly.
     */
    public String profileImg;
}
