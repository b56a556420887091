/*
 * Shows the signed-in user's profile screen, filling its views from the AppData snapshot and
 * refreshing that snapshot from the server. initActivity inflates the binding, registers with
 * EventBus, draws the cached data, then requests the profile. A successful response is stored with
 * AppData.set. Any CustomerDataUpdate event makes updateProfile redraw every field. Menu buttons
 * open other screens, and a REFRESH result from a launched screen fetches the profile again.
 */
package com.briderix.thekking._frame.profile

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

import com.briderix.thekking.R
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.history.HistoryActivity
import com.briderix.thekking._frame.level.LevelGuideActivity
import com.briderix.thekking._frame.settings.SettingActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toLevel
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.common.extension.toLevelName
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivityProfileBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onClick maps several menu views to their screens by identity, while settings, edit and favorite
 * get click-animation listeners in initLayout instead.
 */
class ProfileActivity :  _BaseActivity(
    R.layout.activity_profile,
    ACTIVITY_ANIMATION.POPUP),
    View.OnClickListener {

    private lateinit var binding: ActivityProfileBinding

    /**
     * Finishing through supportFinishAfterTransition lets the shared profile-image transition
     * started in open play in reverse.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration comes after setContentView, so eventChangeCustomerData can never reach an
        // uninitialized binding.
        EventBus.getDefault().register(this)

        initLayout()
        getProfile()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the bus from keeping a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread so updateProfile may touch views. The event's contents are ignored,
     * and the whole screen is redrawn from AppData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(product: EventBusMsg.CustomerDataUpdate) {
        updateProfile()
    }

    fun initLayout(){
        binding.includeTopNavi.btnBack.visibility = View.INVISIBLE
        binding.includeTopNavi.btnClose.setClickAnimationListener {
            onBackPressed()
        }

        // Draws the cached AppData at once, so the screen is filled before getProfile's response
        // arrives.
        updateProfile()

        binding.btnMenuSettings.setClickAnimationListener {
            SettingActivity.open(this)
        }
        binding.btnMenuEdit.setClickAnimationListener{
            changeProfile()
        }
        binding.btnMenuFavorite.setClickAnimationListener {
            FavoriteActivity.open(this)
        }
    }

    fun updateProfile(){
        val data = AppData.get()

        binding.tvNick.text = data.nick
        binding.tvPoint1.text = data.point1.toComma()
        binding.tvPoint2.text = data.point2.toComma()
        // Joins the toLevel value and the localized level name with a single space.
        binding.tvLv.text = String.format("${data.level.toLevel()} ${data.level.toLevelName(mContext)}")
        binding.tvExp.text = data.exp.toComma()
        binding.tvVr1.text = data.vr1.toComma()
        binding.tvVr2.text = data.vr2.toComma()
        binding.tvVr3.text = data.vr3.toComma()
        binding.ivNewNotice.visibility = if(data.ns) View.VISIBLE else View.GONE

        binding.ivProfileDetail.intoProfile(data.pic)

        binding.tvDaily.text = String.format(getString(R.string.msg_attendance), data.step)
        binding.ivLv.setImageResource(data.level.toLevelIcon(mContext))

        // 레벨업 바 그래프
        val exp:Long = data.exp - data.emin
        // Below level 10 the bar spans the current level's range. For example, emin 1000, emax
        // 3000 and exp 1800 give max 2000 and progress 800, so the bar is 40% full.
        if(data.level >= 10){
            // 레벨 10이상 레벨업바 100%
            binding.pgExp.max = 100
            binding.pgExp.progress = 100
        }else{
            binding.pgExp.max = (data.emax - data.emin).toInt()
            binding.pgExp.progress = exp.toInt()
        }
    }

    override fun onClick(view: View?) {
        binding.apply {
            // Any view not listed here falls through and does nothing.
            when (view) {
                btnMenuHistoryPoint -> {
                    HistoryActivity.open(mContext)
                }

                btnMenuLevelup -> {
                    LevelGuideActivity.open(mContext)
                }

                btnMenuPolicy ->{
                    BoardActivity.open(mContext, TYPE_BOARD.POLICY)
                }

                btnMenuQna ->{
                    BoardActivity.open(mContext, TYPE_BOARD.QNA)
                }

                btnMenuNotice -> {
                    BoardActivity.open(mContext, TYPE_BOARD.NOTICE)
                }

                btnMenuDictionary -> {
                    BoardActivity.open(mContext, TYPE_BOARD.DICTIONARY)
                }

            }
        }
    }

    /**
     * Passes the profile image view so the edit screen can use it as its shared element.
     */
    fun changeProfile(){
        // 프로필 편집이동
        ProfileEditActivity.open(this, binding.ivProfileDetail)
    }

    fun getProfile() {
        // The overlay is hidden in onResponse, whether the request succeeds or fails.
        CustomLoading.show(mContext)
        API.with(mContext)?.getProfile()?.enqueue(object : ResponseCallback<CustomerData>(mContext, true){
            override fun onResponse(bSuccess: Boolean, responseData: CustomerData?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                // Only a successful, non-null response replaces AppData. Nothing here redraws the
                // views directly.
                if(bSuccess && responseData != null){
                    AppData.set(responseData)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any screen launched for a result that returns REFRESH
        // triggers a new fetch.
        if(IntentCode.RESULT.REFRESH == resultCode){
            getProfile()
        }
    }

    companion object {
        /**
         * Starts the screen for a result with IntentCode.REQUEST. It shares the given view under
         * the pair_profileImage transition name, and CLEAR_TOP removes any activities stacked
         * above an existing ProfileActivity.
         */
        fun open(context: AppCompatActivity, view: View){
            val intent = Intent(context, ProfileActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(
                intent,
                IntentCode.REQUEST,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context, // 전환 애니메이션을 사용하기 위한 Activity
                    view, // 전환에 참여할 첫 번째 뷰와 transitionName
                    context.getString(R.string.pair_profileImage)
                ).toBundle()
            )
        }
    }
}
