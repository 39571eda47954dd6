/*
 * Parsed from "is_active" and "language_and_phone_list"; the list holds LanguageAndPhone pairs,
 * one per language. isActive reads false when its key is missing and the list may be null, so
 * check both before showing the option.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Interview-by-phone option of the user journey: when active, the languages offered and the
 * number to call for each.
 */
public class UserJourneyInterviewNowSetting {
    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    /**
     * Gson builds the list in the array's order, so entries keep the server's ordering.
     */
    @SerializedName("language_and_phone_list")
    @Expose
    private List<LanguageAndPhone> interviewNowLanguageAndPhoneList;

    public List<LanguageAndPhone> getInterviewNowLanguageAndPhoneList() {
        return interviewNowLanguageAndPhoneList;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * A language the interview can be held in and the number to call for it.
     */
    public static class LanguageAndPhone {
        @SerializedName("language")
        @Expose
        private String language;

        @SerializedName("phone")
        @Expose
        private String phone;

        public String getLanguage() {
            return language;
        }

        public String getPhone() {
            return phone;
        }
    }
}
