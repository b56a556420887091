// Stand-in for the Kakao SDK's OAuthToken (Kakao SDK, not served): the token of a Kakao login.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String, val scopes: List<String>)
