package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.util.concurrent.TimeUnit;

import static com.lanletia.server.Endpoints.fail;
import static com.lanletia.server.Endpoints.success;
import static com.lanletia.server.Endpoints.text;

/**
 * The timekeeping routes of the stand-in for the app's backend (which can't be had here): the
 * client companies a member records time at, creating a timesheet, adding, editing and deleting its
 * time cards and submitting it. Timesheets live in {@link ServerState#timesheets} with their time
 * cards inside, as the app reads them; each card's hours_worked is computed from its times.
 */
final class TimekeepingEndpoints {

    private TimekeepingEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("GET", "v2/app/timerecord/locations/{company_id}", TimekeepingEndpoints::companies);
        server.route("POST", "v2/app/timerecord/timesheet", TimekeepingEndpoints::createTimesheet);
        server.route("PUT", "v2/app/timerecord/timesheet", TimekeepingEndpoints::submitTimesheet);
        server.route("POST", "v2/app/timerecord/timecard", TimekeepingEndpoints::addTimeCard);
        server.route("DELETE", "v2/app/timerecord/timecard/{timecard_id}", TimekeepingEndpoints::deleteTimeCard);
        server.route("PUT", "v2/app/timerecord/timecard/v2", TimekeepingEndpoints::updateTimeCards);
    }

    /** The client companies of the staffing company that the user records time at. */
    private static Reply companies(Request req) {
        String userId = req.query("user_id");
        JsonArray data = new JsonArray();
        for (JsonObject company : req.state.records("timerecord_companies")) {
            if (!text(company, "company_id").equals(req.param("company_id"))) continue;
            if (userId != null && !company.getAsJsonArray("user_ids").contains(new JsonPrimitive(userId))) continue;
            data.add(company.deepCopy());
        }
        JsonObject body = success(null);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Body: CreateTimeSheetBody (user_id, location_id, date: one day in millis per time card). */
    private static Reply createTimesheet(Request req) {
        JsonObject company = null;
        JsonObject location = null;
        for (JsonObject candidate : req.state.records("timerecord_companies")) {
            for (JsonElement l : candidate.getAsJsonArray("locations")) {
                if (text(l.getAsJsonObject(), "_id").equals(req.field("location_id"))) {
                    company = candidate;
                    location = l.getAsJsonObject();
                }
            }
        }
        if (location == null) return Reply.error(404, "Location not found.", "location_not_found");
        JsonArray dates = req.body.has("date") ? req.body.getAsJsonArray("date") : new JsonArray();
        if (dates.isEmpty()) return Reply.error(400, "Please select a date.", "date_required");

        String id = "ts" + (req.state.timesheets.size() + 1);
        while (timesheet(req.state, id) != null) id = id + "x";
        long now = System.currentTimeMillis();
        JsonObject where = new JsonObject();
        where.addProperty("_id", text(company, "_id"));
        where.addProperty("name", text(company, "name"));
        where.add("logo", company.get("logo"));
        where.addProperty("timezone", location.has("timezone") ? text(location, "timezone") : text(company, "timezone"));
        JsonArray locations = new JsonArray();
        locations.add(location.deepCopy());
        where.add("locations", locations);

        JsonObject sheet = new JsonObject();
        sheet.addProperty("_id", id);
        sheet.addProperty("user_id", req.field("user_id"));
        sheet.addProperty("location_id", text(location, "_id"));
        sheet.addProperty("status", "pending");
        sheet.addProperty("source", "manually-generated");
        sheet.addProperty("created_at", now);
        sheet.addProperty("updated_at", now);
        sheet.add("comments", new JsonArray());
        sheet.add("location_data", where);
        sheet.add("timesheetSettings", company.get("timesheetSettings").deepCopy());
        JsonArray cards = new JsonArray();
        JsonArray cardIds = new JsonArray();
        for (JsonElement date : dates) {
            JsonObject card = newCard(id, cards.size() + 1, date.getAsLong());
            cards.add(card);
            JsonObject cardId = new JsonObject();
            cardId.addProperty("_id", text(card, "_id"));
            cardIds.add(cardId);
        }
        sheet.add("timecards", cards);
        req.state.timesheets.add(sheet);

        JsonObject data = new JsonObject();
        data.addProperty("timesheet_id", id);
        data.add("timecards", cardIds);
        JsonObject body = success("Timesheet created.");
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Body: timesheet_id, status ("submitted"), comment, user_id, location_id. */
    private static Reply submitTimesheet(Request req) {
        JsonObject sheet = timesheet(req.state, req.field("timesheet_id"));
        if (sheet == null) return Reply.error(404, "Timesheet not found.", "not_found");
        if (locked(sheet)) return Reply.ok(fail("This timesheet is already " + text(sheet, "status") + "."));
        for (JsonElement card : sheet.getAsJsonArray("timecards")) {
            if (!card.getAsJsonObject().has("time_in") || !card.getAsJsonObject().has("time_out")) {
                return Reply.ok(fail("Every day needs a clock-in and a clock-out time."));
            }
        }
        sheet.addProperty("status", req.field("status"));
        if (!req.field("comment").isEmpty()) {
            JsonObject comment = new JsonObject();
            comment.addProperty("comment", req.field("comment"));
            sheet.getAsJsonArray("comments").add(comment);
        }
        sheet.addProperty("updated_at", System.currentTimeMillis());
        return Reply.ok(success("Timesheet submitted."));
    }

    /** Body: timesheet_id, date (millis, as text). Answers the new card's id. */
    private static Reply addTimeCard(Request req) {
        JsonObject sheet = timesheet(req.state, req.field("timesheet_id"));
        if (sheet == null) return Reply.error(404, "Timesheet not found.", "not_found");
        if (locked(sheet)) return Reply.ok(fail("This timesheet is already " + text(sheet, "status") + "."));
        JsonArray cards = sheet.getAsJsonArray("timecards");
        JsonObject card = newCard(text(sheet, "_id"), cards.size() + 1, Long.parseLong(req.field("date")));
        while (findCard(req.state, text(card, "_id")) != null) card.addProperty("_id", text(card, "_id") + "x");
        cards.add(card);
        JsonObject body = success("Time card added.");
        body.addProperty("timecard_id", text(card, "_id"));
        return Reply.ok(body);
    }

    private static Reply deleteTimeCard(Request req) {
        JsonObject[] found = findCard(req.state, req.param("timecard_id"));
        if (found == null) return Reply.error(404, "Time card not found.", "not_found");
        if (locked(found[0])) return Reply.ok(fail("This timesheet is already " + text(found[0], "status") + "."));
        found[0].getAsJsonArray("timecards").remove(found[1]);
        return Reply.ok(success("Time card deleted."));
    }

    /**
     * Body: SyncTimeCardsBody: timecards (timecard_id, type time_in|time_out|break_out|break_in,
     * index of the break, time), comment and shift_type for the cards named.
     */
    private static Reply updateTimeCards(Request req) {
        JsonArray entries = req.body.has("timecards") ? req.body.getAsJsonArray("timecards") : new JsonArray();
        for (JsonElement e : entries) {
            JsonObject[] found = findCard(req.state, text(e.getAsJsonObject(), "timecard_id"));
            if (found == null) return Reply.error(404, "Time card not found.", "not_found");
            if (locked(found[0])) return Reply.ok(fail("This timesheet is already " + text(found[0], "status") + "."));
        }
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject card = findCard(req.state, text(entry, "timecard_id"))[1];
            JsonObject time = new JsonObject();
            time.add("time", entry.get("time"));
            String type = text(entry, "type");
            if (type.equals("time_in") || type.equals("time_out")) {
                card.add(type, time);
            } else {
                JsonArray breaks = card.getAsJsonArray("breaks");
                int index = entry.has("index") ? entry.get("index").getAsInt() : 0;
                while (breaks.size() <= index) breaks.add(new JsonObject());
                breaks.get(index).getAsJsonObject().add(type, time);
            }
            if (req.body.has("comment")) card.add("comment", req.body.get("comment"));
            if (req.body.has("shift_type")) card.add("shift_type", req.body.get("shift_type"));
            card.addProperty("hours_worked", hoursWorked(card));
        }
        return Reply.ok(success("Time card updated."));
    }

    /** Whole hours between clock-in and clock-out (the next day when out is before in), less the breaks. */
    private static long hoursWorked(JsonObject card) {
        if (!card.has("time_in") || !card.has("time_out")) return 0;
        long worked = span(time(card, "time_in"), time(card, "time_out"));
        for (JsonElement b : card.getAsJsonArray("breaks")) {
            JsonObject pause = b.getAsJsonObject();
            if (pause.has("break_out") && pause.has("break_in")) {
                worked -= span(time(pause, "break_out"), time(pause, "break_in"));
            }
        }
        return TimeUnit.MILLISECONDS.toHours(worked);
    }

    private static long span(long from, long to) {
        return to >= from ? to - from : to + TimeUnit.DAYS.toMillis(1) - from;
    }

    private static long time(JsonObject holder, String key) {
        return holder.getAsJsonObject(key).get("time").getAsLong();
    }

    private static JsonObject newCard(String timesheetId, int n, long date) {
        JsonObject card = new JsonObject();
        card.addProperty("_id", timesheetId + "-c" + n);
        card.addProperty("timesheet_id", timesheetId);
        card.addProperty("date", date);
        card.add("breaks", new JsonArray());
        card.addProperty("hours_worked", 0);
        return card;
    }

    private static boolean locked(JsonObject sheet) {
        return text(sheet, "status").equals("submitted") || text(sheet, "status").equals("approved");
    }

    private static JsonObject timesheet(ServerState state, String id) {
        for (JsonObject sheet : state.timesheets) {
            if (text(sheet, "_id").equals(id)) return sheet;
        }
        return null;
    }

    /** The timesheet holding the card and the card, or null. */
    static JsonObject[] findCard(ServerState state, String cardId) {
        for (JsonObject sheet : state.timesheets) {
            if (!sheet.has("timecards")) continue;
            for (JsonElement card : sheet.getAsJsonArray("timecards")) {
                if (text(card.getAsJsonObject(), "_id").equals(cardId)) {
                    return new JsonObject[]{sheet, card.getAsJsonObject()};
                }
            }
        }
        return null;
    }
}
