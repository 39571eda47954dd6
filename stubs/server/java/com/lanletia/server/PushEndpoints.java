package com.lanletia.server;

import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;

/**
 * Routes of the stand-in backend for what a push sets off: the count of the company's jobs posted
 * after a time (ProfileInfoPresenter.getLatestJobCount, run on a new_jobs push).
 */
final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("GET", "v2/app/jobs/isnew/{company_id}/{date_millis}", PushEndpoints::newJobCount);
    }

    /** Counts the company's jobs whose created_at is after date_millis. */
    private static Reply newJobCount(Request req) {
        String companyId = req.param("company_id");
        if (req.state.company(companyId) == null) return Reply.error(404, "Company not found.", "company_not_found");
        long since = Long.parseLong(req.param("date_millis"));
        int count = 0;
        for (JsonObject job : req.state.jobs) {
            if (companyId.equals(job.get("company_id").getAsString())
                    && Instant.parse(job.get("created_at").getAsString()).toEpochMilli() > since) {
                count++;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("count", count);
        return Reply.ok(body);
    }
}
