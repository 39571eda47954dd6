/*
 * Gson builds this from the data object of the check reply, matching the JSON keys user,
 * inComplete and token to the fields; nothing else sets them, so the getters return what the
 * server sent, or false and null.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

/**
 * Result of the account check: the profile found, whether it is incomplete, and a token for it.
 */
public class CheckProfileData {
    @SerializedName("user")
    @Expose
    private Profile user;

    @SerializedName("inComplete")
    @Expose
    private boolean isInComplete;

    @SerializedName("token")
    @Expose
    private String token;

    public boolean isInComplete() {
        return isInComplete;
    }

    public String getToken() {
        return token;
    }

    public Profile getUser() {
        return user;
    }
}
