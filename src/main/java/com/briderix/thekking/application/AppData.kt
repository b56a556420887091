/*
 * Keeps the signed-in customer as JSON in SPUtil and notifies listeners over EventBus whenever it
 * changes. reloadCustomer fetches fresh data from the API and stores it through set(), so every
 * update passes through the same write-then-post path. getLanguage resolves the app language once
 * and then caches it.
 */
package com.briderix.thekking.application

import android.content.Context

import com.google.gson.Gson
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.util.LocaleUtil
import com.briderix.thekking.util.SPUtil

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.runOnUiThread

class AppData {
    companion object {

        @JvmStatic
        fun set(obj: CustomerData) {
            // The write happens before the post, so an EventBus subscriber that calls get() reads
            // the new data.
            SPUtil.write("USER_DATA", Gson().toJson(obj))

            EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
        }

        @JvmStatic
        fun get() : CustomerData {
            // Reads back whatever set() last stored under "USER_DATA".
            return Gson().fromJson(SPUtil.getString("USER_DATA"), CustomerData::class.java)
        }

        /**
         * 고객 데이터 갱신 및 화면 Update Signal 발송
         */
        fun reloadCustomer(context: Context, listener: (() -> Unit)? = null) {
            // The listener runs on the UI thread only when the call succeeds and returns non-null
            // data; on failure nothing is stored and the listener is not called.
            API.with(context)?.refreshCustomerData()?.enqueue(object: ResponseCallback<CustomerData>(context, true) {
                override fun onResponse(bSuccess: Boolean, responseData: CustomerData?, errorMsg: String?) {
                    if( bSuccess) {
                        responseData?.let {
                            set(it)

                            context.runOnUiThread { listener?.invoke() }
                        }
                    }
                }
            })
        }

        fun getLanguage(context: Context): String {
            var sLanguage = SPUtil.getString("LAUNGUAGE")

            // The stored value is used as-is once written, so a later change of device locale does
            // not change it.
            if( sLanguage.isEmpty()) {
                sLanguage = LocaleUtil.get( context)?.language.toString()

                // Only English, Korean, Chinese and Japanese are kept; a device language of "fr"
                // is replaced with "en" and "en" is stored.
                if (sLanguage != Locale.US.language
                    && sLanguage != Locale.KOREA.language
                    && sLanguage != Locale.CHINA.language
                    && sLanguage != Locale.JAPAN.language
                ) {
                    sLanguage = Locale.US.language
                    SPUtil.write("LAUNGUAGE", Locale.US.language)
                }
                else {
                    SPUtil.write("LAUNGUAGE", sLanguage)
                }
            }

            return sLanguage
        }

        /**
         * Held only in memory, so these are lost when the process ends, unlike the customer data
         * in SPUtil.
         */
        var notice: List<NoticePopupData>? = null
        var ignoreContent: ArrayList<String> = arrayListOf()
    }
}
