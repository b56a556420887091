/*
 * Source-only `IntDef` limiting an `Int` to four kinds, 0 to 3, with `ETC` last. It is checked by
 * lint only.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(REQUEST_SUPPORT.BIRTHDAY, REQUEST_SUPPORT.COMEBACK, REQUEST_SUPPORT.DEBUT, REQUEST_SUPPORT.ETC)
@Retention(AnnotationRetention.SOURCE)
annotation class REQUEST_SUPPORT{
    companion object {
        const val BIRTHDAY = 0
        const val COMEBACK = 1
        const val DEBUT = 2
        const val ETC = 3
    }
}
