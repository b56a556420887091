/*
 * Runs the email step of sign-up: initLayout fills the email field from the shared
 * SignUpViewModel, and update checks the typed email and, only when the view model's atype is 0,
 * the two password fields. Each failed check shows a toast at the top, shakes the field at fault
 * and returns false before anything is written. On success the lowercased email is stored in the
 * view model. initLayout must run before update, since update reads mSignUpVM.
 */
package app.signup.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.config.AppConstants
import app.menu.MenuType
import app.reward.ViewAnimator
import app.signup.model.SignUpViewModel
import app.ui.ToastUtils
import app.ui.base.BaseFragment
import app.util.StringUtils
import app.util.ValidationUtils
import com.briderix.thekking.R
import java.util.Locale

class SignUpEmailFragment : BaseFragment() {
    
    /**
     * Fetched through ViewModelProvider on mContext; the other sign-up fragments fetch it from the
     * same owner, so they share one instance.
     */
    lateinit var mSignUpVM: SignUpViewModel
    
    init {
        setFragmentType(MenuType.SIGNUP1)
        setLayout(R.layout.fragment_signup1)
    }
    
    override fun initLayout() {
        // ViewModel
        mSignUpVM = ViewModelProvider(mContext).get(SignUpViewModel::class.java)
        
        // init - email
        if (StringUtils.isNotEmpty(mSignUpVM.getEmail())) {
            // Puts back an email already kept in the view model, so the field shows earlier input
            // when the layout is rebuilt.
            mSignUpVM.getEmail()?.let { own ->
                requireView().findViewById<EditText>(R.id.ed_email).setText(own)
            }
        }
    }
    
    @SuppressLint("DefaultLocale")
    override fun update(vararg obj: Any): Boolean {
        // 정보입력
        val edEmail = requireView().findViewById<EditText>(R.id.ed_email)
        // Trimmed before the check, so spaces around the address never cause a rejection.
        val email = edEmail.text.toString().trim()
        
        if (ValidationUtils.isEmail(email).not()) {
            ToastUtils.show(mContext, getString(R.string.error_validate_email), Gravity.TOP)
            
            ViewAnimator.makeShake(edEmail)
            return false
        }
        
        // atype 이 0 인 경우에만 password 관련 부분 체크
        if (mSignUpVM.getAtype() == 0) {
            val edPw1 = requireView().findViewById<EditText>(R.id.ed_pw1)
            val edPw2 = requireView().findViewById<EditText>(R.id.ed_pw2)
            val pw1 = edPw1.text.toString().trim()
            val pw2 = edPw2.text.toString().trim()
            
            if (pw1.length < AppConstants.SIZE_MIN_PW) {
                ToastUtils.show(mContext, String.format(getString(R.string.error_short_password), AppConstants.SIZE_MIN_PW), Gravity.TOP)
                ViewAnimator.makeShake(edPw1)
                return false
            }
            
            // Both passwords are compared after trimming, so "abc" and "abc " count as a match.
            if (pw1 != pw2) {
                ToastUtils.show(mContext, getString(R.string.error_not_match_pw), Gravity.TOP)
                ViewAnimator.makeShake(edPw2)
                return false
            }
        }
        
        mSignUpVM.setEmail(email.lowercase(Locale.ROOT))
        mSignUpVM.setPw("")
        
        return true
    }
}
