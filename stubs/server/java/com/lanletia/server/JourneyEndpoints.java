package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.lanletia.server.Endpoints.data;
import static com.lanletia.server.Endpoints.success;
import static com.lanletia.server.Endpoints.text;

/**
 * Routes of the stand-in backend for onboarding: the worker's onboarding status, the packets
 * assigned ("onboarding_packets"), a form's authenticated URL (sessions kept as
 * "onboarding_sessions"), the bank of a routing number ("bank_institutions") and the saved
 * direct-deposit form ("direct_deposit_forms", which completes the worker's direct-deposit packet).
 * Seed: server-data-journey.json.
 */
final class JourneyEndpoints {

    private static final String[] DEPOSIT_FIELDS = {"account_name", "account_number", "account_type",
            "routing_number", "bank_name", "ssn", "company_id", "user_id"};

    private JourneyEndpoints() {
    }

    static void register(StandInServer server) {
        // onboarding: OnBoardingPresenter, DirectDepositFormActivity
        server.route("GET", "v2/api/onboarding/{company_id}/{user_id}", JourneyEndpoints::onBoarding);
        server.route("GET", "v2/api/onboarding/assign/packets/{user_id}", JourneyEndpoints::assignedPackets);
        server.route("GET", "v2/api/onboarding/authenticated/url/{workflow_instance_id}/{step_id}", JourneyEndpoints::authenticatedUrl);
        server.route("GET", "v2/app/get-primary-institution/{routing_number}", JourneyEndpoints::primaryInstitution);
        server.route("POST", "v2/api/onboarding/save/form/direct-deposit", JourneyEndpoints::saveDirectDeposit);
    }

    private static List<JsonObject> packets(ServerState state, String userId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject packet : state.records("onboarding_packets")) {
            if (text(packet, "user_id").equals(userId)) own.add(packet);
        }
        return own;
    }

    private static boolean open(JsonObject packet) {
        return text(packet, "status").equals("active") || text(packet, "status").equals("processing");
    }

    /** Whether the worker has packets, how many forms are still open, and the company's texts. */
    private static Reply onBoarding(Request req) {
        if (req.state.company(req.param("company_id")) == null) return Reply.error(404, "Company not found.", "company_not_found");
        List<JsonObject> own = packets(req.state, req.param("user_id"));
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("has_packet", !own.isEmpty());
        body.addProperty("active_forms", own.stream().filter(JourneyEndpoints::open).count());
        for (JsonObject texts : req.state.records("onboarding_texts")) {
            if (text(texts, "company_id").equals(req.param("company_id"))) {
                body.addProperty("title", text(texts, "title"));
                body.addProperty("description", text(texts, "description"));
            }
        }
        return Reply.ok(body);
    }

    private static Reply assignedPackets(Request req) {
        if (req.state.member(req.param("user_id")) == null) return Reply.error(404, "User not exist.", "user_not_exist");
        JsonArray data = new JsonArray();
        for (JsonObject packet : packets(req.state, req.param("user_id"))) data.add(packet.deepCopy());
        return data(data);
    }

    /** Opens a form session for the packet step and answers the form's URL carrying its token. */
    private static Reply authenticatedUrl(Request req) {
        for (JsonObject packet : req.state.records("onboarding_packets")) {
            if (!text(packet, "workflow_instance_id").equals(req.param("workflow_instance_id"))
                    || !text(packet, "step_id").equals(req.param("step_id"))) continue;
            String token = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("user_id", text(packet, "user_id"));
            session.addProperty("workflow_instance_id", req.param("workflow_instance_id"));
            session.addProperty("step_id", req.param("step_id"));
            req.state.records("onboarding_sessions").add(session);
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.addProperty("url", "https://forms.onboarding.example/" + req.param("workflow_instance_id") + "/"
                    + req.param("step_id") + "?token=" + token);
            return Reply.ok(body);
        }
        return Reply.error(404, "Form not found.", "not_found");
    }

    private static JsonObject bank(ServerState state, String routingNumber) {
        for (JsonObject bank : state.records("bank_institutions")) {
            if (text(bank, "routing_number").equals(routingNumber)) return bank;
        }
        return null;
    }

    private static Reply primaryInstitution(Request req) {
        JsonObject bank = bank(req.state, req.param("routing_number"));
        if (bank == null) return Reply.error(404, "No bank for this routing number.", "not_found");
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("institution_name", text(bank, "institution_name"));
        return Reply.ok(body);
    }

    /** Stores the form (multipart fields) and completes the worker's direct-deposit packet. */
    private static Reply saveDirectDeposit(Request req) {
        if (req.state.member(req.field("user_id")) == null) return Reply.error(404, "User not exist.", "user_not_exist");
        for (String key : DEPOSIT_FIELDS) {
            if (req.field(key).isEmpty()) return Reply.error(422, "The " + key.replace('_', ' ') + " is required.", "validation_error");
        }
        if (bank(req.state, req.field("routing_number")) == null) return Reply.error(422, "Unknown routing number.", "validation_error");
        JsonObject form = new JsonObject();
        for (String key : DEPOSIT_FIELDS) form.addProperty(key, req.field(key));
        form.addProperty("created_at", Instant.now().toString());
        req.state.records("direct_deposit_forms").add(form);
        for (JsonObject packet : packets(req.state, req.field("user_id"))) {
            if (text(packet, "workflow_id").equals("direct-deposit")) packet.addProperty("status", "completed");
        }
        return Reply.ok(success("Direct deposit saved."));
    }
}
