/*
 * A read-only Gson wrapper around one string under the key comment; it stays null when that key is
 * absent.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment left on a timesheet.
 */
public class Comment implements Serializable {
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getComment() {
        return comment;
    }
}
