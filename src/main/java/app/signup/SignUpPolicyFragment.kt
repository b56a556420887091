/*
 * First sign-up step: the user must tap both policy radio buttons and enter a valid email, and for
 * atype 0 also a password typed twice. update runs these checks in that order and stops at the
 * first failure with a toast and a shake of the offending view. The two tap flags live in the
 * fragment, while the email goes to the SignUpViewModel shared through mContext and is also read
 * back from it to pre-fill the field. initLayout has to run before update, since it sets the
 * lateinit view model and the listeners.
 */
package app.signup

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.briderix.thekking.R
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppConstants
import com.briderix.thekking.common.custom.ToastUtil
import com.briderix.thekking.common.wrapper.ViewAnimations
import com.briderix.thekking.util.StringUtils
import com.briderix.thekking.util.Validators
import app.resid.ResourceIds
import h0.SignUpViewModel
import app.base.PermissionActivity
import j0.FragmentType
import app.fragment.LayoutFragment

class SignUpPolicyFragment : LayoutFragment(R.layout.fragment_sign_up_policy) {

    // SIGNUP_VIEW_MODEL
    lateinit var mSignUpVM: SignUpViewModel

    /**
     * Set to true by the first tap on rd_policy_1 and never cleared in this class; tapping the
     * policy link row does not set it.
     */
    var mCheck1 = false
    var mCheck2 = false

    // CONSTRUCTOR
    init {
        fragmentType = FragmentType.SIGNUP1
    }


    /**INIT LAYOUT*******************************************************************************************************/
    override fun initLayout(v: View) { // RADIO BUTTON LISTENER
        // LOAD
        mSignUpVM =  ViewModelProvider(mContext).get(SignUpViewModel::class.java)
        // The field is pre-filled only when the view model already holds a non-empty email, so
        // otherwise it is left as inflated.
        if (StringUtils.isNotEmpty(mSignUpVM.email))
            mSignUpVM.email?.let {  view!!.findViewById<EditText>(ResourceIds.ed_email).setText(it) }

        // POLICY_CHECK
        view!!.findViewById<RadioButton>(ResourceIds.rd_policy_1).setOnClickListener { mCheck1 = true }
        // These rows open the privacy policy and terms pages in WebActivity; they are also what
        // shakes when the matching radio button has not been tapped.
        view!!.findViewById<LinearLayout>(ResourceIds.btn_policy_1).setOnClickListener { WebActivity.open(mContext, WebActivity.PageType.PRIVACY_POLICY) }
        view!!.findViewById<LinearLayout>(ResourceIds.btn_policy_2).setOnClickListener { WebActivity.open(mContext, WebActivity.PageType.TERMS_OF_SERVICE) }
        view!!.findViewById<RadioButton>(ResourceIds.rd_policy_2).setOnClickListener { mCheck2 = true }
    }

    /**POLICY_UPDATE*******************************************************************************************************/
    @SuppressLint("DefaultLocale")
    override fun update(context: PermissionActivity, vararg params: Any): Boolean {
        // With a null mContext no check runs and the step reports success.
        if (mContext != null) {
            // POLICY_CHECK
            if (!mCheck1) {
                ToastUtil.show(mContext, getString(R.string.message_sign_check_policy), Gravity.TOP)
                ViewAnimations.makeShake(view!!.findViewById<LinearLayout>(ResourceIds.btn_policy_1))
                return false
            } else if (!mCheck2) {
                ToastUtil.show(mContext, getString(R.string.message_sign_check_policy2), Gravity.TOP)
                ViewAnimations.makeShake(view!!.findViewById<LinearLayout>(ResourceIds.btn_policy_2))
                return false
            }

            // EMAIL
            val edEmail = view!!.findViewById<EditText>(ResourceIds.ed_email).text.toString().trim()
            // The email is trimmed before validation, so surrounding spaces neither fail the check
            // nor get saved.
            if(!Validators.isEmail(edEmail) ) {
                ToastUtil.show(mContext, getString(R.string.message_sign_check_email), Gravity.TOP)
                ViewAnimations.makeShake(view!!.findViewById<EditText>(ResourceIds.ed_email))
                return false
            }

            // EMAIL_SIGN_UP_PW
            if (mSignUpVM.atype == 0) {
                // PW
                val edPW1 = view!!.findViewById<EditText>(ResourceIds.ed_pw1).text.toString().trim()
                val edPW2 = view!!.findViewById<EditText>(ResourceIds.ed_pw2).text.toString().trim()
                // Length is measured after trimming, so "  abc  " counts as 3 characters; the
                // confirmation is compared only once the length passes.
                if (edPW1.length < AppConstants.SIZE_MIN_PW) {
                    val strCheck = String.format(getString(R.string.error_short_password), AppConstants.SIZE_MIN_PW)
                    ToastUtil.show(mContext, strCheck, Gravity.TOP)
                    ViewAnimations.makeShake(view!!.findViewById<EditText>(ResourceIds.ed_pw1))
                    return false
                } else if (edPW1 != edPW2) {
                    ToastUtil.show(mContext, getString(R.string.message_sign_check_pw_no), Gravity.TOP)
                    ViewAnimations.makeShake(view!!.findViewById<EditText>(ResourceIds.ed_pw2))
                    return false
                }
            }

            // SAVE
            mSignUpVM.email = edEmail.lowercase()
            // The email above is lowercased independent of the device locale. pw is stored as an empty
            // string on every path, so the typed passwords are not kept in the view model.
            mSignUpVM.pw = ""
            return true
        }
        return true
    }
}
