/*
 * Its only field is the "_id" string, parsed by Gson and Serializable like the timesheet models
 * around it.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Id of a time card created with a new timesheet.
 */
public class TimeCardId implements Serializable {
    @SerializedName("_id")
    @Expose
    private String id;
}
