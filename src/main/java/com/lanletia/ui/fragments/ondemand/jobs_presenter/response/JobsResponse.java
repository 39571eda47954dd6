package com.lanletia.ui.fragments.ondemand.jobs_presenter.response;

/**
 * Answer of the on-demand job matches call.
 */
public class JobsResponse {
}
