/*
 * Room entity holding one question's name, slug, type and answer as plain text columns, with a
 * generated row id.
 */
package com.lanletia.database.room_db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored answer to a company-defined profile question (table user_profile_custom_field),
 * mapped to and from ProfileSettingsField by ProfileRepository.
 */
@Entity(tableName = RoomDb.USER_PROFILE_CUSTOM_FIELD)
public class ProfileCustomFieldEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "slug")
    public String slug;

    /**
     * A String column, so Room stores whatever text is given and applies no boolean conversion.
     */
    @ColumnInfo(name = "required")
    public String required;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "answer")
    public String answer;
}
