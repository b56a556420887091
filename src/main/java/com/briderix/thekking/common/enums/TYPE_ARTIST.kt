/*
 * Source-only `IntDef` with two artist kinds, 0 and 1. Lint flags other literals.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_ARTIST.SINGER, TYPE_ARTIST.ACTOR)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_ARTIST{
    companion object {
        const val SINGER = 0
        const val ACTOR = 1
    }
}
