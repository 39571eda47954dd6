// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

/** The result of a successful sign-in; the app reads nothing from it. */
public class AuthResult {
    AuthResult() {
    }
}
