/*
 * Collects the sign-up gender and age choices from two radio groups into a SignUpViewModel and
 * checks them. initLayout must run before update, because it assigns the view model and wires the
 * listeners that write its gender and age fields. update returns false while either field is still
 * null, shaking that group and showing a toast at the top.
 */
package app.signup

import android.view.Gravity
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import ids.ViewIds
import com.briderix.thekking.R
import com.briderix.thekking.common.custom.ToastHelper
import com.briderix.thekking.common.wrapper.ViewAnimations
import viewmodel.SignUpViewModel
import types.FragmentType
import base.BaseFragment

class SignUpGenderAgeFragment : BaseFragment() {

    /**
     * Assigned in initLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSignUpVM: SignUpViewModel

    init {
        setFragmentType(FragmentType.SIGNUP2)
        setLayout(R.layout.fragment_signup2)
    }

    override fun initLayout() {

        // Comes from mContext's provider, so other screens using the same owner share these gender
        // and age values.
        mSignUpVM = ViewModelProviders.of(mContext).get(SignUpViewModel::class.java)

        view!!.findViewById<RadioGroup>(ViewIds.rd_gender)
                .setOnCheckedChangeListener { group, checkedId ->  onGenderChecked(group, checkedId)
        }
        view!!.findViewById<RadioGroup>(ViewIds.rd_age)
                .setOnCheckedChangeListener { group, checkedId ->  onAgeChecked(group, checkedId)
        }
    }

    /**
     * Gender is checked before age, so one call shows at most one shake and toast.
     */
    override fun update(vararg obj: Any?): Boolean {

        if (mSignUpVM.gender == null) {
            view!!.findViewById<RadioGroup>(ViewIds.rd_gender).let {
                ViewAnimations.makeShake(it)
            }
            ToastHelper.show(mContext, getString(R.string.error_gender), Gravity.TOP)
            return false
        }

        if (mSignUpVM.age == null) {
            view!!.findViewById<RadioGroup>(ViewIds.rd_age).let {
                ViewAnimations.makeShake(it)
            }
            ToastHelper.show(mContext, getString(R.string.error_age), Gravity.TOP)
            return false
        }

        return  true
    }

    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {

        // 선택되지 않은 항목이면 -1
        val gender: Int? = when (checkedId) {
            R.id.rb_gender1 -> 0
            R.id.rb_gender2 -> 1
            else -> -1
        }
        mSignUpVM.gender = gender
    }

    private fun onAgeChecked(group: RadioGroup, checkedId: Int) {

        // 연령대 순서대로 0부터, 선택되지 않은 항목이면 -1
        val age: Int? = when (checkedId) {
            R.id.rb_age1 -> 0
            R.id.rb_age2 -> 1
            R.id.rb_age3 -> 2
            R.id.rb_age4 -> 3
            R.id.rb_age5 -> 4
            else -> -1
        }
        // Age stays null only until this listener first fires; after that, any checked id, known
        // or not, stores a non-null value.
        mSignUpVM.age = age
    }
}
