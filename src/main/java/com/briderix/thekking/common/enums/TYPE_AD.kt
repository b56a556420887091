/*
 * Source-only `IntDef` naming three ad sources, 0 to 2. It is checked by lint and absent at
 * runtime.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_AD.ADMOB, TYPE_AD.TAPJOY, TYPE_AD.UNITY)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_AD{
    companion object {
        const val ADMOB = 0
        const val TAPJOY = 1
        const val UNITY = 2
    }
}
