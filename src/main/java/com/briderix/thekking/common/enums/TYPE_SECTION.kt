/*
 * Source-only `IntDef` for nine section kinds, values 0 to 8 with no gaps. Lint flags other `Int`
 * literals where it is applied.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

@IntDef(
    TYPE_SECTION.BANNER,
    TYPE_SECTION.SEASON,
    TYPE_SECTION.VOTE,
    TYPE_SECTION.EVENT,
    TYPE_SECTION.MALL,
    TYPE_SECTION.PADDING,
    TYPE_SECTION.NOTICE,
    TYPE_SECTION.SUPPORT_VOTE,
    TYPE_SECTION.POLICY,
)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_SECTION{
    /**
     * `NOTICE` is 6 here but 5 in `TYPE_BANNER` and 0 in `TYPE_BOARD`, so section values must not
     * be passed where those annotations are expected.
     */
    companion object {
        const val BANNER = 0            //배너
        const val SEASON = 1            //시즌/기념일
        const val VOTE = 2              //투표
        const val EVENT = 3             //이벤트
        const val MALL = 4              //상점
        const val PADDING = 5           //공백
        const val NOTICE = 6            //공지사항
        const val SUPPORT_VOTE = 7      //서포트 투표
        const val POLICY = 8            //개인정보 처리방침
    }
}
