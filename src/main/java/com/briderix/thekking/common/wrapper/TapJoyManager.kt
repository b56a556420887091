/*
 * Wraps the Tapjoy ad SDK for one Activity: it connects and registers the user, prepares ad
 * placements and plays rewarded videos. init connects and then sets the user id from AppData,
 * reporting one combined success or failure. getTapJoyPlacementReady returns a placement whose
 * listener hides the loading indicator and shows a toast on any failure, and passes the placement
 * on only when its content is ready. showRewardAD plays that placement. When the video completes,
 * it asks the server for the reward, stores the returned customer data, posts an EventBus update
 * and shows the given message.
 */
package com.briderix.thekking.common.wrapper

import android.app.Activity
import android.view.Gravity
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
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.Tapjoy
import org.greenrobot.eventbus.EventBus
import java.util.Hashtable

class TapJoyManager(val context : Activity) {

    /**
     * The listener gets true only when both the connect and the setUserID calls succeed, and false
     * if either fails. Every result is delivered through runOnUiThread, so the listener can touch
     * views.
     */
    fun init(listener:((Boolean)->Unit)? = null) {
        Tapjoy.setActivity(context)
        val connectFlags = Hashtable<String,Any>()
        // The logging option is passed as the string "false" in the flags table given to connect.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false")
        Tapjoy.connect(context.applicationContext,
            "YOUR_TAPJOY_SDK_KEY"
            ,connectFlags,object : TJConnectListener {
                override fun onConnectSuccess() {
                    // The user id is the AppData seq turned into a string. It is set only inside
                    // onConnectSuccess, so it always runs after a successful connection.
                    Tapjoy.setUserID(AppData.get().seq.toString(),object :TJSetUserIDListener {
                        override fun onSetUserIDSuccess() {
                            context.runOnUiThread { listener?.invoke(true) }
                        }

                        override fun onSetUserIDFailure(errorMsg: String) {
                            context.runOnUiThread { listener?.invoke(false) }
                        }
                    })
                }

                override fun onConnectFailure() {
                    context.runOnUiThread { listener?.invoke(false) }
                }
            })
    }

    /**
     * Returns the placement at once. The caller's listener is called later, only from
     * onContentReady, and then only when isContentReady is true.
     */
    fun getTapJoyPlacementReady(plascement : String,listener:((TJPlacement)->Unit)?) : TJPlacement {
        return Tapjoy.getPlacement(plascement,object :TJPlacementListener {
            override fun onRequestSuccess(tjPlacement: TJPlacement) {
                context.runOnUiThread {
                    tjPlacement.run {
                        // A successful request with no content ends here: the loading indicator is
                        // hidden, a toast is shown, and the listener is never called.
                        if ( !this.isContentAvailable ) {
                            CustomLoading.hide(context)
                            CustomToast.show(context, context.getString(R.string.error_init_ad))
                        }
                    }
                }
            }

            // Purchase, click, dismiss and reward-request events are received but ignored.
            override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {
            }

            override fun onContentShow(tjPlacement: TJPlacement) {
                context.runOnUiThread { CustomLoading.hide(context) }
            }

            override fun onClick(tjPlacement: TJPlacement?) {
            }

            override fun onContentDismiss(tjPlacement: TJPlacement) {
            }

            // Unlike the no-content case, this toast adds the SDK error code so different failures
            // can be told apart.
            override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
                context.runOnUiThread {
                    CustomLoading.hide(context)
                    CustomToast.show(context, context.getString(R.string.error_init_ad) + " code : " + tjError.code)
                }
            }

            override fun onContentReady(tjPlacement: TJPlacement) {
                context.runOnUiThread {
                    // Checks readiness again inside the callback, so the listener only ever gets a
                    // placement that reports ready content.
                    if ( !tjPlacement.isContentReady ) {
                        CustomLoading.hide(context)
                        CustomToast.show(context, context.getString(R.string.error_ad_load))
                        return@runOnUiThread
                    }

                    listener?.invoke(tjPlacement)
                }
            }

            override fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String, amount: Int) {
            }

        })
    }

    /**
     * resultMsg is shown only after the server confirms the reward, not when the video ends.
     */
    fun showRewardAD(tjPlacement : TJPlacement, resultMsg:String ) {
        tjPlacement.setVideoListener(object :TJPlacementVideoListener {
            override fun onVideoStart(placement: TJPlacement) {

            }

            // A video error hides the loading indicator and shows a centred toast; no reward
            // request is made.
            override fun onVideoError(placement: TJPlacement, message: String) {
                CustomLoading.hide(context)
                CustomToast.show(context, context.getString(R.string.error_ad_load), Gravity.CENTER)
            }

            override fun onVideoComplete(placement: TJPlacement) {
                // If API.with returns null, the ?. skips the request entirely.
                API.with(context)?.apply {
                    // The reward is requested by the placement's name, wrapped in SingleData.
                    requestReward(SingleData(tjPlacement.name))
                        ?.enqueue(object : ResponseCallback<CustomerData>(context, true) {
                            override fun onResponse(bSuccess: Boolean, responseData: CustomerData?, errorMsg: String?) {
                                CustomLoading.hide(context)
                                // On failure or an empty body, the method returns right after
                                // hiding the indicator; no data is stored and no message is shown.
                                if (!bSuccess || responseData == null) return

                                // The data is stored before the event is posted, so subscribers
                                // that read AppData already see the new values.
                                AppData.set(responseData)
                                EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
                                MsgBox.openSingle(context, resultMsg)
                            }
                        })
                }
            }
        })

        // The video listener is attached before showContent, so playback events from this showing
        // reach it.
        tjPlacement.showContent()
    }
}
