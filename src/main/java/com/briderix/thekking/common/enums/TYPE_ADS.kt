/*
 * Separate from `TYPE_AD`, this source-only `IntDef` splits ads into two kinds, 0 and 1.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_ADS.OFFERWALL, TYPE_ADS.REWARD)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_ADS{
    companion object {
        const val OFFERWALL = 0
        const val REWARD = 1
    }
}
