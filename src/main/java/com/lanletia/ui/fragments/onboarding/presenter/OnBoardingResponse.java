/*
 * Gson model of the onboarding status, passed whole to the screen by
 * OnBoardingPresenter.getOnBoarding. Missing JSON keys leave hasPacket false, activeForms 0, and
 * the two strings null.
 */
package com.lanletia.ui.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Onboarding status of the worker: whether a packet is assigned, how many forms are still active,
 * and the title and text to show.
 */
public class OnBoardingResponse {
    @SerializedName("has_packet")
    @Expose
    private boolean hasPacket;

    @SerializedName("active_forms")
    @Expose
    private int activeForms;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    public int getActiveForms() {
        return activeForms;
    }

    public String getDescription() {
        return description;
    }

    public boolean getHasPacket() {
        return hasPacket;
    }

    public String getTitle() {
        return title;
    }
}
