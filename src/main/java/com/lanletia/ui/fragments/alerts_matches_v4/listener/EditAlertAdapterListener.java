/*
 * Callbacks for removing or editing an alert keyword.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.listener;

public interface EditAlertAdapterListener {
    void onRemoveKeyword(String keyword);
    void onEditKeyword(String keyword, int size);
}
