/*
 * Builds and maintains a local SQLite database through the framework's SQLiteOpenHelper callbacks:
 * onCreate runs when no database file exists yet, and onUpgrade runs when the file's stored
 * version is lower than DATABASE_VERSION. Both callbacks issue the same CREATE TABLE statements
 * for ten tables, the first of them taken from SQLUtilityHelper.CREATE_TBL_CONTACTS. onUpgrade
 * first drops all ten, so an upgrade discards every stored row and leaves empty tables rather than
 * carrying data forward. getHelper keeps one shared helper per process, so callers that go through
 * it share the same open connection.
 */
package com.lanletia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Set lazily by getHelper and never cleared; the public constructor still lets other code
     * create separate helpers that do not go through this field.
     */
    private static DBHelper instance;

    /**
     * Raising this number makes the framework call onUpgrade the next time an existing install
     * opens the database, which wipes all tables; for example, a device holding version 9 opened
     * with 10 loses every row. Lowering it triggers onDowngrade, whose default SQLiteOpenHelper
     * implementation throws.
     */
    private static final int DATABASE_VERSION = 9;
    /**
     * File name in the app's databases directory; a different name makes a new, empty file instead
     * of reusing the old one.
     */
    private static final String DATABASE_NAME = "DB_alumni_staffing";

    /**
     * Synchronized so two threads calling at the same moment cannot each build a helper. Only the
     * first call's Context is used; later arguments are ignored once instance is set.
     */
    static synchronized DBHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }


    /**
     * Does not open the file; the database is opened, and onCreate or onUpgrade runs, on the first
     * getWritableDatabase or getReadableDatabase call. The null factory selects the default cursor
     * type.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called once for a fresh file, inside a transaction the framework opens, so if any statement
     * throws, nothing is kept and the version is not recorded.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(SQLUtilityHelper.CREATE_TBL_CONTACTS);
        /*for user information*/
        db.execSQL("CREATE TABLE TBL_USER (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "member_item_id TEXT, " +
                "first_name TEXT, " +
                "last_name TEXT, " +
                "email TEXT, " +
                "profile_img TEXT, " +
                "resume TEXT, " +
                "company_id TEXT, " +
                "created_at TEXT, " +
                "updated_at TEXT, " +
                "user_id TEXT, " +
                "app_token TEXT, " +
                "user_phone TEXT" +
                ")");
        /*for keywords*/
        db.execSQL("CREATE TABLE TBL_KEYWORDS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id TEXT, " +
                "keywords TEXT" +
                ")");

        // Every job column, including pay and date fields, is TEXT, so comparisons and ORDER BY
        // use string order: for example, "9" sorts after "10".
        db.execSQL("CREATE TABLE TBL_JOBS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id TEXT, " +
                "job_id_2 TEXT, " +
                "reference_no TEXT, " +
                "job_title TEXT, " +
                "job_category TEXT, " +
                "job_counselor TEXT," +
                "full_name TEXT, " +
                "email TEXT, " +
                "req_number TEXT, " +
                "date_enter TEXT, " +
                "date_enter_str TEXT, " +
                "job_desc TEXT, " +
                "job_city TEXT, " +
                "job_state TEXT, " +
                "jobs_geo TEXT, " +
                "enter_by TEXT, " +
                "last_modified TEXT, " +
                "jcodes_id TEXT, " +
                "jobs_zip TEXT, " +
                "employment_term TEXT, " +
                "jobs_area_code TEXT, " +
                "pay_low TEXT, " +
                "pay_high TEXT, " +
                "pay_rate TEXT, " +
                "pay_type TEXT, " +
                "job_locale TEXT, " +
                "job_employment_type_id TEXT, " +
                "expire_date TEXT, " +
                "url_desc TEXT, " +
                "url_basket TEXT, " +
                "company_id TEXT, " +
                "viewed TEXT, " +
                "applied TEXT, " +
                "date_applied TEXT, " +
                "unique_id TEXT, " +
                "apply_link TEXT, " +
                "contact_number TEXT" +
                ")");

        // NUMERIC affinity makes SQLite store a value such as "1" as the integer 1, unlike the
        // TEXT columns elsewhere.
        db.execSQL("CREATE TABLE TBL_MATCHES (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "read NUMERIC, " +
                "job_id TEXT, " +
                "created_at TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_STATE (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "state_name TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_CITY (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "city_name TEXT" +
                ")");

        // SQLite gives VARCHAR(255) TEXT affinity and does not enforce the 255 length.
        db.execSQL("CREATE TABLE TBL_JOB_ALERTS_MATCHES_ANALYTICS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "time_stamp VARCHAR(255), " +
                "action TEXT" +
                ")");

        /*table for applied jobs*/
        db.execSQL("CREATE TABLE TBL_APPLIED_JOBS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id TEXT, " +
                "applied_date TEXT" +
                ")");

        db.execSQL("CREATE TABLE tbl_apply_now_message_config (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT, " +
                "message_1 TEXT, " +
                "message_2 TEXT, " +
                "type TEXT" +
                ")");


    }

    /**
     * oldVersion and newVersion are never read, so any jump, such as 7 to 9 or 8 to 9, takes the
     * same drop-and-recreate path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops must come before the creates because those CREATE TABLE statements lack IF NOT
        // EXISTS and would fail on a table that still exists; IF EXISTS lets an install that never
        // had a given table upgrade without error.
        db.execSQL("DROP TABLE IF EXISTS TBL_CONTACTS");
        db.execSQL("DROP TABLE IF EXISTS TBL_USER");
        db.execSQL("DROP TABLE IF EXISTS TBL_KEYWORDS");
        db.execSQL("DROP TABLE IF EXISTS TBL_JOBS");
        db.execSQL("DROP TABLE IF EXISTS TBL_MATCHES");
        db.execSQL("DROP TABLE IF EXISTS TBL_STATE");
        db.execSQL("DROP TABLE IF EXISTS TBL_CITY");
        db.execSQL("DROP TABLE IF EXISTS TBL_JOB_ALERTS_MATCHES_ANALYTICS");
        db.execSQL("DROP TABLE IF EXISTS TBL_APPLIED_JOBS");
        db.execSQL("DROP TABLE IF EXISTS tbl_apply_now_message_config");

        // These statements repeat onCreate's list; a schema change made in only one of the two
        // places leaves fresh installs and upgraded installs with different tables.
        db.execSQL(SQLUtilityHelper.CREATE_TBL_CONTACTS);


        /*for user information*/
        db.execSQL("CREATE TABLE TBL_USER (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "member_item_id TEXT, " +
                "first_name TEXT, " +
                "last_name TEXT, " +
                "email TEXT, " +
                "profile_img TEXT, " +
                "resume TEXT, " +
                "company_id TEXT, " +
                "created_at TEXT, " +
                "updated_at TEXT, " +
                "user_id TEXT, " +
                "app_token TEXT, " +
                "user_phone TEXT" +
                ")");
        /*for keywords*/
        db.execSQL("CREATE TABLE TBL_KEYWORDS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id TEXT, " +
                "keywords TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_JOBS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id TEXT, " +
                "job_id_2 TEXT, " +
                "reference_no TEXT, " +
                "job_title TEXT, " +
                "job_category TEXT, " +
                "job_counselor TEXT," +
                "full_name TEXT, " +
                "email TEXT, " +
                "req_number TEXT, " +
                "date_enter TEXT, " +
                "date_enter_str TEXT, " +
                "job_desc TEXT, " +
                "job_city TEXT, " +
                "job_state TEXT, " +
                "jobs_geo TEXT, " +
                "enter_by TEXT, " +
                "last_modified TEXT, " +
                "jcodes_id TEXT, " +
                "jobs_zip TEXT, " +
                "employment_term TEXT, " +
                "jobs_area_code TEXT, " +
                "pay_low TEXT, " +
                "pay_high TEXT, " +
                "pay_rate TEXT, " +
                "pay_type TEXT, " +
                "job_locale TEXT, " +
                "job_employment_type_id TEXT, " +
                "expire_date TEXT, " +
                "url_desc TEXT, " +
                "url_basket TEXT, " +
                "company_id TEXT, " +
                "viewed TEXT, " +
                "applied TEXT, " +
                "date_applied TEXT, " +
                "unique_id TEXT, " +
                "apply_link TEXT, " +
                "contact_number TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_MATCHES (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "read NUMERIC, " +
                "job_id TEXT, " +
                "created_at TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_STATE (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "state_name TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_CITY (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "city_name TEXT" +
                ")");

        db.execSQL("CREATE TABLE TBL_JOB_ALERTS_MATCHES_ANALYTICS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "time_stamp VARCHAR(255), " +
                "action TEXT" +
                ")");

        /*table for applied jobs*/
        db.execSQL("CREATE TABLE TBL_APPLIED_JOBS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id TEXT, " +
                "applied_date TEXT" +
                ")");

        db.execSQL("CREATE TABLE tbl_apply_now_message_config (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT, " +
                "message_1 TEXT, " +
                "message_2 TEXT, " +
                "type TEXT" +
                ")");
    }


}
