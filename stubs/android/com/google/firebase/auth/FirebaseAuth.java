// Stand-in for Firebase auth's FirebaseAuth (firebase-auth, not served). A Google credential signs in
// the Google account that GoogleSignIn handed out with that ID token (GoogleSignIn.signedInAccount);
// the Firebase user takes that account's id as uid and its e-mail. An e-mail already used by another
// uid fails with FirebaseAuthUserCollisionException, any other token with FirebaseException.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> uidByEmail = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.signedInAccount;
        if (account == null || credential.idToken == null || !credential.idToken.equals(account.getIdToken())) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        String email = account.getEmail();
        if (email != null) {
            String owner = uidByEmail.get(email);
            if (owner != null && !owner.equals(account.getId())) {
                return Tasks.forException(new FirebaseAuthUserCollisionException(
                        "The email address is already in use by another account."));
            }
            uidByEmail.put(email, account.getId());
        }
        currentUser = new FirebaseUser(account.getId(), email);
        return Tasks.forResult(new AuthResult() {
        });
    }
}
