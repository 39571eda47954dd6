/*
 * A read-only Gson model of the member record, whose fields are filled from JSON and only read
 * back. users_meta has no fixed shape, so it is kept as a plain Object. getUsersMetaJSON turns it
 * into an org.json JSONObject by writing it out with Gson and parsing that text.
 */
package com.lanletia.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The member record of the user info call: profile fields, job alert keywords (plain and with
 * filters), notification groups and free-form users_meta.
 */
public class MemberItem {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("connected_user_id")
    @Expose
    private String connectedUserId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("resume")
    @Expose
    private String resume;

    /**
     * A primitive, so a missing is_pending key reads as false.
     */
    @SerializedName("is_pending")
    @Expose
    private boolean isPending;

    @SerializedName("groups")
    @Expose
    private List<String> groups;

    /**
     * keywords and keywordFilterList come from two separate keys, keywords and keywords_v2.
     * Nothing here keeps them in step, and either one may be null.
     */
    @SerializedName("keywords")
    @Expose
    private List<String> keywords;

    @SerializedName("keywords_v2")
    @Expose
    private List<KeywordFilter> keywordFilterList;

    @SerializedName("availability")
    @Expose
    private Availability availability;

    /**
     * Gson fills an untyped Object using its default mapping of JSON types: a map for a JSON
     * object and Double for every number.
     */
    @SerializedName("users_meta")
    @Expose
    private Object usersMeta;

    public Availability getAvailability() {
        return availability;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getConnectedUserId() {
        return connectedUserId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<String> getGroups() {
        return groups;
    }

    public List<KeywordFilter> getKeywordFilterList() {
        return keywordFilterList;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getResume() {
        return resume;
    }

    public String getUserId() {
        return userId;
    }

    public Object getUsersMeta() {
        return usersMeta;
    }

    /**
     * users_meta as a JSONObject; empty when there is none.
     */
    public JSONObject getUsersMetaJSON() throws JSONException {
        // Each call builds a new Gson and round-trips the value through JSON text. For example,
        // users_meta {"a":1} comes back with a reading 1.0, because Gson first parsed the number
        // as a Double. JSONException is thrown when the text is not a JSON object, as when
        // users_meta was an array.
        return usersMeta != null ? new JSONObject(new Gson().toJson(usersMeta)) : new JSONObject();
    }

    public boolean isPending() {
        return isPending;
    }
}
