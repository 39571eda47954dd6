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
    /** Other records by kind (every other top-level array of the data files): shifts, offices, ... */
    public final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    /** Lifetime of an issued token, sent to the app as expired_at. */
    public long tokenLifetimeSeconds;

    static ServerState seeded() {
        JsonObject data = read("server-data.json");
        ServerState state = new ServerState();
        // an area's seed may stand in a file of its own, named in "more_data"
        if (data.has("more_data")) {
            for (JsonElement file : data.getAsJsonArray("more_data")) {
                for (Map.Entry<String, JsonElement> e : read(file.getAsString()).entrySet()) {
                    if (e.getValue().isJsonArray()) addAll(e.getValue(), state.records(e.getKey()));
                }
            }
        }
        for (Map.Entry<String, JsonElement> company : data.getAsJsonObject("companies").entrySet()) {
            state.companies.put(company.getKey(), company.getValue().getAsJsonObject());
        }
        addAll(data.get("members"), state.members);
        addAll(data.get("jobs"), state.jobs);
        addAll(data.get("timesheets"), state.timesheets);
        state.tokenLifetimeSeconds = data.get("token_lifetime_seconds").getAsLong();
        return state;
    }

    private static JsonObject read(String file) {
        InputStream in = ServerState.class.getResourceAsStream("/" + file);
        if (in == null) throw new IllegalStateException(file + " is not on the class path");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void addAll(JsonElement items, List<JsonObject> into) {
        for (JsonElement item : items.getAsJsonArray()) into.add(item.getAsJsonObject());
    }

    /** The records of one kind, created empty on first use. */
    public List<JsonObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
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
