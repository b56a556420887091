/*
 * Shows a long toast at the top center with custom-layout text, one at a time. The object keeps
 * the last toast, and each call cancels it before building, showing and returning a new one.
 */
package com.briderix.thekking.common.custom

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.briderix.thekking.databinding.LayoutNotificationBinding

object CustomNotification {

    var toast : Toast? = null

    fun show(context: Context?, body: String?): Toast? {

        if(toast != null) {

            toast!!.cancel()
            toast = null
        }

        toast = Toast(context)
        val binding = LayoutNotificationBinding.inflate(LayoutInflater.from(context))
        toast?.setGravity(Gravity.TOP or Gravity.CENTER, 0, 0)
        toast?.setDuration(Toast.LENGTH_LONG)
        toast?.setView(binding.root)
        binding.tvText.text = body
        toast!!.show()

        return toast
    }
}
