/*
 * Explains the overlay permission in a dialog and sends the user to the system settings screen.
 * Each dialog show and click is recorded through the injected PopEventTracker.
 * requestPermissionWithDialog inflates a custom view tinted with the pop's primary color, wraps it
 * in an AlertDialog, and wires the view's own buttons before showing it. On continue, settings
 * open through SettingsMonitorManager with an OverlaySettingsMonitor built from the activity class
 * and the config's request code, the values BuzzPermissionActivity later matches in onNewIntent.
 * Cancel runs the config's cancel listener, whether it comes from the negative button, back, or an
 * outside touch. requestPermissionIfNeeded skips the dialog and starts settings for a result
 * directly.
 */
package com.zenvitec.buzzad.benefit.pop.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.zenvitec.buzzad.benefit.core.utils.AppUtils
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.lib.buzzsettingsmonitor.OverlaySettingsMonitor
import com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitorManager

import overlay.OverlayPermission

class OverlayPermissionUseCase(private val eventTracker: PopEventTracker) {

    /**
     * Does nothing when the permission is held, the activity is finishing, or the API is below M.
     * Neither listener fires in that case, so callers must not wait on one.
     */
    fun requestPermissionWithDialog(activity: Activity, popOverlayPermissionConfig: PopOverlayPermissionConfig) {
        if (isPermissionRequired(activity)) {
            showPermissionDialog(activity, popOverlayPermissionConfig)
        }
    }

    /**
     * The result comes back through the activity's onActivityResult with this requestCode. No
     * dialog is shown and nothing is tracked.
     */
    fun requestPermissionIfNeeded(activity: Activity, requestCode: Int) {
        if (isPermissionRequired(activity)) {
            val intent = OverlayPermission.createIntentToRequestOverlayPermission(activity)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * All three conditions must hold. The dialog is therefore only ever shown on API M or higher.
     */
    private fun isPermissionRequired(activity: Activity): Boolean {
        return !hasPermission(activity) &&
            !activity.isFinishing &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun showPermissionDialog(activity: Activity, config: PopOverlayPermissionConfig) {
        if (activity.isFinishing) return

        val dialogView = createDialogView(activity, config)
        val dialog = createDialog(activity, dialogView, config)
        setupDialogButtons(activity, dialogView, dialog, config)

        dialog.show()
        trackDialogShown()
    }

    private fun createDialogView(activity: Activity, config: PopOverlayPermissionConfig): View {
        // The view is inflated with no parent, so the root's layout params are ignored. The
        // dialog's setView supplies the container.
        val dialogView = activity.layoutInflater.inflate(R.layout.bz_view_pop_overlay_permission_dialog, null)
        val titleTextView = dialogView.findViewById<TextView>(R.id.textTitle)
        val messageAllowPermissionTextView = dialogView.findViewById<TextView>(R.id.textMessageAllowPermission)
        val allowPermissionSwitch = dialogView.findViewById<AppCompatImageView>(R.id.allowPermissionSwitch)
        val messageTextView = dialogView.findViewById<TextView>(R.id.textMessage)
        val negativeButton = dialogView.findViewById<TextView>(R.id.negativeButton)
        val positiveButton = dialogView.findViewById<TextView>(R.id.positiveButton)

        // Only the switch tint and the two button texts take the primary color. The title and
        // message keep the layout's colors.
        val colorPrimary = BuzzAdPop.getInstance().theme.colorPrimary(activity)
        messageAllowPermissionTextView.text = config.messageAllowPermission
        ImageViewCompat.setImageTintList(allowPermissionSwitch, ColorStateList.valueOf(colorPrimary))
        negativeButton.setTextColor(colorPrimary)
        positiveButton.setTextColor(colorPrimary)

        val popName = activity.getString(config.popName)
        val appName = AppUtils.getApplicationName(activity)

        titleTextView.text = activity.getString(config.title)
        // config.message is a format resource. Its first argument is the pop name and its second
        // the app name.
        messageTextView.text = activity.getString(config.message, popName, appName)

        return dialogView
    }

    private fun createDialog(activity: Activity, dialogView: View, config: PopOverlayPermissionConfig): AlertDialog {
        // Because the dialog is cancelable, back or an outside touch cancels it and runs
        // handleDialogCancel. The buttons call dismiss(), which does not fire this listener, so no
        // click is tracked twice.
        return AlertDialog.Builder(activity, R.style.Theme_Zenvitec_PopPermissionDialog)
            .setView(dialogView)
            .setCancelable(true)
            .setOnCancelListener {
                handleDialogCancel(config, it)
            }
            .create()
    }

    /**
     * Matches the negative button but does not dismiss, since the dialog is already closing
     * through cancel.
     */
    private fun handleDialogCancel(
        config: PopOverlayPermissionConfig,
        dialog: DialogInterface
    ) {
        trackCancelClick()
        config.onCancelListener?.onCancel()
    }

    private fun setupDialogButtons(
        activity: Activity,
        dialogView: View,
        dialog: AlertDialog,
        config: PopOverlayPermissionConfig
    ) {
        // The buttons are looked up again in the same view. Their nullable types mean a missing id
        // just leaves that button unwired.
        val positiveButton: TextView? = dialogView.findViewById<TextView>(R.id.positiveButton)
        val negativeButton: TextView? = dialogView.findViewById<TextView>(R.id.negativeButton)

        positiveButton?.setOnClickListener {
            handleContinueClick(activity, config, dialog, it)
        }

        negativeButton?.setOnClickListener {
            handleCancelClick(dialog, config, it)
        }
    }

    private fun handleContinueClick(
        activity: Activity,
        config: PopOverlayPermissionConfig,
        dialog: AlertDialog,
        it: View
    ) {
        trackOkClick()

        // This check always holds here, because the dialog only appears on API M or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SettingsMonitorManager().openSettingsActivity(
                monitor = OverlaySettingsMonitor(activity, activity.javaClass, config.getRequestCode()),
                activity = activity,
                intents = arrayOf(config.settingsIntent)
            )
            // Uses dismiss rather than cancel, so the cancel listener and its tracking do not run
            // on continue.
            dialog.dismiss()
        }

        // Runs after settings are launched. In BuzzPermissionActivity this sets
        // waitingForPermission, so the next onResume finishes that activity.
        config.onContinueListener?.onContinue()
    }

    private fun handleCancelClick(
        dialog: AlertDialog,
        config: PopOverlayPermissionConfig,
        it: View
    ) {
        // Tracks first, then closes the dialog, then tells the caller. The same cancel event name
        // is used as for back or an outside touch.
        trackCancelClick()
        dialog.dismiss()
        config.onCancelListener?.onCancel()
    }

    /**
     * All three tracking helpers use OVERLAY_PERMISSION event names. Only the show uses
     * DIALOG_SHOW; both clicks use DIALOG_CLICK.
     */
    private fun trackDialogShown() {
        eventTracker.trackEvent(
            eventType = PopEventTracker.EventType.DIALOG_SHOW,
            eventName = PopEventTracker.EventName.OVERLAY_PERMISSION
        )
    }

    private fun trackOkClick() {
        eventTracker.trackEvent(
            eventType = PopEventTracker.EventType.DIALOG_CLICK,
            eventName = PopEventTracker.EventName.OVERLAY_PERMISSION_OK
        )
    }

    private fun trackCancelClick() {
        eventTracker.trackEvent(
            eventType = PopEventTracker.EventType.DIALOG_CLICK,
            eventName = PopEventTracker.EventName.OVERLAY_PERMISSION_CANCEL
        )
    }

    companion object {
        @JvmStatic
        fun hasPermission(context: Context): Boolean {
            return OverlayPermission.hasPermission(context)
        }
    }
}
