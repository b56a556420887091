/*
 * Activity base that requires initActivity and turns runtime permission results into one
 * OnPermissionGrantResult callback. A result for PermissionUtil.PERMISSION_REQUEST is scanned
 * until the first non-granted permission. That permission either gets a dialog offering to ask
 * again or, when no rationale applies, one leading to the app's settings page. Returning from
 * settings reaches onActivityResult through PERMISSION_CHECK and reports true.
 * setPermissionCloseMesssage should be called before requesting so the close buttons have a label.
 */
package app.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.permission.PermissionUtil
import com.briderix.thekking.R

abstract class BaseActivity  : AppCompatActivity(){
    /**
     * Set in onCreate; the dialogs and the settings intent rely on it, so permission handling must
     * come after onCreate.
     */
    private var mBaseContext: Context? = null
    private var mDebug = false

    /**
     * Label for the negative button of both dialogs; stays null until setPermissionCloseMesssage
     * is called.
     */
    private var mCloseMsg : String? = null
    private var mMainClass : Class<*>? = null

    /**
     * Receives true when every permission is granted or on return from the settings screen.
     * Receives false when the close button is tapped or the request returns no results.
     */
    open fun OnPermissionGrantResult(result: Boolean){}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseContext =  this
    }

    abstract fun initActivity(savedInstanceState: Bundle?)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither resultCode nor the permissions are examined; any return from the settings screen
        // reports true.
        if(requestCode == PERMISSION_CHECK){
            OnPermissionGrantResult(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // request code used when the permissions were asked for
            PermissionUtil.PERMISSION_REQUEST -> {
                // The platform returns empty results when the request is interrupted, which is
                // reported as false.
                if (grantResults.isEmpty()) {
                    OnPermissionGrantResult(false)
                    return
                }
                // Stops at the first non-granted entry: for [GRANTED, DENIED, GRANTED] only index
                // 1 is handled and the method returns; true is reported only if the loop finishes.
                grantResults.forEachIndexed { index, it ->
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        // A rationale means the user can still be asked, so retry is offered;
                        // without one, the only route left is the system settings page.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                            if(it == PackageManager.PERMISSION_DENIED){
                                val alertDialog = AlertDialog.Builder(mBaseContext).create()
                                alertDialog.setCancelable(false)
                                alertDialog.setMessage(getString(R.string.permission_chceck_1))
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mCloseMsg){ _:DialogInterface, _:Int ->
                                    OnPermissionGrantResult(false)
                                }
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.reset_permissions)){ _:DialogInterface, _:Int ->
                                    PermissionUtil.grantPermissions(mBaseContext, *permissions)
                                }
                                alertDialog.show()
                            }else{
                                PermissionUtil.grantPermissions(mBaseContext, *permissions)
                            }
                            return
                        } else {
                            val alertDialog = AlertDialog.Builder(mBaseContext).create()
                            alertDialog.setCancelable(false)
                            // Appends the second message, which accompanies the button leading to
                            // system settings.
                            alertDialog.setMessage(getString(R.string.permission_chceck_1) + "\n\n" + getString(R.string.permission_chceck_2))
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mCloseMsg){ _:DialogInterface, _:Int ->
                                OnPermissionGrantResult(false)
                            }
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.setting_move)){ _:DialogInterface, _:Int ->
                                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The package: URI opens this app's own details page.
                                intent.data = Uri.parse("package:" + mBaseContext!!.packageName)
                                (mBaseContext as AppCompatActivity).startActivityForResult(intent, PERMISSION_CHECK)
                            }
                            alertDialog.show()
                            return
                        }
                    }
                }
                OnPermissionGrantResult(true)
            }
        }
    }

    fun setPermissionCloseMesssage(str:String){
        mCloseMsg = str
    }

    companion object {
        /**
         * Private request code that onActivityResult matches to recognise a return from the
         * settings screen.
         */
        private val PERMISSION_CHECK = 9991
    }
}
