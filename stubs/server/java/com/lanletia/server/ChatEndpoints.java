package com.lanletia.server;

import static com.lanletia.server.Endpoints.success;
import static com.lanletia.server.Endpoints.text;

import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

/**
 * Routes of the stand-in backend for the chat: the user's chat session. The session id of a
 * user's conversation is a record of kind "crisp_conversations" (server-data-chat.json); the
 * member's hasCrispSession flag is what the account update (ProfileEndpoints) stored on it.
 */
final class ChatEndpoints {

    private ChatEndpoints() {
    }

    static void register(StandInServer server) {
        // dashboard: DashboardRepository.getCrispSessionChecker (the flag: PUT api/user/account/v2)
        server.route("GET", "client-portal/crisp/conversation/{user_id}/session-id", ChatEndpoints::session);
    }

    /** The user's conversation session id (null when there is none) and whether a session was asked for. */
    private static Reply session(Request req) {
        String userId = req.param("user_id");
        JsonObject member = req.state.member(userId);
        if (member == null) return Reply.error(404, "User not exist.", "user_not_exist");
        String sessionId = null;
        for (JsonObject conversation : req.state.records("crisp_conversations")) {
            if (text(conversation, "user_id").equals(userId)) sessionId = text(conversation, "session_id");
        }
        JsonObject session = new JsonObject();
        session.addProperty("session_id", sessionId);
        session.addProperty("hasCrispSession", sessionId != null || text(member, "hasCrispSession").equals("true"));
        JsonObject body = success(null);
        body.add("data", session);
        return Reply.ok(body);
    }
}
