package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

/**
 * Values 0–7 with no gaps. WEB and WEB_BROWSER differ only in which browser opens the link, so
 * keep them distinct. A new constant must also be listed here.
 */
@IntDef(
    TYPE_BANNER.NOTICE_POPUP,
    TYPE_BANNER.WEB,
    TYPE_BANNER.VOTE,
    TYPE_BANNER.EVENT_VOTE,
    TYPE_BANNER.MOVIE,
    TYPE_BANNER.NOTICE,
    TYPE_BANNER.ARTIST,
    TYPE_BANNER.WEB_BROWSER,
)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_BANNER{
    companion object {
        const val NOTICE_POPUP = 0      //일반 공지 팝업
        const val WEB = 1               //외부 링크 - 내부 브라우저
        const val VOTE = 2              //일반 투표 배너
        const val EVENT_VOTE = 3        //이벤트투표 큰 배너
        const val MOVIE = 4             //영화 배너
        const val NOTICE = 5            //공지사항 배너
        const val ARTIST = 6            //아티스트 배너
        const val WEB_BROWSER = 7       //외부 링크 - 외부 브라우저
    }
}
