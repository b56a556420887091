/*
 * Source-only `IntDef` for five point kinds, 0 to 4: two colour kinds first, then three vote
 * kinds. The vote names match `TYPE_NOTICE`, but their values are shifted by two.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_POINT.BLUE, TYPE_POINT.PINK, TYPE_POINT.VOTE_NORMAL, TYPE_POINT.VOTE_SPECIAL,TYPE_POINT.VOTE_STAR)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_POINT{
    companion object {
        const val BLUE = 0
        const val PINK = 1
        const val VOTE_NORMAL = 2
        const val VOTE_SPECIAL = 3
        const val VOTE_STAR = 4
    }
}
