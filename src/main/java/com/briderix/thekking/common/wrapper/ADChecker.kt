/*
 * Asks the server how many rewards of a given ad and type have been used, with a loading indicator
 * shown for the duration of the call. The listener runs only while progress is still below the
 * maximum. At or past the limit, a single-button message is shown instead.
 */
package com.briderix.thekking.common.wrapper

import android.content.Context

import com.briderix.thekking.R
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.RequestRewardADCount
import com.briderix.thekking.network.model.RewardADCountResponse

class ADChecker {
    companion object {
        fun getRewardCount(context: Context, ad:Int, type:Int, listener:((RewardADCountResponse) -> Unit)? = null) {
            val count = RequestRewardADCount(ad, type)
            CustomLoading.show(context)
            API.with(context)?.getRewardCount(count)?.enqueue(object : ResponseCallback<RewardADCountResponse>(context, true) {
                override fun onResponse(bSuccess: Boolean, response: RewardADCountResponse?, msg: String?) {
                    CustomLoading.hide(context)
                    if (bSuccess && response != null) {
                        // For example, max 5 with progress 4 reaches the listener, while progress
                        // 5 opens the limit message.
                        if (response.max > response.progress) {
                            listener?.invoke(response)
                        } else {
                            // The server's msg follows the local limit text on a new line. The yes
                            // handler is empty, so the dialog only closes.
                            MsgBox.openSingle(context, context.getString(R.string.msg_question_reward_limit_block) + "\n" + response.msg, object: MsgBox.OnYesClickListener {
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
