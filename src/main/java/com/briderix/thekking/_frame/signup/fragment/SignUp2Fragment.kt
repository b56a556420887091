/*
 * Runs the second sign-up step, collecting gender and an age range through two radio groups. The
 * check-change listeners set up in initLayout write straight into the activity-scoped
 * SingUpViewModel as the user taps. update then only confirms that both values were set, shaking
 * the group and showing a top toast for the first one missing.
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
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_GENDER
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.FragmentSignup2Binding

class SignUp2Fragment : _BaseFragment(R.layout.fragment_signup2) {
    init {
        fragmentType = FT.SIGNUP2
    }

    private var _binding: FragmentSignup2Binding? = null
    /**
     * Throws if read while no view exists, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var mSignUpVM: SingUpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentSignup2Binding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initLayout(view: View) {

        // This is the same activity-keyed model the other sign-up steps use, so values set here
        // survive moving between steps.
        mSignUpVM = ViewModelProvider(mContext).get(SingUpViewModel::class.java)

        // Maps the checked button to MALE or FEMALE. Any other id, such as -1 after the group is
        // cleared, becomes -1.
        binding.rdGender.setOnCheckedChangeListener { radioGroup, i ->
            mSignUpVM.gender = when (i) {
                R.id.rb_gender1 -> TYPE_GENDER.MALE
                R.id.rb_gender2 -> TYPE_GENDER.FEMALE
                else -> -1
            }
        }

        // Stores the index of the checked age button, so rb_age1 to rb_age5 become 0 to 4; any
        // other id becomes -1.
        binding.rdAge.setOnCheckedChangeListener { radioGroup, i ->
            mSignUpVM.age = when (i) {
                R.id.rb_age1 -> 0
                R.id.rb_age2 -> 1
                R.id.rb_age3 -> 2
                R.id.rb_age4 -> 3
                R.id.rb_age5 -> 4
                else -> -1
            }
        }
    }

    /**
     * Only null counts as unanswered, and a -1 written by the listeners is not null, so it passes.
     * Gender is checked before age.
     */
    override fun update(context: BaseAppCompatActivity, vararg obj: Any?): Boolean {
        if (mSignUpVM.gender == null) {
            ViewAction.makeShake(binding.rdGender)
            CustomToast.show(mContext, getString(R.string.error_gender), Gravity.TOP)
            return false
        }

        if (mSignUpVM.age == null) {
            ViewAction.makeShake(binding.rdAge)
            CustomToast.show(mContext, getString(R.string.error_age), Gravity.TOP)
            return false
        }

        return true
    }
}
