package com.lanletia.models;

/**
 * Answer of the new job count call.
 */
public class NewJobCount {
}
