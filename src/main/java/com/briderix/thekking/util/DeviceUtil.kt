package com.briderix.thekking.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Device helpers of the screens.
 */
object DeviceUtil {

    /** Closes the soft keyboard that [view] opened. */
    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
