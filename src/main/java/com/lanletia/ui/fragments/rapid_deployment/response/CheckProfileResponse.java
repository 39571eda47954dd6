/*
 * Gson reads the check reply here; data nests a CheckProfileData, so the found profile and its
 * token sit one level down, read as getProfileData().getUser() and getProfileData().getToken(),
 * and both chains start from null without a data key.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account check; success tells whether an account exists.
 */
public class CheckProfileResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private CheckProfileData profileData;

    public String getMessage() {
        return message;
    }

    public CheckProfileData getProfileData() {
        return profileData;
    }

    public boolean getSuccess() {
        return success;
    }
}
