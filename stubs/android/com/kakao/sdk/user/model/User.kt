// Stand-in for the Kakao SDK's User and Account (Kakao SDK, not served): the Kakao account that a run
// or test hands to UserApiClient.signedInAccount.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?, val properties: Map<String, String>?)

class Account(val email: String?, val emailNeedsAgreement: Boolean? = null)
