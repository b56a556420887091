/*
 * Source-only `IntDef` for three board statuses, 0 to 2. Lint rejects other `Int` literals where
 * it is applied.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(STATUS_BOARD.ACTIVE, STATUS_BOARD.INACTIVE, STATUS_BOARD.DELETE)
@Retention(AnnotationRetention.SOURCE)
annotation class STATUS_BOARD{
    companion object {
        const val ACTIVE = 0
        const val INACTIVE = 1
        const val DELETE = 2
    }
}
