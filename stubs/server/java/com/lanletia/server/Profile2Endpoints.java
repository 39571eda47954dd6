package com.lanletia.server;

import static com.lanletia.server.Endpoints.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

/**
 * The job preference pickers' routes of the stand-in for the app's backend (which can't be had
 * here): the specialties of job positions (records "specialties", each naming its position by
 * job_id) and the placement job types (records "placement_job_types").
 */
final class Profile2Endpoints {

    private Profile2Endpoints() {
    }

    static void register(StandInServer server) {
        // ProfilePresenter.getSpecialty, JobTypePresenter
        server.route("POST", "api/public/categories/specialties", Profile2Endpoints::specialties);
        server.route("GET", "placements/job-types", req -> list(req.state.records("placement_job_types").toArray(new JsonObject[0])));
    }

    /** The specialties of the positions whose ids the body lists under jobID. */
    private static Reply specialties(Request req) {
        JsonElement ids = req.body.get("jobID");
        if (ids == null || !ids.isJsonArray()) return Reply.error(400, "jobID is required.", "invalid_request");
        JsonArray specialties = new JsonArray();
        for (JsonObject specialty : req.state.records("specialties")) {
            if (ids.getAsJsonArray().contains(specialty.get("job_id"))) specialties.add(specialty.deepCopy());
        }
        return list(specialties);
    }

    private static Reply list(JsonObject... records) {
        JsonArray data = new JsonArray();
        for (JsonObject record : records) data.add(record.deepCopy());
        return list(data);
    }

    private static Reply list(JsonArray data) {
        return data(data);
    }
}
