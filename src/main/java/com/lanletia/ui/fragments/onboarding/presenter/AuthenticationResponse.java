/*
 * Gson model of the form sign-in answer. OnBoardingPresenter uses the URL only when success is
 * true and url is not null.
 */
package com.lanletia.ui.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the onboarding form sign-in call: the form's authenticated URL.
 */
public class AuthenticationResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("url")
    @Expose
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
