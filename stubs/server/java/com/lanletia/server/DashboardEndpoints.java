package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.lanletia.server.Endpoints.data;
import static com.lanletia.server.Endpoints.number;
import static com.lanletia.server.Endpoints.text;

/**
 * Routes of the stand-in backend that the home dashboard calls on the on-demand host: the open
 * shifts of an industry and today's and the next accepted shift. Shifts are records of kind
 * "shifts" (server-data-dashboard.json).
 */
final class DashboardEndpoints {

    private DashboardEndpoints() {
    }

    static void register(StandInServer server) {
        // dashboard: ShiftWidgetRepository.getShifts, ShiftPresenter.getAvailableShift (the account: ProfileEndpoints)
        // the widget asks for a day (date and time); the shift screens and the history for the list,
        // as ShiftEndpoints answers
        server.route("GET", "api/shifts/accepted/v2",
                req -> req.query("time") == null ? ShiftEndpoints.accepted(req) : acceptedShifts(req));
        // open shifts by industry share their pattern with the answers to a shift: ShiftEndpoints serves both
    }

    /** The member the token was issued to, or null. */
    private static JsonObject tokenMember(Request req) {
        String userId = req.authorization == null ? null : req.state.tokens.get(req.authorization);
        return userId == null ? null : req.state.member(userId);
    }

    /** Open shifts of the industry (from filter_date on when given), newest first, one page. */
    private static Reply openShifts(Request req) {
        if (tokenMember(req) == null) return Reply.error(401, "Invalid token.", "invalid_token");
        String from = req.query("filter_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shift : req.state.records("shifts")) {
            if (!text(shift, "industryID").equals(req.param("industry_id")) || !text(shift, "status").equals("open")) continue;
            if (from != null && !from.isEmpty() && text(shift, "shiftDate").compareTo(from) < 0) continue;
            found.add(shift);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(shift -> text(shift, "shiftDate"));
        found.sort("newest".equals(req.query("sort_by")) ? byDate.reversed() : byDate);
        int page = number(req.query("page"), 1);
        int perPage = number(req.query("per_page"), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) data.add(found.get(i).deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("totalItems", found.size());
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The token's member's accepted shift on the given date, and the first one after it. */
    private static Reply acceptedShifts(Request req) {
        JsonObject member = tokenMember(req);
        if (member == null) return Reply.error(401, "Invalid token.", "invalid_token");
        String date = req.query("date");
        JsonObject today = null;
        JsonObject next = null;
        List<JsonObject> accepted = new ArrayList<>();
        for (JsonObject shift : req.state.records("shifts")) {
            if (text(shift, "assigned_to").equals(text(member, "user_id"))) accepted.add(shift);
        }
        accepted.sort(Comparator.comparing(shift -> text(shift, "shiftDate")));
        for (JsonObject shift : accepted) {
            int order = text(shift, "shiftDate").compareTo(date);
            if (order == 0 && today == null) today = WidgetEndpoints.withTimesheet(req.state, shift.deepCopy(), date);
            if (order > 0 && next == null) next = shift.deepCopy();
        }
        JsonObject widget = new JsonObject();
        widget.add("today_shift", today);
        widget.add("next_shift", next);
        return data(widget);
    }
}
