/*
 * Opens this app's store listing and, if that cannot be launched, ends the process.
 */
package com.briderix.thekking.util

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.briderix.thekking.R
import com.briderix.thekking.common.dialog.MsgBox

class StoreUtil {
    companion object {
        internal val PLAY_SERVICES_RESOLUTION_REQUEST = 10099


        fun update(context: AppCompatActivity?): Boolean {

            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.briderix.thekking")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null context skips the launch but still returns true.
                context?.startActivity(intent)
                return true
            } catch (e: Exception) {
                if (context != null) {
                    MsgBox.openSingle(context, context.getString(R.string.error_not_install_store), object : MsgBox.OnYesClickListener{
                        override fun OnYes() {
                            System.exit(0)
                        }
                    })
                } else {
                    System.exit(0)
                }
            }
            return false
        }
    }
}
