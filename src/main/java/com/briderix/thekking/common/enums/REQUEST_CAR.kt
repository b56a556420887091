/*
 * Source-only `IntDef` that restricts an `Int` to six categories, 0 to 5, with `ETC` last. Lint
 * flags any other literal where it is applied, and nothing of it remains at runtime.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(
    REQUEST_CAR.MOVIE,
    REQUEST_CAR.CF,
    REQUEST_CAR.DRAMA,
    REQUEST_CAR.ENTERTAINMENT,
    REQUEST_CAR.RADIO,
    REQUEST_CAR.ETC)
@Retention(AnnotationRetention.SOURCE)
annotation class REQUEST_CAR{
    companion object {
        const val MOVIE = 0
        const val CF = 1
        const val DRAMA = 2
        const val ENTERTAINMENT = 3
        const val RADIO = 4
        const val ETC = 5
    }
}
