package com.briderix.thekking._frame.intro.warpper

import android.content.Context
import app.network.ApiCallback
import com.briderix.thekking.application.CustomerHolder
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.custom.LoadingDialog
import com.briderix.thekking.network.model.CustomerData

class LoginCallback(
    private val context: Context,
    private val listener: (Boolean, String?, CustomerData?) -> Unit,
    isLoadingVisible: Boolean
): ApiCallback<CustomerData>(context, isLoadingVisible) {

    override fun onResponse(success: Boolean, customerData: CustomerData?, message: String?) {
        LoadingDialog.hide(context)
        // The akey and customer are stored only on success with data present.
        if (success && customerData != null) {
            Keys.setAKey(context, customerData.akey)
            CustomerHolder.notice = customerData.notice
            // The notice moves into CustomerHolder.notice and is cleared before storing, so the
            // listener also receives data whose notice is null.
            customerData.notice = null
            CustomerHolder.set(customerData)
        }
        // Called on failure too, with whatever message and data arrived.
        listener.invoke(success, message, customerData)
    }
}
