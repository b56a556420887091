package com.briderix.thekking.util

import android.util.Patterns

/**
 * Input checks of the login and sign-up forms.
 */
object ValidationUtils {

    @JvmStatic
    fun isEmail(email: String?): Boolean {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
