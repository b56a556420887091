/*
 * Handles a vote dialog result: a non-null result triggers the adapter's updateListener, while a
 * null result does nothing.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.adapter

import com.briderix.thekking.network.model.VoteContents

class VoteSubmitCallback(private val adapter: VoteUnitListAdapter) : (VoteContents?) -> Unit {
    override fun invoke(voteContents: VoteContents?) {
        voteContents?.let {

            adapter.updateListener.invoke()

        }
    }
}
