/*
 * Runs the first sign-up step, where the user agrees to two policies, enters an email and, for
 * EMAIL accounts, a password typed twice. The view binding exists from onCreateView to
 * onDestroyView. initLayout fetches the activity-scoped SingUpViewModel, pre-fills the email and
 * wires the policy controls. update validates in a fixed order and stops at the first failure,
 * showing a top toast and shaking the offending view. Only when every check passes does it write
 * the email and password into the shared model.
 */
package com.briderix.thekking._frame.signup.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.briderix.thekking.R
import com.briderix.thekking._frame.signup.model.SingUpViewModel
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_ACCOUNT
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.FragmentSignup1Binding
import com.briderix.thekking.util.StringUtil
import com.briderix.thekking.util.ValidationUtils

class SignUp1Fragment : _BaseFragment(R.layout.fragment_signup1) {
    init {
        fragmentType = FT.SIGNUP1
    }

    private var _binding: FragmentSignup1Binding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var mSignUpVM: SingUpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentSignup1Binding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun initLayout(view: View) {

        // The provider is keyed on the activity, so each sign-up fragment gets the same
        // SingUpViewModel and values written in one step are seen in the next.
        mSignUpVM = ViewModelProvider(mContext).get(SingUpViewModel::class.java)

        if (StringUtil.isNotEmpty(mSignUpVM.email)) {
            mSignUpVM.email?.let {
                binding.edEmail.setText(it)
            }
        }

        // These handlers only ever set the flags to true; nothing in this class sets them back to
        // false, so a single tap counts as agreement.
        binding.rdPolicy1.setOnClickListener {
            mCheck1 = true
        }
        binding.btnPolicy1.setOnClickListener {
            WebActivity.open(mContext, WebActivity.TYPE.PRIVACY_POLICY)
        }
        binding.btnPolicy2.setOnClickListener {
            WebActivity.open(mContext, WebActivity.TYPE.TERMS_OF_SERVICE)
        }
        binding.rdPolicy2.setOnClickListener {
            mCheck2 = true
        }
    }

    var mCheck1 = false
    var mCheck2 = false
    /**
     * Returns true to let the step advance and false to stay on it. The order policy 1, policy 2,
     * email, password decides which problem is reported when several exist.
     */
    override fun update(context: BaseAppCompatActivity, vararg obj: Any?): Boolean {
        // With no context, returns true without running any check.
        if (mContext == null) return true

        if (!mCheck1) {
            CustomToast.show(mContext, getString(R.string.error_signup_policy_1), Gravity.TOP)
            ViewAction.makeShake(binding.btnPolicy1)
            return false
        }
        if (!mCheck2) {
            CustomToast.show(mContext, getString(R.string.error_signup_policy_2), Gravity.TOP)
            ViewAction.makeShake(binding.btnPolicy2)
            return false
        }

        val email = binding.edEmail.text.toString().trim()
        if (!ValidationUtils.isEmail(email)) {
            CustomToast.show(mContext, getString(R.string.error_validate_email), Gravity.TOP)
            ViewAction.makeShake(binding.edEmail)
            return false
        }

        val atype = mSignUpVM.atype
        // Passwords are checked only for EMAIL. Other account types skip both password checks.
        if (atype == TYPE_ACCOUNT.EMAIL) {
            val pw1 = binding.edPw1.text.toString().trim()
            val pw2 = binding.edPw2.text.toString().trim()

            // The length is measured after trimming, so surrounding spaces never count toward
            // AppConfig.SIZE_MIN_PW.
            if (pw1.length < AppConfig.SIZE_MIN_PW) {
                CustomToast.show(
                    mContext,
                    String.format(getString(R.string.error_short_password), AppConfig.SIZE_MIN_PW),
                    Gravity.TOP
                )
                ViewAction.makeShake(binding.edPw1)
                return false
            }

            // Both texts are trimmed, so a confirmation that differs only by surrounding spaces
            // still matches.
            if (pw1 != pw2) {
                CustomToast.show(mContext, getString(R.string.error_not_match_pw), Gravity.TOP)
                ViewAction.makeShake(binding.edPw2)
                return false
            }
        }

        mSignUpVM.email = email.lowercase()
        // Non-EMAIL accounts get an empty password whatever the password fields hold; for EMAIL,
        // edPw1 is read and trimmed again.
        mSignUpVM.pw = if (atype == TYPE_ACCOUNT.EMAIL) binding.edPw1.text.toString().trim() else ""

        return true
    }
}
