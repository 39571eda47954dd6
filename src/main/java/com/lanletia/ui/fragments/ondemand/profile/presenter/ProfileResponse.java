package com.lanletia.ui.fragments.ondemand.profile.presenter;

/**
 * Answer of the on-demand profile info call.
 */
public class ProfileResponse {
}
