package com.lanletia.server;

import static com.lanletia.server.Endpoints.data;
import static com.lanletia.server.Endpoints.number;
import static com.lanletia.server.Endpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of the stand-in backend for pay: the TempWorks pay history of a member (records
 * "tempworks_employees" and "pay_checks", server-data-pay.json), and on the payroll host the
 * embedded session of a worker (records "everee_sessions") with the plain page its URL serves in
 * place of the payroll web app.
 */
final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(StandInServer server) {
        // PayHistoryPagingSource
        server.route("GET", "app/tempworks/{user_id}/pay-history", PayEndpoints::payHistory);
        // WebViewActivityRepository; the session URL it answers is served by sessionPage
        String base = server.baseUrl();
        server.route("POST", "api/v2/embedded/session", req -> createSession(req, base));
        server.route("GET", "embedded/{session_id}", PayEndpoints::sessionPage);
    }

    /** The member's paychecks, newest first, one page (page, per_page); the caller needs a token. */
    private static Reply payHistory(Request req) {
        if (req.authorization == null || !req.state.tokens.containsKey(req.authorization)) {
            return Reply.error(401, "Invalid token.", "invalid_token");
        }
        String employeeId = null;
        for (JsonObject employee : req.state.records("tempworks_employees")) {
            if (text(employee, "user_id").equals(req.param("user_id"))) employeeId = text(employee, "employee_id");
        }
        if (employeeId == null) return Reply.error(404, "Employee ID not found.", "not_found");
        List<JsonObject> checks = new ArrayList<>();
        for (JsonObject check : req.state.records("pay_checks")) {
            if (text(check, "employee_id").equals(employeeId)) checks.add(check);
        }
        checks.sort(Comparator.comparing((JsonObject check) -> text(check, "checkDate")).reversed());
        int page = number(req.query("page"), 1);
        int perPage = number(req.query("per_page"), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(checks.size(), page * perPage); i++) {
            JsonObject check = checks.get(i).deepCopy();
            check.remove("employee_id");
            data.add(check);
        }
        return data(data);
    }

    /**
     * Opens a session for a worker of the company whose payroll token is sent as Basic
     * authorization, in the experience asked for, and answers its URL.
     */
    private static Reply createSession(Request req, String base) {
        String companyId = null;
        for (Map.Entry<String, JsonObject> company : req.state.companies.entrySet()) {
            String token = text(company.getValue().getAsJsonObject("app_settings"), "everee_api_token");
            if (!token.isEmpty() && ("Basic " + token).equals(req.authorization)) companyId = company.getKey();
        }
        if (companyId == null) return Reply.error(401, "Invalid API token.", "unauthorized");
        String experience = req.field("experience");
        if (!experience.equals("WORKER_HOME") && !experience.equals("PAYMENT_HISTORY")) {
            return Reply.error(400, "Unknown experience: " + experience, "bad_request");
        }
        JsonObject worker = null;
        for (JsonObject member : req.state.members) {
            if (text(member, "company_id").equals(companyId) && !req.field("workerId").isEmpty()
                    && text(member, "everee_worker_id").equals(req.field("workerId"))) worker = member;
        }
        if (worker == null) return Reply.error(404, "Worker not found.", "not_found");
        JsonObject session = new JsonObject();
        session.addProperty("session_id", UUID.randomUUID().toString());
        session.addProperty("workerId", req.field("workerId"));
        session.addProperty("user_id", text(worker, "user_id"));
        session.addProperty("experience", experience);
        session.addProperty("eventHandlerName", req.field("eventHandlerName"));
        req.state.records("everee_sessions").add(session);
        JsonObject body = new JsonObject();
        body.addProperty("url", base + "embedded/" + text(session, "session_id"));
        return Reply.ok(body);
    }

    /** The page of an open session: whose pay it shows and which part. */
    private static Reply sessionPage(Request req) {
        for (JsonObject session : req.state.records("everee_sessions")) {
            if (!text(session, "session_id").equals(req.param("session_id"))) continue;
            JsonObject member = req.state.member(text(session, "user_id"));
            String title = text(session, "experience").equals("WORKER_HOME") ? "My pay" : "Payment history";
            return Reply.page("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + text(member, "first_name") + " " + text(member, "last_name") + "</p></body></html>");
        }
        return Reply.error(404, "Session not found.", "not_found");
    }
}
