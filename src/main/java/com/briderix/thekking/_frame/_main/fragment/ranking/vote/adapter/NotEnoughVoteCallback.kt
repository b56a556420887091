package com.briderix.thekking._frame._main.fragment.ranking.vote.adapter

import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.common.dialog.MessageDialog

class NotEnoughVoteCallback(private val adapter: VoteRankingAdapter) : MessageDialog.YesNoListener {
    /**
     * Declining needs no action; the dialog simply closes.
     */
    override fun OnNo() {

    }

    /**
     * Sends the user to the main point screen to get more votes.
     */
    override fun OnYes() {
        PointActivity.open(adapter.mContext, PointActivity.PointType.MAIN)
    }
}
