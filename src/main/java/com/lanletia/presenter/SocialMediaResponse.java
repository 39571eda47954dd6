/*
 * Gson fills the success flag and a nested SocialMedia from the JSON keys in @SerializedName.
 * There are no setters, so both are read-only once parsed. Each network's link is a plain string.
 * A key missing from the JSON leaves it null rather than empty, so callers should check for both
 * before opening a link.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the social media links call: the company's page on each network, empty where it has
 * none.
 */
public class SocialMediaResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private SocialMedia data;

    public SocialMedia getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class SocialMedia {
        @SerializedName("facebook")
        @Expose
        private String facebook;

        @SerializedName("instagram")
        @Expose
        private String instagram;

        /**
         * The JSON key is linkedin in lower case, while the field and getter spell it linkedIn.
         */
        @SerializedName("linkedin")
        @Expose
        private String linkedIn;

        @SerializedName("twitter")
        @Expose
        private String twitter;

        @SerializedName("youtube")
        @Expose
        private String youtube;

        public String getFacebook() {
            return facebook;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getLinkedIn() {
            return linkedIn;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getYoutube() {
            return youtube;
        }
    }
}
