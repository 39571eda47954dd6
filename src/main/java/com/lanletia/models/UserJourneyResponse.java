/*
 * Middle layer between the response wrapper and the settings: it only unwraps
 * "mobile_app_settings", which is null when absent.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the user journey settings answer.
 */
public class UserJourneyResponse {
    @SerializedName("mobile_app_settings")
    @Expose
    private UserJourneySetting mobileAppSettings;

    public UserJourneySetting getMobileAppSettings() {
        return mobileAppSettings;
    }
}
