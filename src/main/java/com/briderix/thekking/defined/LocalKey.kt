/*
 * String keys for locally stored values; PUSH_TOKEN names the cached push token that the push
 * service compares against, writes and removes.
 */
package com.briderix.thekking.defined

object LocalKey {

    const val AKEY = "akey"
    const val USER_DATA = "USER_DATA"
    const val VER_CODE = "ver_code"
    const val VER_NAME = "ver_name"

    const val DEBUG_MODE = "DEBUG_MODE"
    const val LAUNGUAGE = "LAUNGUAGE"
    const val PUSH_TOKEN = "PUSH_TOKEN"
    const val IGNORE_NOTICE_POPUP = "IGNORE_NOTICE_POPUP"
    const val REPLY_POLICY = "REPLY_POLICY"
}
