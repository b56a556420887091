/*
 * Handles the server's reply to a reward grant for an AdmobReward, using that reward's activity
 * for the loader and dialog. It resets bAdCompleted and hides the loader on every reply.
 */
package com.briderix.thekking.common.wrapper

import android.app.Activity

import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData

import org.greenrobot.eventbus.EventBus

class AdmobRewardRequestAdsCallback(private val reward: AdmobReward, private val resultMsg:String, activity:Activity) : ResponseCallback<CustomerData>(activity, true) {
    override fun onResponse(bSuccess: Boolean, response: CustomerData?, msg: String?) {
        reward.bAdCompleted = false
        CustomLoading.hide(reward.mContext)
        // A failed or empty reply shows nothing beyond hiding the loader.
        if (bSuccess && response != null) {
            AppData.set(response)
            EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
            MsgBox.openSingle(reward.mContext, resultMsg)
        }
    }
}
