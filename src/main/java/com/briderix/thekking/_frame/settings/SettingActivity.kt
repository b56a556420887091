/*
 * Settings screen offering language choice, a push notification toggle, logout, policy and terms
 * web pages, and an email inquiry. onClick routes each view to its action. The saved language
 * (SPUtil key "LAUNGUAGE") and the push flag in AppData are the state these actions share.
 * Changing the language or logging out both end the task with finishAffinity and start
 * IntroActivity again, and each moves or drops the Firebase topic named after the language. The
 * notification toggle asks the server first, reverts the switch on failure, and then aligns the
 * topic subscription with the stored push flag.
 */
package com.briderix.thekking._frame.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.briderix.thekking.R
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.SelectBox
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivitySettingBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.PushStatusParameter
import com.briderix.thekking.util.Email
import com.briderix.thekking.util.SPUtil
import java.util.Locale
import okhttp3.ResponseBody

class SettingActivity : _BaseActivity(R.layout.activity_setting, ACTIVITY_ANIMATION.FADE), (Any, Any?) -> Unit, android.view.View.OnClickListener {

    private lateinit var binding : ActivitySettingBinding
    companion object {
        /**
         * Started for a result under IntentCode.REQUEST, with CLEAR_TOP so an existing instance
         * higher in the stack is reused rather than stacked.
         */
        fun open(context: AppCompatActivity) {
            val request = IntentCode.REQUEST
            val intent = Intent(context, SettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(intent, request)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnLogout ->
                logout()
            binding.btnPolicy ->
                WebActivity.open(mContext, WebActivity.TYPE.PRIVACY_POLICY)
            binding.btnTos ->
                WebActivity.open(mContext, WebActivity.TYPE.TERMS_OF_SERVICE)
            binding.btnOsl ->
                WebActivity.open(mContext, WebActivity.TYPE.OPENSOURCE)
            binding.btnInquiry ->
                Email.send(mContext, getString(R.string.email_type_2))
            binding.btnLanguage ->
                openLanguage()
            binding.switchNotification ->
                changeNotificationStatus()
        }
    }

    override fun invoke(p1: Any, p2: Any?) {
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    fun openLanguage() {
        val lang = SPUtil.getString("LAUNGUAGE")
        val langStrings = arrayOf(R.string.lang_ko, R.string.lang_en,R.string.lang_zh,R.string.lang_ja)
        // The indices follow the order of langStrings. Any other saved language
        // is passed as -1.
        var nDefault = -1

        if(lang == Locale.KOREA.language) {
            nDefault = 0
        } else if(lang == Locale.US.language) {
            nDefault = 1
        } else if(lang == Locale.CHINA.language) {
            nDefault = 2
        } else if(lang == Locale.JAPAN.language) {
            nDefault = 3
        }

        SelectBox.open(mContext, langStrings.toIntArray(), nDefault, getString(R.string.title_language), object : SelectBox.OnSelectedListener {
            // The language is chosen by resID, not by nSel, so reordering langStrings does not
            // change the mapping; picking lang_ja, for example, gives the Japanese locale code.
            override fun OnSelected(nSel: Int, resID: Int) {
                var lang: String? = null
                when(resID) {
                    R.string.lang_en -> lang = Locale.US.language
                    R.string.lang_ja -> lang = Locale.JAPAN.language
                    R.string.lang_ko -> lang = Locale.KOREA.language
                    R.string.lang_zh -> lang = Locale.CHINA.language
                }

                if (lang != null) {
                    // Only when push is on is the topic subscription moved from the current
                    // language's topic to the newly chosen one.
                    if (AppData.get().push) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(AppData.getLanguage(mContext))
                        FirebaseMessaging.getInstance().subscribeToTopic(lang)
                    }

                    // The new language is saved first, then the whole task is closed and
                    // IntroActivity started fresh.
                    SPUtil.write("LAUNGUAGE", lang)
                    finishAffinity()
                    val intent = Intent(this@SettingActivity, IntroActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-synced on every resume so the switch matches the stored push flag even after changes
        // made elsewhere.
        binding.switchNotification?.isChecked = AppData.get().push
    }

    fun logout() {
        val lang = AppData.getLanguage(mContext)
        // The language topic is dropped while the language can still be read, before all stored
        // keys are cleared.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(lang)
        Keys.removeAllKeys()
        // finishAffinity closes every activity in the task, so IntroActivity starts with nothing
        // behind it.
        finishAffinity()
        val intent = Intent(this, IntroActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun initLayout() {
        // Same language-to-index mapping as openLanguage; the index picks the label for the
        // current language from langStrings.
        val lang = SPUtil.getString("LAUNGUAGE")
        val langStrings = arrayOf(R.string.lang_ko, R.string.lang_en,R.string.lang_zh,R.string.lang_ja)
        var nDefault = -1
        when (lang) {
            Locale.KOREA.language -> {
                nDefault = 0
            }
            Locale.US.language -> {
                nDefault = 1
            }
            Locale.CHINA.language -> {
                nDefault = 2
            }
            Locale.JAPAN.language -> {
                nDefault = 3
            }
        }

        binding.includeTopNavi.tvTitle.text = getString(R.string.title_settings)
        binding.tvLanguage.text = getString(langStrings[nDefault])

        // Only the back button is shown in the top bar; back just finishes this screen.
        binding.includeTopNavi.btnClose.visibility = View.INVISIBLE
        binding.includeTopNavi.btnBack.setClickAnimationListener { onBackPressed() }

        binding.tvVersion.text = "2.08.09"
    }

    override fun onBackPressed() {
        finish()
    }

    fun changeNotificationStatus() {
        CustomLoading.show(mContext)

        // The switch already shows the requested value when the click arrives; it is captured so
        // the callback can set the opposite on failure, e.g. a failed request to turn push off
        // puts the switch back on.
        val isChecked = binding.switchNotification?.isChecked!!
        API.with(mContext)?.changeNotification(PushStatusParameter(isChecked))?.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                // Hides the loading view shown at the start, on both success and failure.
                CustomLoading.hide(mContext)
                if (!bSuccess) {
                    binding.switchNotification?.isChecked = !isChecked
                } else {
                    // Only a successful request changes the stored push flag.
                    AppData.set(AppData.get().apply { push = isChecked })
                }

                // Runs after either outcome, so on failure the subscription is re-applied from the
                // unchanged stored flag.
                val lang = AppData.getLanguage(mContext)
                if (AppData.get().push) {
                    FirebaseMessaging.getInstance().subscribeToTopic(lang)
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(lang)
                }
            }
        })
    }
}
