/*
 * Source-only `IntDef` covering twenty-two result kinds, each an `Int` from 0 to 21 with no gaps.
 * Lint checks that only these literals reach parameters or fields that carry it.
 */
package com.briderix.thekking.common.enums

import androidx.annotation.IntDef

/**
 * Listed here in ascending value order, 0 to 21. A new constant must be added both here and in the
 * companion, or lint rejects its use.
 */
@IntDef(
    TYPE_RESULT.VOTING,
    TYPE_RESULT.EXCHANGE_P,
    TYPE_RESULT.EXCHANGE_V,
    TYPE_RESULT.ATTENDANCE,
    TYPE_RESULT.LEVELUP,
    TYPE_RESULT.RECOMMAND,
    TYPE_RESULT.ROULLETE,
    TYPE_RESULT.RESET_DATE,
    TYPE_RESULT.RESET_COMPLETE,
    TYPE_RESULT.SIGN_UP,
    TYPE_RESULT.REWARD,
    TYPE_RESULT.OFFERWALL,
    TYPE_RESULT.PURCHASE,
    TYPE_RESULT.PURCHASE_BOUNUS,
    TYPE_RESULT.EVENT,
    TYPE_RESULT.ADMIN,
    TYPE_RESULT.REFUND,
    TYPE_RESULT.VOTING_BIRTHDAY,
    TYPE_RESULT.SUPPORT_AD,
    TYPE_RESULT.VOTING_SUPPORT_AD,
    TYPE_RESULT.VOTING_BIRTHDAY_REFUND,
    TYPE_RESULT.VOTING_SUPPORT_REFUND,
)
@Retention(AnnotationRetention.SOURCE)
annotation class TYPE_RESULT{
    /**
     * Apart from `VOTING`, the constants are declared from 21 down to 1, with 17 placed before 18.
     * So the next free value is 22, not one past the first or last line.
     */
    companion object {
        const val VOTING = 0
        const val VOTING_SUPPORT_REFUND = 21    //서포트 광고 환불
        const val VOTING_BIRTHDAY_REFUND = 20   //생일투표 환불
        const val VOTING_SUPPORT_AD = 19        //서포트 투표 광고 투표
        const val VOTING_BIRTHDAY = 17          //생일투표 참여
        const val SUPPORT_AD = 18               //광고하기 참여
        const val REFUND = 16                   //구매 환불
        const val ADMIN = 15                    //관리자 지급
        const val EVENT = 14                    //이벤트
        const val PURCHASE_BOUNUS = 13          //구매 보너스
        const val PURCHASE = 12                 //구매하기
        const val OFFERWALL = 11                //오퍼월 보상
        const val REWARD = 10
        const val SIGN_UP = 9                   //회원가입
        const val RESET_COMPLETE = 8            //초기화 완료
        const val RESET_DATE = 7                //초기화 예정
        const val ROULLETE = 6                  //룰렛
        const val RECOMMAND = 5                 //추천인 지급
        const val LEVELUP = 4                   //레벨업
        const val ATTENDANCE = 3                //출석부
        const val EXCHANGE_V = 2
        const val EXCHANGE_P = 1
    }
}
