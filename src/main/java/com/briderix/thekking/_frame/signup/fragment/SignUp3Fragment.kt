/*
 * Runs the third sign-up step, taking a nickname and an optional recommender's nickname. Unlike
 * the other steps, it binds the view passed to initLayout instead of inflating in onCreateView, so
 * initLayout must run before update reads binding. update rejects a nickname that is too short or
 * that matches the recommender's, and otherwise stores both in the shared SingUpViewModel.
 */
package com.briderix.thekking._frame.signup.fragment

import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.briderix.thekking.R
import com.briderix.thekking._frame.signup.model.SingUpViewModel
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.FragmentSignup3Binding

class SignUp3Fragment : _BaseFragment(R.layout.fragment_signup3) {
    init {
        fragmentType = FT.SIGNUP3
    }

    private var _binding: FragmentSignup3Binding? = null
    private val binding get() = _binding!!

    lateinit var mSignUpVM: SingUpViewModel

    override fun initLayout(view: View) {
        // bind attaches to the existing view; until this runs, reading binding throws.
        _binding = FragmentSignup3Binding.bind(view)

        mSignUpVM = ViewModelProvider(mContext).get(SingUpViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun update(context: BaseAppCompatActivity, vararg obj: Any?): Boolean {

        // Null text becomes an empty string, and both values are trimmed before any check.
        val nick = binding.edNick.text?.toString()?.trim() ?: ""
        val recom = binding.edRecomNick.text?.toString()?.trim() ?: ""

        if (nick.length < AppConfig.SIZE_MIN_NICK) {
            CustomToast.show(
                mContext,
                String.format(getString(R.string.error_short_nickname), AppConfig.SIZE_MIN_NICK),
                Gravity.TOP
            )
            ViewAction.makeShake(binding.edNick)
            return false
        }

        // The comparison ignores case, so nickname "Kim" with recommender "kim" is rejected.
        if (nick.lowercase() == recom.lowercase()) {
            CustomToast.show(mContext, String.format(getString(R.string.error_recom_same)), Gravity.TOP)
            ViewAction.makeShake(binding.edRecomNick)
            return false
        }

        // Both values are stored trimmed but in the case the user typed, unlike the lowercased
        // email of the first step.
        mSignUpVM.recom = recom
        mSignUpVM.nick = nick

        return true
    }
}
