/*
 * Loads a rewarded AdMob ad for a given unit key and shows it as soon as it loads. Once the user
 * earns the reward, it asks the server to grant it. mIsRunning blocks overlapping requests: it is
 * set before loading and cleared on load failure, on show, on dismissal, on show failure and when
 * the reward response arrives. A successful reward response replaces the stored customer data,
 * posts CustomerDataUpdate and shows resultMsg. The loading indicator covers both the ad load and
 * the reward call.
 */
package com.briderix.thekking.common.wrapper

import android.app.Activity
import android.view.Gravity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.SingleData

import org.greenrobot.eventbus.EventBus

class AdmobReward(val mContext: Activity) {
    var bAdCompleted = false
    private var mIsPlayCompleteAD = false
    var mIsRunning = false

    fun requestAds(key:String, resultMsg:String) {
        // A call made while a load, show or reward request is still pending is dropped without any
        // message.
        if (mIsRunning)
            return

        mIsRunning = true
        // This loader stays up until the ad is shown, dismissed or fails.
        CustomLoading.show(mContext, 0)
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(mContext, key, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                // 광고가 성공적으로 로드되었을때 광고를 화면에 띄웁니다.
                rewardedAd.show(mContext, object : OnUserEarnedRewardListener {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        // 광고 보상을 받을 수 있게 되었을 때 호출 됩니다.
                        mIsPlayCompleteAD = true

                        CustomLoading.show(mContext)
                        // The same unit key is sent to the server as the reward request, under a
                        // second loader.
                        API.with(mContext)?.requestReward(SingleData(key))
                                ?.enqueue(object : ResponseCallback<CustomerData>(mContext, true) {
                                    override fun onResponse(bSuccess: Boolean, response: CustomerData?, msg: String?) {
                                        // The flag is cleared whatever the outcome, so a later
                                        // call can request another ad.
                                        mIsRunning = false
                                        bAdCompleted = false
                                        CustomLoading.hide(mContext)
                                        if (bSuccess && response != null) {
                                            AppData.set(response)
                                            EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
                                            MsgBox.openSingle(mContext, resultMsg)
                                        }
                                    }
                                })
                    }
                })
                // Each of these callbacks moves to the UI thread before it clears the flag or
                // hides the loader.
                rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mContext.runOnUiThread {
                            mIsRunning = false
                            CustomLoading.hide(mContext)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        mContext.runOnUiThread {
                            mIsRunning = false
                            CustomLoading.hide(mContext)
                            CustomToast.show(mContext, mContext.getString(R.string.error_ad_load), Gravity.CENTER)
                        }
                    }

                    // mIsRunning is cleared as soon as the ad appears, so a new request is
                    // accepted while this ad is still on screen.
                    override fun onAdShowedFullScreenContent() {
                        mContext.runOnUiThread {
                            mIsRunning = false
                            CustomLoading.hide(mContext)
                        }
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                mIsRunning = false
                bAdCompleted = false
                CustomLoading.hide(mContext)
                // The SDK error code is appended after " code : " so the failure can be told
                // apart.
                CustomToast.show(mContext, mContext.getString(R.string.error_ad_load) + " code : " + adError.code, Gravity.CENTER)
            }
        })
    }

    fun release() {
    }
}
