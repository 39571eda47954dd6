package com.lanletia.server;

import static com.lanletia.server.Endpoints.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the stand-in backend for referrals (text and email referrals, their analytics log)
 * and career resources (the v2 list and the paged v3 list). Referrals are kept as records of kind
 * "referrals", analytics as "analytics_logs", resources in "career_resources" (server-data-misc.json).
 */
final class MiscEndpoints {

    private static final String[] REFERRAL_FIELDS = {"first_name", "last_name", "referal_first_name",
            "referal_last_name", "email", "phone", "job_id", "company_id", "user_id", "user_email", "is_job"};

    private MiscEndpoints() {
    }

    static void register(StandInServer server) {
        // referral: ReferAFriendRepository, ReferAFriendAnalyticsPresenter
        server.route("POST", "v2/api/refer-now/sms", req -> refer(req, "sms"));
        server.route("POST", "v2/api/refer-now", req -> refer(req, "email"));
        server.route("POST", "v2/api/analytics/log", MiscEndpoints::analyticsLog);
        // career resources: CareerResourcesPresenter (v2), CareerResourcesPagingSource (v3)
        server.route("GET", "v2/api/career-resources/{company_id}", MiscEndpoints::careerResources);
        server.route("GET", "v3/api/career-resources/{company_id}", MiscEndpoints::careerResourcesPage);
    }

    /**
     * Stores the referral and answers the text the referring user sends on (data.message) with
     * the friend's phone (data.phone). An email referral needs the friend's email; a job referral
     * needs a known job.
     */
    private static Reply refer(Request req, String channel) {
        JsonObject company = req.state.company(req.field("company_id"));
        if (company == null) return Reply.error(404, "Company not found.", "company_not_found");
        if (channel.equals("email") && req.field("email").isEmpty()) {
            return Reply.error(422, "The friend's email is required.", "validation_error");
        }
        String jobTitle = null;
        if ("1".equals(req.field("is_job"))) {
            JsonObject job = job(req.state, req.field("job_id"));
            if (job == null) return Reply.error(404, "Job not found.", "job_not_found");
            jobTitle = job.get("job_title").getAsString();
        }
        JsonObject referral = new JsonObject();
        for (String key : REFERRAL_FIELDS) referral.addProperty(key, req.field(key));
        referral.addProperty("channel", channel);
        referral.addProperty("created_at", Instant.now().toString());
        req.state.records("referrals").add(referral);

        String message = req.field("referal_first_name") + " " + req.field("referal_last_name")
                + " thinks you would be a great fit" + (jobTitle == null ? "" : " for the " + jobTitle + " job")
                + ". " + company.getAsJsonObject("app_settings").getAsJsonObject("refer_a_friend_setting")
                .get("sms_message").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        data.addProperty("phone", req.field("phone"));
        return data(data);
    }

    private static JsonObject job(ServerState state, String id) {
        for (JsonObject job : state.jobs) {
            if (job.get("Id").getAsString().equals(id) || job.get("_id").getAsString().equals(id)) return job;
        }
        return null;
    }

    private static Reply analyticsLog(Request req) {
        JsonObject log = req.body.deepCopy();
        log.addProperty("created_at", Instant.now().toString());
        req.state.records("analytics_logs").add(log);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return Reply.ok(body);
    }

    /** The company's published resources, as the v2 model reads them (the file under "filename"). */
    private static Reply careerResources(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject resource : resources(req.state, req.param("company_id"), "1", "0")) {
            JsonObject item = resource.deepCopy();
            item.add("filename", item.remove("file_url"));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** One page (page, limit) of the resources with the status and archived flags asked for. */
    private static Reply careerResourcesPage(Request req) {
        List<JsonObject> found = resources(req.state, req.param("company_id"), req.query("status"), req.query("archived"));
        int page = Integer.parseInt(req.query("page"));
        int limit = Integer.parseInt(req.query("limit"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) items.add(found.get(i).deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("items", items);
        body.addProperty("total", found.size());
        return Reply.ok(body);
    }

    private static List<JsonObject> resources(ServerState state, String companyId, String status, String archived) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resource : state.records("career_resources")) {
            if (resource.get("company_id").getAsString().equals(companyId)
                    && (status == null || resource.get("status").getAsString().equals(status))
                    && (archived == null || resource.get("archived").getAsString().equals(archived))) {
                found.add(resource);
            }
        }
        return found;
    }
}
