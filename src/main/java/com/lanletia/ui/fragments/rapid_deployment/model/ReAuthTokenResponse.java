/*
 * Gson model of the re-authenticate answer. success is a boxed Boolean, so it is null rather than
 * false when the key is missing, and it must be checked for null before unboxing. data is likewise
 * null when absent.
 */
package com.lanletia.ui.fragments.rapid_deployment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the re-authenticate call: a new token for the worker.
 */
public class ReAuthTokenResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * The new token.
     */
    public static class Data {
        @SerializedName("token")
        @Expose
        private String token;

        public String getToken() {
            return token;
        }
    }
}
