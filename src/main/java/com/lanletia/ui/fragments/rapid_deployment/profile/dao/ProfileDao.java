/*
 * Declares the Room queries for four tables that together hold one worker's cached profile. Reads
 * return LiveData, so observers get the current rows and are updated after later writes. The
 * profile and industry reads keep only the row with the highest id, while custom fields and
 * positions are read in full. Only the profile insert replaces on conflict; the other inserts use
 * Room's default handling.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanletia.database.room_db.JobIndustryEntity;
import com.lanletia.database.room_db.JobPositionEntity;
import com.lanletia.database.room_db.ProfileCustomFieldEntity;
import com.lanletia.database.room_db.ProfileEntity;

import java.util.List;

/**
 * Room DAO for the locally stored worker profile: the profile row, its custom field answers, its
 * job industry and its job positions. Deletes return the number of rows removed.
 */
@Dao
public interface ProfileDao {

    /** The most recently written profile row. */
    @Query("SELECT * FROM user_profile ORDER BY id DESC LIMIT 1")
    LiveData<ProfileEntity> getUserProfile();

    /** Inserts the profile, replacing the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserProfile(ProfileEntity profile);

    /**
     * ProfileRepository.clearData runs this together with the other three deletes.
     */
    @Query("DELETE FROM user_profile")
    int deleteUserProfile();

    @Query("SELECT * FROM user_profile_custom_field")
    LiveData<List<ProfileCustomFieldEntity>> getCustomFields();

    /**
     * Adds one row per call; a fresh set of answers depends on deleteCustomFields running first.
     */
    @Insert
    void insertCustomField(ProfileCustomFieldEntity field);

    @Query("DELETE FROM user_profile_custom_field")
    int deleteCustomFields();

    /**
     * Ordered by the _id column, not by industryId, so the most recently inserted row wins when
     * several exist.
     */
    @Query("SELECT * FROM job_industry ORDER BY _id DESC LIMIT 1")
    LiveData<JobIndustryEntity> getJobIndustry();

    @Insert
    void insertJobIndustry(JobIndustryEntity industry);

    @Query("DELETE FROM job_industry")
    int deleteJobIndustry();

    /**
     * Has no ORDER BY, so positions come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM job_position")
    LiveData<List<JobPositionEntity>> getJobPositions();

    @Insert
    void insertJobPosition(JobPositionEntity position);

    @Query("DELETE FROM job_position")
    int deleteJobPositions();
}
