/*
 * Callback for checking whether an email already has an account: one method gives the answer and
 * the other gives an error message.
 */
package com.lanletia.ui.profile.data.listeners;

/**
 * Result of checking whether an email already has an account; one of the two methods reports the
 * outcome.
 */
public interface EmailCheckerListener {
    void onProfileExist(boolean isExist);
    void onErrorEmailChecker(String message);
}
