package com.lanletia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory data of the stand-in for the app's backend (which can't be had here), seeded from
 * server-data.json. Records are kept as the JSON the app reads. The server works on it while
 * holding its lock, so a test that changes it during a run does so in synchronized (state).
 */
public class ServerState {

    /** Company records by company_id: settings, offices, app versions, client dashboards. */
    public final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** Members (app users), keyed inside by user_id. */
    public final List<JsonObject> members = new ArrayList<>();
    public final List<JsonObject> jobs = new ArrayList<>();
    public final List<JsonObject> timesheets = new ArrayList<>();
    /** Issued admin tokens: token to user_id. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Every request received, as "METHOD path?query", in order. */
    public final List<String> requests = new ArrayList<>();
    /** Lifetime of an issued token, sent to the app as expired_at. */
    public long tokenLifetimeSeconds;

    static ServerState seeded() {
        InputStream in = ServerState.class.getResourceAsStream("/server-data.json");
        if (in == null) throw new IllegalStateException("server-data.json is not on the class path");
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        ServerState state = new ServerState();
        for (Map.Entry<String, JsonElement> company : data.getAsJsonObject("companies").entrySet()) {
            state.companies.put(company.getKey(), company.getValue().getAsJsonObject());
        }
        addAll(data, "members", state.members);
        addAll(data, "jobs", state.jobs);
        addAll(data, "timesheets", state.timesheets);
        state.tokenLifetimeSeconds = data.get("token_lifetime_seconds").getAsLong();
        return state;
    }

    private static void addAll(JsonObject data, String key, List<JsonObject> into) {
        for (JsonElement item : data.getAsJsonArray(key)) into.add(item.getAsJsonObject());
    }

    public JsonObject company(String companyId) {
        return companies.get(companyId);
    }

    public JsonObject member(String userId) {
        for (JsonObject member : members) {
            if (member.get("user_id").getAsString().equals(userId)) return member;
        }
        return null;
    }
}
