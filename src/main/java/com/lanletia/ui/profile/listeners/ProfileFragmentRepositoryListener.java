/*
 * An implementer receives the fetched company on success, or only an error text on failure.
 */
package com.lanletia.ui.profile.listeners;

import com.lanletia.models.Company;

/**
 * Callback pair for the company locations fetch of the profile overview; one of the two methods
 * reports the outcome.
 */
public interface ProfileFragmentRepositoryListener {
    void onSuccessGetLocation(Company company);
    void onFailedGetLocation(String errorMsg);
}
