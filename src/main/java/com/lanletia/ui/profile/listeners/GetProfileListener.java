/*
 * Callback contract for loading a profile: success delivers a Profile, failure a message string.
 */
package com.lanletia.ui.profile.listeners;

import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

public interface GetProfileListener {
    public void onSuccessGetProfile(Profile profile);
    public void onFailedGetProfile(String message);
}
