/*
 * IntDef annotation, kept only in source, limiting annotated ints to GOOGLE (0) or APPLE (1).
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TYPE_STORE.GOOGLE, TYPE_STORE.APPLE)
annotation class TYPE_STORE{
    companion object {
        const val GOOGLE    = 0
        const val APPLE     = 1
    }
}
