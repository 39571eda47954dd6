package com.lanletia.ui.fragments.advance_search;

/**
 * Answer of the cities and states call.
 */
public class GetCityStateResponse {
}
