/*
 * Room entity with one text column per profile attribute and a generated row id that is kept apart
 * from user_id.
 */
package com.lanletia.database.room_db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the locally stored worker profile (table user_profile). ProfileRepository maps it to and
 * from the UserProfile model.
 */
@Entity(tableName = RoomDb.USER_PROFILE)
public class ProfileEntity {

    /**
     * Room generates this on insert when it is left at 0; user_id is an ordinary column beside it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "first_name")
    public String firstName;

    @ColumnInfo(name = "last_name")
    public String lastName;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "phone_number")
    public String phoneNumber;

    /**
     * Plain text, so any list of days is kept in whatever format the caller writes.
     */
    @ColumnInfo(name = "available_days")
    public String availableDays;

    @ColumnInfo(name = "available_time")
    public String availableTime;

    @ColumnInfo(name = "profile_image_url")
    public String profileImageUrl;

    /**
     * An int rather than a boolean, so the column can hold any integer, not only 0 or 1.
     */
    @ColumnInfo(name = "is_complete")
    public int isComplete;

    @ColumnInfo(name = "resume_url")
    public String resumeUrl;
}
