/*
 * Source-only `IntDef` restricting an `Int` to four account kinds, 0 to 3. Lint flags any other
 * literal where it is applied.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_ACCOUNT.EMAIL, TYPE_ACCOUNT.GOOGLE, TYPE_ACCOUNT.FACEBOOK, TYPE_ACCOUNT.KAKAO)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_ACCOUNT{
    companion object {
        const val EMAIL = 0
        const val GOOGLE = 1
        const val FACEBOOK = 2
        const val KAKAO = 3
    }
}
