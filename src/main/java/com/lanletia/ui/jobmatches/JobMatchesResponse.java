package com.lanletia.ui.jobmatches;

/**
 * Answer of the job matches call.
 */
public class JobMatchesResponse {
}
