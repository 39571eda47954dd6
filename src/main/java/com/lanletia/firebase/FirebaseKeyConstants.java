/*
 * Holds the shared key string "industryID" so callers spell it the same way.
 */
package com.lanletia.firebase;

public class FirebaseKeyConstants {
    public static final String INDUSTRY_ID = "industryID";
}
