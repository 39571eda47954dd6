package com.lanletia.server;

import static com.lanletia.server.Endpoints.data;
import static com.lanletia.server.Endpoints.success;
import static com.lanletia.server.Endpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;


/**
 * The legacy timesheet routes of the stand-in for the app's backend (which can't be had here): a
 * member's timesheet user record, deleting a pending timesheet, the managers at a location, and a
 * manager's approval of a punch: notified to sign later (kept in manager_signatures until signed)
 * or signed with a signature image (kept in manager_signs).
 */
final class TimesheetEndpoints {

    private TimesheetEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("GET", "v2/app/timerecord/timesheet-user/{company_id}/{email}", TimesheetEndpoints::timesheetUser);
        server.route("DELETE", "v2/app/timerecord/timesheet/{timesheet_id}", TimesheetEndpoints::deleteTimesheet);
        server.route("POST", "v2/app/timerecord/manager/nearest", TimesheetEndpoints::managers);
        server.route("POST", "v2/app/timerecord/manager/notify", TimesheetEndpoints::notifyManager);
        server.route("GET", "v2/app/timerecord/manager/{manager_id}/signatures", TimesheetEndpoints::signatures);
        server.route("POST", "v2/app/timerecord/manager/sign", TimesheetEndpoints::sign);
        server.route("GET", "v2/api/email_verified/{user_id}", TimesheetEndpoints::emailVerified);
    }

    /** Whether the member's email is verified (the app asks without send_if_not). */
    private static Reply emailVerified(Request req) {
        for (JsonObject member : req.state.members) {
            if (text(member, "user_id").equals(req.param("user_id"))) {
                boolean verified = member.has("email_verified") && member.get("email_verified").getAsBoolean();
                JsonObject data = new JsonObject();
                data.addProperty("verified", verified);
                return data(data);
            }
        }
        return Reply.error(404, "User not found.", "not_found");
    }

    private static Reply timesheetUser(Request req) {
        for (JsonObject user : req.state.records("timesheet_users")) {
            if (text(user, "company_id").equals(req.param("company_id")) && text(user, "email").equalsIgnoreCase(req.param("email"))) {
                JsonObject data = new JsonObject();
                data.add("is_user", user.get("is_user"));
                data.add("timesheet_user_at", user.get("timesheet_user_at").deepCopy());
                return data(data);
            }
        }
        return Reply.error(404, "No timesheet user for this email.", "not_found");
    }

    /** Only a pending timesheet can be deleted. */
    private static Reply deleteTimesheet(Request req) {
        JsonObject sheet = timesheet(req.state, req.param("timesheet_id"));
        if (sheet == null) return Reply.error(404, "Timesheet not found.", "not_found");
        if (!"pending".equals(text(sheet, "status"))) return Reply.ok(fail("Only a pending timesheet can be deleted.", "not_pending"));
        req.state.timesheets.remove(sheet);
        return Reply.ok(success("Timesheet deleted."));
    }

    /** Body: location_id (and user_id); the managers of that location. */
    private static Reply managers(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject manager : req.state.records("timesheet_managers")) {
            if (!manager.getAsJsonArray("location_ids").contains(new JsonPrimitive(req.field("location_id")))) continue;
            JsonObject view = manager.deepCopy();
            view.remove("location_ids");
            data.add(view);
        }
        return data(data);
    }

    /** Body: manager_id, member_id, timesheet_id, timecard_id, signature_type, time. */
    private static Reply notifyManager(Request req) {
        JsonObject manager = manager(req.state, req.field("manager_id"));
        JsonObject sheet = timesheet(req.state, req.field("timesheet_id"));
        JsonObject card = sheet == null ? null : timecard(sheet, req.field("timecard_id"));
        Reply refused = refusal(manager, sheet, card);
        if (refused != null) return refused;
        JsonObject member = req.state.member(req.field("member_id"));
        JsonObject waiting = new JsonObject();
        waiting.addProperty("manager_id", text(manager, "_id"));
        waiting.addProperty("member_id", req.field("member_id"));
        waiting.addProperty("worker_name", member == null ? "" : text(member, "first_name") + " " + text(member, "last_name"));
        waiting.addProperty("timesheet_id", text(sheet, "_id"));
        waiting.addProperty("timecard_id", text(card, "_id"));
        waiting.addProperty("signature_type", req.field("signature_type"));
        waiting.addProperty("timezone", text(sheet.getAsJsonObject("location_data"), "timezone"));
        waiting.add("date", card.get("date"));
        waiting.addProperty("time", Long.parseLong(req.field("time")));
        req.state.records("manager_signatures").add(waiting);
        return Reply.ok(success(text(manager, "full_name") + " has been notified."));
    }

    private static Reply signatures(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject waiting : req.state.records("manager_signatures")) {
            if (text(waiting, "manager_id").equals(req.param("manager_id"))) data.add(waiting.deepCopy());
        }
        return data(data);
    }

    /**
     * Multipart: member_id, first_name, last_name, manager_id, timesheet_id, timecard_id,
     * signature_type and the signature_image file; a signature takes the time off the manager's list.
     */
    private static Reply sign(Request req) {
        JsonObject manager = manager(req.state, req.field("manager_id"));
        JsonObject sheet = timesheet(req.state, req.field("timesheet_id"));
        JsonObject card = sheet == null ? null : timecard(sheet, req.field("timecard_id"));
        Reply refused = refusal(manager, sheet, card);
        if (refused != null) return refused;
        JsonObject image = req.body.has("signature_image") ? req.body.getAsJsonObject("signature_image") : null;
        if (image == null || image.get("size").getAsLong() == 0) return Reply.ok(fail("The signature is missing.", "signature_required"));
        JsonObject signed = new JsonObject();
        for (String key : new String[]{"member_id", "first_name", "last_name", "manager_id", "timesheet_id", "timecard_id", "signature_type"}) {
            signed.addProperty(key, req.field(key));
        }
        signed.add("signature_image", image.deepCopy());
        req.state.records("manager_signs").add(signed);
        req.state.records("manager_signatures").removeIf(waiting -> text(waiting, "timecard_id").equals(req.field("timecard_id"))
                && text(waiting, "signature_type").equals(req.field("signature_type")));
        return Reply.ok(success("Time approved by " + req.field("first_name") + " " + req.field("last_name") + "."));
    }

    /** A manager who does not manage the timesheet's location, or an unknown timesheet or time card. */
    private static Reply refusal(JsonObject manager, JsonObject sheet, JsonObject card) {
        if (sheet == null || card == null) return Reply.ok(fail("Time card not found.", "timecard_not_found"));
        if (manager == null || !manager.getAsJsonArray("location_ids").contains(sheet.get("location_id"))) {
            return Reply.ok(fail("This manager can't approve time at this location.", "manager_not_allowed"));
        }
        return null;
    }

    private static JsonObject manager(ServerState state, String id) {
        for (JsonObject manager : state.records("timesheet_managers")) {
            if (text(manager, "_id").equals(id)) return manager;
        }
        return null;
    }

    private static JsonObject timesheet(ServerState state, String id) {
        for (JsonObject sheet : state.timesheets) {
            if (text(sheet, "_id").equals(id)) return sheet;
        }
        return null;
    }

    private static JsonObject timecard(JsonObject sheet, String id) {
        for (JsonElement card : sheet.getAsJsonArray("timecards")) {
            if (text(card.getAsJsonObject(), "_id").equals(id)) return card.getAsJsonObject();
        }
        return null;
    }



    private static JsonObject fail(String message, String errorCode) {
        JsonObject body = Endpoints.fail(message);
        body.addProperty("error_code", errorCode);
        return body;
    }
}
