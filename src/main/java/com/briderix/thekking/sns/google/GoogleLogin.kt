/*
 * Runs Google sign-in through the platform account picker and exchanges the returned ID token for
 * a Firebase credential, then passes the Firebase user to the listener. Callers must call
 * startLogin first and then forward their activity's onActivityResult arguments to
 * onGoogleLoginResultCheck, because the sign-in screen is launched with startActivityForResult on
 * mContext. A Firebase session exists only briefly: it is cleared before each attempt and again
 * right after the listener runs. When the picker result throws an ApiException, the app's signing
 * certificate fingerprints are gathered and logged, and in debuggable builds they are also shown
 * in a dialog with a copy button.
 */
package com.briderix.thekking.sns.google

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.extension.AsyncTimer
import com.briderix.thekking.defined.IntentCode
import java.security.MessageDigest

/**
 * mListener receives the Firebase uid as its first argument and the user's email as its second;
 * the name argument is always null in the one call made here.
 */
class GoogleLogin(
    var mContext: _BaseActivity,
    val mListener: (sns_type: String, email: String?, name: String?) -> Unit) {

    private val TAG = "GoogleLogin"

    /**
     * Formats each byte as two uppercase hex digits joined by colons, so the bytes 0x0A, 0xFF give
     * "0A:FF".
     */
    private fun bytesToHex(bytes: ByteArray): String {
        return bytes.joinToString(":") { "%02X".format(it) }
    }

    /**
     * Builds a multi-line report of the package name, the web client ID and, for each signing
     * certificate, its SHA-1 and SHA-256 digests. Any exception is appended to the report and
     * logged instead of thrown, so the caller always gets a string.
     */
    private fun getSigningKeyInfo(): String {
        val sb = StringBuilder()
        try {
            val packageName = mContext.packageName
            val pm = mContext.packageManager

            // API 28 and above read the signers from signingInfo, while older releases fall back
            // to the deprecated signatures field. Either path may yield null, and then no
            // fingerprints are appended.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                packageInfo.signatures
            }

            // Package Name
            sb.append("Package Name: $packageName\n\n")

            // Client ID
            val clientId = mContext.getString(R.string.default_web_client_id)
            sb.append("Client ID: $clientId\n\n")

            signatures?.forEach { signature ->
                // SHA-1
                val md = MessageDigest.getInstance("SHA-1")
                // Each digest is computed over the full encoded certificate bytes, and each
                // certificate gets a fresh MessageDigest instance.
                md.update(signature.toByteArray())
                val sha1 = bytesToHex(md.digest())
                sb.append("SHA-1 지문:\n$sha1\n\n")

                // SHA-256
                val sha256 = MessageDigest.getInstance("SHA-256")
                sha256.update(signature.toByteArray())
                val sha256Hex = bytesToHex(sha256.digest())
                sb.append("SHA-256 지문:\n$sha256Hex\n")
            }
        } catch (e: Exception) {
            sb.append("Error getting signing key: ${e.message}")
            Log.e(TAG, "Error getting signing key", e)
        }
        return sb.toString()
    }

    /**
     * Signing out first means a Firebase user left over from an earlier attempt cannot be taken as
     * this attempt's result. The ID token requested with default_web_client_id is the token that
     * is later passed to GoogleAuthProvider.
     */
    fun startLogin() {
        //======================
        // 이전 로그인 정보 초기화
        FirebaseAuth.getInstance().signOut()
        //======================
        //구글 로그인
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(mContext.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val gsc = GoogleSignIn.getClient(mContext, options)
        // The result comes back to the activity with RC_SIGN_IN and must be forwarded to
        // onGoogleLoginResultCheck.
        mContext.startActivityForResult(gsc.signInIntent, IntentCode.RESULT.RC_SIGN_IN)
    }

    /**
     * Any requestCode other than RC_SIGN_IN is ignored. resultCode is never inspected, so failure
     * is detected only when getResult throws ApiException.
     */
    fun onGoogleLoginResultCheck(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntentCode.RESULT.RC_SIGN_IN->{
                // This loading indicator is hidden in the completion listener on the Firebase
                // path, or after a 100 ms timer on the ApiException path.
                CustomLoading.show(mContext, 0)
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    account?.let { result ->
                        val credential = GoogleAuthProvider.getCredential(result.idToken, null)
                        FirebaseAuth.getInstance().signInWithCredential(credential)
                            .addOnCompleteListener { task ->
                                CustomLoading.hide(mContext)
                                if (task.isSuccessful) {
                                    val firebaseUser = FirebaseAuth.getInstance().currentUser
                                    firebaseUser?.let { user ->
                                        mListener(user.uid, user.email, null)
                                        // Signing out straight after the listener leaves no
                                        // Firebase session behind; the listener keeps only the
                                        // values read from user.
                                        FirebaseAuth.getInstance().signOut()
                                    }
                                } else {
                                    try {
                                        // Rethrowing the task's exception lets the catch clauses
                                        // below choose the message by type. An account collision
                                        // shows error_user_exists, any other failure shows its
                                        // localized message, and a missing exception becomes a
                                        // NullPointerException handled by the general clause.
                                        val exception = task.exception ?: throw NullPointerException()
                                        throw exception
                                    } catch (e: FirebaseAuthUserCollisionException) {
                                        CustomToast.show(mContext, mContext.getString(R.string.error_user_exists))
                                    } catch (e: Exception) {
                                        CustomToast.show(mContext, e.localizedMessage)
                                    }
                                }
                            } ?: CustomToast.show(mContext, mContext.getString(R.string.error_google_login) + "02")
                    } ?: CustomToast.show(mContext, mContext.getString(R.string.error_google_login) + "02")
                } catch (e: ApiException) {
                    // Hiding the loader is delayed 100 ms through AsyncTimer instead of being done
                    // inline.
                    AsyncTimer(100) {
                        CustomLoading.hide(mContext)
                    }
                    // SHA 지문 등 키 정보 출력
                    val keyInfo = getSigningKeyInfo()
                    Log.e(TAG, "========== Google Login ApiException ==========")
                    Log.e(TAG, "Error Code: ${e.statusCode}")
                    Log.e(TAG, "Error Message: ${e.message}")
                    Log.e(TAG, keyInfo)
                    Log.e(TAG, "===============================================")

                    // 에러 다이얼로그로 상세 정보 표시
                    if ((mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    AlertDialog.Builder(mContext)
                        .setTitle("Google Login Debug Info")
                        .setMessage("Error Code: ${e.statusCode}\n\n$keyInfo")
                        .setPositiveButton("복사") { _, _ ->
                            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("Google Login Debug", "Error Code: ${e.statusCode}\n\n$keyInfo")
                            clipboard.setPrimaryClip(clip)
                            CustomToast.show(mContext, "클립보드에 복사되었습니다")
                        }
                        .setNegativeButton("닫기", null)
                        .show()
                    }

                    // The toast appends the numeric status code to the error_google_login text; a
                    // status code of 7, for example, shows that text followed by "7".
                    CustomToast.show(mContext, mContext.getString(R.string.error_google_login) + "${e.statusCode}")
                    e.printStackTrace()
                }
            }
        }
    }
}
