/*
 * Handles the login response: on success with non-null data it saves the akey through Keys and
 * stores the customer data in AppData, then passes success, message and data to the listener.
 */
package com.briderix.thekking._frame.intro.warpper

import android.content.Context
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.network.model.CustomerData

class LoginCallback(
    private val context: Context,
    private val listener: (Boolean, String?, CustomerData?) -> Unit,
    isLoadingVisible: Boolean
): ResponseCallback<CustomerData>(context, isLoadingVisible) {

    override fun onResponse(success: Boolean, customerData: CustomerData?, message: String?) {
        // Called before the success check, so it runs for failed responses as well.
        CustomLoading.hide(context)
        if (success && customerData != null) {
            Keys.setAKey(context, customerData.akey)
            AppData.notice = customerData.notice
            // The notice moves into AppData.notice and is cleared before storing, so the
            // listener also receives data whose notice is null.
            customerData.notice = null
            AppData.set(customerData)
        }
        // Runs on every response, including failures and null data, so callers must check success
        // themselves.
        listener.invoke(success, message, customerData)
    }
}
