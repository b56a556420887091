/*
 * Signs in with Kakao, preferring the KakaoTalk app when it is available and using Kakao account
 * login when it is not or when the app login fails. Both callbacks fetch the user profile and ask
 * for the account_email scope when the user has not yet agreed to share an email. They then read
 * the email, log out of Kakao, and pass the user id and email to mListener. Errors are shown in a
 * MsgBox, and the loading indicator is hidden on every path shown here.
 */
package com.briderix.thekking.sns.kakao

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.util.StringUtil

/**
 * mListener receives the Kakao user id as a string, the email or null, and an empty string as its
 * third argument.
 */
class KakaoLogin(val context: _BaseActivity, val mListener: (sns_type: String, email: String?, name: String) -> Unit) {

	fun startLogin() {
		// 카카오톡 설치 여부 확인
		if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
			// 카카오톡으로 로그인
			UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
				callbackKakaoTalk(token, error)
			}
		} else {
			// 카카오계정으로 로그인
			UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
				callbackKakaoAccount(token, error)
			}
		}
	}

	/**
	 * Logs out of Kakao and ignores the result.
	 */
	fun remove() {
		UserApiClient.instance.logout { }
	}

	/**
	 * The email comes from kakaoAccount first, then from the "email" entry of properties when that
	 * is empty, and it may still be null. The listener runs only inside the logout callback,
	 * whether or not logout succeeded.
	 */
	private fun finishLogin(user: User) {
		var name = user.kakaoAccount?.email
		if (StringUtil.isEmpty(name)) {
			name = user.properties?.get("email")
		}
		UserApiClient.instance.logout { error ->
			CustomLoading.hide(context)
			mListener(user.id.toString(), name, "")
		}
	}

	/**
	 * Handles the result of the KakaoTalk app login. On error it retries with account login
	 * through callbackKakaoAccount, so from then on both attempts follow that callback's path.
	 */
	val callbackKakaoTalk: (OAuthToken?, Throwable?) -> Unit = { token, error ->
		if (error != null) {
			CustomLoading.hide(context)

			// 카카오톡 로그인 실패 시 카카오계정으로 로그인 시도
			UserApiClient.instance.loginWithKakaoAccount(context, callback = callbackKakaoAccount)
		} else if (token != null) {
			UserApiClient.instance.me { user, error1 ->
				if (error1 != null) {
					CustomLoading.hide(context)
					MsgBox.openSingle(context, "Kakao Login Failed 2 : ${error1.localizedMessage}")
				}
				else if (user != null) {
					// scopes holds at most account_email, and only when the account reports that
					// email agreement is needed. When it is empty, the profile is used as it is.
					var scopes = mutableListOf<String>()

					if (user.kakaoAccount?.emailNeedsAgreement == true) {
						scopes.add("account_email")
					}

					if (scopes.count() > 0) {
						UserApiClient.instance.loginWithNewScopes(context, scopes) { token, error2 ->
							if (error2 != null) {
								// If the extra consent fails, login still finishes with the
								// profile already fetched, whose email may be missing.
								finishLogin(user)
							}
							else {
								// After consent is granted, the profile is fetched again so the
								// newly permitted email can be read.
								UserApiClient.instance.me { user, error3 ->
									if (error3 != null) {
										CustomLoading.hide(context)
										MsgBox.openSingle(context, "Kakao Login Failed 4 : ${error3.localizedMessage}")
									}
									else if (user != null) {
										var name = user.kakaoAccount?.email
										if (StringUtil.isEmpty(name)) {
											name = user.properties?.get("email")
										}
										//카카오 로그인 성공. 카카오 로그아웃 후 결과를 리스너로 전달
										UserApiClient.instance.logout { error ->
											CustomLoading.hide(context)
											mListener(user?.id.toString(), name, "")
										}
									}
								}
							}
						}
					} else {
						finishLogin(user)
					}
				}
				else {
					CustomLoading.hide(context)
					MsgBox.openSingle(context, "Kakao Login Failed 3 ")
				}
			}
		}
	}
	/**
	 * Handles the result of the account login. User lookup, optional email consent and logout work
	 * as in callbackKakaoTalk, but an error here is final and is shown to the user.
	 */
	val callbackKakaoAccount: (OAuthToken?, Throwable?) -> Unit = { token, error ->
		if (error != null) {
			CustomLoading.hide(context)
			MsgBox.openSingle(context, "카카오 계정 로그인 실패 1 : ${error.localizedMessage}")
		}
		else if (token != null) {
			UserApiClient.instance.me { user, error1 ->
				if (error1 != null) {
					CustomLoading.hide(context)
					MsgBox.openSingle(context, "Kakao Login Failed 2 : ${error1.localizedMessage}")
				}
				else if (user != null) {
					var scopes = mutableListOf<String>()

					if (user.kakaoAccount?.emailNeedsAgreement == true) {
						scopes.add("account_email")
					}

					if (scopes.count() > 0) {
						UserApiClient.instance.loginWithNewScopes(context, scopes) { token, error2 ->
							if (error2 != null) {
								finishLogin(user)
							}
							else {
								UserApiClient.instance.me { user, error3 ->
									if (error3 != null) {
										CustomLoading.hide(context)
										MsgBox.openSingle(context, "Kakao Login Failed 4 : ${error3.localizedMessage}")
									}
									else if (user != null) {
										var name = user.kakaoAccount?.email
										if (StringUtil.isEmpty(name)) {
											name = user.properties?.get("email")
										}
										//카카오 로그인 성공. 카카오 로그아웃 후 결과를 리스너로 전달
										UserApiClient.instance.logout { error ->
											CustomLoading.hide(context)
											mListener(user?.id.toString(), name, "")
										}
									}
								}
							}
						}
					} else {
						finishLogin(user)
					}
				}
				else {
					CustomLoading.hide(context)
					MsgBox.openSingle(context, "Kakao Login Failed 3 ")
				}
			}
		}
	}
}
