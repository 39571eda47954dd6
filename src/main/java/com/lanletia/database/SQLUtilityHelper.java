/*
 * Holds SQL text and string constants and has no behaviour of its own. The contacts schema gives
 * each row an autoincrement id apart from contact_id, and contact_id has no unique constraint,
 * which is why DBAccess.storeContacts deletes by contact_id before inserting.
 */
package com.lanletia.database;

/**
 * SQL and value constants shared by the legacy SQLite layer: the contacts table schema used by
 * DBHelper, and the type values stored in tbl_apply_now_message_config.
 */
public class SQLUtilityHelper {

    /*for offices (contacts)*/
    public static final String CREATE_TBL_CONTACTS = "CREATE TABLE TBL_CONTACTS (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "contact_id TEXT, " +
            "name TEXT, " +
            "email TEXT, " +
            "phone TEXT, " +
            "address TEXT, " +
            "address_second TEXT, " +
            "city TEXT, " +
            "state TEXT, " +
            "zip TEXT, " +
            "latitude TEXT, " +
            "longitude TEXT, " +
            "url TEXT, " +
            "contact_us TEXT, " +
            "is_corporate_office INTEGER, " +
            "twilio_number TEXT, " +
            "created_at TEXT, " +
            "updated_at TEXT" +
            ")";

    /*values of tbl_apply_now_message_config.type*/
    public static final String APPLY_NOW = "apply_now";
    /**
     * The two error values differ only by the global_ prefix, so matching on them has to be exact
     * rather than by suffix or substring.
     */
    public static final String ERROR_MESSAGE = "error_message";
    public static final String GLOBAL_ERROR_MESSAGE = "global_error_message";
}
