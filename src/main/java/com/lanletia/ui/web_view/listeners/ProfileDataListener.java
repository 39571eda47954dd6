/*
 * A callback pair for the profile lookup, giving the loaded Profile on success or a message string
 * on failure.
 */
package com.lanletia.ui.web_view.listeners;

import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

/**
 * Result of loading the worker's profile before an embedded session is created.
 */
public interface ProfileDataListener {
    void onSuccessGetProfile(Profile profile);

    void onFailedGetProfile(String msg);
}
