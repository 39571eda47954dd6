/*
 * Outer wrapper with success and message; the settings sit under "data" and then
 * "mobile_app_settings", so the path runs response, UserJourneyResponse, UserJourneySetting.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the user journey settings call.
 */
public class UserJourneyMobileAppSettingsResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private UserJourneyResponse mobileAppSettingsResponse;

    public UserJourneyResponse getMobileAppSettingsResponse() {
        return mobileAppSettingsResponse;
    }

    public boolean isSuccess() {
        return success;
    }
}
