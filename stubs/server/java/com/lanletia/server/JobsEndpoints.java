package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static com.lanletia.server.Endpoints.text;

/**
 * Routes of the stand-in backend for the job board's detail screen: a job's details (with whether
 * the caller applied), the apply-now profile check, applications (kept as records of kind
 * "applications"), the resume upload on the caller's account, the logged job actions (kind
 * "job_actions") and the board's custom filters (kind "custom_filters", server-data-jobs.json).
 */
final class JobsEndpoints {

    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "email", "phone"};

    private JobsEndpoints() {
    }

    static void register(StandInServer server) {
        // JobDetailRepository, JobDetailPresenter
        server.route("GET", "v2/api/job/details/{job_id}", JobsEndpoints::jobDetails);
        server.route("POST", "v2/api/log-action", JobsEndpoints::logAction);
        // ApplyNowRepository
        server.route("GET", "v2/api/jobs/apply-now/{user_id}/complete-profile", JobsEndpoints::completeProfile);
        server.route("POST", "v2/mail/send", JobsEndpoints::apply);
        server.route("POST", "v2/mail/attachment/send", JobsEndpoints::apply);
        server.route("POST", "api/user/account/v2/resume", JobsEndpoints::resume);
        // JobRepository.getCustomFilters
        server.route("GET", "v3/job/custom/filter/{company_id}", JobsEndpoints::customFilters);
    }

    /** The job as the list has it, with is_applied for the member the token belongs to. */
    private static Reply jobDetails(Request req) {
        JsonObject job = job(req.state, req.param("job_id"));
        if (job == null) return Reply.error(404, "Job not found.", "job_not_found");
        String userId = req.authorization == null ? null : req.state.tokens.get(req.authorization);
        JsonObject data = job.deepCopy();
        data.addProperty("is_applied", userId != null && application(req.state, userId, text(job, "Id")) != null);
        return Reply.ok(result(true, null, data));
    }

    /** Complete when the member has every contact field; else the message names what is missing. */
    private static Reply completeProfile(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return Reply.error(404, "User not exist.", "user_not_exist");
        List<String> missing = new ArrayList<>();
        for (String field : PROFILE_FIELDS) {
            if (text(member, field).isEmpty()) missing.add(field.replace('_', ' '));
        }
        return Reply.ok(missing.isEmpty() ? result(true, "Profile complete.", null)
                : result(false, "Please complete your profile: " + String.join(", ", missing) + ".", null));
    }

    /** Records the application of a member for a job once; the attachment's file name goes with it. */
    private static Reply apply(Request req) {
        JsonObject job = job(req.state, req.field("job_id"));
        if (job == null) return Reply.error(404, "Job not found.", "job_not_found");
        if (req.state.member(req.field("user_id")) == null) return Reply.error(404, "User not exist.", "user_not_exist");
        if (application(req.state, req.field("user_id"), text(job, "Id")) != null) {
            return Reply.ok(result(false, "You have already applied for this job.", null));
        }
        JsonObject application = new JsonObject();
        for (String key : new String[]{"user_id", "job_id", "firstName", "lastName", "from_email", "phone", "company_id", "source", "division", "file_name"}) {
            if (req.body.has(key)) application.add(key, req.body.get(key));
        }
        JsonElement attachment = req.body.get("attachment");
        if (attachment != null && attachment.isJsonObject()) application.add("attachment", attachment);
        application.addProperty("lang", req.query("lang"));
        application.addProperty("applied_at", Instant.now().toString());
        req.state.records("applications").add(application);
        return Reply.ok(result(true, "Application sent.", null));
    }

    /** Adds (with the uploaded file) or removes the resume of the member the token belongs to. */
    private static Reply resume(Request req) {
        String userId = req.authorization == null ? null : req.state.tokens.get(req.authorization);
        JsonObject member = userId == null ? null : req.state.member(userId);
        if (member == null) return Reply.error(401, "Invalid token.", "invalid_token");
        // the apply sheet asks "remove", the profile's resume row "delete"
        if (req.field("action").equals("remove") || req.field("action").equals("delete")) {
            member.addProperty("resume", "");
            member.addProperty("resume_name", "");
            return Reply.ok(result(true, "Resume removed.", null));
        }
        JsonElement file = req.body.get("resume");
        if (!req.field("action").equals("add") || file == null || !file.isJsonObject()) {
            return Reply.error(422, "A resume file is required.", "validation_error");
        }
        String name = text(file.getAsJsonObject(), "filename");
        member.addProperty("resume", "resumes/" + userId + "/" + name);
        member.addProperty("resume_name", name);
        return Reply.ok(result(true, "Resume uploaded.", null));
    }

    private static Reply logAction(Request req) {
        if (job(req.state, req.field("job_id")) == null) return Reply.error(404, "Job not found.", "job_not_found");
        JsonObject log = req.body.deepCopy();
        log.addProperty("created_at", Instant.now().toString());
        req.state.records("job_actions").add(log);
        return Reply.ok(result(true, "Action logged.", null));
    }

    /** The company's custom filters, each with the distinct values its field has in the company's jobs. */
    private static Reply customFilters(Request req) {
        if (req.state.company(req.param("company_id")) == null) return Reply.error(404, "Company not found.", "company_not_found");
        JsonArray filters = new JsonArray();
        for (JsonObject filter : req.state.records("custom_filters")) {
            if (!text(filter, "company_id").equals(req.param("company_id"))) continue;
            JsonArray choices = new JsonArray();
            for (JsonObject job : req.state.jobs) {
                JsonElement value = job.get(text(filter, "field_name"));
                if (text(job, "company_id").equals(req.param("company_id")) && value != null && !choices.contains(value)) choices.add(value);
            }
            JsonObject item = new JsonObject();
            item.add("field_name", filter.get("field_name"));
            item.add("field_label", filter.get("field_label"));
            item.add("choices", choices);
            filters.add(item);
        }
        return Reply.ok(result(true, null, filters));
    }

    private static JsonObject job(ServerState state, String id) {
        for (JsonObject job : state.jobs) {
            if (text(job, "Id").equals(id) || text(job, "_id").equals(id)) return job;
        }
        return null;
    }

    private static JsonObject application(ServerState state, String userId, String jobId) {
        for (JsonObject application : state.records("applications")) {
            if (text(application, "user_id").equals(userId) && text(application, "job_id").equals(jobId)) return application;
        }
        return null;
    }

    private static JsonObject result(boolean success, String message, JsonElement data) {
        JsonObject body = Endpoints.result(success, message);
        if (data != null) body.add("data", data);
        return body;
    }
}
