/*
 * Builds request maps by hand from a User, local preferences and the local alerts list, and
 * returns a new HashMap on each call, so callers may add or remove keys before sending.
 */
package com.lanletia.network;

import android.content.Context;
import android.text.TextUtils;

import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import java.util.HashMap;

/**
 * Request bodies the member calls share.
 */
public class APIConnections {

    /**
     * The updatemember body for the stored user: its details, the job alerts as keywords and the
     * office chosen; a null resume sends the user's own.
     */
    public static HashMap<String, Object> updateUserBody(Context context, User user, String resume) {
        // user must be non-null: its getters run unchecked, so a null user throws
        // NullPointerException.
        PreferenceHelper pref = PreferenceHelper.getInstance(context);
        HashMap<String, Object> body = new HashMap<>();
        body.put("first_name", user.getFirstName());
        body.put("last_name", user.getLastName());
        body.put("email", user.getEmail());
        body.put("phone", user.getPhone());
        body.put("resume", resume == null ? user.resume : resume);
        // Joins the stored alerts with commas; for example, alerts nurse and driver become
        // "nurse,driver".
        body.put("keywords", TextUtils.join(",", AppController.getInstance().getDBAccess().getAlerts()));
        body.put("platform", "android");
        body.put("firebase_token", pref.getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing"));
        body.put("location_id", pref.getString("selected_nearest_office"));
        // A fixed literal that matches the suffix of the token preference key read above.
        body.put("company_id", "alumni_staffing");
        return body;
    }
}
