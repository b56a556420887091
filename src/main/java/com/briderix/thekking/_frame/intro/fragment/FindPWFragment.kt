/*
 * Runs a password-reset page that reads an e-mail address, checks it locally and sends it to the
 * findPassword request. While the request runs, a loading indicator is shown; on success a
 * confirmation toast appears and the constructor's listener receives the address. The view binding
 * exists only between onCreateView and onDestroyView, and every handler reads it through the
 * non-null accessor.
 */
package com.briderix.thekking._frame.intro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.FragmentFindPwBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.findPasswordParameter
import com.briderix.thekking.util.ValidationUtils
import okhttp3.ResponseBody

/**
 * Takes a fragment type and a listener; sends the e-mail to findPassword and, on success, calls the
 * listener with it.
 */
class FindPWFragment(fragmentType: FT, val mListener:(Any?)->Unit):_BaseFragment(R.layout.fragment_find_pw) {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * because of the !! accessor.
     */
    private var _binding: FragmentFindPwBinding? = null
    private val binding get() = _binding!!

    init {
        // Copies the constructor's type into the base fragment's fragmentType so the host can tell
        // this page apart.
        this.fragmentType = fragmentType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host activity must be a _BaseActivity, otherwise this cast throws.
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentFindPwBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initLayout(view: View) {
        binding.btnFindPassword.setClickAnimationListener { findPassword() }
        binding.btnPrev.setClickAnimationListener { mContext.onBackPressed() }
    }

    fun findPassword() {
        // Trimmed so that stray spaces neither fail the e-mail check nor reach the server.
        val email = binding.edEmail.text.trim().toString()
        // An invalid address stops here with a toast and a shake, before any loading indicator or
        // request starts.
        if (!ValidationUtils.isEmail(email)) {
            CustomToast.show(mContext, getString(R.string.error_validate_email))
            ViewAction.makeShake(binding.edEmail)
            return
        }

        CustomLoading.show(mContext, 0)
        API.with(mContext)?.findPassword(findPasswordParameter(email))?.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                // A failure's message is shown by the callback itself; the page stays.
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    CustomToast.show(mContext, getString(R.string.msg_find_password))
                    // Only a successful response reaches the listener, and it receives the trimmed
                    // address that was sent.
                    mListener(email)
                }
            }
        })
    }
}
