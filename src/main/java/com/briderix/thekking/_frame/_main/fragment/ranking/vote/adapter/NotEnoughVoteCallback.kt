/*
 * Yes on the not-enough-votes message opens the point screen in MAIN mode with the adapter's
 * mContext; No does nothing.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.adapter

import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.common.dialog.MsgBox

class NotEnoughVoteCallback(private val adapter: VoteUnitListAdapter) : MsgBox.OnMsgBoxClickListener {
    override fun OnNo() {

    }

    override fun OnYes() {
        PointActivity.open(adapter.mContext, PointActivity.TYPE.MAIN)
    }
}
