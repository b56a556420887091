/*
 * Application subclass that sets up app-wide services once per process. It loads a native library
 * at construction, then in onCreate initializes shared preference storage, Mobile Ads, the Kakao
 * SDK with a key read from string resources, and a Tnk session. It also initializes Unity Ads with
 * a game ID from resources, and only logs whether that succeeds.
 */
package com.briderix.thekking.application

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.kakao.sdk.common.KakaoSdk
import com.briderix.thekking.R
import com.briderix.thekking.util.SPUtil
import com.tnkfactory.ad.TnkSession
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class Apps : Application() {

    init {
        // Runs in the instance initializer, so the library is loaded before onCreate.
        System.loadLibrary("native-lib")
    }

    override fun onCreate() {
        super.onCreate()
        Foreground.init(this)
        SPUtil.init(this)
        MobileAds.initialize(this) {}

        val APP_KEY = resources.getString(R.string.kakao_app_key)
        KakaoSdk.init(this, APP_KEY)
        TnkSession.applicationStarted(this)

        val UNITY_ID = resources.getString(R.string.unity_id);
        UnityAds.initialize(this, UNITY_ID, true, object : IUnityAdsInitializationListener{
            override fun onInitializationComplete() {
                Log.d("UnityAds", "Unity Ads initialization complete with Game ID: $UNITY_ID")
            }

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                Log.e("UnityAds", "Unity Ads initialization failed with Game ID: $UNITY_ID")
                Log.e("UnityAds", "Error: $error, Message: $message")
            }
        });
    }

}
