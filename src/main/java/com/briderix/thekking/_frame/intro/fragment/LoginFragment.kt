/*
 * Runs the login page: e-mail and password login, Google and Kakao sign-in, an inquiry e-mail and
 * the find-password page. Both e-mail login and SNS login go through LoginProcess.request, and on
 * success the page hands its fragmentType and the returned data to the activity's
 * completeFragment. The SNS helpers are built on first tap and then reused. Google results arrive
 * through onActivityResult, and the Kakao helper is removed in onDestroy. An SNS failure for an
 * unknown customer opens sign-up prefilled with the SNS identity.
 */
package com.briderix.thekking._frame.intro.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briderix.thekking.R
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking._frame.intro.warpper.LoginProcess
import com.briderix.thekking._frame.signup.SignUpActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_ACCOUNT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.FragmentLoginBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.network.model.LoginData
import com.briderix.thekking.sns.google.GoogleLogin
import com.briderix.thekking.sns.kakao.KakaoLogin
import com.briderix.thekking.util.AppFont
import com.briderix.thekking.util.Email
import com.briderix.thekking.util.StringUtil
import com.briderix.thekking.util.ValidationUtils

class LoginFragment: _BaseFragment(R.layout.fragment_login),View.OnClickListener {
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily on the first Kakao tap and kept for later taps; onDestroy calls remove on it.
     */
    var mKakaoLogin: KakaoLogin? = null
    /**
     * Built lazily on the first Google tap; its result must be forwarded from onActivityResult.
     */
    var mGoogleLogin: GoogleLogin? = null

    init {
        fragmentType = FT.LOGIN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initLayout(view: View) {
        binding.btnInquiry.text = AppFont.setUnderlineText(getString(R.string.inquiry))

        // The Google and Kakao buttons use a plain click listener, with no click animation, while
        // the other buttons animate; all of them except the inquiry button route through onClick.
        binding.btnLogin.setClickAnimationListener(0.95f,this)
        binding.btnSignupEmail.setClickAnimationListener(this)
        binding.btnFindPw.setClickAnimationListener(this)
        binding.btnGoogle.setOnClickListener(this)
        binding.btnKakao.setOnClickListener(this)
        binding.btnInquiry.setClickAnimationListener{
            Email.send(mContext,getString(R.string.email_type_1))
        }
    }

    /**
     * Dispatches by comparing the clicked view with each binding button.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnLogin) {
            login()

        } else if (v == binding.btnSignupEmail) {
            SignUpActivity.open(mContext)

        } else if (v == binding.btnFindPw) {
            // The find-password page goes back to this page, first of the pager, when done.
            (mContext as IntroActivity).mPagerAdapter?.addFragment(FindPWFragment(FT.FIND_PW) { mContext.onBackPressed() })

        } else if (v == binding.btnGoogle) {
            // The callback drops the name and passes only the uid and e-mail on to startSNSLogin.
            if (mGoogleLogin==null){
                mGoogleLogin = GoogleLogin(mContext){ uid: String, email: String?, name: String? ->
                    startSNSLogin(TYPE_ACCOUNT.GOOGLE,uid,email)
                }
            }
            mGoogleLogin?.startLogin()

        } else if (v == binding.btnKakao) {
            if (mKakaoLogin==null){
                mKakaoLogin = KakaoLogin(mContext){ uid: String, email: String?, name: String ->
                    startSNSLogin(TYPE_ACCOUNT.KAKAO,uid,email)
                }
            }
            mKakaoLogin?.startLogin()
        }


    }

    override fun onDestroy() {
        mKakaoLogin?.remove()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is forwarded to the Google helper. A result code of AUTO_LOGIN
        // also triggers login() with whatever the fields currently hold.
        mGoogleLogin?.onGoogleLoginResultCheck(requestCode,resultCode,data)

        if (resultCode == IntentCode.RESULT.AUTO_LOGIN) login()

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sends no password; loginType is a TYPE_ACCOUNT value, and it is passed on to sign-up if the
     * account is not found.
     */
    fun startSNSLogin(loginType:Int, uid:String, email:String?){
        val logindata = LoginData(
            atype = loginType,
            uid = uid,
            email = email,
            lang = AppData.getLanguage(mContext)
        )

        LoginProcess.request(mContext,logindata){ isSuccess , msg, data->
            if(isSuccess){
                // A successful result must carry data, because the !! throws otherwise;
                // fragmentType is FT.LOGIN from init.
                fragmentType?.let { mContext.completeFragment(it, data!!) }

            }else{
                // Compares the returned message text with the localized error_invalid_customer
                // string. On a match it opens sign-up with the uid, e-mail and login type; any
                // other non-empty message is shown in a dialog, and an empty one is ignored.
                when(msg){
                    mContext.getString(R.string.error_invalid_customer) ->{
                        SignUpActivity.open(mContext,uid,email,loginType = loginType)
                    }else ->{
                        if(StringUtil.isNotEmpty(msg)) MsgBox.openSingle(context,msg!!)
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, e-mail first and then password length, and the first failure shows a
     * toast, shakes its field and returns. The password is trimmed first, so with a minimum of N,
     * a password of N-1 characters plus spaces is still rejected.
     */
    fun login() {
        val pw = binding.edPw.text.trim().toString()
        val email = binding.edEmail.text.trim().toString()

        if (!ValidationUtils.isEmail(email)){
            CustomToast.show(mContext, getString(R.string.error_validate_email))
            ViewAction.makeShake(binding.edEmail)
            return
        }

        if(pw.length< AppConfig.SIZE_MIN_PW) {
            CustomToast.show(mContext,String.format(getString(R.string.error_short_password),AppConfig.SIZE_MIN_PW))
            ViewAction.makeShake(binding.edPw)
            return
        }

        val logindata = LoginData(
            email = email,
            pw = pw,
            lang = AppData.getLanguage(mContext)
        )

        LoginProcess.request(mContext,logindata) { isSuccess , msg, data->
            if(isSuccess){
                fragmentType?.let { mContext.completeFragment(it, data!!) }
            }else{
                // E-mail login failures appear as a toast, while SNS failures appear in a dialog.
                CustomToast.show(mContext, msg)
            }
        }
    }

}
