// Stand-in for Firebase auth's AuthCredential (firebase-auth, not served): the Google ID token that
// a Firebase sign-in uses.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
