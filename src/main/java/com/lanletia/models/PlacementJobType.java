/*
 * Parsed from the "_id" and "name" keys. Identity rests on id alone, so two instances with the
 * same id but different names count as one in sets, maps and list lookups.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Job type a worker can pick for placements (job_types_v2).
 */
public class PlacementJobType extends JobType {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Overrides the parent method to return the name parsed here from "name".
     */
    @Override
    public String getName() {
        return name;
    }

    /** The same job type by id, as the job type picker matches the selected ones it leaves out. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PlacementJobType && Objects.equals(id, ((PlacementJobType) o).id);
    }

    /**
     * Hashes id only, matching equals; a null id hashes to 0 and equals any other instance whose
     * id is also null.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
