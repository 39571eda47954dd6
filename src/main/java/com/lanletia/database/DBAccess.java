package com.lanletia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletia.models.ApplyNowMessageConfig;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.JobApplied;
import com.lanletia.models.Match;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy SQLite access object over the tables DBHelper creates: the stored user, the job alert
 * keywords, the offices (contacts), the jobs and matches shown, the applied jobs, the cities and
 * states of the stored jobs and the apply-now message configs. One instance lives in
 * AppController.
 */
public class DBAccess {

    private final DBHelper dbHelper;

    public DBAccess(Context context) {
        dbHelper = DBHelper.getHelper(context);
    }

    /**
     * Empties every table, as on a first launch.
     */
    public void clearAllData() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_CONTACTS", null, null);
        db.delete("TBL_USER", null, null);
        db.delete("TBL_KEYWORDS", null, null);
        db.delete("TBL_JOBS", null, null);
        db.delete("TBL_MATCHES", null, null);
        db.delete("TBL_STATE", null, null);
        db.delete("TBL_CITY", null, null);
        db.delete("TBL_JOB_ALERTS_MATCHES_ANALYTICS", null, null);
        db.delete("TBL_APPLIED_JOBS", null, null);
        db.delete("tbl_apply_now_message_config", null, null);
    }

    public void clearUser() {
        dbHelper.getWritableDatabase().delete("TBL_USER", null, null);
    }

    /**
     * Removes what belongs to the signed-in user: the user row, keywords, jobs, matches and applied
     * jobs. Offices, cities, states and message configs stay.
     */
    public void clearUserData() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_USER", null, null);
        db.delete("TBL_KEYWORDS", null, null);
        db.delete("TBL_JOBS", null, null);
        db.delete("TBL_MATCHES", null, null);
        db.delete("TBL_APPLIED_JOBS", null, null);
    }

    /**
     * Removes the stored jobs and matches, so they are loaded fresh.
     */
    public void deleteEntries() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_JOBS", null, null);
        db.delete("TBL_MATCHES", null, null);
    }

    /**
     * Rebuilds the city and state tables from the cities and states of the stored jobs.
     */
    public void updateCityStates() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_CITY", null, null);
        db.delete("TBL_STATE", null, null);
        db.execSQL("INSERT INTO TBL_CITY (city_name) SELECT DISTINCT job_city FROM TBL_JOBS " +
                "WHERE job_city IS NOT NULL AND job_city != ''");
        db.execSQL("INSERT INTO TBL_STATE (state_name) SELECT DISTINCT job_state FROM TBL_JOBS " +
                "WHERE job_state IS NOT NULL AND job_state != ''");
    }

    /**
     * The stored user, or an empty User (null userID) when none is stored.
     */
    public User getUser() {
        User user = new User();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("TBL_USER",
                new String[]{"user_id", "first_name", "last_name", "email", "user_phone"},
                null, null, null, null, "id", "1")) {
            if (cursor.moveToFirst()) {
                user.setUserID(cursor.getString(0));
                user.setFirstName(cursor.getString(1));
                user.setLastName(cursor.getString(2));
                user.setEmail(cursor.getString(3));
                user.setPhone(cursor.getString(4));
            }
        }
        return user;
    }

    public void storeUser(User user) {
        ContentValues values = new ContentValues();
        values.put("user_id", user.getUserID());
        values.put("first_name", user.getFirstName());
        values.put("last_name", user.getLastName());
        values.put("email", user.getEmail());
        values.put("user_phone", user.getPhone());
        dbHelper.getWritableDatabase().insert("TBL_USER", null, values);
    }

    /**
     * The stored job alert keywords, oldest first.
     */
    public ArrayList<String> getAlerts() {
        ArrayList<String> alerts = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("TBL_KEYWORDS",
                new String[]{"keywords"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                alerts.add(cursor.getString(0));
            }
        }
        return alerts;
    }

    /**
     * Stores a job alert keyword for the stored user.
     */
    public void storeAlerts(String keyword) {
        ContentValues values = new ContentValues();
        values.put("user_id", getUser().getUserID());
        values.put("keywords", keyword);
        dbHelper.getWritableDatabase().insert("TBL_KEYWORDS", null, values);
    }

    public void updateKeyword(String newKeyword, String previousKeyword) {
        ContentValues values = new ContentValues();
        values.put("keywords", newKeyword);
        dbHelper.getWritableDatabase().update("TBL_KEYWORDS", values, "keywords = ?",
                new String[]{previousKeyword});
    }

    public void removeKeyWord(String keyword) {
        dbHelper.getWritableDatabase().delete("TBL_KEYWORDS", "keywords = ?", new String[]{keyword});
    }

    /**
     * Stores an office, replacing the stored one with the same id.
     */
    public void storeContacts(Contact contact) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_CONTACTS", "contact_id = ?", new String[]{String.valueOf(contact.getId())});
        ContentValues values = new ContentValues();
        values.put("contact_id", contact.getId());
        values.put("name", contact.getName());
        values.put("email", contact.getEmail());
        values.put("phone", contact.getPhone());
        values.put("address", contact.getAddress());
        values.put("address_second", contact.getAddressTwo());
        values.put("city", contact.getCity());
        values.put("state", contact.getState());
        values.put("zip", contact.getZip());
        values.put("latitude", contact.getGeoLat());
        values.put("longitude", contact.getGeoLong());
        values.put("url", contact.getWebsiteUrl());
        values.put("contact_us", contact.getContactUs());
        values.put("is_corporate_office", contact.getIsCorporateOffice());
        values.put("twilio_number", contact.getTwilioNumber());
        values.put("created_at", contact.getCreatedAt());
        values.put("updated_at", contact.getUpdatedAt());
        db.insert("TBL_CONTACTS", null, values);
    }

    /**
     * The stored office with the given id, or an empty Contact when there is none.
     */
    public Contact getSelectedContact(String contactId) {
        Contact contact = new Contact();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("TBL_CONTACTS", null,
                "contact_id = ?", new String[]{String.valueOf(contactId)}, null, null, null, "1")) {
            if (cursor.moveToFirst()) {
                contact.setId(text(cursor, "contact_id"));
                contact.setName(text(cursor, "name"));
                contact.setEmail(text(cursor, "email"));
                contact.setPhone(text(cursor, "phone"));
                contact.setAddress(text(cursor, "address"));
                contact.setAddressTwo(text(cursor, "address_second"));
                contact.setCity(text(cursor, "city"));
                contact.setState(text(cursor, "state"));
                contact.setZip(text(cursor, "zip"));
                contact.setGeoLat(text(cursor, "latitude"));
                contact.setGeoLong(text(cursor, "longitude"));
                contact.setWebsiteUrl(text(cursor, "url"));
                contact.setContactUs(text(cursor, "contact_us"));
                contact.setIsCorporateOffice(cursor.getInt(cursor.getColumnIndexOrThrow("is_corporate_office")));
                contact.setTwilioNumber(text(cursor, "twilio_number"));
                contact.setCreatedAt(text(cursor, "created_at"));
                contact.setUpdatedAt(text(cursor, "updated_at"));
            }
        }
        return contact;
    }

    /**
     * Stores a job shown in a list, replacing the stored one with the same id.
     */
    public void storeJobs(Job job) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_JOBS", "job_id = ?", new String[]{String.valueOf(job.getId())});
        ContentValues values = new ContentValues();
        values.put("job_id", job.getId());
        values.put("job_id_2", job.get_id());
        values.put("reference_no", job.getReference());
        values.put("job_title", job.getJobTitle());
        values.put("job_category", job.getJobCategory());
        values.put("full_name", job.getFullName());
        values.put("email", job.getEmail());
        values.put("date_enter", job.getDateEnter());
        values.put("date_enter_str", job.getDateEnterString());
        values.put("job_desc", job.getJobDesc());
        values.put("job_city", job.getJobCity());
        values.put("job_state", job.getJobState());
        values.put("last_modified", job.getLastModified());
        values.put("jobs_zip", job.getJobZip());
        values.put("employment_term", job.getJobEmploymentTerm());
        values.put("pay_low", job.getSalaryLow());
        values.put("pay_high", job.getSalaryHigh());
        values.put("company_id", job.getCompanyID());
        values.put("viewed", String.valueOf(job.isViewed()));
        values.put("applied", job.getJobApplied());
        values.put("date_applied", job.getDateApplied());
        values.put("unique_id", job.getUniqueKey());
        values.put("apply_link", job.getApplyLink());
        values.put("contact_number", job.getContactNumber());
        db.insert("TBL_JOBS", null, values);
    }

    /**
     * Stores a keyword match: the job itself and its read state.
     */
    public void storeJobs(Match match) {
        storeJobs((Job) match);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TBL_MATCHES", "job_id = ?", new String[]{String.valueOf(match.getId())});
        ContentValues values = new ContentValues();
        values.put("read", match.isRead() ? 1 : 0);
        values.put("job_id", match.getId());
        values.put("created_at", match.getCreatedAt());
        db.insert("TBL_MATCHES", null, values);
    }

    public void markAsReadLocalJobMatch(String jobId) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        dbHelper.getWritableDatabase().update("TBL_MATCHES", values, "job_id = ?",
                new String[]{String.valueOf(jobId)});
    }

    /**
     * The jobs the user applied to, with their apply dates.
     */
    public List<JobApplied> getJobApplied() {
        List<JobApplied> jobs = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("TBL_APPLIED_JOBS",
                new String[]{"job_id", "applied_date"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                jobs.add(new JobApplied(cursor.getString(0), cursor.getString(1)));
            }
        }
        return jobs;
    }

    public void storeApplyNowMsgConfig(ApplyNowMessageConfig config) {
        ContentValues values = new ContentValues();
        values.put("title", config.getTitle());
        values.put("message_1", config.getMessageLine1());
        values.put("message_2", config.getMessageLine2());
        values.put("type", config.getType());
        dbHelper.getWritableDatabase().insert("tbl_apply_now_message_config", null, values);
    }

    public void deleteApplyNowMsgConfig() {
        dbHelper.getWritableDatabase().delete("tbl_apply_now_message_config", null, null);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
