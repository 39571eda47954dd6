/*
 * Read-only after parsing: "number" and "message" come from the server, and either is null when
 * missing, so check both before starting a text.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company number and default message used to text the office.
 */
public class SmsSettings {
    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }
}
