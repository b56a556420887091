/*
 * Connects the Tapjoy SDK, prepares placements, plays rewarded videos and then asks the app server
 * to credit the reward. init runs first: after connecting it sets the Tapjoy user ID from the
 * stored customer and reports the result as true or false. getTapJoyPlacementReady builds a
 * placement whose callbacks run through g_2.runOnUiThread, and it hands the placement to the
 * caller once content is ready. showRewardAD plays the video. On completion it stores the server's
 * CustomerData and posts a CustomerUpdatedEvent.
 */
package app.reward

import android.content.Context
import android.view.Gravity
import app.config.CustomerStore
import app.model.CustomerUpdatedEvent
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.MessageBox
import app.ui.LoadingDialog
import app.ui.ToastUtils
import com.briderix.thekking.R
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
import i.b.a.g_2
import java.util.Hashtable

/**
 * context supplies strings, dialogs and the API provider, and app holds the customer that init
 * reads and a reward replaces.
 */
class TapjoyAdManager(val context: Context, val app : CustomerStore)
{
    /**
     * Tapjoy ad 초기화
     */
    fun init(listener: ((Boolean) -> Unit)? = null) {
        val flags = Hashtable<String, String>()
        flags["TJC_OPTION_ENABLE_LOGGING"] = "false"

        Tapjoy.connect(
                context.applicationContext, "YOUR_TAPJOY_SDK_KEY",
                flags,
                object : TJConnectListener {
                    override fun onConnectSuccess() {

                        // At this point, the SDK is fully connected to the Tapjoy server
                        Tapjoy.setUserID(app.get().seq.toString(), object : TJSetUserIDListener {

                            override fun onSetUserIDFailure(error: String) {
                                listener?.invoke(false)

                            }

                            override fun onSetUserIDSuccess() {

                                listener?.invoke(true)
                            }
                        })

                    }

                    override fun onConnectFailure() {
                        // Connection to the Tapjoy server failed
                        listener?.invoke(false)
                    }
                })
    }

    /**
     * Returns the placement at once without requesting content; the caller's listener fires later
     * from onContentReady.
     */
    fun getTapJoyPlacementReady(plascement: String, listener: ((TJPlacement) -> Unit)?): TJPlacement {
        return Tapjoy.getPlacement(plascement, object : TJPlacementListener {
            override fun onClick(placement: TJPlacement?) {}
            override fun onContentDismiss(tjPlacement: TJPlacement) {}
            override fun onContentReady(tjPlacement: TJPlacement) {
                g_2.runOnUiThread(context) {

                    // A ready callback whose placement still reports no ready content shows a load
                    // error instead of reaching the listener.
                    if (!tjPlacement.isContentReady) {
                        ToastUtils.show(context, context.getString(R.string.error_ad_load))
                        return@runOnUiThread
                    }

                    listener?.invoke(tjPlacement)
                }
            }

            override fun onContentShow(tjPlacement: TJPlacement) {}
            override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {}
            // The Tapjoy error code is appended to the toast, so code 3 reads as the init error
            // text followed by " code : 3".
            override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
                g_2.runOnUiThread(context) {
                    LoadingDialog.hide(context)
                    ToastUtils.show(context, context.getString(R.string.error_init_ad) + " code : " + tjError.code)
                }
            }

            override fun onRequestSuccess(tjPlacement: TJPlacement) {
                g_2.runOnUiThread(context) {
                    LoadingDialog.hide(context)
                    // A successful request with no available content only shows the init error
                    // toast.
                    if (!tjPlacement.isContentAvailable)
                        ToastUtils.show(context, context.getString(R.string.error_init_ad))
                }
            }

            override fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String, i: Int) {}
        })
    }

    /**
     * Setting videoListener replaces any earlier one on this placement; resultMsg appears only
     * after the server confirms the reward.
     */
    fun showRewardAD(tjPlacement: TJPlacement, resultMsg : String) {
        val listener = object : TJPlacementVideoListener {
            override fun onVideoStart(placement: TJPlacement) {}

            override fun onVideoComplete(placement: TJPlacement) {
                // 시청 완료된 광고의 보상을 서버에 요청
                val call = MainApiProvider.with(context)?.requestReward(SingleData(tjPlacement.name))

                call?.enqueue(object : BaseCallback<CustomerData>(context, true) {
                    override fun onResponse(success: Boolean, data: CustomerData?, resultCode: String?) {

                        LoadingDialog.hide(context)

                        if(success && data != null){
                            // The store is updated before the event is posted, so subscribers that
                            // read CustomerStore see the new customer.
                            app.set(data)
                            EventBus.getDefault().post(CustomerUpdatedEvent())
                            MessageBox.openSingle(context, resultMsg)
                        }
                    }
                })
            }

            // A playback error ends the flow without contacting the server, so no reward is
            // requested.
            override fun onVideoError(placement: TJPlacement, message: String) {
                LoadingDialog.hide(context)
                ToastUtils.show(context, context.getString(R.string.error_ad_load), Gravity.CENTER
                )
            }
        }

        tjPlacement.videoListener = listener
        tjPlacement.showContent()
    }
}
