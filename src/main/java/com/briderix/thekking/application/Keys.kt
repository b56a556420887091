/*
 * Keeps a locally stored key in shared preferences through SPUtil and declares two JNI lookups. It
 * can wipe the key together with several other stored preference entries.
 */
package com.briderix.thekking.application

import android.content.Context
import com.briderix.thekking.util.SPUtil

object Keys {

    external fun getFSURL(key: String): String
    external fun getPublicKey(): String

    val LOCAL_AKEY = "LOCAL_AKEY"

    fun getAKey(): String? {
        return SPUtil.getString(LOCAL_AKEY)
    }

    fun setAKey(context: Context, akey: String) {
        SPUtil.write(LOCAL_AKEY, akey)
    }

    fun removeAKey() {
        SPUtil.remove(LOCAL_AKEY)
    }

    /**
     * Preference entries other than these four are kept.
     */
    fun removeAllKeys() {
        removeAKey()
        SPUtil.remove("LAUNGUAGE")
        SPUtil.remove("IGNORE_NOTICE_POPUP")
        SPUtil.remove("USER_DATA")
    }

}
