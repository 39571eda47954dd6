package com.lanletia.models;

/**
 * Answer of the job submission settings call.
 */
public class JobSubmissionResponse {
}
