/*
 * Sends a login request with the device's language and Android ID, showing a loading dialog until
 * the outcome is known. `request` builds the data and enqueues `LoginCallback`. If no service or
 * call is available, it hides the dialog and reports failure with nulls. On success,
 * `LoginCallback` stores the key and customer data before notifying the listener.
 */
package com.briderix.thekking._frame.intro.warpper

import android.content.Context
import android.provider.Settings
import api.service.ApiClient
import api.service.BaseCallback
import com.briderix.thekking.application.CustomerStore
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.custom.LoadingDialog
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.LoginData

object LoginRequester {

    private class LoginCallback(
        private val context: Context,
        private val listener: (Boolean, String?, CustomerData?) -> Unit,
        isAdd: Boolean
    ): BaseCallback<CustomerData>(context, isAdd) {

        override fun onResponse(isSuccess: Boolean, data: CustomerData?, message: String?) {
            LoadingDialog.hide(context)

            if(isSuccess && data != null) {
                Keys.setAKey(context, data.akey)
                CustomerStore.notice = data.notice
                // The notice is kept apart, so the stored customer and the data passed to the
                // listener carry a null notice.
                data.notice = null
                CustomerStore.set(data)
            }

            listener.invoke(isSuccess, message, data)
        }
    }

    fun request(context: Context, data: LoginData?, listener: (Boolean, String?, CustomerData?) -> Unit) {
        val language = CustomerStore.getLanguage(context)
        val requestData = data ?: LoginData(lang = language)

        // Overwrites any language the caller set.
        requestData.lang = language
        requestData.did  = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        LoadingDialog.show(context)

        // The dialog is hidden on each early exit so it does not stay on screen.
        val service  = ApiClient.with(context) ?: run {
            LoadingDialog.hide(context)
            listener.invoke(false, null, null)
            return
        }
        service.login(requestData)?.apply {
            // Only `atype` 0 gives `isAdd` true.
            val isAdd = requestData.atype == 0
            enqueue(LoginCallback(context, listener, isAdd))
        } ?: run {
            LoadingDialog.hide(context)
            listener.invoke(false, null, null)
        }
    }
}
