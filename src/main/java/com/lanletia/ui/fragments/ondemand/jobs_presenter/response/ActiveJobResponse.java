package com.lanletia.ui.fragments.ondemand.jobs_presenter.response;

/**
 * Answer of the active on-demand jobs call.
 */
public class ActiveJobResponse {
}
