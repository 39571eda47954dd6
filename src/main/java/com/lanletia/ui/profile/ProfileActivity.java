package com.lanletia.ui.profile;

/**
 * The profile screens under the name the help screen opens them by (for clients that are not
 * on-demand); the same host as ProfileBaseActivity.
 */
public class ProfileActivity extends ProfileBaseActivity {
}
