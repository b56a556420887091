/*
 * A three-page sign-up wizard that is opened for a result with an optional uid, e-mail, name and
 * login type, which it copies into a shared view model. The three fragments sit in a ViewPager.
 * The Next button first asks the current fragment to update, then checks page 0's e-mail or page
 * 2's nickname and recommender on the server before it advances. When page 2 passes, singup sends
 * every view-model field with the device's ANDROID_ID to createAccount, stores the returned id and
 * restarts IntroActivity. A dot-and-line progress bar follows each selected page.
 */
package com.briderix.thekking._frame.signup

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dalnolin.planet._main.stage_editor.adapter.DefaultFragmentPagerAdapter
import com.briderix.thekking.R
import com.briderix.thekking._frame.signup.fragment.SignUp1Fragment
import com.briderix.thekking._frame.signup.fragment.SignUp2Fragment
import com.briderix.thekking._frame.signup.fragment.SignUp3Fragment
import com.briderix.thekking._frame.signup.model.SingUpViewModel
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_ACCOUNT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivitySignUpBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.LoginData
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.ValidateExistCheckParameter
import com.briderix.thekking.util.ActivityUtil
import okhttp3.ResponseBody

/**
 * Because the activity is also a () -> Unit, it can be passed wherever a no-argument callback is
 * expected, and calling it moves to the next page.
 */
class SignUpActivity : _BaseActivity(R.layout.activity_sign_up, _BaseActivity.ACTIVITY_ANIMATION.SIDE_LEFT), () -> Unit {


    companion object {
        /**
         * Absent arguments are stored as null extras, and the login type defaults to e-mail. The
         * activity is started for a result with IntentCode.REQUEST, and FLAG_ACTIVITY_CLEAR_TOP is
         * set on the intent.
         */
        fun open(context: AppCompatActivity, uid: String? = null, email: String? = null, name: String? = null, loginType: Int = TYPE_ACCOUNT.EMAIL) {
            val bundle = Bundle()
            bundle.putString(MODEL.UID, uid)
            bundle.putString(MODEL.EMAIL, email)
            bundle.putString(MODEL.NAME, name)
            bundle.putInt(MODEL.LOGIN_TYPE, loginType)

            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    private lateinit var binding: ActivitySignUpBinding
    lateinit var mPagerAdapter: DefaultFragmentPagerAdapter
    lateinit var mSignUpVM: SingUpViewModel

    override fun invoke() {
        nextPage()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSignUpVM = ViewModelProvider(this).get(SingUpViewModel::class.java)
        // Each field is read through ActivityUtil with the saved state, under the same MODEL keys
        // that open and onSaveInstanceState write.
        mSignUpVM.uid = ActivityUtil.getString(this, savedInstanceState, MODEL.UID)
        mSignUpVM.atype = ActivityUtil.getInt(this, savedInstanceState, MODEL.LOGIN_TYPE)
        mSignUpVM.nick = ActivityUtil.getString(this, savedInstanceState, MODEL.NAME)
        mSignUpVM.email = ActivityUtil.getString(this, savedInstanceState, MODEL.EMAIL)

        initLayout()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MODEL.EMAIL, mSignUpVM.email)
        outState.putString(MODEL.NAME, mSignUpVM.nick)
        outState.putString(MODEL.UID, mSignUpVM.uid)
        // The login type is stored under the same key that initActivity reads back with getInt.
        outState.putSerializable(MODEL.LOGIN_TYPE, mSignUpVM.atype)

    }

    fun initLayout() {
        mPagerAdapter = DefaultFragmentPagerAdapter(this, binding.pager).apply {
            addFragment(SignUp1Fragment())
            addFragment(SignUp2Fragment())
            addFragment(SignUp3Fragment())
        }
        // The limit equals the page count, three here, so all three fragments stay alive and keep
        // their input while the user moves back and forth.
        binding.pager.offscreenPageLimit = mPagerAdapter.count
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                movePrgress(position)
            }
        })
        binding.pager.setLock(true)

        binding.btnNext.setClickAnimationListener { nextPage() }
        binding.btnPrev.setClickAnimationListener { onBackPressed() }

        initProgress()
        binding.pager.currentItem = 0
    }

    lateinit var mProgressDot : ArrayList<View>
    lateinit var mProgressPoint : View
    lateinit var mProgress : ArrayList<View>

    fun initProgress() {
        // The progress views are looked up under the view two levels above the first dot.
        val parent = binding.root.findViewById<View>(R.id.iv_progress_dot1).parent.parent as View
        val nDot1 = parent.findViewById<View>(R.id.iv_progress_dot1)
        val nDot2 = parent.findViewById<View>(R.id.iv_progress_dot2)
        val nDot3 = parent.findViewById<View>(R.id.iv_progress_dot3)
        val nStep1 = parent.findViewById<View>(R.id.iv_progress_step1)
        val nStep2 = parent.findViewById<View>(R.id.iv_progress_step2)

        mProgressPoint = parent.findViewById(R.id.iv_progress_point)
        mProgressDot = arrayListOf(nDot1, nDot2, nDot3)
        mProgress = arrayListOf(nStep1, nStep2)

        // The step lines start hidden, and movePrgress grows them in as pages are passed.
        for (view in mProgress) {
            view.visibility = View.INVISIBLE
        }

        // The move is posted so it runs after layout, when the dots' x and the widths used for
        // centring are measured.
        mProgressPoint.post { movePrgress(binding.pager.currentItem) }
    }

    /**
     * nStep must be 0 to 2, because it indexes the three dots. Page 1 sets the button to "next"
     * and page 2 to "complete", while page 0 leaves the text unchanged.
     */
    fun movePrgress(nStep: Int) {
        when (nStep) {
            1 -> binding.btnNext.text = getString(R.string.next)
            2 -> binding.btnNext.text = getString(R.string.complete)
        }
        mProgress.forEachIndexed { index, view ->
            if (nStep > index && view.visibility != View.VISIBLE) {
                view.scaleX = 0F
                view.pivotX = 0F
                view.animate().scaleX(1F).setDuration(800)
                view.visibility = View.VISIBLE
            } else {
                view.pivotX = 0F
                if (nStep == index) {
                    view.animate().scaleX(0F).setDuration(800).withEndAction { view.visibility = View.INVISIBLE }
                }
            }
        }
        // The point is centred on the dot. Example: a dot at x 100 and 20 wide, with a point 30
        // wide, gives 100 + 10 - 15 = 95. The width halves use integer division.
        val currentDot = mProgressDot[nStep]
        mProgressPoint.animate().translationX(currentDot.x + (currentDot.width / 2) - (mProgressPoint.width / 2)).setDuration(800).withStartAction {
            // All dots are shown while the point moves, and at the end the dot under the point is
            // hidden so only the point marks it.
            mProgressDot.forEachIndexed { index, view ->
                view.visibility = View.VISIBLE
            }
        }.withEndAction {
            mProgressDot.forEachIndexed { index, view ->
                if (index == nStep) {
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The fragment's update gets the activity, the pager and the next index, and a false result
     * stops here. On page 2, nPage is 3, which is not above three children, so the code goes on to
     * the server check.
     */
    fun nextPage() {
        val nPage = binding.pager.currentItem + 1
        val Success = mPagerAdapter.getItem(binding.pager.currentItem).update(mContext as BaseAppCompatActivity, binding.pager, nPage)
        when {
            !Success -> return
            nPage > binding.pager.childCount -> return
        }

        // Page 0 checks the e-mail, page 2 the nickname and recommender on the server before moving on
        val param = ValidateExistCheckParameter()
        when (binding.pager.currentItem) {
            0 -> param.email = mSignUpVM.email
            2 -> {
                param.nick = mSignUpVM.nick
                param.recom = mSignUpVM.recom
            }
            else -> {
                // Page 1 needs no server check and advances at once.
                binding.pager.currentItem = nPage
                return
            }
        }
        // The loading view is hidden in the callback whatever the result. On failure the pager
        // stays on the current page.
        CustomLoading.show(mContext, 0)
        API.with(mContext)?.validateExistCheck(param)?.enqueue(object : ResponseCallback<ResponseBody?>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess) when (binding.pager.currentItem) {
                    // A passing check on the last page creates the account instead of paging.
                    2 -> singup()
                    else -> binding.pager.currentItem = nPage
                }
            }
        });

    }

    /**
     * After the base handling, a fragment's completion starts account creation directly, without
     * nextPage's server check.
     */
    override fun completeFragment(type: FT, vararg data: Any) {
        super.completeFragment(type, *data)
        singup()
    }




    fun singup() {
        // The first argument is the device's ANDROID_ID. The other fields come from the view
        // model, which all three pages fill.
        val model = LoginData(
            Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID),
            email = mSignUpVM.email,
            pw = mSignUpVM.pw,
            nick = mSignUpVM.nick,
            uid = mSignUpVM.uid,
            recom = mSignUpVM.recom,
            gender = mSignUpVM.gender,
            age = mSignUpVM.age,
            atype = mSignUpVM.atype,
            lang = AppData.getLanguage(mContext))

        CustomLoading.show(mContext)
        API.with(mContext)?.createAccount(model)?.enqueue(object : ResponseCallback<ObjectIDData?>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ObjectIDData?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess && responseData != null) {
                    // The new account's id is stored with Keys.setAKey before the intro screen is
                    // opened.
                    Keys.setAKey(mContext, responseData._id!!)

                    val intent = Intent(this@SignUpActivity, IntroActivity::class.java)
                    // IntroActivity is started with CLEAR_TOP and this activity finishes, so
                    // sign-up is removed from the back stack. A failed request leaves the user on
                    // the last page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this@SignUpActivity.startActivity(intent)
                    this@SignUpActivity.finish()
                }
            }
        });
    }

    /**
     * Back goes one page back, which fires onPageSelected and rewinds the progress bar. Only on
     * page 0 does it leave the activity.
     */
    override fun onBackPressed() {
        when {
            binding.pager.currentItem == 0 -> super.onBackPressed()
            else -> binding.pager.currentItem -= 1
        }
    }
}
