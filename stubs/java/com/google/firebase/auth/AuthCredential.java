// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

/** What a user signs in with. */
public abstract class AuthCredential {
}
