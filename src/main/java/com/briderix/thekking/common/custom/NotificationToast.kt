/*
 * Shows a long toast at the top centre, built from the notification layout with the given text.
 * One shared toast reference lets each call replace the one shown before.
 */
package com.briderix.thekking.common.custom

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.briderix.thekking.R
import res.ViewIds

object NotificationToast {
    var toast: Toast? = null

    fun show(context: Context?, content: String?): Toast? {
        // Cancelling first makes rapid calls replace the visible message instead of queueing
        // several toasts.
        if (toast != null) {
            toast!!.cancel()
            toast = null
        }

        toast = Toast(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_notification, null)
        toast!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast!!.duration = Toast.LENGTH_LONG
        toast!!.view = view
        val text = view.findViewById<TextView>(ViewIds.tv_text)
        // A null content leaves the text view empty.
        text.text = content
        toast!!.show()

        return toast
    }
}
