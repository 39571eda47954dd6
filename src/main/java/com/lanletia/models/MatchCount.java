package com.lanletia.models;

/**
 * Answer of the job alert match count call.
 */
public class MatchCount {
}
