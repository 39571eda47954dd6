package com.lanletia.server;

import static com.lanletia.server.Endpoints.number;
import static com.lanletia.server.Endpoints.success;
import static com.lanletia.server.Endpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Routes of the stand-in backend for job alerts and their matches: the match and unread counts of
 * a member's saved alerts (keywords_v2 on the member, written through updatemember), the v2 keyword
 * search of one alert, marking a match read (records of kind "job_reads",
 * server-data-alerts.json) and the states and cities the company has jobs in.
 */
final class AlertsEndpoints {

    private AlertsEndpoints() {
    }

    static void register(StandInServer server) {
        // JobListPaginationPresenter
        server.route("GET", "v2/app/user/matches/{user_id}", AlertsEndpoints::matchCounts);
        server.route("POST", "v2/api/jobs/search", AlertsEndpoints::searchJobs);
        server.route("GET", "v2/app/jobs/read/{user_id}/{job_id}", AlertsEndpoints::markRead);
        // GetCityStatesPresenter
        server.route("GET", "v2/api/citystate/{company_id}", AlertsEndpoints::cityStates);
    }

    /** Per saved alert: its keyword as saved, how many of the company's jobs match it, how many of those are unread. */
    private static Reply matchCounts(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return Reply.error(404, "User not exist.", "user_not_exist");
        JsonArray data = new JsonArray();
        for (JsonObject alert : alerts(member)) {
            String keyword = text(alert, "keyword");
            List<JsonObject> found = matches(req.state, text(member, "company_id"), keyword,
                    object(alert, "search_in"), object(alert, "advanced_search"), "");
            JsonObject count = new JsonObject();
            count.addProperty("job", keyword);
            count.addProperty("count", found.size());
            count.addProperty("unread", unread(req.state, req.param("user_id"), found));
            data.add(count);
        }
        JsonObject body = success(null);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Body: JobSearchBody. One page of the matches of a keyword, each with read for the user. */
    private static Reply searchJobs(Request req) {
        if (req.state.company(req.field("company_id")) == null) return Reply.error(404, "Company not found.", "company_not_found");
        String userId = req.field("user_id");
        List<JsonObject> found = matches(req.state, req.field("company_id"), req.field("keywords"),
                object(req.body, "search_in"), object(req.body, "advanced_search"), req.field("location_state"));
        int perPage = number(req.field("per_page"), 10), page = number(req.field("page"), 1);
        JsonArray jobs = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            JsonObject job = found.get(i).deepCopy();
            job.addProperty("read", isRead(req.state, userId, text(job, "Id")));
            jobs.add(job);
        }
        JsonObject body = success(null);
        body.addProperty("total_jobs", found.size());
        body.addProperty("unread", unread(req.state, userId, found));
        body.add("jobs", jobs);
        return Reply.ok(body);
    }

    private static Reply markRead(Request req) {
        if (req.state.member(req.param("user_id")) == null) return Reply.error(404, "User not exist.", "user_not_exist");
        boolean known = req.state.jobs.stream().anyMatch(job -> text(job, "Id").equals(req.param("job_id")));
        if (!known) return Reply.error(404, "Job not found.", "job_not_found");
        if (!isRead(req.state, req.param("user_id"), req.param("job_id"))) {
            JsonObject read = new JsonObject();
            read.addProperty("user_id", req.param("user_id"));
            read.addProperty("job_id", req.param("job_id"));
            req.state.records("job_reads").add(read);
        }
        return Reply.ok(success("Job marked as read."));
    }

    private static Reply cityStates(Request req) {
        if (req.state.company(req.param("company_id")) == null) return Reply.error(404, "Company not found.", "company_not_found");
        TreeSet<String> states = new TreeSet<>(), cities = new TreeSet<>();
        for (JsonObject job : req.state.jobs) {
            if (!text(job, "company_id").equals(req.param("company_id"))) continue;
            if (!text(job, "Jobsstate").isEmpty()) states.add(text(job, "Jobsstate"));
            if (!text(job, "Jobscity").isEmpty()) cities.add(text(job, "Jobscity"));
        }
        JsonObject body = success(null);
        JsonArray stateList = new JsonArray(), cityList = new JsonArray();
        states.forEach(stateList::add);
        cities.forEach(cityList::add);
        body.add("states", stateList);
        body.add("cities", cityList);
        return Reply.ok(body);
    }

    /** The member's saved alerts; plain keywords (no filters yet) search title and description anywhere. */
    private static List<JsonObject> alerts(JsonObject member) {
        List<JsonObject> alerts = new ArrayList<>();
        JsonElement filters = member.get("keywords_v2");
        if (filters != null && filters.isJsonArray() && filters.getAsJsonArray().size() > 0) {
            for (JsonElement filter : filters.getAsJsonArray()) alerts.add(filter.getAsJsonObject());
        } else if (member.has("keywords") && member.get("keywords").isJsonArray()) {
            for (JsonElement keyword : member.getAsJsonArray("keywords")) {
                JsonObject alert = new JsonObject();
                alert.add("keyword", keyword);
                alerts.add(alert);
            }
        }
        return alerts;
    }

    /**
     * The company's jobs whose title or description (as search_in allows; both when it is absent)
     * holds the keyword, in the city and state of the advanced search and the location state when
     * those are set, newest first.
     */
    private static List<JsonObject> matches(ServerState state, String companyId, String keyword, JsonObject searchIn,
                                            JsonObject advanced, String locationState) {
        String word = keyword.toLowerCase(Locale.ROOT).trim();
        boolean inTitle = searchIn == null || bool(searchIn, "title");
        boolean inDesc = searchIn == null || bool(searchIn, "description");
        String city = advanced == null ? "" : text(advanced, "city");
        String st = advanced == null ? "" : text(advanced, "state");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : state.jobs) {
            if (!text(job, "company_id").equals(companyId)) continue;
            boolean hit = (inTitle && text(job, "job_title").toLowerCase(Locale.ROOT).contains(word))
                    || (inDesc && text(job, "job_desc").toLowerCase(Locale.ROOT).contains(word));
            if (word.isEmpty() || !hit) continue;
            if (!city.isEmpty() && !city.equalsIgnoreCase(text(job, "Jobscity"))) continue;
            if (!st.isEmpty() && !st.equalsIgnoreCase(text(job, "Jobsstate"))) continue;
            if (!locationState.isEmpty() && !locationState.equalsIgnoreCase(text(job, "Jobsstate"))) continue;
            found.add(job);
        }
        found.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        return found;
    }

    private static int unread(ServerState state, String userId, List<JsonObject> jobs) {
        return (int) jobs.stream().filter(job -> !isRead(state, userId, text(job, "Id"))).count();
    }

    private static boolean isRead(ServerState state, String userId, String jobId) {
        return state.records("job_reads").stream()
                .anyMatch(read -> text(read, "user_id").equals(userId) && text(read, "job_id").equals(jobId));
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
