/*
 * Base activity that takes a layout resource and an animation type. In onCreate it applies
 * orientation, locale, content view, status bar styling and an entry transition, then hands over
 * to the subclass's initActivity. The same animation type picks the transition applied on pause.
 * After setup, the first child of the content root is padded by the system bar insets on the left,
 * right and bottom, because the window is laid out to draw under the status bar.
 */
package com.briderix.thekking.common.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.util.DisplayUtil
import com.briderix.thekking.util.LocaleUtil

abstract class _BaseActivity(
  @field:LayoutRes @param:LayoutRes val layout: Int,
  val aniType: ACTIVITY_ANIMATION? = ACTIVITY_ANIMATION.NORMAL
) : BaseAppCompatActivity() {

   val mContext = this

  open fun completeFragment(type: FT, vararg data: Any) {}

  enum class ACTIVITY_ANIMATION {
    NORMAL,
    POPUP,
    SIDE_RIGHT,
    SIDE_LEFT,
    FADE,
    NONE
  }

  /**
   * Only the popup and side types change orientation: portrait on every API level except exactly
   * 26, where it is left unspecified.
   */
  private fun applyOrientation() {

    when (aniType) {
      ACTIVITY_ANIMATION.POPUP, ACTIVITY_ANIMATION.SIDE_RIGHT, ACTIVITY_ANIMATION.SIDE_LEFT -> {
        requestedOrientation = if (Build.VERSION.SDK_INT == 26) {
          ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
          ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
      }
      else -> {}
    }
  }

  /**
   * Applies to the transition that follows pausing, such as finishing or starting another
   * activity.
   */
  override fun onPause() {
    super.onPause()
    when (aniType) {
      ACTIVITY_ANIMATION.POPUP -> overridePendingTransition(R.anim.enter_from_top, R.anim.exit_to_bottom)
      ACTIVITY_ANIMATION.SIDE_RIGHT -> overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
      ACTIVITY_ANIMATION.SIDE_LEFT -> overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
      ACTIVITY_ANIMATION.FADE -> overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
      ACTIVITY_ANIMATION.NORMAL -> overridePendingTransition(R.anim.fade_up, R.anim.fade_down)
      else -> {}
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyOrientation()
    // The locale is set before setContentView so the inflated layout uses the chosen language's
    // resources.
    LocaleUtil.setLanguageResource(this, AppData.getLanguage(this))
    // A layout of 0 skips setContentView and leaves the subclass to set its own content.
    if (layout != 0) {
      setContentView(layout)

    }
    setStatusbarColor()
    when (aniType) {
      ACTIVITY_ANIMATION.POPUP -> {
        setStatusbarColor()
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_top)
      }
      ACTIVITY_ANIMATION.SIDE_RIGHT -> overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
      ACTIVITY_ANIMATION.SIDE_LEFT -> overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
      ACTIVITY_ANIMATION.NONE -> overridePendingTransition(0, 0)
      ACTIVITY_ANIMATION.FADE -> overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
      ACTIVITY_ANIMATION.NORMAL -> overridePendingTransition(R.anim.fade_up, R.anim.fade_down)
      else -> {}
    }
    // Called after the content view is set, so subclasses can look up views here.
    initActivity(savedInstanceState)

    // Checked after initActivity, so content a subclass sets there is what gets the insets
    // listener.
    if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) != null) {

      ViewCompat.setOnApplyWindowInsetsListener((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)!!) { v: View, insets: WindowInsetsCompat ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pad the root view by the system bars except at the top.
        v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)

        insets
      }

    }

  }

  fun setStatusBarPadding(view: View?) {
    if (view != null) {
      // The view must already have layout params, as an inflated child does.
      view.layoutParams.height = DisplayUtil.getStatusBarHeight(view.context)
    }
  }

  fun setStatusbarColor(@ColorRes res: Int = 0) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // With res 0 the color is 0, which is fully transparent, so setStatusbarColor() with no
    // argument shows content under the status bar.
    window.statusBarColor = if (res != 0) ContextCompat.getColor(this, res) else 0
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  }


}
