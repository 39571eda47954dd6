package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The routes of the stand-in for the app's backend (which can't be had here): method and path as
 * network/ApiEndpoint.java declares them, each answer computed from the {@link ServerState} and the
 * request. New endpoints are one line in {@link #register} plus their handler.
 */
final class Endpoints {

    private static final String[] MEMBER_FIELDS = {"first_name", "last_name", "email", "phone", "resume",
            "keywords", "platform", "firebase_token", "location_id", "company_id"};

    private Endpoints() {
    }

    static void register(StandInServer server) {
        // start: SplashActivity, CreateUserPresenter, AppSettingsPresenter.getToken / appVersionChecker
        server.route("POST", "v2/app/addmember", Endpoints::addMember);
        server.route("POST", "v2/api/member/authorize", Endpoints::authorize);
        server.route("GET", "v2/api/member/refresh-token", Endpoints::refreshToken);
        server.route("GET", "v2/app/client-dashboard/{company_id}/{email}", Endpoints::clientDashboard);
        server.route("GET", "v2/api/settings/{company_id}/{app_version}", Endpoints::versionCheck);
        server.route("GET", "client-portal/{company_id}/settings/mobile-app-settings", Endpoints::userJourneySettings);
        // settings: AppSettingsPresenter, ProfileInfoPresenter.getUserInfo, LocationPresenter, ProfileSettingsPresenter
        server.route("GET", "v2/app/user/info/{user_id}", Endpoints::userInfo);
        server.route("GET", "v2/api/app/settings/{company_id}", req -> companyBlock(req, "app_settings"));
        server.route("GET", "v2/api/sms-settings/{company_id}", req -> companyBlock(req, "sms_settings"));
        server.route("GET", "v2/api/config-settings/{company_id}", req -> companyBlock(req, "config_settings"));
        server.route("GET", "v2/api/config-settings/messages/{company_id}", Endpoints::messageConfig);
        server.route("GET", "v2/api/twilio/{company_id}", Endpoints::twilioNumber);
        server.route("GET", "v2/api/user/profile/settings/{company_id}", Endpoints::profileSettings);
        server.route("GET", "v2/api/location/{company_id}", Endpoints::location);
        server.route("GET", "v2/group/office-notification/{user_id}", Endpoints::officeNotificationGroup);
        // dashboard: DashboardRepository
        server.route("POST", "v3/api/jobs/search", Endpoints::searchJobs);
        server.route("GET", "v4/app/timerecord/timesheets/{user_id}", Endpoints::timesheets);
        // MainActivityViewModel.getTimesheetDetail (ShiftSchedulingRepository)
        server.route("GET", "v2/app/timerecord/timesheet/{timesheet_id}", Endpoints::timesheet);
        MiscEndpoints.register(server);
        ProfileEndpoints.register(server);
        StartEndpoints.register(server);
        TimekeepingEndpoints.register(server);
        PushEndpoints.register(server);
        JourneyEndpoints.register(server);
        DashboardEndpoints.register(server);
        ShiftEndpoints.register(server);
        JobsEndpoints.register(server);
        TimesheetEndpoints.register(server);
        AlertsEndpoints.register(server);
        ChatEndpoints.register(server);
        ShiftDetailEndpoints.register(server);
        PayEndpoints.register(server);
        WidgetEndpoints.register(server);
        Profile2Endpoints.register(server);
    }

    /** Creates an anonymous member of an existing company and answers its new user_id. */
    private static Reply addMember(Request req) {
        ServerState state = req.state;
        if (state.company(req.field("company_id")) == null) return noCompany();
        JsonObject member = new JsonObject();
        int n = state.members.size() + 1;
        while (state.member("m" + n) != null) n++;
        member.addProperty("user_id", "m" + n);
        for (String key : MEMBER_FIELDS) member.addProperty(key, req.field(key));
        member.add("keywords", StartEndpoints.keywordList(req.field("keywords")));
        member.add("groups", new JsonArray());
        member.addProperty("updated_at", Instant.now().toString());
        state.members.add(member);
        JsonObject body = success("Member added.");
        body.addProperty("user_id", "m" + n);
        return Reply.ok(body);
    }

    /** Issues a token for a member of the company; an unknown member gets the message the app checks. */
    private static Reply authorize(Request req) {
        JsonObject member = req.state.member(req.field("user_id"));
        if (member == null || !text(member, "company_id").equals(req.field("company_id"))) return noUser(400);
        return token(req.state, member);
    }

    /** Replaces the token sent in Authorization with a new one for the same member. */
    private static Reply refreshToken(Request req) {
        String userId = req.authorization == null ? null : req.state.tokens.remove(req.authorization);
        if (userId == null) return Reply.error(401, "Invalid token.", "invalid_token");
        JsonObject member = req.state.member(userId);
        return member == null ? noUser(400) : token(req.state, member);
    }

    private static Reply token(ServerState state, JsonObject member) {
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, text(member, "user_id"));
        JsonObject body = success("Authorized.");
        body.addProperty("token", token);
        body.addProperty("expired_at", state.tokenLifetimeSeconds);
        return Reply.ok(body);
    }

    private static Reply clientDashboard(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        for (JsonElement dashboard : company.getAsJsonArray("client_dashboards")) {
            if (text(dashboard.getAsJsonObject(), "email").equalsIgnoreCase(req.param("email"))) {
                return data(dashboard);
            }
        }
        return Reply.error(404, "No client dashboard for this email.", "not_found");
    }

    /** Compares "platform_x.y.z" with the latest version configured for that platform. */
    private static Reply versionCheck(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        String requested = req.param("app_version");
        int sep = requested.lastIndexOf('_');
        JsonObject platform = sep < 0 ? null : company.getAsJsonObject("app_versions").getAsJsonObject(requested.substring(0, sep));
        if (platform == null) return Reply.error(404, "No version configured for " + requested + ".", "not_found");
        boolean latest = compareVersions(requested.substring(sep + 1), text(platform, "latest")) >= 0;
        JsonObject body = success(latest ? "You have the latest version." : text(platform, "update_message"));
        body.addProperty("has_latest_app", latest);
        body.addProperty("app_url", text(platform, "url"));
        return Reply.ok(body);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static Reply userJourneySettings(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        JsonObject settings = new JsonObject();
        settings.add("mobile_app_settings", company.get("user_journey").deepCopy());
        return data(settings);
    }

    private static Reply userInfo(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        return member == null ? noUser(404) : data(member.deepCopy());
    }

    /** A company's settings block as it is stored, with success set. */
    private static Reply companyBlock(Request req, String key) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        JsonObject body = company.getAsJsonObject(key).deepCopy();
        body.addProperty("success", true);
        return Reply.ok(body);
    }

    private static Reply messageConfig(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        JsonObject body = success(null);
        JsonArray config = new JsonArray();
        config.add(company.get("message_config").deepCopy());
        body.add("message_config", config);
        return Reply.ok(body);
    }

    private static Reply twilioNumber(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        JsonObject body = success(null);
        body.addProperty("twilio_number", text(company, "twilio_sms_number"));
        return Reply.ok(body);
    }

    private static Reply profileSettings(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        return company == null ? noCompany() : data(company.get("profile_settings").deepCopy());
    }

    /** The company with its offices under company_details, as models/Company reads it. */
    private static Reply location(Request req) {
        JsonObject company = req.state.company(req.param("company_id"));
        if (company == null) return noCompany();
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : company.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) view.add(entry.getKey(), entry.getValue());
        }
        view.add("company_details", company.get("offices").deepCopy());
        return data(view);
    }

    /** The member's office group to join, its extra groups, and the other offices' groups to leave. */
    private static Reply officeNotificationGroup(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return noUser(404);
        String groupId = null;
        JsonArray leave = new JsonArray();
        for (JsonElement office : req.state.company(text(member, "company_id")).getAsJsonArray("offices")) {
            String officeGroup = text(office.getAsJsonObject(), "notification_group_id");
            if (text(office.getAsJsonObject(), "id").equals(text(member, "location_id"))) {
                groupId = officeGroup;
            } else {
                leave.add(officeGroup);
            }
        }
        if (groupId == null) return Reply.ok(fail("The user has no office."));
        JsonObject body = success(null);
        body.addProperty("notification_group_id", groupId);
        body.add("subscribe_group_id", member.get("groups").deepCopy());
        body.add("unsubscribe_group_id", leave);
        body.addProperty("last_updated_at", text(member, "updated_at"));
        return Reply.ok(body);
    }

    /**
     * Body: JobSearchRequest (company_id, work_from_home, page, per_page, sort_by, keywords, filter,
     * email, user_id); the member's saved job_filter_preference, when it has a radius, keeps the jobs
     * within it.
     */
    private static Reply searchJobs(Request req) {
        if (req.state.company(req.field("company_id")) == null) return noCompany();
        boolean remote = req.body.has("work_from_home") && req.body.get("work_from_home").getAsBoolean();
        String keywords = req.field("keywords").toLowerCase(Locale.ROOT);
        JsonObject filter = req.body.has("filter") ? req.body.getAsJsonObject("filter") : new JsonObject();
        JsonObject member = req.state.member(req.field("user_id"));
        JsonElement saved = member == null ? null : member.get("job_filter_preference");
        JsonObject near = saved != null && saved.isJsonObject() && number(text(saved.getAsJsonObject(), "radius"), 0) > 0
                ? saved.getAsJsonObject() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : req.state.jobs) {
            if (!text(job, "company_id").equals(req.field("company_id"))) continue;
            if (remote && !"yes".equalsIgnoreCase(text(job, "work_from_home"))) continue;
            if (near != null && !withinRadius(job, near)) continue;
            if (!keywords.isEmpty() && !anyKeyword(job, keywords)) continue;
            if (matchesFilter(job, filter)) found.add(job);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(job -> text(job, "created_at"));
        if ("newest".equals(req.field("sort_by"))) found.sort(byDate.reversed());
        if ("oldest".equals(req.field("sort_by"))) found.sort(byDate);
        JsonObject body = success(null);
        body.addProperty("total_jobs", found.size());
        body.add("jobs", page(found, number(req.field("page"), 1), number(req.field("per_page"), 10)));
        return Reply.ok(body);
    }

    /** Whether the job's coordinates lie within the preference's radius (mi, or km) of its point (haversine). */
    private static boolean withinRadius(JsonObject job, JsonObject near) {
        if (text(job, "latitude").isEmpty() || text(job, "longitude").isEmpty()) return false;
        double lat1 = Math.toRadians(Double.parseDouble(text(near, "latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(text(job, "latitude")));
        double dLon = Math.toRadians(Double.parseDouble(text(job, "longitude")) - Double.parseDouble(text(near, "longitude")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        double earthRadius = "km".equals(text(near, "radius_format")) ? 6371.0 : 3958.8;
        return 2 * earthRadius * Math.asin(Math.sqrt(h)) <= number(text(near, "radius"), 0);
    }

    private static boolean anyKeyword(JsonObject job, String keywords) {
        String text = (text(job, "job_title") + " " + text(job, "job_desc") + " " + text(job, "skills")).toLowerCase(Locale.ROOT);
        for (String keyword : keywords.split(",")) {
            if (!keyword.trim().isEmpty() && text.contains(keyword.trim())) return true;
        }
        return false;
    }

    private static boolean matchesFilter(JsonObject job, JsonObject filter) {
        for (Map.Entry<String, JsonElement> entry : filter.entrySet()) {
            JsonArray allowed = entry.getValue().getAsJsonArray();
            if (allowed.size() > 0 && !allowed.contains(job.get(entry.getKey()))) return false;
        }
        return true;
    }

    /** The user's timesheets with the given status, one page, and the counts of every status. */
    private static Reply timesheets(Request req) {
        String status = req.query("status");
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject sheet : req.state.timesheets) {
            if (!text(sheet, "user_id").equals(req.param("user_id"))) continue;
            own.add(sheet);
            if (status == null || status.equals(text(sheet, "status"))) listed.add(sheet);
        }
        JsonObject body = success(null);
        body.add("data", page(listed, number(req.query("page"), 1), number(req.query("per_page"), 10)));
        body.addProperty("total", listed.size());
        for (String counted : new String[]{"submitted", "approved", "pending", "rejected"}) {
            body.addProperty(counted + "_count", own.stream().filter(s -> counted.equals(text(s, "status"))).count());
        }
        return Reply.ok(body);
    }

    private static Reply timesheet(Request req) {
        for (JsonObject sheet : req.state.timesheets) {
            if (text(sheet, "_id").equals(req.param("timesheet_id"))) return data(sheet.deepCopy());
        }
        return Reply.error(404, "Timesheet not found.", "not_found");
    }

    private static JsonArray page(List<JsonObject> items, int page, int perPage) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) out.add(items.get(i).deepCopy());
        return out;
    }

    static int number(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The value of key as text, "" when it is missing or null; the other endpoint classes use it too. */
    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The success flag with its message (left out when null); the other endpoint classes use it too. */
    static JsonObject result(boolean success, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        if (message != null) body.addProperty("message", message);
        return body;
    }

    static JsonObject success(String message) {
        return result(true, message);
    }

    static JsonObject fail(String message) {
        return result(false, message);
    }

    /** A success answer carrying data; the other endpoint classes use it too. */
    static Reply data(JsonElement data) {
        JsonObject body = success(null);
        body.add("data", data);
        return Reply.ok(body);
    }

    private static Reply noCompany() {
        return Reply.error(404, "Company not found.", "company_not_found");
    }

    private static Reply noUser(int status) {
        return Reply.error(status, "User not exist.", "user_not_exist");
    }
}
