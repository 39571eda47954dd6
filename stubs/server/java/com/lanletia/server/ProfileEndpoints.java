package com.lanletia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.server.StandInServer.Reply;
import com.lanletia.server.StandInServer.Request;

import java.time.Instant;
import java.util.Map;
import java.util.UUID;

import static com.lanletia.server.Endpoints.result;
import static com.lanletia.server.Endpoints.text;

/**
 * The profile routes of the stand-in for the app's backend (which can't be had here): the
 * on-demand account (check, register, OTP verification, read and update, re-authentication), the
 * job industries and the places of the address pickers. Accounts are the members of
 * {@link ServerState}; the on-demand calls name their member by the token in Authorization.
 */
final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(StandInServer server) {
        // ProfilePresenter, PersonalInfoRepository
        server.route("POST", "api/user/register/check/account", ProfileEndpoints::checkAccount);
        server.route("POST", "api/user/register/v2", ProfileEndpoints::registerUser);
        server.route("POST", "api/user/register/verify/otp", ProfileEndpoints::verifyOtp);
        server.route("GET", "api/user/reauthenticate/{user_id}", ProfileEndpoints::reauthenticate);
        server.route("GET", "api/user/account/v2", ProfileEndpoints::account);
        server.route("PUT", "api/user/account/v2", ProfileEndpoints::updateAccount);
        server.route("GET", "api/public/categories/{company_id}", ProfileEndpoints::jobIndustries);
        // CountryPresenter
        server.route("GET", "v2/api/get_country", req -> places(req.state, "countries", null, null));
        server.route("GET", "v2/api/get_state/{country_code}",
                req -> places(req.state, "states", req.param("country_code"), null));
        server.route("GET", "v2/api/get_cities/{country_code}/{state_code}",
                req -> places(req.state, "cities", req.param("country_code"), req.param("state_code")));
    }

    /**
     * Whether the company has an account with this email; one that has one gets its profile, a
     * token, and inComplete when its name or phone is missing.
     */
    private static Reply checkAccount(Request req) {
        if (req.state.company(req.field("company_id")) == null) return noCompany();
        JsonObject member = byEmail(req.state, req.field("company_id"), req.field("email"));
        if (member == null) {
            JsonObject body = result(false, "No account with this email.");
            body.add("data", new JsonObject());
            return Reply.ok(body);
        }
        JsonObject data = new JsonObject();
        data.add("user", profile(member));
        data.addProperty("inComplete", text(member, "first_name").isEmpty()
                || text(member, "last_name").isEmpty() || text(member, "phone").isEmpty());
        data.addProperty("token", token(req.state, member));
        JsonObject body = result(true, "Account found.");
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Creates the account of a new email in an existing company and answers its user_id and token. */
    private static Reply registerUser(Request req) {
        ServerState state = req.state;
        if (state.company(req.field("company_id")) == null) return noCompany();
        if (req.field("email").isEmpty()) return Reply.error(400, "The email is required.", "invalid_request");
        if (byEmail(state, req.field("company_id"), req.field("email")) != null) {
            return Reply.error(400, "An account with this email already exists.", "email_exists");
        }
        JsonObject member = req.body.deepCopy();
        int n = state.members.size() + 1;
        while (state.member("m" + n) != null) n++;
        member.addProperty("user_id", "m" + n);
        member.remove("userID");
        copyAddress(member);
        if (!member.has("groups")) member.add("groups", new JsonArray());
        member.addProperty("updated_at", Instant.now().toString());
        state.members.add(member);
        JsonObject body = result(true, "Registration successful.");
        body.addProperty("user_id", "m" + n);
        body.addProperty("token", token(state, member));
        return Reply.ok(body);
    }

    /** Records the Firebase user that verified the account's phone and answers a new token. */
    private static Reply verifyOtp(Request req) {
        JsonObject member = req.state.member(req.field("userID"));
        if (member == null) return Reply.ok(result(false, "User not exist."));
        if (req.field("firebaseUID").isEmpty()) return Reply.ok(result(false, "The phone is not verified."));
        member.addProperty("firebase_uid", req.field("firebaseUID"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token(req.state, member));
        data.addProperty("message", "Phone number verified.");
        JsonObject body = result(true, null);
        body.add("data", data);
        return Reply.ok(body);
    }

    private static Reply reauthenticate(Request req) {
        JsonObject member = req.state.member(req.param("user_id"));
        if (member == null) return noUser(404);
        JsonObject data = new JsonObject();
        data.addProperty("token", token(req.state, member));
        JsonObject body = result(true, null);
        body.add("data", data);
        return Reply.ok(body);
    }

    private static Reply account(Request req) {
        JsonObject member = caller(req);
        if (member == null) return Reply.error(401, "Invalid token.", "invalid_token");
        JsonObject body = result(true, null);
        body.add("data", profile(member));
        return Reply.ok(body);
    }

    /** Sets the fields sent on the caller's account; an email of another account is refused. */
    static Reply updateAccount(Request req) {
        JsonObject member = caller(req);
        if (member == null) return Reply.error(401, "Invalid token.", "invalid_token");
        JsonObject owner = req.field("email").isEmpty() ? null : byEmail(req.state, text(member, "company_id"), req.field("email"));
        if (owner != null && owner != member) return Reply.ok(result(false, "An account with this email already exists."));
        for (Map.Entry<String, JsonElement> field : req.body.entrySet()) {
            if (field.getKey().equals("user_id") || field.getKey().equals("userID") || field.getKey().equals("company_id")) continue;
            member.add(field.getKey(), field.getValue().deepCopy());
        }
        copyAddress(member);
        member.addProperty("updated_at", Instant.now().toString());
        return Reply.ok(result(true, "Profile updated."));
    }

    private static Reply jobIndustries(Request req) {
        if (req.state.company(req.param("company_id")) == null) return noCompany();
        JsonArray industries = new JsonArray();
        for (JsonObject industry : req.state.records("job_industries")) {
            if (text(industry, "company_id").equals(req.param("company_id"))) industries.add(industry.deepCopy());
        }
        JsonObject body = result(true, null);
        body.add("data", industries);
        return Reply.ok(body);
    }

    /** The places of one kind, those of the country and state given where they are given. */
    private static Reply places(ServerState state, String kind, String countryCode, String stateCode) {
        JsonArray places = new JsonArray();
        for (JsonObject place : state.records(kind)) {
            if (countryCode != null && !text(place, "country_code").equalsIgnoreCase(countryCode)) continue;
            if (stateCode != null && !text(place, "state_code").equalsIgnoreCase(stateCode)) continue;
            places.add(place.deepCopy());
        }
        JsonObject body = result(true, null);
        body.add("data", places);
        return Reply.ok(body);
    }

    /** The profile's flat city, state and zip_postal_code follow its address. */
    private static void copyAddress(JsonObject member) {
        if (!member.has("address") || !member.get("address").isJsonObject()) return;
        JsonObject address = member.getAsJsonObject("address");
        member.addProperty("city", text(address, "city"));
        member.addProperty("state", text(address, "state"));
        member.addProperty("zip_postal_code", text(address, "zip_code"));
    }

    /** The member as the app's Profile reads it: the pending flag as isPending. */
    private static JsonObject profile(JsonObject member) {
        JsonObject profile = member.deepCopy();
        if (member.has("is_pending") && !member.has("isPending")) profile.add("isPending", member.get("is_pending"));
        return profile;
    }

    private static JsonObject caller(Request req) {
        String userId = req.authorization == null ? null : req.state.tokens.get(req.authorization);
        return userId == null ? null : req.state.member(userId);
    }

    private static JsonObject byEmail(ServerState state, String companyId, String email) {
        for (JsonObject member : state.members) {
            if (text(member, "company_id").equals(companyId) && text(member, "email").equalsIgnoreCase(email)) return member;
        }
        return null;
    }

    private static String token(ServerState state, JsonObject member) {
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, text(member, "user_id"));
        return token;
    }

    private static Reply noCompany() {
        return Reply.error(404, "Company not found.", "company_not_found");
    }

    private static Reply noUser(int status) {
        return Reply.error(status, "User not exist.", "user_not_exist");
    }
}
