// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Signs users in without a server: email and password sign-in always succeeds, phone sign-in
 * succeeds when the code matches the one set for the test phone number in
 * {@link FirebaseAuthSettings}, as Firebase's test phone numbers work.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    // verification id -> phone number it was sent to
    private final Map<String, String> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // Any password succeeds, unlike Firebase, which fails a wrong password or an unknown
        // account.
        return signIn("email:" + email);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String phoneNumber = verifications.get(phoneCredential.verificationId);
        String code = phoneNumber == null ? null : settings.codeFor(phoneNumber);
        if (code == null || !code.equals(phoneCredential.smsCode)) {
            TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
            return source.getTask();
        }
        return signIn("phone:" + phoneNumber);
    }

    /** Records a verification sent to the phone number and returns its id. */
    String startVerification(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        verifications.put(verificationId, FirebaseAuthSettings.phoneKey(phoneNumber));
        return verificationId;
    }

    /** The same account always gets the same uid. */
    private Task<AuthResult> signIn(String account) {
        // The uid comes from the account string, so the same email or number always gets the same
        // one, unlike Firebase's server-assigned ids.
        String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid);
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult());
        return source.getTask();
    }
}
