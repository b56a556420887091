/*
 * Base activity that turns runtime permission results into one callback, OnPermissionGrantResult.
 * When a request with the PermissionsChecker.PERMISSION_REQUEST code returns, the first denied
 * entry decides what happens. A denial that can still be asked again shows a dialog offering a new
 * request, while a permanent denial shows a dialog that opens the app's settings screen. That
 * screen is started with PERMISSION_CHECK, and its return arrives in onActivityResult. Subclasses
 * should call setPermissionCloseMesssage before requesting, because that text labels the close
 * button of both dialogs.
 */
package com.briderix.thekking.common.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.briderix.thekking.R
import com.briderix.thekking.common.permission.PermissionsChecker

@SuppressLint("Registered")
abstract class BaseAppCompatActivity : AppCompatActivity() {

    private var mMainClass: Class<*>? = null
    /**
     * Set to this activity in onCreate, and both dialogs and the settings launch use it, so
     * onCreate must have run first.
     */
    private var mBaseContext: Context? = null
    private var mDebug: Boolean = false
    /**
     * Label for the negative button of both denial dialogs; it stays null until
     * setPermissionCloseMesssage is called.
     */
    private var mCloseMsg: String? = null
    abstract fun initActivity(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseContext = this
    }

    fun setPermissionCloseMesssage(str: String) {
        mCloseMsg = str
    }

    /**
     * Receives false when the user closes a denial dialog or the request returns no results.
     * Receives true when every result is granted or on return from settings.
     */
    open fun OnPermissionGrantResult(bGrant: Boolean) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only PERMISSION_REQUEST is handled; results for other codes are ignored.
        when (requestCode) {
            PermissionsChecker.PERMISSION_REQUEST -> {

                // Stops at the first denied entry, so only one dialog or re-request happens per
                // result. An empty result array means the request was interrupted and reports false.
                if (grantResults.isEmpty()) {
                    OnPermissionGrantResult(false)
                    return
                }
                for (i in grantResults.indices) {
                    val bGrant = grantResults[i] == PackageManager.PERMISSION_GRANTED
                    if (!bGrant) {
                        // True when the user denied without choosing never to ask again, so a
                        // fresh request can still show the system prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {

                            // 권한 거부
                            // [1.다시묻지 않음] 체크되지 않은 '거부'
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                                val alertDialog = AlertDialog.Builder(mBaseContext).create()
                                alertDialog.setCancelable(false)
                                alertDialog.setMessage(getString(R.string.permission_chceck_1))
                                alertDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, mCloseMsg) { _, _ -> OnPermissionGrantResult(false) }
                                // Asks again for the whole original permission set, not just the
                                // denied entry, so this handler runs again with fresh results.
                                alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.reset_permissions)) { _, _ -> PermissionsChecker.grantPermissions(mBaseContext, *permissions) }
                                alertDialog.show()
                                return
                            }

                            // 권한 거부 - 다시 요청
                            // - ShouldShowRequestPermissionRationale true
                            PermissionsChecker.grantPermissions(mBaseContext, *permissions)

                            return

                        } else {

                            // [2.다시묻지 않음] 체크된 '거부'
                            // 설정 화면으로 이동
                            val alertDialog = AlertDialog.Builder(mBaseContext).create()
                            // Neither dialog can be dismissed by tapping outside or pressing back,
                            // so the user has to pick one of its buttons.
                            alertDialog.setCancelable(false)
                            alertDialog.setMessage(getString(R.string.permission_chceck_1) + "\n\n" + getString(R.string.permission_chceck_2))
                            alertDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, mCloseMsg) { _, _ -> OnPermissionGrantResult(false) }
                            alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.setting_move)) { _, _ ->
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The package URI points the details screen at this app, e.g.
                                // package:com.briderix.thekking when that is the package name.
                                intent.data = Uri.parse("package:" + mBaseContext!!.packageName)
                                (mBaseContext as AppCompatActivity).startActivityForResult(intent, PERMISSION_CHECK)
                            }
                            alertDialog.show()
                            return
                        }
                    }
                }

                // Reached only when the loop finds no denied entry, that is, when every result is
                // granted.
                OnPermissionGrantResult(true)

            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PERMISSION_CHECK -> {
                // Neither the result code nor the actual grant state is checked here.
                OnPermissionGrantResult(true)
            }
            else -> {
            }
        }
    }

    companion object {

        private val PERMISSION_CHECK = 9991
    }
}
