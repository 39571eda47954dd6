/*
 * Callback through which a contact list row reports the contact the user selected.
 */
package com.lanletia.ui.contacts_v2.listener;

import com.lanletia.models.Contact;

public interface ContactAdapterListener {
    void onContactSelected(Contact contact);
}
