/*
 * Source-only `IntDef` with two values, 0 and 1. Lint flags other literals where it is applied.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_GENDER.MALE, TYPE_GENDER.FEMALE)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_GENDER{
    companion object {
        const val MALE = 0
        const val FEMALE = 1
    }
}
