package com.lanletia.ui.profile.personal_info.city;

/**
 * Answer of the cities call.
 */
public class CityResponse {
}
