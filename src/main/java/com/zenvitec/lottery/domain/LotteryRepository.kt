package com.zenvitec.lottery.domain

import com.zenvitec.lottery.LotteryTicket
import uh.u_2

/**
 * Source of lottery tickets; both members return them wrapped in u_2.
 */
interface LotteryRepository {
    /**
     * fetch lottery ticket
     */
    val lotteryTicket: u_2<LotteryTicket>

    /**
     * draw lottery ticket by lotteryId
     */
    fun draw(lotteryId : Long): u_2<LotteryTicket>
}
