/*
 * Collects gender and age for sign-up. initLayout attaches listeners to two radio groups, and each
 * listener writes a numeric index into the shared SignUpViewModel as soon as the choice changes.
 * update reads nothing from the widgets and only checks that both values are present, so it
 * depends on the listeners having run.
 */
package app.signup.view

import android.view.Gravity
import android.widget.RadioGroup
import app.menu.MenuType
import app.reward.ViewAnimator
import app.signup.model.SignUpViewModel
import app.ui.ToastUtils
import app.ui.base.BaseFragment
import androidx.lifecycle.ViewModelProviders
import com.briderix.thekking.R

class SignUpGenderAgeFragment : BaseFragment() {
    
    
    lateinit var mSignUpVM: SignUpViewModel
    
    init {
        setFragmentType(MenuType.SIGNUP2)
        setLayout(R.layout.fragment_signup2)
    }
    
    override fun initLayout() {
        // ViewModel
        mSignUpVM = ViewModelProviders.of(mContext).get(SignUpViewModel::class.java)
        
        // gender
        requireView().findViewById<RadioGroup>(R.id.rd_gender).setOnCheckedChangeListener { _, checkedId ->
            mSignUpVM.setGender(when (checkedId) {
                // rb_gender1 maps to 0 and rb_gender2 to 1; any other id, such as -1 when the
                // group is cleared, stores -1.
                R.id.rb_gender1 -> 0
                R.id.rb_gender2 -> 1
                else -> -1
            })
        }
        
        // age
        requireView().findViewById<RadioGroup>(R.id.rd_age).setOnCheckedChangeListener { _, checkedId ->
            mSignUpVM.setAge(when (checkedId) {
                // The age buttons map in order to 0 through 4, so rb_age3 stores 2; an unmatched
                // id stores -1.
                R.id.rb_age1 -> 0
                R.id.rb_age2 -> 1
                R.id.rb_age3 -> 2
                R.id.rb_age4 -> 3
                R.id.rb_age5 -> 4
                else -> -1
            })
        }
    }
    
    override fun update(vararg obj: Any): Boolean {

        // Gender is checked before age, so only the first missing choice is reported.
        if (mSignUpVM.getGender() == null) {
            ViewAnimator.makeShake(requireView().findViewById<RadioGroup>(R.id.rd_gender))
            ToastUtils.show(mContext, getString(R.string.error_gender), Gravity.TOP)
            return false
        } else if (mSignUpVM.getAge() == null) {
            ViewAnimator.makeShake(requireView().findViewById<RadioGroup>(R.id.rd_age))
            ToastUtils.show(mContext, getString(R.string.error_age), Gravity.TOP)
            return false
        }
        
        return true
    }
}
