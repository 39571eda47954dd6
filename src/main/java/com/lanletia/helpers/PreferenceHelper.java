/*
 * Single access point to one SharedPreferences file named after the application id. getInstance
 * keeps a static instance tied to the application context. The save overloads and matching getters
 * pick the stored type from the argument. All writes use apply(), so they are asynchronous but
 * visible to reads at once.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanletia.BuildConfig;

/**
 * Wrapper around the app's SharedPreferences: saves and reads the settings, tokens and flags the
 * app keeps between launches. A missing key reads as null (String), false, 0 or 0L.
 */
public class PreferenceHelper {
    private static PreferenceHelper mInstance;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        // The application context is preferred so the static instance does not hold an Activity;
        // the passed context is used only when there is none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        // A different application context replaces the cached instance instead of reusing one
        // bound to the old context.
        if (mInstance == null || mInstance.context != appContext) {
            mInstance = new PreferenceHelper(appContext);
        }

        return mInstance;
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Returns a boxed Long, but it is never null because a missing key reads as 0L.
     */
    public Long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key in the file, not only the ones this helper saved.
     */
    public void clearPrefs() {
        preferences.edit().clear().apply();
    }
}
