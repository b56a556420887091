/*
 * Source-only `IntDef` with three values, 0 to 2. `VOTE_NORMAL` and `VOTE_SPECIAL` are 0 and 1
 * here, while `TYPE_POINT` gives the same names 2 and 3.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_NOTICE.VOTE_NORMAL, TYPE_NOTICE.VOTE_SPECIAL, TYPE_NOTICE.NOTICE)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_NOTICE{
    companion object {
        const val VOTE_NORMAL = 0
        const val VOTE_SPECIAL = 1
        const val NOTICE = 2
    }
}
