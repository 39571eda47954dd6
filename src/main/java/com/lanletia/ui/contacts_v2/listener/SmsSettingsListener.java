/*
 * Callback for an SMS settings request: the settings on success, or an error message on failure.
 */
package com.lanletia.ui.contacts_v2.listener;

import com.lanletia.models.SmsSettings;

public interface SmsSettingsListener {
    void onSuccessGetSmsSettings(SmsSettings smsSettings);
    void onFailedSmsSettings(String message);
}
