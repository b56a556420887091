// Stand-in for the Kakao SDK's UserApiClient (Kakao SDK, not served). KakaoTalk is not installed here;
// a Kakao account login signs in the account that the run or test sets in signedInAccount, and with
// none it fails as a cancelled login does. me() answers the signed-in user; logout() ends the login.
// A request for more consent (loginWithNewScopes) is granted, or declined while the run or test sets
// declinesNewScopes.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

class UserApiClient {
    private var token: OAuthToken? = null
    private var user: User? = null

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        callback(null, IllegalStateException("KakaoTalk is not installed"))

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        val account = signedInAccount
        if (account == null) {
            callback(null, IllegalStateException("User cancelled the Kakao login"))
            return
        }
        user = account
        token = OAuthToken("kakao-token-${account.id}", listOf("profile"))
        callback(token, null)
    }

    fun loginWithNewScopes(context: Context, scopes: List<String>, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        if (declinesNewScopes) {
            callback(null, IllegalStateException("User declined the new scopes"))
            return
        }
        val current = token
        if (current == null) {
            callback(null, IllegalStateException("Not logged in to Kakao"))
            return
        }
        token = OAuthToken(current.accessToken, (current.scopes + scopes).distinct())
        callback(token, null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        if (token == null) callback(null, IllegalStateException("Not logged in to Kakao"))
        else callback(user, null)
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        val wasLoggedIn = token != null
        token = null
        user = null
        callback(if (wasLoggedIn) null else IllegalStateException("Not logged in to Kakao"))
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }

        /** The Kakao account that a login hands back; null means no account is signed in. */
        @JvmStatic
        var signedInAccount: User? = null

        /** Whether the user declines a request for more consent. */
        @JvmStatic
        var declinesNewScopes = false
    }
}
