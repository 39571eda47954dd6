package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of the first-launch user journey: its scheduler page, interview scheduler and
 * interview-by-phone options.
 */
public class UserJourneySetting {
    @SerializedName("landing_page")
    @Expose
    private UserJourneyLandingPageSetting userJourneyLandingPageSetting;

    @SerializedName("schedule")
    @Expose
    private UserJourneyScheduleSetting userJourneyScheduleSetting;

    @SerializedName("interview_now")
    @Expose
    private UserJourneyInterviewNowSetting userJourneyInterviewNowSetting;

    public UserJourneyInterviewNowSetting getUserJourneyInterviewNowSetting() {
        return userJourneyInterviewNowSetting;
    }

    public UserJourneyLandingPageSetting getUserJourneyLandingPageSetting() {
        return userJourneyLandingPageSetting;
    }

    public UserJourneyScheduleSetting getUserJourneyScheduleSetting() {
        return userJourneyScheduleSetting;
    }
}
