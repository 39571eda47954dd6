// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

/**
 * Starts phone verifications. No SMS goes out: the code is "sent" at once, and only the code
 * set for a test phone number signs in (see {@link FirebaseAuthSettings}).
 */
public class PhoneAuthProvider {

    /**
     * Reports the code as sent on the main thread, and the end of auto-retrieval once the
     * timeout passes, unless the activity the options name is gone by then.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // Any number gets a code, and the failed and completed callbacks are never called, whereas
        // Firebase rejects invalid numbers.
        String verificationId = options.auth.startVerification(options.phoneNumber);
        ForceResendingToken token = new ForceResendingToken();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (options.activity == null || !options.activity.isDestroyed()) {
                options.callbacks.onCodeSent(verificationId, token);
            }
        });
        main.postDelayed(() -> {
            if (options.activity == null || !options.activity.isDestroyed()) {
                options.callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Receives the progress of a phone verification. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Identifies a sent code for a later resend. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
