/*
 * Same three-value shape as `STATUS_BOARD`, but here 1 means `COMPLETE`, so statuses from the two
 * sets are not interchangeable.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(STATUS_SUPPORT.ACTIVE, STATUS_SUPPORT.COMPLETE, STATUS_SUPPORT.DELETE)
@Retention(AnnotationRetention.SOURCE)
annotation class STATUS_SUPPORT{
    companion object {
        const val ACTIVE = 0
        const val COMPLETE = 1
        const val DELETE = 2
    }
}
