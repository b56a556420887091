/*
 * Base screen that applies the saved language, inflates the given layout, makes the status bar
 * transparent with content drawn beneath it, and sets orientation and transitions from aniType.
 * Subclasses pass a layout and optional aniType, then do their setup in initActivity, which
 * onCreate calls last. Opening transitions are set in onCreate and the mirrored closing ones in
 * onPause. CustomerStore is injected for subclasses to use.
 */
package app.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.config.CustomerStore
import app.menu.MenuType
import com.briderix.thekking.util.LocaleUtil
import app.util.ScreenUtil
import com.briderix.thekking.R
import org.koin.android.ext.android.inject

/**
 * layout is the resource id handed to setContentView; a null aniType matches only the else
 * branches, so no orientation lock and no transition override happen.
 */
abstract class AnimatedActivity(
        val layout:Int,
        val aniType: ANI_TYPE? = ANI_TYPE.NORMAL
        ) : BaseActivity() {

    val app:CustomerStore by inject()
    val mContext:AnimatedActivity = this

    enum class ANI_TYPE{
        NORMAL, POPUP, SIDE_RIGHT, SIDE_LEFT, FADE, NONE
    }

    /**
     * Portrait lock and API 26 exception for POPUP and SIDE_* types, applied from onCreate.
     */
    private fun applyOrientation() {
        // Runs from onCreate. Popup and side transitions lock to portrait, except on
        // API 26, where orientation stays unspecified.
        when(aniType){
            ANI_TYPE.POPUP, ANI_TYPE.SIDE_RIGHT, ANI_TYPE.SIDE_LEFT -> {
                requestedOrientation = if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            else -> {}
        }
    }

    open fun completeFragment(type: MenuType,vararg data: Any?){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientation()

        // Runs before setContentView so the stored language is set before the layout is inflated.
        LocaleUtil.setLanguageResource(mContext, CustomerStore.getLanguage(mContext))
        setContentView(layout)
        setStatusbarColor()
        // Opening transition pairs, such as SIDE_RIGHT sliding in from the left and POPUP rising
        // from the bottom.
        when(aniType){
            ANI_TYPE.NORMAL ->{
                overridePendingTransition(R.anim.fade_up, R.anim.fade_down)
            }
            ANI_TYPE.POPUP ->{
                setStatusbarColor()
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_top)
            }
            ANI_TYPE.FADE ->{
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            ANI_TYPE.SIDE_RIGHT ->{
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
            ANI_TYPE.SIDE_LEFT ->{
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
            // Zero resource ids request no animation at all.
            ANI_TYPE.NONE -> overridePendingTransition(0, 0)
            else -> {}
        }

        // Called last, so subclasses find the content view and status bar already configured.
        this.initActivity(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Pairs here mirror onCreate's: SIDE_RIGHT now enters from right and exits left, POPUP
        // enters from top and exits bottom; NONE gets no override.
        when(aniType){
            ANI_TYPE.NORMAL ->{
                overridePendingTransition(R.anim.fade_up, R.anim.fade_down)
            }
            ANI_TYPE.SIDE_RIGHT ->{
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
            ANI_TYPE.SIDE_LEFT ->{
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
            ANI_TYPE.POPUP ->{
                overridePendingTransition(R.anim.enter_from_top, R.anim.exit_to_bottom)
            }
            ANI_TYPE.FADE ->{
                // Uses the app's own fade resources, not the platform ones used in onCreate.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            else -> {}
        }
    }

    /**
     * Sizes a view to the status bar height; layoutParams must already be set, and a null view is
     * ignored.
     */
    fun setStatusBarPadding(view: View?){
        if(view != null){
            view.layoutParams.height = ScreenUtil.getStatusBarHeight(view.context)
        }
    }

    /**
     * Default 0x00 is fully transparent; clearing the translucent flag and adding
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets statusBarColor take effect, and the layout flags let
     * content extend under the bar.
     */
    fun setStatusbarColor(color:Int = 0x00){
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        with(window){
            statusBarColor = color
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }
}
