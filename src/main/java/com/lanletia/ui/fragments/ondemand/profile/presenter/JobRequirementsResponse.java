package com.lanletia.ui.fragments.ondemand.profile.presenter;

/**
 * Answer of the on-demand job requirements call.
 */
public class JobRequirementsResponse {
}
