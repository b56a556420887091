/*
 * Keeps the current customer as JSON in PreferenceStore, refreshes it from the network and works
 * out the app language. set writes and get reads the same "USER_DATA" key; the reload callback
 * stores through set, so a reload also posts a CustomerChangedEvent.
 */
package com.briderix.thekking.application

import android.content.Context
import app.network.ApiCallback
import app.network.MainApiClient
import com.google.gson.Gson
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.util.LocaleHelper
import com.briderix.thekking.util.PreferenceStore
import events.CustomerChangedEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.runOnUiThread
import java.util.Locale

class CustomerHolder {
    companion object {
        @JvmStatic
        fun set(obj: CustomerData) {
            PreferenceStore.write("USER_DATA", Gson().toJson(obj))
            // Posted after the write so subscribers that call get see the new data.
            EventBus.getDefault().post(CustomerChangedEvent())
        }

        /**
         * Plain companion vars, held only in memory and shared by every caller.
         */
        var notice: List<NoticePopupData>? = null
        var ignoreContent: ArrayList<String> = arrayListOf<String>()


        @JvmStatic
        fun get(): CustomerData {
            val customerGson = PreferenceStore.getString("USER_DATA")
            return Gson().fromJson(customerGson, CustomerData::class.java)
        }

        private class CustomerReloadCallback(
            private val callerContext: Context,
            private val listener: (() -> Unit)?
        ): ApiCallback<CustomerData>(callerContext, true) {

            override fun onResponse(isSuccess: Boolean, data: CustomerData?, message: String?) {
                // On failure or null data nothing is stored and the listener is never called.
                if (isSuccess && data != null) {
                    set(data!!)

                    // The listener runs on the UI thread, after the new customer is stored and the
                    // event posted.
                    callerContext.runOnUiThread {
                        listener?.invoke()
                    }
                }
            }
        }

        fun reloadCustomer(context: Context, listener: (() -> Unit)? = null) {
            // If with returns null, no request is made and the listener never runs.
            MainApiClient.with(context)?.refreshCustomerData()?.enqueue(CustomerReloadCallback(context, listener))
        }

        fun getLanguage(context: Context): String {
            var language = PreferenceStore.getString("LAUNGUAGE");

            // The locale is only consulted while nothing is stored, so later locale changes are
            // ignored; a "ko" locale, for example, is stored and returned as "ko".
            if(language.length == 0){
                val locale = LocaleHelper.get(context);
                language = locale?.language.toString()
                if(language == Locale.US.getLanguage() || language == Locale.KOREA.getLanguage() || language == Locale.CHINA.getLanguage() || language == Locale.JAPAN.getLanguage()){
                    PreferenceStore.write("LAUNGUAGE", language);
                } else {
                    // Unsupported languages are stored and returned as "en".
                    language = Locale.US.getLanguage();
                    PreferenceStore.write("LAUNGUAGE", Locale.US.getLanguage());
                }
            }

            return language;
        }
    }
}
