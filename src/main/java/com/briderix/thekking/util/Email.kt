/*
 * Opens the user's mail app with a message to the support address. The subject is tagged with the
 * contact type and the app name. The body lists the Android ID, device model, OS release and a
 * fixed app version string, followed by two more resource lines.
 */
package com.briderix.thekking.util

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.briderix.thekking.R

import de.cketti.mailto.EmailIntentBuilder

class Email {
    companion object {
        fun send(_context: Context, contactType: CharSequence) {
            val os = Build.MODEL
            val v = Build.VERSION.RELEASE

            val id = Settings.Secure.getString(_context.contentResolver, Settings.Secure.ANDROID_ID)

            val bodyText = _context.resources.getString(R.string.contact_info_0) + " " + id + "\n" +
                    _context.resources.getString(R.string.contact_info_1) + " " + os + "\n" +
                    _context.resources.getString(R.string.contact_info_2) + " Android " + v + "\n" +
                    _context.resources.getString(R.string.contact_info_3) + " 2.08.09 (117)\n\n" +
                    _context.resources.getString(R.string.contact_info_4) + "\n" +
                    _context.resources.getString(R.string.contact_info_5) + "\n\n"

            val appName = _context.getString(R.string.app_name)
            // Contact type "Bug" with app name "App" gives the subject "[ Bug ] App".
            val contactMessage = String.format("[ %s ] %s", contactType, appName)

            EmailIntentBuilder.from(_context)
                    .to(_context.getString(R.string.support_email))
                    .subject(contactMessage)
                    .body(bodyText)
                    .start()
        }
    }

}
