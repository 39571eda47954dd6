package com.lanletia.server;

import static com.lanletia.server.Endpoints.result;
import static com.lanletia.server.Endpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.time.ZoneId;

/**
 * Routes of the stand-in backend (the app's own can't be had here) for the dashboard's shift
 * widget and its shift timesheet: today's shift is answered with its timesheet and today's time
 * card (DashboardEndpoints joins them through {@link #withTimesheet}), and a time card's punches
 * can be reset. A shift's timesheet (server-data-widget.json, "shift_timesheets") joins the other
 * timesheets when its day is first asked for, as the backend opens it for the day; from then on
 * punches (PUT timecard/v2) and the submit (PUT timesheet) of TimekeepingEndpoints work on it.
 */
final class WidgetEndpoints {

    private WidgetEndpoints() {
    }

    static void register(StandInServer server) {
        // EditWorkHoursBottomSheetRepository.removeBreakTime
        server.route("PUT", "v2/app/timerecord/timecard-reset/v2", WidgetEndpoints::resetTimeCards);
    }

    /**
     * The shift with its timesheet ("timesheets", by timesheetId) and that timesheet's card for the
     * day asked ("timecardToday", its date in the server's zone).
     */
    static JsonObject withTimesheet(ServerState state, JsonObject shift, String day) {
        for (JsonObject opened : state.records("shift_timesheets")) {
            if (text(opened, "_id").equals(text(shift, "timesheetId")) && !state.timesheets.contains(opened)) {
                state.timesheets.add(opened);
            }
        }
        for (JsonObject sheet : state.timesheets) {
            if (!text(sheet, "_id").equals(text(shift, "timesheetId"))) continue;
            JsonArray sheets = new JsonArray();
            sheets.add(sheet.deepCopy());
            shift.add("timesheets", sheets);
            for (JsonElement card : sheet.getAsJsonArray("timecards")) {
                long date = card.getAsJsonObject().get("date").getAsLong();
                if (Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(day)) {
                    shift.add("timecardToday", card.deepCopy());
                }
            }
        }
        return shift;
    }

    /** Body: SyncDeletedTimeCardsBody: timecards (timecard_id, type, index of the break). */
    private static Reply resetTimeCards(Request req) {
        JsonArray entries = req.body.has("timecards") ? req.body.getAsJsonArray("timecards") : new JsonArray();
        for (JsonElement e : entries) {
            JsonObject[] found = TimekeepingEndpoints.findCard(req.state, text(e.getAsJsonObject(), "timecard_id"));
            if (found == null) return Reply.error(404, "Time card not found.", "not_found");
            String status = text(found[0], "status");
            if (status.equals("submitted") || status.equals("approved")) {
                return Reply.ok(result(false, "This timesheet is already " + status + "."));
            }
        }
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject card = TimekeepingEndpoints.findCard(req.state, text(entry, "timecard_id"))[1];
            String type = text(entry, "type");
            if (type.equals("time_in") || type.equals("time_out")) {
                card.remove(type);
                continue;
            }
            JsonArray breaks = card.getAsJsonArray("breaks");
            int index = entry.has("index") ? entry.get("index").getAsInt() : 0;
            if (index >= breaks.size()) continue;
            breaks.get(index).getAsJsonObject().remove(type);
            if (breaks.get(index).getAsJsonObject().isEmpty()) breaks.remove(index);
        }
        return Reply.ok(result(true, "Time card updated."));
    }
}
