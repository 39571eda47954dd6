package com.lanletia.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Shift detail and shift sign-in part of the stand-in for the app's backend (which can't be had
 * here). The detail screen's calls (accept, decline, interested, uninterested) are ShiftEndpoints'
 * shiftAction and its documents come with the shift; here seed shifts that last several days
 * ("days") get their last day, after ShiftEndpoints turned day_offset into the first. The on-demand
 * account update (registration of an incomplete account, the avatar after the phone code) is the
 * profile's update of the caller.
 */
final class ShiftDetailEndpoints {

    private ShiftDetailEndpoints() {
    }

    static void register(StandInServer server) {
        // ProfilePresenter.registerUpdateUser(true, ...)
        server.route("PUT", "api/user/account", ProfileEndpoints::updateAccount);
        for (JsonObject shift : server.state().records("shifts")) {
            if (!shift.has("days")) continue;
            long days = shift.remove("days").getAsLong();
            shift.addProperty("endDate", LocalDate.parse(shift.get("startDate").getAsString()).plusDays(days - 1).toString());
        }
    }
}
