/*
 * Wraps a single "twilio_number" string from the response; it is null when the key is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company number for texts, as the twilio endpoint answers it.
 */
public class TwilioNumber {
    @SerializedName("twilio_number")
    @Expose
    private String twilioNumber;

    public String getTwilioNumber() {
        return twilioNumber;
    }
}
