/*
 * Source-only `IntDef` for a two-way direction flag, where 0 and 1 are the only accepted values.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_ACTION.INCREASE, TYPE_ACTION.DECREASE)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_ACTION{
    companion object {
        const val INCREASE = 0
        const val DECREASE = 1
    }
}
