// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry serves:
// the result of a sign-in. The app only waits for it; it reads nothing from it.
package com.google.firebase.auth;

/**
 * Unlike Firebase's AuthResult, declares no getUser().
 */
public interface AuthResult {
}
