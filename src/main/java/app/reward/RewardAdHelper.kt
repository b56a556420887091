/*
 * Asks the server how many reward ads the user has used against a limit before one may play.
 * getRewardCount shows a loading dialog, enqueues the count request and hides the dialog in the
 * callback. It passes the response to the listener only while progress is below max; otherwise it
 * shows a limit message with the server's msg appended.
 */
package app.reward

import android.annotation.SuppressLint
import android.content.Context
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.MessageBox
import app.ui.LoadingDialog
import com.briderix.thekking.R
import com.briderix.thekking.network.model.RequestRewardADCount
import com.briderix.thekking.network.model.RewardADCountResponse

class RewardAdHelper {

    companion object {

        /**
         * 광고 보상 횟수 조회
         */
        fun getRewardCount(context: Context, type: Int, amount: Int, listener: ((RewardADCountResponse) -> Unit)? = null) : Unit
        {
            val requestCount = RequestRewardADCount(type, amount)

            LoadingDialog.show(context)

            val call = MainApiProvider.INSTANCE.with(context)?.getRewardCount(requestCount)

            call?.enqueue(object : BaseCallback<RewardADCountResponse>(context, true) {

                @SuppressLint("SetTextI18n")
                override fun onResponse(success: Boolean, data: RewardADCountResponse?, message: String?) {

                    LoadingDialog.hide(context)

                    // Failed or empty responses reach neither the listener nor a message box.
                    if(success && data != null) {

                        // The check is strictly greater, so with max 5 a progress of 4 calls the
                        // listener and a progress of 5 opens the limit box.
                        if(data.max > data.progress)
                        {
                            listener?.invoke(data)
                        }
                        else {
                            MessageBox.Companion().openSingle(context, context.getString(R.string.msg_question_reward_limit_block) + "\n" + data.msg, object : MessageBox.ConfirmListener {
                                override fun OnYes() {
                                }
                            })
                        }
                    }
                }
            })
        }
    }
}
