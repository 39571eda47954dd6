/*
 * The rating is parsed from "rating" as a string, not a number, and kept in a Serializable holder.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rating a worker gave the shift of a time card.
 */
public class TimeSheetShiftRating implements Serializable {
    @SerializedName("rating")
    @Expose
    private String rating;
}
