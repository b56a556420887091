/*
 * Source-only `IntDef` with five vote statuses. Because `READY` takes 0, `ACTIVE` is 1 and
 * `DELETE` is 4 here, unlike in `STATUS_BOARD` and `STATUS_SUPPORT`.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(STATUS_VOTE.READY, STATUS_VOTE.ACTIVE, STATUS_VOTE.INACTIVE, STATUS_VOTE.COMPLETE, STATUS_VOTE.DELETE)
@Retention(AnnotationRetention.SOURCE)
annotation class STATUS_VOTE{
    companion object {
        const val READY = 0
        const val ACTIVE = 1
        const val INACTIVE = 2
        const val COMPLETE = 3
        const val DELETE = 4
    }
}
