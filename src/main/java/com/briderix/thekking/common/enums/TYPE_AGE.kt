/*
 * Source-only `IntDef` with four values, 0 to 3, in the order `s10`, `s20`, `s30`, `s40gte`. Lint
 * checks its uses.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_AGE.s10, TYPE_AGE.s20, TYPE_AGE.s30, TYPE_AGE.s40gte)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_AGE{
    companion object {
        const val s10 = 0
        const val s20 = 1
        const val s30 = 2
        const val s40gte = 3
    }
}
