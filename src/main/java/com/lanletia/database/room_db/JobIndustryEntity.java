/*
 * Room entity whose row key, column _id, is generated on insert and kept apart from industry_id,
 * which holds the industry's own id.
 */
package com.lanletia.database.room_db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The worker's stored job industry (table job_industry), mapped to and from JobIndustry by
 * ProfileRepository.
 */
@Entity(tableName = RoomDb.USER_PROFILE_JOB_INDUSTRY)
public class JobIndustryEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int id;

    @ColumnInfo(name = "industry_id")
    public String industryId;

    @ColumnInfo(name = "industry")
    public String industry;
}
