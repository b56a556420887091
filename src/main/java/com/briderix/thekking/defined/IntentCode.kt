/*
 * Integer codes: REQUEST serves as both the pending-intent request code and the notification id in
 * the push service, and RESULT groups result values.
 */
package com.briderix.thekking.defined

object IntentCode {

    val REQUEST = 1000
    val REQUEST_ALBUMS = 1001
    val REQUEST_CARMERA = 1002

    object RESULT {
        val CANCEL = 0
        val OK = 1
        val COMPLETE = 2

        val REFRESH = 3

        val RC_SIGN_IN = 97
        val AUTO_LOGIN = 98
        val APP_EXIT = 99
    }

}
