/*
 * Holds the current customer, persisted as JSON in preferences under "USER_DATA" and cached in
 * memory. get always re-reads and re-parses preferences, refreshing the cache. set writes and
 * posts CustomerUpdateEvent only when the object differs from the cache. reloadCustomer fetches
 * fresh data from the server and stores it through set before running its listener on the UI
 * thread. getLanguage resolves the app language independently of any instance.
 */
package app.config

import android.content.Context
import androidx.lifecycle.ViewModel
import app.model.CustomerUpdateEvent
import app.network.BaseCallback
import app.network.MainApiProvider
import com.briderix.thekking.util.LocaleUtil
import app.util.PrefsUtils
import com.google.gson.Gson
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.NoticePopupData
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.runOnUiThread
import java.util.Locale

class CustomerStore(val mContext: Context) : ViewModel() {
    private var user: CustomerData? = null
    /**
     * Not read or written anywhere in this class.
     */
    var notice : List<NoticePopupData>? = null

    fun get() : CustomerData {
        return get(mContext)
    }

    /**
     * Reads preferences on every call rather than returning the cached user.
     */
    fun get(context:Context) : CustomerData {
        return Gson().fromJson<CustomerData>(PrefsUtils.readString(context, "USER_DATA"), CustomerData::class.java).also {
            user = it
        }
    }


    fun reloadCustomer(listener:(() -> Unit)? = null){
        // The listener runs only on success with non-null data; if the provider chain yields null,
        // no request is sent and the listener never runs.
        MainApiProvider.INSTANCE.with(mContext)?.refreshCustomerData()?.enqueue(object : BaseCallback<CustomerData>(mContext, true) {

            override fun onResponse(success: Boolean, data: CustomerData?, message: String?) {
                if(success && data != null){
                    set(data)
                    mContext.runOnUiThread {
                        listener?.invoke()
                    }
                }
            }

        })
    }

    fun set(obj : CustomerData){
        // Compared with equals against the cache, which is filled only by get or set, so the first
        // set before any get always writes and posts.
        if(user != obj){
            PrefsUtils.write(mContext, "USER_DATA", Gson().toJson(obj))
            user = obj

            EventBus.getDefault().post(CustomerUpdateEvent())
        }
    }

    companion object {
        /**
         * Example: with nothing stored and a device language of "ko", "ko" is saved and returned;
         * with "fr", "en" is saved and returned instead.
         */
        fun getLanguage(context:Context) : String{
            var lang = PrefsUtils.readString(context, "LAUNGUAGE")
            if(lang.isEmpty()){
                lang = LocaleUtil.get(context)?.language
                when(lang){
                    Locale.US.language -> PrefsUtils.write(context, "LAUNGUAGE", lang)
                    Locale.KOREA.language -> PrefsUtils.write(context, "LAUNGUAGE", lang)
                    Locale.CHINA.language -> PrefsUtils.write(context, "LAUNGUAGE", lang)
                    Locale.JAPAN.language -> PrefsUtils.write(context, "LAUNGUAGE", lang)
                    else -> {
                        lang = Locale.US.language
                        PrefsUtils.write(context, "LAUNGUAGE", Locale.US.language)
                    }
                }
            }
            return lang
        }
    }
}
