/*
 * IntDef annotation, kept only in source, limiting annotated ints to SOLO (0) or GROUP (1).
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TYPE_UNIT.SOLO, TYPE_UNIT.GROUP)
annotation class TYPE_UNIT {
    companion object {
        const val SOLO      = 0
        const val GROUP     = 1
    }
}
