/*
 * A Gson envelope. getSuccess reads the success flag and getClientDashboard the object under data,
 * which is null when data is absent. Callers check both before using the dashboard.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the client dashboard call.
 */
public class ClientDashboardResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ClientDashboard clientDashboard;

    public ClientDashboard getClientDashboard() {
        return clientDashboard;
    }

    public boolean getSuccess() {
        return success;
    }
}
