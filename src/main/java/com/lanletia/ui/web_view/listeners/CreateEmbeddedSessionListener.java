/*
 * An implementer handles both outcomes: the session URL on success, or an error text on failure.
 */
package com.lanletia.ui.web_view.listeners;

/**
 * Result of creating a payroll embedded session: the page URL to show, or why it failed.
 */
public interface CreateEmbeddedSessionListener {
    void onSuccessCreatingEmbeddedSession(String url);

    void onFailedCreatingEmbeddedSession(String errorMessage);
}
