package com.lanletia.server;

import static com.lanletia.server.Endpoints.data;
import static com.lanletia.server.Endpoints.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.Map;

/**
 * Routes of the stand-in backend (the app's own can't be had here) for the start and the main
 * screen: the member update and account deletion of ProfileInfoPresenter, and the social media
 * links of the drawer (seed: server-data-start.json, "social_media").
 */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("POST", "v2/app/updatemember/{user_id}", StartEndpoints::updateMember);
        server.route("DELETE", "v2/api/delete/{user_id}", StartEndpoints::deleteMember);
        server.route("GET", "v2/api/social-media/{company_id}", StartEndpoints::socialMedia);
    }

    /**
     * Writes the fields sent onto the member: keywords come as one comma-separated string and are
     * kept as the list the app reads back, users_meta comes as JSON text and is kept as an object.
     */
    private static Reply updateMember(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return Reply.error(404, "User not exist.", "user_not_exist");
        for (Map.Entry<String, JsonElement> field : req.body.entrySet()) {
            String key = field.getKey();
            if (key.equals("user_id") || key.equals("password")) continue;
            JsonElement value = field.getValue();
            if (key.equals("keywords")) value = keywordList(value.isJsonNull() ? "" : value.getAsString());
            if (key.equals("users_meta") && value.isJsonPrimitive()) value = JsonParser.parseString(value.getAsString());
            member.add(key, value);
        }
        member.addProperty("updated_at", Instant.now().toString());
        return Reply.ok(success("Member updated."));
    }

    static JsonArray keywordList(String keywords) {
        JsonArray list = new JsonArray();
        for (String keyword : keywords.split(",")) {
            if (!keyword.trim().isEmpty()) list.add(keyword.trim());
        }
        return list;
    }

    /** Removes the member and every token issued to it. */
    private static Reply deleteMember(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return Reply.error(404, "User not exist.", "user_not_exist");
        req.state.members.remove(member);
        req.state.tokens.values().removeIf(userId -> userId.equals(req.param("user_id")));
        return Reply.ok(success("Account deleted."));
    }

    private static Reply socialMedia(Request req) {
        if (req.state.company(req.param("company_id")) == null) return Reply.error(404, "Company not found.", "company_not_found");
        JsonObject links = new JsonObject();
        for (JsonObject record : req.state.records("social_media")) {
            if (record.get("company_id").getAsString().equals(req.param("company_id"))) links = record.deepCopy();
        }
        links.remove("company_id");
        return data(links);
    }
}
