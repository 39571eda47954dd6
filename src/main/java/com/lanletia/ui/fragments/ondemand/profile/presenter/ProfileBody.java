package com.lanletia.ui.fragments.ondemand.profile.presenter;

/**
 * Body of the on-demand profile create and update calls.
 */
public class ProfileBody {
}
