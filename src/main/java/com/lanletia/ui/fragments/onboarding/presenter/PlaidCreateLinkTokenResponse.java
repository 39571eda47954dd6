package com.lanletia.ui.fragments.onboarding.presenter;

/**
 * Answer of the bank link token call.
 */
public class PlaidCreateLinkTokenResponse {
}
