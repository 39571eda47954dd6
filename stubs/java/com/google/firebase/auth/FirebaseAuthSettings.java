// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/** Holds the SMS code accepted for each test phone number. */
public class FirebaseAuthSettings {
    private final Map<String, String> smsCodes = new HashMap<>();

    FirebaseAuthSettings() {
    }

    /**
     * Only records the accepted code; in Firebase this makes verification of the number complete
     * automatically.
     */
    public void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        smsCodes.put(phoneKey(phoneNumber), smsCode);
    }

    String codeFor(String phoneNumber) {
        return smsCodes.get(phoneKey(phoneNumber));
    }

    /** The number without spaces, dashes or brackets, so "+1 650-555-1234" is "+16505551234". */
    static String phoneKey(String phoneNumber) {
        return phoneNumber.replaceAll("[^+0-9]", "");
    }
}
