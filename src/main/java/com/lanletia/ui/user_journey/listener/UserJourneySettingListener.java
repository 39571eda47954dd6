/*
 * One method per outcome of a journey settings fetch: settings received, none configured, or a
 * failure with its message.
 */
package com.lanletia.ui.user_journey.listener;

import com.lanletia.models.UserJourneySetting;

/**
 * Outcome of fetching the user journey settings: the settings, none configured, or a failure.
 */
public interface UserJourneySettingListener {
    void onSuccessGetSettings(UserJourneySetting userJourneySetting);

    void onSettingIsNull();

    void onFailedGetSettings(String message);
}
