/*
 * Declares the Room database: its entity classes, schema version 11, its type converters and two
 * DAO accessors whose implementations Room generates. getDatabase builds one shared instance on
 * first use, through double-checked locking on a volatile field. Each MIGRATION_x_y holds the SQL
 * that moves an on-disk file from version x to y, and Room chains them. For example, a file at
 * version 4 runs 4→5, 5→6 and so on through 10→11, in that order, before the database is handed
 * out. The table-name constants are pasted into that SQL, and a shared four-thread pool is offered
 * for running writes off the calling thread.
 */
package com.lanletia.database.room_db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileDao;
import com.lanletia.ui.timesheet.dao.TimeSheetEntriesDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * WARNING::: never change table name it house db migration every query depends on this
 * */
@Database(entities = {ProfileEntity.class,
        ProfileCustomFieldEntity.class,
        JobIndustryEntity.class,
        JobPositionEntity.class,
        WorkScheduleResponse.TimeCardEntry.class,
        DeletedTimeCardEntry.class,
        BulkTimeKeepingNoteEntry.class,
        TimeCardShiftRatingEntry.class,
        TimeSheetLocationEntry.class,
        TimeSheetCountersEntry.class,
        TimeSheetEntry.class,
}, version = 11,  exportSchema = false)

@TypeConverters({Converter.class,
        TimeCardShiftRatingEntryTypeConverter.class,
        StringArrayListTypeConverter.class,
        })
public abstract class RoomDb extends RoomDatabase {
    // (DO NOT CHANGE TABLE_NAMES !!!)
    public static final String USER_PROFILE = "user_profile";
    public static final String USER_PROFILE_CUSTOM_FIELD = "user_profile_custom_field";
    public static final String WORKING_HOUR_TABLE = "working_hour_table";
    public static final String DELETED_TIME_CARD_TABLE = "deleted_time_card_table";
    public static final String BULK_TIME_KEEPING_NOTE_TABLE = "bulk_time_keeping_note";
    public static final String TIME_CARD_SHIFT_RATING = "time_card_shift_rating";
    public static final String TIME_SHEET_ENTRIES_TABLE = "time_sheet_entries_table";

    // Referenced by MIGRATION_7_8, which creates this table, and MIGRATION_9_10, which alters it.
    public static final String TIME_SHEETS = "time_sheets";

    public static final String TIME_SHEETS_COUNTERS = "timesheet_counters";
    public static final String TIME_SHEET_LOCATIONS = "timesheet_locations";

    // Both job tables use _id rather than id as their key column, and the migrations below keep
    // that name.
    public static final String USER_PROFILE_JOB_INDUSTRY = "job_industry";
    public static final String USER_PROFILE_JOB_POSITION = "job_position";



    // With four threads, two tasks submitted one after another may run in either order or at the
    // same time.
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    // volatile is required for the double-checked locking in getDatabase, so that a thread which
    // sees a non-null value also sees a fully built database.
    private static volatile RoomDb INSTANCE;
    /*Create table*/
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE " + RoomDb.BULK_TIME_KEEPING_NOTE_TABLE+ " " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "time_sheet_id TEXT," +
                    "note TEXT" +
                    ")");
        }
    };


    /*alter*/
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ADD COLUMN appends time_card_id at the end of the table, and existing rows get NULL
            // in it.
            database.execSQL("ALTER TABLE " + RoomDb.BULK_TIME_KEEPING_NOTE_TABLE + " " + " ADD COLUMN time_card_id TEXT");

        }
    };

    /*Create table*/
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // is_complete is created nullable here; MIGRATION_4_5 rebuilds the table to make it
            // NOT NULL.
            database.execSQL("CREATE TABLE " + RoomDb.USER_PROFILE+ " " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id TEXT," +
                    "first_name TEXT," +
                    "last_name TEXT," +
                    "email TEXT," +
                    "phone_number TEXT," +
                    "available_days TEXT," +
                    "available_time TEXT," +
                    "profile_image_url TEXT," +
                    "is_complete INTEGER)");

            database.execSQL("CREATE TABLE " + RoomDb.USER_PROFILE_CUSTOM_FIELD+ " " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "name TEXT," +
                    "slug TEXT," +
                    "required TEXT," +
                    "type TEXT," +
                    "answer TEXT)");

            database.execSQL("CREATE TABLE " + RoomDb.USER_PROFILE_JOB_INDUSTRY+ " " +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "industry_id TEXT," +
                    "industry TEXT)");

            database.execSQL("CREATE TABLE " + RoomDb.USER_PROFILE_JOB_POSITION+ " " +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "job_position_id TEXT," +
                    "job_position TEXT)");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // SQLite's ALTER TABLE cannot change a column's constraints, so the table is rebuilt:
            // create the new shape, copy rows, drop the old table, rename the new one. A row whose
            // is_complete is NULL makes the copy fail under the new constraint, which aborts the
            // migration.
            database.execSQL("CREATE TABLE IF NOT EXISTS temp_user_profile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id TEXT," +
                    "first_name TEXT," +
                    "last_name TEXT," +
                    "email TEXT," +
                    "phone_number TEXT," +
                    "available_days TEXT," +
                    "available_time TEXT," +
                    "profile_image_url TEXT," +
                    "is_complete INTEGER NOT NULL)");


            // Copying id explicitly keeps existing primary keys, so rows keep the same ids after
            // the rebuild.
            database.execSQL(
                    "INSERT INTO temp_user_profile (id,user_id,first_name,last_name,email,phone_number,available_days,available_time,profile_image_url,is_complete) " +
                            "SELECT id, user_id, first_name, last_name, email, phone_number, available_days, available_time,profile_image_url,is_complete FROM user_profile ");

            // The old table is dropped before the rename because the rename target name must be
            // free.
            database.execSQL("DROP TABLE user_profile");

            database.execSQL("ALTER TABLE temp_user_profile RENAME TO user_profile");

        }
    };

    // Rebuilds three tables, each through a temp table with the same column definitions that
    // MIGRATION_3_4 created, keeping their rows and ids.
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            migrateUserProfileCustomField(database);
            migrateJobIndustry(database);
            migrateJobPosition(database);

        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Keyed by the text time_card_id, so inserting a second row with the same id hits the
            // primary-key constraint. BIGINT gets INTEGER affinity in SQLite.
            database.execSQL("CREATE TABLE " + RoomDb.WORKING_HOUR_TABLE+ " " +
                    "(time_card_id TEXT PRIMARY KEY NOT NULL," +
                    "time_sheet_id TEXT," +
                    "comment TEXT, " +
                    "date BIGINT, " +
                    "hours_worked INTEGER NOT NULL, " +
                    "status TEXT)");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            /*TIME SHEET*/
            database.execSQL("CREATE TABLE " + RoomDb.TIME_SHEETS+ " " +
                    "(id TEXT PRIMARY KEY NOT NULL," +
                    "location_id TEXT," +
                    "location TEXT," +
                    "user_id TEXT, " +
                    "status TEXT, " +
                    "comments TEXT, " +
                    "timecards TEXT, " +
                    "source TEXT," +
                    "created_at INT," +
                    "updated_at INT)"
            );
            /*Counter*/
            database.execSQL("CREATE TABLE " + RoomDb.TIME_SHEETS_COUNTERS+ " " +
                    "(timesheet_user_id TEXT PRIMARY KEY NOT NULL," +
                    "pending_count INTEGER NOT NULL," +
                    "approved_count INTEGER NOT NULL," +
                    "rejected_count INTEGER NOT NULL ," +
                    "submitted_count INTEGER NOT NULL," +
                    "total INTEGER NOT NULL," +
                    "page INTEGER NOT NULL"
                    +
                    ")");

            /*Location*/
            database.execSQL("CREATE TABLE " + RoomDb.TIME_SHEET_LOCATIONS+ " " +
                    "(timesheet_user_id TEXT PRIMARY KEY NOT NULL," +
                    "weekly_timeslip_text TEXT," +
                    "timesheet_user_at TEXT," +
                    "timesheet_manager_at TEXT" +
                    ")");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing location rows get NULL in the new column.
            database.execSQL("ALTER TABLE " + RoomDb.TIME_SHEET_LOCATIONS + " " + " ADD COLUMN shift_rating_setting TEXT");

            // The missing space before the parenthesis is valid SQL; the table name ends where "("
            // begins.
            database.execSQL("CREATE TABLE " + RoomDb.TIME_CARD_SHIFT_RATING+ "(" +
                    "time_card_id TEXT PRIMARY KEY NOT NULL," +
                    "shift_rating TEXT," +
                    "time_sheet_id TEXT, " +
                    "company_id TEXT)");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing time sheet rows get NULL for timesheet_settings.
            database.execSQL("ALTER TABLE " + RoomDb.TIME_SHEETS + " " + " ADD COLUMN timesheet_settings TEXT");
        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing profile rows get NULL for resume_url.
            database.execSQL("ALTER TABLE " + RoomDb.USER_PROFILE + " " + " ADD COLUMN resume_url TEXT");
        }
    };

    // Migrations run on the first real database access, not inside build(). No destructive
    // fallback is configured, so opening a file whose version has no chain of migrations to 11
    // makes Room throw instead of wiping data.
    public static RoomDb getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (RoomDb.class) {
                if (INSTANCE == null) {
                    // This file name is separate from DBHelper's database, so the two stores live
                    // in different files.
                    INSTANCE = Room.databaseBuilder(context, RoomDb.class, "alumnihealthcare_room_db")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .addMigrations(MIGRATION_6_7)
                            .addMigrations(MIGRATION_7_8)
                            .addMigrations(MIGRATION_8_9)
                            .addMigrations(MIGRATION_9_10)
                            .addMigrations(MIGRATION_10_11)
                            .addMigrations()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    // Called only from MIGRATION_5_6, first of the three rebuild helpers; IF NOT EXISTS lets the
    // CREATE pass even when a temp table of that name is already present.
    private static void migrateUserProfileCustomField(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS temp_user_profile_custom_field" +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "name TEXT," +
                "slug TEXT," +
                "required TEXT," +
                "type TEXT," +
                "answer TEXT)");
        // Column lists are spelled out on both sides so values land in matching columns and ids
        // are kept.
        database.execSQL("INSERT INTO temp_user_profile_custom_field(id,name,slug,required,type,answer) SELECT id,name,slug,required,type,answer FROM user_profile_custom_field");
        database.execSQL("DROP TABLE user_profile_custom_field");
        database.execSQL("ALTER TABLE temp_user_profile_custom_field RENAME TO user_profile_custom_field");
    }
    // Same copy, drop and rename sequence as above, applied to job_industry with its _id key.
    private static void migrateJobIndustry(SupportSQLiteDatabase database){
        database.execSQL("CREATE TABLE IF NOT EXISTS temp_job_industry" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,industry_id TEXT,industry TEXT)");
        database.execSQL("INSERT INTO temp_job_industry (_id,industry_id,industry)" +
                " SELECT _id,industry_id,industry FROM job_industry");
        database.execSQL("DROP TABLE job_industry");
        database.execSQL("ALTER TABLE temp_job_industry RENAME TO job_industry");
    }

    private static void migrateJobPosition(SupportSQLiteDatabase database) {
        // Unlike the two helpers above, this CREATE has no IF NOT EXISTS, so an existing
        // temp_job_position table makes the migration throw.
        database.execSQL("CREATE TABLE temp_job_position " + "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, job_position_id TEXT,job_position TEXT)");
        database.execSQL("INSERT INTO temp_job_position (_id,job_position_id,job_position)" +
                " SELECT _id,job_position_id,job_position FROM job_position");
        database.execSQL("DROP TABLE job_position");
        database.execSQL("ALTER TABLE temp_job_position RENAME TO job_position");
    }




    // The builder never calls allowMainThreadQueries, so Room rejects DAO queries made on the main
    // thread.
    public abstract ProfileDao profileDao();
    public abstract TimeSheetEntriesDao timeSheetEntriesDao();

}
