/*
 * Shows a long toast with a custom layout, pinned to the top centre. A single shared Toast is
 * kept, so each new message cancels the one still on screen.
 */
package com.briderix.thekking.common.custom

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.briderix.thekking.R

object ToastHelper {

    /**
     * Kept between calls only so that the next show can cancel it.
     */
    var toast: Toast? = null

    fun show(context: Context?, msg: String?): Toast? {

        if (toast != null) {
            toast?.cancel()
            toast = null
        }

        toast = Toast(context)

        // Inflated without a parent, because the toast itself hosts the view.
        val layout: View = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
        toast?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast?.duration = Toast.LENGTH_LONG
        toast?.view = layout

        layout.findViewById<TextView>(R.id.tv_text).text = msg

        toast!!.show()

        return toast
    }


}
