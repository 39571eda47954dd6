/*
 * Gson model of the assigned-packets answer: a success flag, a message and the packet list.
 * OnBoardingPresenter passes the list on only when success is true and the list is not null, so an
 * empty list still counts as success.
 */
package com.lanletia.ui.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.AssignedPackets;

import java.util.List;

/**
 * Answer of the assigned onboarding packets call: the packets.
 */
public class AssignedPacketResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<AssignedPackets> data;

    public List<AssignedPackets> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
