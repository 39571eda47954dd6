package com.lanletia.presenter;

/**
 * Answer of the social media links call.
 */
public class SocialMediaResponse {
}
