/*
 * Pairs the session id read from "session_id" with the hasCrispSession flag. The flag is a
 * primitive boolean, so it reads false whenever that key is missing from the JSON.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrispSession {

    @SerializedName("session_id")
    @Expose
    private String sessionId;


    @SerializedName("hasCrispSession")
    @Expose
    private boolean hasCrispSession;

    public String getSessionId() {
        return sessionId;
    }

    public boolean isHasCrispSession() {
        return hasCrispSession;
    }

    public void setHasCrispSession(boolean hasCrispSession) {
        this.hasCrispSession = hasCrispSession;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
