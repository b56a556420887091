// Stand-in for the Kakao SDK's KakaoSdk (Kakao SDK, not served): keeps the app key that it is
// started with.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
