package com.lanletia.models;

/**
 * Bank institution found for a routing number.
 */
public class PrimaryInstitution {
}
