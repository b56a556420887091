/*
 * Runs the launch screen: it checks the app version with the server, then either logs in
 * automatically or fades the splash out to show a pager holding a login fragment. Control goes
 * from initActivity to checkVersion, then autoLogin, then LoginProcess.request, then
 * completeLoginAnimation, and finally completeLogin, which opens MainActivity. When the login
 * fragment finishes, completeFragment stores the returned key and customer data. A hidden debug
 * mode, turned on by tapping the logo, opens a dialog whose credentials are fed into autoLogin as
 * a LoginData. mPagerAdapter stays null until startLoginEntry's fade ends, so back and result
 * handling reach it only through safe calls.
 */
package com.briderix.thekking._frame.intro

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout

import com.dalnolin.planet._main.stage_editor.adapter.DefaultFragmentPagerAdapter
import com.google.android.gms.common.GoogleApiAvailability
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.MainActivity
import com.briderix.thekking._frame.intro.fragment.LoginFragment
import com.briderix.thekking._frame.intro.warpper.LoginProcess
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomFragmentDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.ActivityIntroBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.AppVersionData
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.LoginData
import com.briderix.thekking.network.model.RequestDebugLogin
import com.briderix.thekking.network.model.RequestSingleData
import com.briderix.thekking.network.model.VersionCheckParameter
import com.briderix.thekking.util.SPUtil
import com.briderix.thekking.util.StoreUtil
import com.briderix.thekking.util.StringUtil
import com.briderix.thekking.util.clog

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class IntroActivity : _BaseActivity(R.layout.activity_intro) {
    private lateinit var binding: ActivityIntroBinding
    /**
     * Assigned only in startLoginEntry's end action. It is null while the splash is up and on the
     * auto-login path, so onBackPressed and onActivityResult do nothing with it then.
     */
    var mPagerAdapter: DefaultFragmentPagerAdapter? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityIntroBinding.inflate(layoutInflater).also { setContentView(it.root) }
        clog.setPrintLog(false)

        // The splash covers the screen while the version check runs. Every later step starts from
        // this visible splash.
        binding.layoutLoginSplash.root.visibility = View.VISIBLE

        binding.tvSectionPolicy1.setClickAnimationListener {
            WebActivity.open(mContext, WebActivity.TYPE.PRIVACY_POLICY)
        }

        binding.tvSectionPolicy2.setClickAnimationListener {
            WebActivity.open(mContext, WebActivity.TYPE.TERMS_OF_SERVICE)
        }

        // Starts the whole launch chain. autoLogin is reached only from checkVersion's success
        // branch, unless an AUTO_LOGIN result or the debug dialog calls it.
        checkVersion()

        // mDebug counts taps until DEBUG_MODE is stored. Tap 1 sees 0, so it only counts. Tap 11
        // sees 10, writes the flag, and counts to 11. Tap 12 opens loginDialog. Because the flag
        // is kept in SPUtil, later launches open the dialog on the first tap.
        binding.ivTopLogo.setOnClickListener {
            if (SPUtil.getBoolean("DEBUG_MODE")) {
                loginDialog()
            } else {
                if (mDebug >= 10) {
                    SPUtil.write("DEBUG_MODE", true)
                }
                mDebug++
            }
        }
    }

    /**
     * Returns false only for a user-resolvable Play services error, and then shows a dialog whose
     * confirm button closes every activity in the task. Any other status code, success included,
     * returns true, so the login flow continues.
     */
    fun checkGoogleService(): Boolean {
        val gai = GoogleApiAvailability.getInstance()
        val gStatusCode = gai.isGooglePlayServicesAvailable(mContext)
        // 에러이면 표시후 앱 종료
        if (gai.isUserResolvableError(gStatusCode)) {
            val strGErrorMsg = mContext.getString(R.string.error_googleplay_service_failed)
            MsgBox.openSingle(mContext, strGErrorMsg, object : MsgBox.OnYesClickListener {
                override fun OnYes() {
                    mContext.finishAffinity()
                }
            })
            return false
        }

        return true
    }

    fun checkVersion() {
        CustomLoading.show(mContext)
        val verService = API.with(mContext)?.getVersionCheck(VersionCheckParameter())
        verService?.enqueue(object : ResponseCallback<AppVersionData>(mContext, false) {
            override fun onResponse(
                bSuccess: Boolean,
                responseData: AppVersionData?,
                errorMsg: String?
            ) {
                // The loading indicator is hidden first, whatever the outcome.
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    responseData?.let {
                        // A non-positive ver_code leaves the stored version untouched.
                        if (it.ver_code > 0) {
                            AppConfig.Version.set(mContext, it.ver_code, it.ver_name)
                        }

                        // The blocking update dialog appears only when force and update are both
                        // true. Any other combination goes straight on to autoLogin. On confirm,
                        // the task is finished only if StoreUtil.update reports true; declining
                        // always finishes the task.
                        if (it.force && it.update) {
                            MsgBox.open(mContext, getString(R.string.msg_new_version), getString(R.string.move_store), getString(R.string.app_finish), object : MsgBox.OnMsgBoxClickListener {
                                override fun OnYes() {
                                    if (StoreUtil.update(mContext)) {
                                        finishAndRemoveTask()
                                    }
                                }

                                override fun OnNo() {
                                    finishAndRemoveTask()
                                }
                            })
                        }
                        else {
                            autoLogin()
                        }
                    }
                } else {
                    // A failed version request gives the user no retry. The only button ends the
                    // app.
                    MsgBox.openSingle(mContext, getString(R.string.error_server_connection), getString(R.string.app_finish), object : MsgBox.OnYesClickListener{
                        override fun OnYes() {
                            finishAndRemoveTask()
                        }
                    })
                }
            }
        })
    }

    //region auto login

    fun autoLogin(obj: LoginData? = null) {
        // There are two cases. With no stored key and no explicit LoginData, the Play services
        // check runs and then the login entry is shown; a false check stops here because its own
        // dialog will close the app. Otherwise the splash is brought to full opacity over 500 ms
        // and LoginProcess.request runs with obj. obj is null when the stored key is used, and
        // holds the dialog's credentials on the debug path.
        if (Keys.getAKey().isNullOrEmpty() && obj == null) {
            if (!checkGoogleService()) {
                return
            } else {
                startLoginEntry()
            }
        } else {
            binding.layoutLoginSplash.root.visibility = View.VISIBLE

            ViewCompat.animate(binding.layoutLoginSplash.root)
                .alpha(1.0f).apply {
                duration = 500
                withEndAction {
                    LoginProcess.request(mContext, obj) { bSuccess, customerData, typeCode ->
                        if (bSuccess) {
                            completeLoginAnimation()
                        } else {
                            // A rejected login drops the stored key, so the next autoLogin call
                            // goes to the login entry instead of retrying it.
                            Keys.removeAKey()
                            startLoginEntry()
                        }
                    }
                }
            }
        }
    }

    fun completeLogin() {
        startActivity<MainActivity>()
        // Finishing here keeps the back button in MainActivity from returning to the intro.
        finish()
    }

    fun startLoginEntry() {
        binding.layoutLoginSplash.root.visibility = View.VISIBLE
        // Waits 500 ms, then fades the splash out over 500 ms. Only after the fade does it remove
        // the splash from layout and create the adapter with LoginFragment as page 0.
        ViewCompat.animate(binding.layoutLoginSplash.root)
            .alpha(0.0f).apply {
                duration = 500
                startDelay = 500
                withEndAction {
                    binding.layoutLoginSplash.root.visibility = View.GONE
                    mPagerAdapter = DefaultFragmentPagerAdapter(this@IntroActivity, binding.pager).apply {
                        addFragment(LoginFragment())
                    }
                }
        }
    }

    fun completeLoginAnimation() {
        // When the entry layout is showing, the splash is faded back in over 100 ms before
        // MainActivity opens. When it is not showing, the app switches screens at once.
        if (binding.layoutEntry.visibility == View.VISIBLE) {
            binding.layoutLoginSplash.root.visibility = View.VISIBLE
            ViewCompat.animate(binding.layoutLoginSplash.root)
                .alpha(1.0f).apply {
                    duration = 100
                    withEndAction { completeLogin() }
                }
        } else {
            completeLogin()
        }
    }

    override fun completeFragment(type: FT, vararg data: Any) {
        when(type) {
            FT.LOGIN -> {
                // The login fragment must pass a CustomerData as the first vararg. Any other type,
                // or no arguments, throws here. The key is stored before AppData is updated, and
                // then the same completion path as auto-login runs.
                val customerData = data[0] as CustomerData
                Keys.setAKey(mContext, customerData.akey)
                AppData.set(customerData)
                completeLoginAnimation()
            }
            else -> {}
        }
    }

    //endregion

    //region Debug Login

    var mDebug = 0

    override fun onBackPressed() {
        // Only page 0 falls through to the default back behaviour. Deeper pages are removed from
        // the pager instead. If the adapter is null on a page other than 0, the press is ignored.
        if (binding.pager.currentItem == 0) {
            super.onBackPressed()
        }
        else {
            mPagerAdapter?.apply {
                removePagerFragment(this@IntroActivity.binding.pager, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mPagerAdapter?.apply {
            // The result goes to the fragment on the current page first, whatever the request code
            // is. Either list or its entry may be null, and then forwarding is skipped.
            list?.get(binding.pager.currentItem)?.onActivityResult(requestCode, resultCode, data)
        }

        // An AUTO_LOGIN result from a REQUEST launch reruns autoLogin with no argument, so it
        // relies on whatever key is stored by then.
        if (requestCode == IntentCode.REQUEST) {
            when(resultCode) {
                IntentCode.RESULT.AUTO_LOGIN -> {
                    autoLogin()
                }
            }
        }
    }

    /**
     * The dialog is pre-filled from the stored debug values. The check button only verifies the
     * pair and hides itself on success. The login button sends the pair, and on success passes it
     * to autoLogin as a LoginData, which then follows the normal LoginProcess path.
     */
    fun loginDialog() {
        CustomFragmentDialog.show(mContext, R.layout.dialog_login, "LOGIN", object : CustomFragmentDialog.OnCreateDialogListener{
            override fun onCreatedView(dlg: Dialog?, tag: String?) {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                dlg?.findViewById<View>(R.id.layout_root)?.apply {
                    val edSeq = findViewById<EditText>(R.id.ed_seq)
                    val edPW = findViewById<EditText>(R.id.ed_pw)
                    val btnLogin = findViewById<Button>(R.id.btn_login)
                    val btnCheck = findViewById<Button>(R.id.btn_check)

                    // focus after layout
                    edSeq.doOnLayout {
                        it.requestFocus()
                    }

                    edSeq.setText(SPUtil.getString(MODEL.DEBUG_SEQ))
                    edPW.setText(SPUtil.getString(MODEL.DEBUG_PW))

                    btnCheck.setClickAnimationListener {
                        val seq = edSeq.text.toString().trim()
                        // Input is trimmed first, so " 42 " is accepted as 42. A blank value or a
                        // non-number such as "12a" only shakes the field and sends nothing. The
                        // password must be non-blank after trimming.
                        if (StringUtil.isEmpty(seq) || seq.toLongOrNull() == null) {
                            ViewAction.makeShake(edSeq)
                            return@setClickAnimationListener
                        }
                        val pw = edPW.text.toString().trim()
                        if (StringUtil.isEmpty(pw)) {
                            ViewAction.makeShake(edPW)
                            return@setClickAnimationListener
                        }

                        CustomLoading.show(mContext, 0)
                        // toggleSoftInput flips the keyboard's state, so an open keyboard is
                        // closed while the request runs.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

                        val param = RequestDebugLogin(seq.toLong(), pw)
                        val service = API.with(mContext)?.debugLoginCheck(param)

                        service?.enqueue(object: ResponseCallback<RequestSingleData>(mContext, false){
                            override fun onResponse(
                                bSuccess: Boolean,
                                responseData: RequestSingleData?,
                                errorMsg: String?
                            ) {
                                CustomLoading.hide(mContext)
                                if (bSuccess) {
                                    // A successful check leaves only the login button to use. The
                                    // dialog stays open.
                                    btnCheck.visibility = View.GONE
                                }
                                else {
                                    errorMsg?.let { toast(it) }
                                }
                            }

                        })

                    }

                    // Uses the same validation as the check button, so both requests get a Long
                    // sequence number and a non-blank password.
                    btnLogin.setClickAnimationListener {
                        val seq = edSeq.text.toString().trim()
                        if (StringUtil.isEmpty(seq) || seq.toLongOrNull() == null) {
                            ViewAction.makeShake(edSeq)
                            return@setClickAnimationListener
                        }
                        val pw = edPW.text.toString().trim()
                        if (StringUtil.isEmpty(pw)) {
                            ViewAction.makeShake(edPW)
                            return@setClickAnimationListener
                        }

                        CustomLoading.show(mContext, 0)
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

                        val param = RequestDebugLogin(seq.toLong(), pw)

                        val service = API.with(mContext)?.debugLogin(param)
                        service?.enqueue(object : ResponseCallback<RequestSingleData>(mContext, false) {
                            override fun onResponse(
                                bSuccess: Boolean,
                                responseData: RequestSingleData?,
                                errorMsg: String?
                            ) {
                                // On success the loading indicator is not hidden here, so it stays
                                // visible while autoLogin continues. Only the failure branch hides
                                // it and shows the server's message.
                                if (bSuccess) {
                                    autoLogin(LoginData().apply {
                                        devseq = seq.toLong()
                                        devpass = pw
                                    })
                                }
                                else {
                                    CustomLoading.hide(mContext)
                                    errorMsg?.let { toast(it) }
                                }
                            }

                        })
                    }
                }
            }

            // Nothing is cleaned up when the dialog view is destroyed.
            override fun onDestroyedView(dlg: Dialog?, tag: String?) {

            }

        })
    }

    //endregion
}
