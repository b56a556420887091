package com.briderix.thekking._frame._main

import com.briderix.thekking.common.model.EventBusMsg
import org.greenrobot.eventbus.EventBus

/**
 * Callback for AppData.reloadCustomer. It posts CustomerDataUpdate so MainActivity
 * redraws the profile.
 */
object ReloadCustomerAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
    }
}
