package com.briderix.thekking._frame._main

import event.CustomerChangedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Callback for CustomerHolder.reloadCustomer. It posts CustomerChangedEvent so MainActivity
 * redraws the profile.
 */
object ReloadCustomerAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(CustomerChangedEvent())
    }
}
