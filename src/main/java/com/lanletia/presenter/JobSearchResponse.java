package com.lanletia.presenter;

/**
 * Answer of the job search by URL.
 */
public class JobSearchResponse {
}
