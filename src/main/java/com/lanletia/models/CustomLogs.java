package com.lanletia.models;

/**
 * Free-form log entry sent to the logging endpoint.
 */
public class CustomLogs {
}
