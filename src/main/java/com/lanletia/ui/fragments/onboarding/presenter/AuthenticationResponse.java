package com.lanletia.ui.fragments.onboarding.presenter;

/**
 * Answer of the onboarding form sign-in call.
 */
public class AuthenticationResponse {
}
