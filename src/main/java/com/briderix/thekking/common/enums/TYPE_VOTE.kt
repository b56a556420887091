/*
 * IntDef annotation, kept only in source, limiting annotated ints to NORMAL (0) or SPECIAL (1).
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TYPE_VOTE.NORMAL, TYPE_VOTE.SPECIAL)
annotation class TYPE_VOTE {
    companion object {
        const val NORMAL    = 0
        const val SPECIAL   = 1
    }
}
