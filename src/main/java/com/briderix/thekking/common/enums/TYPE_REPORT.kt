/*
 * Source-only `IntDef` for the report kind that `ReportBox.open` and `ReportBox.report` take and
 * send inside `ReportParameter`.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(TYPE_REPORT.ARTIST_REPLY, TYPE_REPORT.EVENT_REPLY)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_REPORT{
    companion object {
        const val ARTIST_REPLY = 0
        const val EVENT_REPLY = 1
    }
}
