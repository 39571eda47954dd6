package com.lanletia.ui.fragments.ondemand.profile.presenter;

/**
 * Answer of the on-demand job categories call.
 */
public class JobCategoryResponse {
}
