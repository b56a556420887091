/*
 * Second sign-up step: two radio groups write the chosen gender and age band as small integer
 * codes into a view model that initLayout fetches from mContext, so other steps using the same
 * mContext see the same values. update then checks that both codes are set before the flow may
 * move on. It relies on initLayout having run first, because the view model field is lateinit.
 */
package app.signup

import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.briderix.thekking.R
import com.briderix.thekking.common.custom.ToastUtil
import com.briderix.thekking.common.wrapper.ViewAnimations
import app.resid.ResourceIds
import h0.SignUpViewModel
import app.base.PermissionActivity
import j0.FragmentType
import app.fragment.LayoutFragment

class SignUpDetailFragment : LayoutFragment(R.layout.fragment_sign_up_detail) {

    lateinit var mSignUpVM: SignUpViewModel

    // CONSTRUCTOR
    init {
        fragmentType = FragmentType.SIGNUP2
    }


    /**INIT LAYOUT*******************************************************************************************************/
    override fun initLayout(v: View) { // RADIO BUTTON LISTENERS
        // LOAD
        mSignUpVM = ViewModelProviders.of(mContext).get(SignUpViewModel::class.java)

        // GENDER_CHECK
        view!!.findViewById<RadioGroup>(ResourceIds.rd_gender).setOnCheckedChangeListener { _, i ->
            mSignUpVM.gender = when (i) {
                R.id.rd_gender_female -> 0
                R.id.rd_gender_male -> 1
                else -> -1
            }
        }

        // AGE_CHECK
        view!!.findViewById<RadioGroup>(ResourceIds.rd_age).setOnCheckedChangeListener { _, i ->
            mSignUpVM.age = when (i) {
                // Age bands map in order from 0 upward, so picking rd_age_30 stores 2.
                R.id.rd_age_10 -> 0
                R.id.rd_age_20 -> 1
                R.id.rd_age_30 -> 2
                R.id.rd_age_40 -> 3
                R.id.rd_age_50 -> 4
                else -> -1
            }
        }
    }

    /**UPDATE*******************************************************************************************************/
    override fun update(context: PermissionActivity, vararg params: Any): Boolean {
        // GENDER_CHECK
        if (mSignUpVM.gender == null) {
            // Gender is checked first, so with both groups unanswered only the gender group shakes
            // and only its message shows; the step returns false without touching the view model.
            ViewAnimations.makeShake(view!!.findViewById<RadioGroup>(ResourceIds.rd_gender))
            ToastUtil.show(mContext, getString(R.string.message_sign_check_gender), Gravity.TOP)
            return false
        }
        // AGE_CHECK
        if (mSignUpVM.age == null) {
            ViewAnimations.makeShake(view!!.findViewById<RadioGroup>(ResourceIds.rd_age))
            ToastUtil.show(mContext, getString(R.string.message_sign_check_age), Gravity.TOP)
            return false
        }
        return true
    }
}
