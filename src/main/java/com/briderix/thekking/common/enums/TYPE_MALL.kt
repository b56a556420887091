/*
 * Source-only `IntDef` for five mall kinds, 0 to 4. `BIRTHDAY` is 0 here as in `REQUEST_SUPPORT`,
 * but the two are separate annotations.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_MALL.BIRTHDAY, TYPE_MALL.SUBWAY, TYPE_MALL.CAR, TYPE_MALL.CAFE, TYPE_MALL.GOODS)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_MALL{
    companion object {
        const val BIRTHDAY = 0
        const val SUBWAY = 1
        const val CAR = 2
        const val CAFE = 3
        const val GOODS = 4
    }
}
