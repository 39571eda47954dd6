/*
 * Gathers the four parts of the journey in one object; each getter returns the parsed child
 * unchanged, and any of them is null when its key is absent. The field names differ from the JSON
 * keys, so go by the @SerializedName values when comparing with the server payload.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Settings of the first-launch user journey: the industries offered, its scheduler page, interview scheduler and
 * interview-by-phone options.
 */
public class UserJourneySetting {
    /**
     * Top level of the keyword tree; each industry's sub-keywords hold the deeper levels.
     */
    @SerializedName("industries")
    @Expose
    private List<UserJourneyKeyword> industries;

    @SerializedName("landing_page")
    @Expose
    private UserJourneyLandingPageSetting userJourneyLandingPageSetting;

    @SerializedName("schedule")
    @Expose
    private UserJourneyScheduleSetting userJourneyScheduleSetting;

    @SerializedName("interview_now")
    @Expose
    private UserJourneyInterviewNowSetting userJourneyInterviewNowSetting;

    public List<UserJourneyKeyword> getIndustries() {
        return industries;
    }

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
