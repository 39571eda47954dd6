/*
 * Gson fills this class from the registration or update reply, mapping the snake-case key user_id
 * to userId; a reply that carries no user_id or token leaves those getters returning null.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the registration and account update calls; a new registration carries the user id and
 * a token.
 */
public class RegisterUserResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("token")
    @Expose
    private String token;

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
