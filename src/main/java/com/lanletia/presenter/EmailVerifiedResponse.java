package com.lanletia.presenter;

/**
 * Answer of the email verification check.
 */
public class EmailVerifiedResponse {
}
