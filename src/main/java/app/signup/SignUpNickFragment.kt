/*
 * Third sign-up step: update reads the nickname and the optional recommender nickname. It rejects
 * a nickname shorter than AppConstants.SIZE_MIN_NICK or equal to the recommender, and only then
 * stores both in the shared SignUpViewModel. initLayout must run before update, because it fills
 * the lateinit view model field.
 */
package app.signup

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.briderix.thekking.R
import com.briderix.thekking.application.AppConstants
import com.briderix.thekking.common.custom.ToastUtil
import com.briderix.thekking.common.wrapper.ViewAnimations
import app.resid.ResourceIds
import h0.SignUpViewModel
import app.base.PermissionActivity
import j0.FragmentType
import app.fragment.LayoutFragment

class SignUpNickFragment : LayoutFragment(R.layout.fragment_sign_up_nick) {

    // SIGN_UP_VIEW_MODEL
    lateinit var mSignUpVM: SignUpViewModel

    // CONSTRUCTOR
    init {
        fragmentType = FragmentType.SIGNUP3
    }

    /**INIT LAYOUT**********************************************************************************************************/
    override fun initLayout(v: View) {
        // Scoped to mContext, so this is the same instance the other sign-up steps obtain from
        // that context.
        mSignUpVM =  ViewModelProvider(mContext).get(SignUpViewModel::class.java)
    }

    /**UPDATE*******************************************************************************************************/
    @SuppressLint("DefaultLocale")
    override fun update(context: PermissionActivity, vararg params: Any): Boolean {
        // NICK
        val edNick = view!!.findViewById<EditText>(ResourceIds.ed_nick)?.text?.toString()?.trim() ?:""
        // RECOM NICK
        val edRecomNick = view!!.findViewById<EditText>(ResourceIds.ed_recom_nick)?.text?.toString()?.trim() ?: ""

        // 닉네임 CHECK 최소 글자 수 검사
        if (edNick.length < AppConstants.SIZE_MIN_NICK) {
            // The minimum length is inserted into the message's format string.
            val strCheck = String.format(getString(R.string.error_short_nickname), AppConstants.SIZE_MIN_NICK)
            ToastUtil.show(mContext, strCheck, Gravity.TOP)
            ViewAnimations.makeShake(view!!.findViewById<EditText>(ResourceIds.ed_nick))
            return false
        }

        // 추천인 중복 CHECK
        if (edNick.toLowerCase() == edRecomNick.toLowerCase()) {
            // The comparison ignores case, so nick Kim with recommender kim is rejected; an empty
            // recommender matches only an empty nickname.
            val strCheck2 = String.format(getString(R.string.error_recom_same))
            ToastUtil.show(mContext, strCheck2, Gravity.TOP)
            ViewAnimations.makeShake(view!!.findViewById<EditText>(ResourceIds.ed_recom_nick))
            return false
        }
        // SAVE
        mSignUpVM.recom = edRecomNick
        // Reached only when both checks pass, so a rejected attempt never overwrites the saved
        // nickname or recommender.
        mSignUpVM.nick = edNick
        return true
    }
}
