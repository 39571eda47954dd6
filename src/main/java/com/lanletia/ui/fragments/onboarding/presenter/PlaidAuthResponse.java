package com.lanletia.ui.fragments.onboarding.presenter;

/**
 * Answer of the bank account link call.
 */
public class PlaidAuthResponse {
}
