/*
 * Gson reads the code check reply in two levels: success and message on the outer object, and
 * under data a TokenResponse holding the token and a second message of its own. Callers reach the
 * token through getTokenResponse().getToken(), whose chain starts from null when data is absent.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the email code check: on success, a token for the worker and a message to show.
 */
public class VerifyOTPResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private TokenResponse tokenResponse;

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public TokenResponse getTokenResponse() {
        return tokenResponse;
    }

    /**
     * The token issued for the verified worker and the server's message.
     */
    public static class TokenResponse {
        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }

        public String getToken() {
            return token;
        }
    }
}
