package com.lanletia.ui.fragments.ondemand.profile.presenter;

/**
 * Answer of the on-demand profile create and update calls.
 */
public class CreateProfileResponse {
}
