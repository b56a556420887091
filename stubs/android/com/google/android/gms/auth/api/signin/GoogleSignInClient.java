// Stand-in for Google sign-in's GoogleSignInClient (play-services-auth): gives the intent that starts
// a sign-in. No app answers it under Robolectric: the host stand-in (standin.host.Host) answers it as
// the sign-in screen, RESULT_OK when GoogleSignIn.signedInAccount is set, else RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("email", options.email);
    }
}
