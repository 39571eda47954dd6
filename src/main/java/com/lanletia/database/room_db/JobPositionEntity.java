/*
 * Room entity with a generated _id row key that is separate from job_position_id, so nothing here
 * stops one position from being stored in several rows.
 */
package com.lanletia.database.room_db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One of the worker's stored job positions (table job_position), mapped to and from JobTitle by
 * ProfileRepository.
 */
@Entity(tableName = RoomDb.USER_PROFILE_JOB_POSITION)
public class JobPositionEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int id;

    @ColumnInfo(name = "job_position_id")
    public String jobPositionId;

    @ColumnInfo(name = "job_position")
    public String jobPosition;
}
