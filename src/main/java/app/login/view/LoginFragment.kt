/*
 * Runs the login screen: an email and password login, plus Google, Kakao and Facebook sign-in,
 * where each provider helper's callback feeds an account id and email into one shared request
 * routine. Both routes build a LoginData and send it through LoginRequester; on success the host
 * context's completeFragment gets this fragment's type and the returned data. Provider helpers are
 * created on first tap and kept in fields so that onActivityResult can hand them their results. An
 * AUTO_LOGIN result code re-runs the email login with whatever the fields hold.
 */
package app.login.view

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.config.AppConstants
import app.config.CustomerStore
import app.constants.ResultCodes
import app.format.setClickAnimationListener
import app.login.facebook.FacebookLoginHelper
import app.login.google.GoogleLoginHelper
import app.login.kakao.KakaoLoginHelper
import app.login.request.LoginRequester
import app.menu.MenuType
import app.reward.ViewAnimator
import app.ui.ToastUtils
import app.ui.base.BaseFragment
import app.util.ValidationUtils
import com.briderix.thekking.R
import com.briderix.thekking._frame.signup.SignUpActivity
import com.briderix.thekking.network.model.LoginData
import org.koin.android.ext.android.inject

class LoginFragment : BaseFragment(), View.OnClickListener {

    val app:CustomerStore by inject()
    var mGoogleLogin:GoogleLoginHelper? = null
    var mKakaoLogin:KakaoLoginHelper? = null
    var mFacebookLogin:FacebookLoginHelper? = null

    /**
     * The type set here is what the success callbacks later pass to completeFragment.
     */
    init {
        fragmentType = MenuType.LOGIN
        setLayout(R.layout.fragment_login)
    }

    override fun initLayout() {
        val btnLogin = requireView().findViewById<Button>(R.id.btn_login)
        // Only the login button passes an explicit 0.95f to the click listener; the other buttons
        // use the overload without it.
        btnLogin.setClickAnimationListener(0.95f, this)

        val btnSignUp = requireView().findViewById<TextView>(R.id.btn_signup_email)
        btnSignUp.setClickAnimationListener(this)

        val btnFindPW = requireView().findViewById<TextView>(R.id.btn_find_pw)
        btnFindPW.setClickAnimationListener(this)

        val btnSNS1 = requireView().findViewById<ImageView>(R.id.btn_sns1)
        btnSNS1.setClickAnimationListener(this)

        val btnSNS2 = requireView().findViewById<ImageView>(R.id.btn_sns2)
        btnSNS2.setClickAnimationListener(this)

        val btnSNS3 = requireView().findViewById<ImageView>(R.id.btn_sns3)
        btnSNS3.setClickAnimationListener(this)
    }

    /**
     * Checks run in order, email format first and then password length, and the first failure
     * shows a toast, shakes that field and returns before any request is sent.
     */
    fun login(){
        val edPW = requireView().findViewById<EditText>(R.id.ed_pw)
        // Trimming happens before the length check, so "  abc  " counts as 3 characters.
        val oPW = edPW.text.toString().trim()

        val edEmail = requireView().findViewById<EditText>(R.id.ed_email)
        val email = edEmail.text.toString().trim()

        if(!ValidationUtils.isEmail(email)){
            ToastUtils.show(mContext, getString(R.string.error_validate_email))
            ViewAnimator.makeShake(edEmail)
            return
        }

        if(oPW.length<AppConstants.SIZE_MIN_PW){
            // Puts the minimum length into the localized error text.
            val msg = String.format(getString(R.string.error_short_password), AppConstants.SIZE_MIN_PW)
            ToastUtils.show(mContext, msg)
            ViewAnimator.makeShake(edPW)
            return
        }

        val reqModel = LoginData(password = oPW, email = email,
            language = CustomerStore.getLanguage(mContext))

        LoginRequester.INSTANCE.request(mContext, app, reqModel){ isDone, msg, data ->
            if(isDone){
                fragmentType?.let { mContext.completeFragment(it, data) }
            }else{
                ToastUtils.show(mContext, msg)
            }
        }
    }


    /**
     * Every helper that exists sees every result whatever the request code; a helper never created
     * stays null and is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mGoogleLogin?.onGoogleLoginResultCheck(requestCode, resultCode, data)
        mKakaoLogin?.onKakaoResultCheck(requestCode, resultCode, data)
        mFacebookLogin?.onFacebookLoginResultCheck(requestCode, resultCode, data)
        // Re-reads the fields, so it only succeeds if they still hold a valid email and password.
        if(resultCode==ResultCodes.AUTO_LOGIN){
            login()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each branch compares the clicked view with a fresh findViewById lookup of its button.
     */
    override fun onClick(v:View?) {
        if(v==requireView().findViewById<Button>(R.id.btn_login)){
            login()
        }else if(v==requireView().findViewById<TextView>(R.id.btn_signup_email)){
            // snsType 0 opens plain email sign-up, apart from the provider types 1 to 3.
            SignUpActivity.open(mContext, snsType = 0)
        }else if(v==requireView().findViewById<ImageView>(R.id.btn_sns1)){
            // Keeping the instance lets later taps and onActivityResult reach the same helper.
            if(mGoogleLogin==null){
                mGoogleLogin = GoogleLoginHelper(mContext){id, email, _->
                    startSNSLogin(1, id, email)
                }
            }
            mGoogleLogin?.startLogin()

        }else if(v==requireView().findViewById<ImageView>(R.id.btn_sns2)){
            if(mKakaoLogin==null){
                mKakaoLogin = KakaoLoginHelper(mContext) { id, email, _->
                    startSNSLogin(3, id, email)
                }
            }
            mKakaoLogin?.startLogin()

        }else if(v==requireView().findViewById<ImageView>(R.id.btn_sns3)){
            if(mFacebookLogin==null){
                mFacebookLogin = FacebookLoginHelper(mContext){id, email, _->
                    startSNSLogin(2, id, email)
                }
            }
            // The Facebook helper gets both the visible icon and the btn_facebook_login view.
            mFacebookLogin?.startLogin(requireView().findViewById(R.id.btn_sns3),
                requireView().findViewById(R.id.btn_facebook_login))
        }
    }

    override fun onDestroy() {
        // Only the Kakao helper is released here.
        mKakaoLogin?.remove()
        super.onDestroy()
    }

    // type: 1 = Google, 2 = Facebook, 3 = Kakao
    fun startSNSLogin(type:Int, uid:String, email: String?){

        // No password is sent; the provider id and the type number identify the account.
        val reqModel = LoginData(snsID = uid, snsType = type, email = email,
            language = CustomerStore.getLanguage(mContext))

        // A failed SNS login shows no toast. Only a message equal to the localized
        // invalid-customer text leads to sign-up, with the uid, email and type passed on.
        LoginRequester.INSTANCE.request(mContext, app, reqModel){ isDone, msg, data ->
            if(isDone){
                fragmentType?.let { mContext.completeFragment(it, data) }
            }else if(msg== mContext.getString(R.string.error_invalid_customer)){
                // unknown SNS account: continue with sign-up
                SignUpActivity.open(mContext, uid, email, snsType = type)
            }
        }
    }

}
