/*
 * Handles the last sign-up step, which covers the nickname, the recommender nickname and two
 * policy agreements. initLayout sets up the policy radio buttons to set agreement flags, and sets
 * up the policy rows to open the privacy policy or terms page in WebActivity. update then checks,
 * in order, the nickname length, that the recommender differs from the nickname, and both
 * agreements. The first failure shows a toast, shakes the related view and returns false. Only
 * when every check passes are the recommender and nickname written to the shared SignUpViewModel.
 */
package app.signup.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import app.config.AppConstants
import app.menu.MenuType
import app.reward.ViewAnimator
import app.signup.model.SignUpViewModel
import app.ui.ToastUtils
import app.ui.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import com.briderix.thekking.R
import com.briderix.thekking._frame.web.WebActivity
import java.util.Locale

class SignUpPolicyFragment : BaseFragment() {
    
    
    lateinit var mSignUpVM: SignUpViewModel
    
    /**
     * Set to true by a click on rd_policy_1 and never cleared, so once agreed it stays true for
     * this fragment instance.
     */
    var mCheck1 = false
    /**
     * Follows the same rule as mCheck1, for rd_policy_2.
     */
    var mCheck2 = false
    
    init {
        setFragmentType(MenuType.SIGNUP3)
        setLayout(R.layout.fragment_signup3)
    }
    
    override fun initLayout() {
        // ViewModel
        mSignUpVM = ViewModelProvider(mContext).get(SignUpViewModel::class.java)
        
        // 개인정보
        requireView().findViewById<RadioButton>(R.id.rd_policy_1).setOnClickListener {
            mCheck1 = true
        }
        requireView().findViewById<LinearLayout>(R.id.btn_policy_1).setOnClickListener {
            WebActivity.open(mContext, WebActivity.PageType.PRIVACY_POLICY)
        }
        
        // 이용약관
        requireView().findViewById<LinearLayout>(R.id.btn_policy_2).setOnClickListener {
            WebActivity.open(mContext, WebActivity.PageType.TERMS_OF_SERVICE)
        }
        requireView().findViewById<RadioButton>(R.id.rd_policy_2).setOnClickListener {
            mCheck2 = true
        }
    }
    
    @SuppressLint("DefaultLocale")
    override fun update(vararg obj: Any): Boolean {
        
        // nickname
        val edNick = requireView().findViewById<EditText>(R.id.ed_nick)
        val nick = edNick.text.toString().trim()
        val edRecomNick = requireView().findViewById<EditText>(R.id.ed_recom_nick)
        val recom = edRecomNick.text.toString().trim()
        
        
        if (nick.length < AppConstants.SIZE_MIN_NICK) {
            // String.format puts SIZE_MIN_NICK into the error text.
            ToastUtils.show(mContext, String.format(getString(R.string.error_short_nickname), AppConstants.SIZE_MIN_NICK), Gravity.TOP)
            ViewAnimator.makeShake(edNick)
            return false
        }
        
        // 닉네임 추천인 닉네임 비교
        val tmpNick = nick.lowercase(Locale.getDefault())
        // Both names are lowercased before the comparison, so a nickname "Kim" and a recommender
        // "kim" are rejected as the same name.
        val tmpRecom = recom.lowercase(Locale.getDefault())
        
        if (tmpNick == tmpRecom) {
            ToastUtils.show(mContext, String.format(getString(R.string.error_recom_same)), Gravity.TOP)
            ViewAnimator.makeShake(edRecomNick)
            return false
        }
        
        
        // checkbox
        if (!mCheck1) {
            ToastUtils.show(mContext, getString(R.string.error_signup_policy_1), Gravity.TOP)
            // The row that opens the privacy policy is shaken, not the radio button.
            val btnPolicy1 = requireView().findViewById<LinearLayout>(R.id.btn_policy_1)
            ViewAnimator.makeShake(btnPolicy1)
            return false
        }
        
        if (!mCheck2) {
            ToastUtils.show(mContext, getString(R.string.error_signup_policy_2), Gravity.TOP)
            val btnPolicy2 = requireView().findViewById<LinearLayout>(R.id.btn_policy_2)
            ViewAnimator.makeShake(btnPolicy2)
            return false
        }
        
        // set SignUpViewModel
        mSignUpVM.setRecom(recom)
        mSignUpVM.setNick(nick)
        
        return true
    }
}
