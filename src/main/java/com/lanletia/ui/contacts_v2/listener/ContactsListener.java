/*
 * Callback for a contacts request: the contact list on success, or an error message on failure.
 */
package com.lanletia.ui.contacts_v2.listener;

import com.lanletia.models.Contact;

import java.util.List;

public interface ContactsListener {
    void onSuccessGetContacts(List<Contact> contacts);
    void onFailedGetContacts(String message);
}
