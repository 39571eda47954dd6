package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.lanletia.server.Endpoints.result;
import static com.lanletia.server.Endpoints.text;

/**
 * The on-demand shift routes of the stand-in for the app's backend (which can't be had here): the
 * available shifts of an industry (paged, sorted, by date), the caller's offers, accepted and past
 * shifts, accepting or declining an offer and marking interest. Shifts are the "shifts" records;
 * what a worker has with a shift is a "shift_assignments" record (offered, accepted, declined),
 * interest a "shift_interests" record. The caller is the member of the token in Authorization.
 * Seed shifts give their day as day_offset from today, turned into dates when the server starts.
 */
final class ShiftEndpoints {

    private ShiftEndpoints() {
    }

    static void register(StandInServer server) {
        for (JsonObject shift : server.state().records("shifts")) {
            if (!shift.has("day_offset")) continue;
            String day = LocalDate.now().plusDays(shift.remove("day_offset").getAsLong()).toString();
            shift.addProperty("shiftDate", day);
            shift.addProperty("startDate", day);
            shift.addProperty("endDate", day);
        }
        // ShiftPresenter, ShiftDetailRepository
        server.route("GET", "api/shifts/accepted/v2", ShiftEndpoints::accepted);
        server.route("GET", "api/shifts/v2", ShiftEndpoints::offers);
        server.route("GET", "api/shifts/{shift_id}/{status}", ShiftEndpoints::shiftAction);
    }

    /** The caller's accepted shifts: past ones (before date) with isExpired=true, else from today on. */
    static Reply accepted(Request req) {
        String userId = caller(req);
        if (userId == null) return sessionExpired();
        boolean expired = "true".equals(req.query("isExpired"));
        String day = req.query("date") != null ? req.query("date") : LocalDate.now().toString();
        List<JsonObject> shifts = new ArrayList<>();
        for (JsonObject assignment : assignments(req.state, userId, "accepted")) {
            JsonObject shift = shift(req.state, text(assignment, "shift_id"));
            if (shift == null) continue;
            int cmp = text(shift, "shiftDate").compareTo(day);
            if (expired ? cmp < 0 : (req.query("date") != null ? cmp == 0 : cmp >= 0)) {
                shifts.add(answer(req.state, userId, shift, assignment));
            }
        }
        shifts.sort(Comparator.comparing(s -> text(s, "shiftDate") + text(s, "startTime")));
        return list(shifts, shifts.size());
    }

    /** The offers still waiting for the caller's answer, with the distance from lat/lng when sent. */
    private static Reply offers(Request req) {
        String userId = caller(req);
        if (userId == null) return sessionExpired();
        List<JsonObject> shifts = new ArrayList<>();
        for (JsonObject assignment : assignments(req.state, userId, "offered")) {
            JsonObject shift = shift(req.state, text(assignment, "shift_id"));
            if (shift == null) continue;
            JsonObject item = answer(req.state, userId, shift, assignment);
            if (req.query("lat") != null && req.query("lng") != null && shift.has("latitude")) {
                item.addProperty("distance", miles(Double.parseDouble(req.query("lat")), Double.parseDouble(req.query("lng")),
                        shift.get("latitude").getAsDouble(), shift.get("longitude").getAsDouble()));
            }
            shifts.add(item);
        }
        return list(shifts, shifts.size());
    }

    /** api/shifts/{a}/{b}: an offer answer or interest on shift a, or else the v3 list of industry a. */
    static Reply shiftAction(Request req) {
        String status = req.param("status");
        if (status.equals("accept") || status.equals("decline")) return answerOffer(req, status);
        if (status.equals("interested") || status.equals("uninterested")) return interest(req, status);
        return available(req);
    }

    /** Accepting moves the offer to the caller's accepted shifts; declining takes it off the offers. */
    private static Reply answerOffer(Request req, String status) {
        String userId = caller(req);
        if (userId == null) return sessionExpired();
        for (JsonObject assignment : assignments(req.state, userId, "offered")) {
            if (!text(assignment, "shift_id").equals(req.param("shift_id"))) continue;
            assignment.addProperty("status", status.equals("accept") ? "accepted" : "declined");
            return Reply.ok(result(true, status.equals("accept") ? "Shift accepted." : "Shift offer declined."));
        }
        JsonObject body = result(false, "This shift offer is no longer available.");
        body.addProperty("error_code", "offer_not_found");
        return Reply.ok(body);
    }

    /** Keeps the caller's interest (dates, and the conditions when sent) as the shift's latest. */
    private static Reply interest(Request req, String status) {
        String userId = caller(req);
        if (userId == null) return sessionExpired();
        if (shift(req.state, req.param("shift_id")) == null) return Reply.ok(result(false, "Shift not found."));
        List<JsonObject> interests = req.state.records("shift_interests");
        interests.removeIf(i -> text(i, "user_id").equals(userId) && text(i, "shift_id").equals(req.param("shift_id")));
        JsonObject interest = new JsonObject();
        interest.addProperty("user_id", userId);
        interest.addProperty("shift_id", req.param("shift_id"));
        interest.addProperty("status", status);
        interest.addProperty("offerType", req.query("offerType"));
        interest.add("dates", strings(req.queryAll("dates")));
        interest.add("uninterest", strings(req.queryAll("uninterest")));
        if ("true".equals(req.query("withConditions"))) {
            interest.addProperty("withConditions", true);
            for (String key : new String[]{"desiredRate", "startTime", "endTime", "comment"}) {
                interest.addProperty(key, req.query(key));
            }
        }
        interests.add(interest);
        return Reply.ok(result(true, status.equals("interested") ? "Your interest has been sent." : "Marked as not interested."));
    }

    /** Open shifts of the industry from today on, not offered to or taken by the caller; paged, sorted, by date. */
    private static Reply available(Request req) {
        String userId = caller(req);
        if (userId == null) return sessionExpired();
        String filterDate = req.query("filter_date");
        List<JsonObject> shifts = new ArrayList<>();
        for (JsonObject shift : req.state.records("shifts")) {
            if (!text(shift, "industryID").equals(req.param("shift_id"))) continue;
            if (text(shift, "endDate").compareTo(LocalDate.now().toString()) < 0) continue;
            if (filterDate != null && !filterDate.isEmpty()
                    && (filterDate.compareTo(text(shift, "startDate")) < 0 || filterDate.compareTo(text(shift, "endDate")) > 0)) continue;
            if (assignment(req.state, userId, text(shift, "_id")) != null) continue;
            shifts.add(answer(req.state, userId, shift, null));
        }
        if ("rate".equals(req.query("sort_by"))) {
            shifts.sort(Comparator.comparingDouble((JsonObject s) -> s.get("rate").getAsDouble()).reversed());
        } else {
            shifts.sort(Comparator.comparing(s -> text(s, "shiftDate") + text(s, "startTime")));
        }
        int perPage = Integer.parseInt(req.query("per_page"));
        int from = Math.min((Integer.parseInt(req.query("page")) - 1) * perPage, shifts.size());
        return list(shifts.subList(Math.max(from, 0), Math.min(Math.max(from, 0) + perPage, shifts.size())), shifts.size());
    }

    /** The shift as the app's Shift reads it: shiftID, when it was offered, and the caller's interest. */
    private static JsonObject answer(ServerState state, String userId, JsonObject shift, JsonObject assignment) {
        JsonObject item = shift.deepCopy();
        item.addProperty("shiftID", text(shift, "_id"));
        if (assignment != null && assignment.has("dateAssigned")) item.add("dateAssigned", assignment.get("dateAssigned"));
        for (JsonObject interest : state.records("shift_interests")) {
            if (text(interest, "user_id").equals(userId) && text(interest, "shift_id").equals(text(shift, "_id"))
                    && text(interest, "status").equals("interested")) {
                item.addProperty("hasInterest", true);
                JsonObject data = new JsonObject();
                data.add("dates", interest.get("dates"));
                item.add("interestData", data);
            }
        }
        return item;
    }

    private static Reply list(List<JsonObject> shifts, int total) {
        JsonArray data = new JsonArray();
        shifts.forEach(data::add);
        JsonObject body = result(true, null);
        body.addProperty("totalItems", total);
        body.add("data", data);
        return Reply.ok(body);
    }

    private static List<JsonObject> assignments(ServerState state, String userId, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : state.records("shift_assignments")) {
            if (text(a, "user_id").equals(userId) && text(a, "status").equals(status)) found.add(a);
        }
        return found;
    }

    private static JsonObject assignment(ServerState state, String userId, String shiftId) {
        for (JsonObject a : state.records("shift_assignments")) {
            if (text(a, "user_id").equals(userId) && text(a, "shift_id").equals(shiftId)
                    && !text(a, "status").equals("declined")) return a;
        }
        return null;
    }

    private static JsonObject shift(ServerState state, String shiftId) {
        for (JsonObject shift : state.records("shifts")) {
            if (text(shift, "_id").equals(shiftId)) return shift;
        }
        return null;
    }

    private static String caller(Request req) {
        return req.authorization == null ? null : req.state.tokens.get(req.authorization);
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    /** The error ShiftPresenter answers with a re-authentication (session_expired). */
    private static Reply sessionExpired() {
        return Reply.error(401, "Session expired.", "session_expired");
    }
}
