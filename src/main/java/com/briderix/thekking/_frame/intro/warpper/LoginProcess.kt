/*
 * Sends a login request with the device language and Android ID attached, showing a loading
 * indicator until it ends. On success it stores the returned key, notice and customer data in
 * app-wide state, then reports the result to the listener. If no call can be made, it hides the
 * indicator and reports failure with no message or data.
 */
package com.briderix.thekking._frame.intro.warpper

import android.content.Context
import android.provider.Settings

import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.TYPE_ACCOUNT
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.LoginData

object LoginProcess {
    fun request(context: Context, obj: LoginData?, listener: (bSuccess: Boolean, errorMsg: String?, loginData: CustomerData?) -> Unit) {
        val lang = AppData.getLanguage(context)
        val data = obj ?: LoginData().also { it.lang = lang }
        // A LoginData passed in by the caller also gets its lang overwritten with the app
        // language.
        data.lang = lang
        data.did = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        CustomLoading.show(context)
        API.with(context)?.login(data)?.let { call ->
            call.enqueue(object : ResponseCallback<CustomerData>(context, data.atype == TYPE_ACCOUNT.EMAIL) {

                override fun onResponse(bSuccess: Boolean, obj: CustomerData?, errorMsg: String?) {
                    CustomLoading.hide(context)
                    if (bSuccess && obj != null) {
                        Keys.setAKey(context, obj.akey) //로그인
                        AppData.notice = obj.notice
                        // The notice is moved to AppData.notice and cleared before AppData.set, so
                        // the stored customer data and the object passed to the listener both
                        // carry a null notice.
                        obj.notice = null
                        AppData.set(obj)
                    }
                    listener(bSuccess, errorMsg, obj)
                }
            })
        } ?: run {
            CustomLoading.hide(context)
            listener(false, null, null)
        }
    }

}
