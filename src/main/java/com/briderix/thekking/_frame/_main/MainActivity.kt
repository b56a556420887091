/*
 * Runs the main screen: a pager of pages with a four-button bottom menu, a header showing two
 * point counts and the profile image, and a splash overlay that fades out once the menu has been
 * measured. initActivity builds the layout, shows the splash, fills the header, requests a push
 * token, then registers on EventBus; onDestroy unregisters. Swipes and tab events change the pager
 * page, and onPageSelected calls BottomMenuSelector. That slides a wide background image under the
 * chosen button and swaps each button with its "select" twin. The header is reread from AppData at
 * startup, on every resume and on each CustomerDataUpdate event.
 */
package com.briderix.thekking._frame._main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.adapter.MainPagerAdapter
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.profile.ProfileActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.permission.PermissionsChecker
import com.briderix.thekking.databinding.ActivityMainBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.fcm.FCMListenerService
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.SingleData
import com.tnkfactory.ad.TnkSession
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : _BaseActivity(R.layout.activity_main, _BaseActivity.ACTIVITY_ANIMATION.FADE) {

    private lateinit var binding: ActivityMainBinding
    lateinit var mNotificationManager: NotificationManager
    lateinit var mPagerAdapter: MainPagerAdapter

    lateinit var mArrayBottom: ArrayList<View>
    lateinit var mArraySelectBottom: ArrayList<View>

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The root view of the binding inflated here becomes the content, so every binding view
        // used below is the one on screen.
        setContentView( binding.root )

        TnkSession.setUserName(this, AppData.get().seq.toString() )

        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        initLayout()
        // The splash starts visible and is faded out only inside the post block of initPages,
        // after the bottom buttons have a size.
        binding.layoutSplashMain.root.visibility =  View.VISIBLE
        updateProfile()

        requestPushToken()

        // Registration comes after the layout is built, so no handler can run before binding and
        // the bottom lists are set. Events posted before this line are not delivered here.
        EventBus.getDefault().register(this)

        setPermissionCloseMesssage(getString(R.string.cancel))
        PermissionsChecker.grantPermissions(mContext, Manifest.permission.POST_NOTIFICATIONS )
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops event handlers from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /****************************************************************************
     * EventBus Event
     ****************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMoveMainTab(obj: EventBusMsg.MoveTabEvent) {
        // Only the page is set here. The pager's onPageSelected listener then moves the bottom
        // menu.
        binding.mainPager.currentItem = obj.index
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRestartApp(product: EventBusMsg.RestartApp) {
        // All activities in this task are finished before the intro screen is started.
        finishAffinity()
        val intent = Intent(this, IntroActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventReloadCustomerData(obj: EventBusMsg.CustomerDataRefresh) {
        // The refresh ends by posting CustomerDataUpdate, which eventChangeCustomerData in this
        // class turns into a header redraw.
        AppData.reloadCustomer(mContext) {
            EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(obj: EventBusMsg.CustomerDataUpdate) {
        // The handler already runs on the main thread, so runOnUiThread runs the block at once.
        runOnUiThread {
            updateProfile()
        }
    }

    /****************************************************************************
     * 레이아웃이벤트
     ****************************************************************************/

    fun initLayout() {

        binding.ivProfile.setOnClickListener {
            ProfileActivity.open(mContext, binding.ivProfile)
        }
        binding.layoutPoint1.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.BLUE)
        }
        binding.layoutPoint2.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.VR_HEART)
        }

        // Main Pages
        initPages()

        // ADID 저장
        updateADID()
    }

    /****************************************************************************
     * ADID 저장
     ****************************************************************************/

    fun updateADID() {
        // runs off the main thread; the advertising id lookup blocks
        GlobalScope.launch {
            try {
                @Suppress("MissingPermission")
                val info = AdvertisingIdClient.getAdvertisingIdInfo(mContext)
                val adid = info.id
                // With no advertising id, nothing is sent.
                if( adid != null ){
                    val api = API.with(mContext)
                    api?.updateADID( SingleData( adid ) )
                        ?.enqueue(object : ResponseCallback<ResponseBody>(mContext, false) {
                        // The server reply is ignored.
                        override fun onResponse(bSuccess: Boolean, res: ResponseBody?, errorMsg : String?) {}
                    })
                }
            } catch (e: IOException) {
                // Only IOException is caught here.
                e.printStackTrace()
            }
        }
    }

    /****************************************************************************
     * 프로필정보 업데이트
     ****************************************************************************/

    fun updateProfile() {

        val data = AppData.get()

        // point1 is shown in tvPoint1 and vr1 in tvPoint2.
        binding.tvPoint1.text = data.point1.toComma()           // 별(Blue) 과 VER 하트 ...
        binding.tvPoint2.text = data.vr1.toComma()
        binding.ivProfile.intoProfile(data.pic)
        binding.ivLv.setImageResource(data.level.toLevelIcon(mContext))

    }

    /****************************************************************************
     * 메인 페이지 초기화
     ****************************************************************************/

    fun initPages() {

        // The two lists are index-aligned. Entry i of each list belongs to pager page i, and both
        // BottomMenuSelector and moveBackground depend on this order.
        mArraySelectBottom     = arrayListOf(binding.btnRankingSelect, binding.btnPointSelect, binding.btnStoreSelect, binding.btnPlaySelect)
        mArrayBottom           = arrayListOf(binding.btnRanking, binding.btnPoint, binding.btnStore, binding.btnPlay)

        mArraySelectBottom.forEachIndexed() { idx: Int, v: View ->
            v.scaleX = 0.0f
            v.scaleY = 0.0f
            v.visibility = View.INVISIBLE

            v.setClickAnimationListener {   }
            mArrayBottom[idx].setOnClickListener() {
                // Index 3 (btnPlay) neither changes the page nor moves the selection.
                if( idx != 3 ){
                    BottomMenuSelector( idx )
                    binding.mainPager.setCurrentItem( idx )
                }
            }
        }

        mPagerAdapter = MainPagerAdapter(this)
        // The limit equals the page count, so no page is destroyed once it has been created.
        binding.mainPager.offscreenPageLimit = mPagerAdapter.fragments.size
        binding.mainPager.adapter = mPagerAdapter
        binding.mainPager.addOnPageChangeListener( object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                // Swipes and programmatic page changes both come through here, so the bottom menu
                // always follows the pager.
                BottomMenuSelector( position )
            }
        })

        // post delays this block until btnPoint has been laid out, so its width and height are no
        // longer zero.
        binding.btnPoint.post {
            val param = binding.ivBottomBg.layoutParams
            // The background is eight button widths wide, so it can be slid sideways by whole
            // button widths without showing an edge.
            param?.width = binding.btnPoint.width * 8
            param?.height = binding.btnPoint.height
            binding.ivBottomBg.layoutParams = param
            binding.ivBottomBg.x = 0.0f
            binding.ivBottomBg.requestLayout()

            binding.mainPager.currentItem = FT.RANKING.ordinal
            // The selector is also called directly, so the first selection appears even if the
            // pager does not report a page change.
            BottomMenuSelector( FT.RANKING.ordinal )

            // The splash fades to alpha 0 over 500 ms, starting after 300 ms. Its visibility is
            // left unchanged.
            binding.layoutSplashMain.root.animate()?.alpha(0.0f)?.setDuration( 500 )?.startDelay = 300
        }
    }

    /****************************************************************************
     * 하단 버튼 바텀 이벤트
     ***************************************************************************/

    fun moveBackground( position: Int, delay: Long) : ViewPropertyAnimatorCompat {
        // The returned animator is configured but not explicitly started. The caller attaches its
        // start action before the animation begins.
        val anim = ViewCompat.animate(binding.ivBottomBg)
        anim.duration = delay

        val offset = mContext.resources.getDimension(R.dimen.bottom_menu_padding)
        when( position ){
            // Example with button width 100 and offset 10: position 0 gives x = -300 - 50 + 10 =
            // -340, position 1 gives -240, position 2 gives -140 and position 3 gives -40. Each
            // step shifts the background one button width. The half-width uses integer division,
            // so a width of 101 contributes 50.
            0 -> { anim.x( -binding.btnPoint.width.toFloat()*3 - binding.btnPoint.width/2  +offset)  }
            1 -> { anim.x( -binding.btnPoint.width.toFloat()*2 - binding.btnPoint.width/2  +offset) }
            2 -> { anim.x( -binding.btnPoint.width.toFloat()   - binding.btnPoint.width/2  +offset) }
            3 -> { anim.x( -(binding.btnPoint.width/2).toFloat() +offset) }
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        return anim
    }

    fun BottomMenuSelector( position: Int){
        // The selector swap runs when the 200 ms background slide starts, not after it ends.
        moveBackground( position, 200L)!!.withStartAction {
            mArraySelectBottom.forEachIndexed() { i: Int, v: View ->
                if( i == position ) {
                    val anim = ViewCompat.animate(v)
                    // The chosen select view grows from its current scale to 1 with an overshoot.
                    // It is shown, and its plain button hidden, only when this animation starts,
                    // 100 ms after the slide.
                    anim?.scaleX(1.0f)?.scaleY(1.0f)?.withStartAction {
                        v.visibility = View.VISIBLE
                        mArrayBottom[ position ].visibility = View.INVISIBLE
                    }
                    anim?.startDelay = 100
                    anim?.setDuration(400)
                    anim?.interpolator = OvershootInterpolator()
                }
                else {
                    // Every other select view is reset to scale 0 and hidden at once, and its
                    // plain button is shown again.
                    v.scaleX = 0.0f
                    v.scaleY = 0.0f
                    v.visibility = View.INVISIBLE
                    mArrayBottom[i].visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * These lifecycle overrides only pass through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onResume() {
        super.onResume()

        // Each resume cancels the notification posted under def.NOTIFICATION_ID and rereads the
        // header from AppData.
        mNotificationManager.cancel( def.NOTIFICATION_ID )

        updateProfile()
    }

    /****************************************************************************
     * FCM Token 요청
     ****************************************************************************/

    fun requestPushToken() {
        val _this = this

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // When fetching the token fails, the stored token and the topic subscription are
                // left unchanged.
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result

            if (token != null) {
                // The token is passed to FCMListenerService on every launch, whatever the push
                // setting.
                FCMListenerService.updateToken( mContext, token )
                // A topic is subscribed only while the AppData push flag is true. The topic name
                // is the value of AppData.getLanguage.
                if( AppData.get().push ){
                    FirebaseMessaging.getInstance().subscribeToTopic(AppData.getLanguage(_this))
                }
            }
        }
    }

}
