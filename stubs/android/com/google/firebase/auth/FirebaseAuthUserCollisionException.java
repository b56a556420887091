// Stand-in for Firebase auth's FirebaseAuthUserCollisionException (firebase-auth, not served): the
// e-mail of the credential already belongs to another Firebase user.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
