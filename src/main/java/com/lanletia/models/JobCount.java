package com.lanletia.models;

/**
 * Answer of the job count calls.
 */
public class JobCount {
}
