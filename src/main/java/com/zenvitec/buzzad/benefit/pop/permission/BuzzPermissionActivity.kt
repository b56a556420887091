/*
 * Runs with no transition animations, asks for the overlay permission, reports the outcome on
 * RxBus as a PopPermissionCompleteEvent, then finishes. onCreate finishes at once when no
 * permission is needed. Otherwise it hands the dialog to OverlayPermissionUseCase, whose cancel
 * and continue callbacks drive the rest. A return from settings arrives in one of two ways: as a
 * new intent carrying the settings monitor's result extras, or as a plain onResume after continue
 * set waitingForPermission.
 */
package com.zenvitec.buzzad.benefit.pop.permission

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.eventbus.PopPermissionCompleteEvent
import com.zenvitec.lib.rxbus.RxBus

import overlay.OverlayPermission

/**
 * 권한 설정을 위한 액티비티
 */
class BuzzPermissionActivity : AppCompatActivity() {

    // 권한설정 창으로 이동해서 돌아오기를 기다리는 중인지 여부
    private var waitingForPermission = false

    /**
     * A new intent counts only when its settings result is true and its request code equals the
     * one this activity passed. In that case the event is built with its default arguments, unlike
     * the false sent on cancel.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (isReturnFromSettings(intent)) {
            RxBus.publish(PopPermissionCompleteEvent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the open animation. The finish override does the same for the close animation.
        overridePendingTransition(0, 0)

        // Below API M, or when the permission is already held, no dialog is shown. The default
        // event is published and the activity ends here.
        if (needsOverlayPermission().not()) {
            RxBus.publish(PopPermissionCompleteEvent())
            finish()
            return
        }

        // A missing unit id becomes an empty string. It is used only for event tracking.
        val popUnitId = intent.getStringExtra(KEY_POP_UNIT_ID).orEmpty()
        val eventTracker = PopEventTracker(
            popUnitId = popUnitId,
            attributeMapBuilder = AttributeMapBuilderImpl()
        )

        // The settings intent and SETTINGS_REQUEST_CODE are passed on so that isReturnFromSettings
        // can later match the returned intent. The pop name resource id is read as 0 when the
        // extra is absent.
        OverlayPermissionUseCase(eventTracker).requestPermissionWithDialog(
            activity = this,
            popOverlayPermissionConfig = PopOverlayPermissionConfig.Builder(
                intent.getIntExtra(KEY_POP_NAME_RES_ID, 0)
            )
                .settingsIntent(OverlayPermission.createIntentToRequestOverlayPermission(this))
                .setOnCancelListener { cancelAndFinish() }
                .setOnContinueListener { waitingForPermission = true }
                .requestCode(SETTINGS_REQUEST_CODE)
                .build()
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Returns true only when the permission is missing and the device runs API M or higher.
     */
    private fun needsOverlayPermission(): Boolean {
        val hasOverlayPermission = OverlayPermissionUseCase.hasPermission(applicationContext)
        return !hasOverlayPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Both extras must match. For example, a result of true with code 100 qualifies. A result of
     * true with any other code, or an absent result, is ignored.
     */
    private fun isReturnFromSettings(intent: Intent?): Boolean {
        return intent != null &&
            intent.getBooleanExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_RESULT", false) &&
            intent.getIntExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_REQUEST_CODE", 0) == SETTINGS_REQUEST_CODE
    }

    /**
     * Publishes false so that subscribers can tell a refusal from the completion sent when no
     * permission was needed.
     */
    private fun cancelAndFinish() {
        RxBus.publish<PopPermissionCompleteEvent>(PopPermissionCompleteEvent(false))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // 권한설정 창에 갔다가 돌아오면 무조건 finish()
        if (waitingForPermission) {
            // This path reports false even if the user granted the permission in settings. Only
            // the onNewIntent path sends the default event.
            RxBus.publish<PopPermissionCompleteEvent>(PopPermissionCompleteEvent(false))
            finish()
        }
    }

    companion object {

        /**
         * OverlayPermission 설정창으로 진입하기위한 intent 요청코드
         */
        private const val SETTINGS_REQUEST_CODE = 100

        /**
         * The extra keys carry the package prefix so they cannot clash with the caller's own
         * extras.
         */
        private const val KEY_POP_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.permission.KEY_POP_UNIT_ID"
        private const val KEY_POP_NAME_RES_ID = "com.zenvitec.buzzad.benefit.pop.permission.KEY_POP_NAME_RES_ID"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the
         * application, start this screen.
         */
        @JvmStatic
        fun getIntent(context: Context, popUnitId: String, @StringRes popNameResId: Int): Intent {
            return Intent(context, BuzzPermissionActivity::class.java).apply {
                putExtra(KEY_POP_UNIT_ID, popUnitId)
                putExtra(KEY_POP_NAME_RES_ID, popNameResId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
