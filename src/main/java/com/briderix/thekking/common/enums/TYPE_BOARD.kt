/*
 * Source-only `IntDef` for five board kinds, 0 to 4. Its `NOTICE` is 0, unlike
 * `TYPE_NOTICE.NOTICE`, which is 2, so the two sets must not be mixed.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_BOARD.NOTICE, TYPE_BOARD.EVENT, TYPE_BOARD.POLICY, TYPE_BOARD.QNA, TYPE_BOARD.DICTIONARY)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_BOARD{
    companion object {
        const val NOTICE = 0
        const val EVENT = 1
        const val POLICY = 2
        const val QNA = 3
        const val DICTIONARY = 4
    }
}
