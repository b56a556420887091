/*
 * Keeps the signed-in customer record as Gson JSON in Prefs, notifies EventBus subscribers each
 * time it is replaced, and refetches it from the server on request; it also resolves and caches
 * the UI language.
 */
package com.briderix.thekking.application

import android.content.Context
import com.google.gson.Gson
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.util.LanguageUtil
import com.briderix.thekking.util.Prefs
import api.service.ApiClient
import api.service.BaseCallback
import java.util.Locale
import event.CustomerDataEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.runOnUiThread

class CustomerStore {

    companion object {

        @JvmStatic
        fun get(): CustomerData {
            val json = Prefs.getString("USER_DATA")
            return Gson().fromJson(json, CustomerData::class.java)
        }

        // 유저 정보 저장
        @JvmStatic
        fun set(obj: CustomerData) {
            Prefs.write("USER_DATA", Gson().toJson(obj))
            // The event is posted after the write, so a subscriber that calls get sees the new
            // record.
            EventBus.getDefault().post(CustomerDataEvent())
        }

        // Notice

        var notice: List<NoticePopupData> ? = null

        // ignoreContent

        var ignoreContent: ArrayList<String> = arrayListOf()


        public fun getLanguage(context: Context): String {
            var language = Prefs.getString("LAUNGUAGE")

            // The device locale is consulted only on first use; once a value is stored it is
            // returned unchanged.
            if (language.isEmpty()) {
                // get lacale from device.
                language = LanguageUtil.get(context)?.language.toString()

                // 지원되는 언어가 아닐 경우 기본값은 영어로 처리합니다.
                if (language == Locale.US.language ||
                        language == Locale.KOREA.language ||
                        language == Locale.CHINA.language ||
                        language == Locale.JAPAN.language) {
                    Prefs.write("LAUNGUAGE", language)
                } else {
                    // Any other language falls back to English, e.g. a device set to fr stores and
                    // returns en.
                    language = Locale.US.language
                    Prefs.write("LAUNGUAGE", language)
                }
            }

            return language!!
        }

        // 유저 최신 데이터 요청
        public fun reloadCustomer(context: Context, pListener: (() -> Unit)? = null) {
            val retrofitAPI = ApiClient.with(context)

            val call = retrofitAPI?.refreshCustomerData()
            call?.enqueue(object : BaseCallback<CustomerData>(context, true) {

                override fun onResponse(success: Boolean, data: CustomerData?, message: String?) {
                    // On failure or an empty body nothing is saved and the listener is never
                    // called.
                    if (success && data != null) {
                        CustomerStore.set(data)

                        // The listener runs after set and on the UI thread, so it can read the new
                        // record through get and update views.
                        context.runOnUiThread { pListener?.invoke() }
                    }
                }
            })
        }
    }

}
