/*
 * Shows a list of vote contents, each row with an image, name and comma-formatted vote total, and
 * lets the user vote on a row through VoteBox. The single mVoteData is shared by every row: its
 * type picks the vote button icon, and it is handed to VoteBox together with the row's item. When
 * VoteBox reports a non-null result, the row's item takes the new total, that row is rebound, and
 * a CustomerDataRefresh message is posted on the default EventBus for its subscribers.
 */
package com.briderix.thekking._frame.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.VoteBox
import com.briderix.thekking.common.enums.TYPE_VOTE
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ItemRankingSearchBinding
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents
import org.greenrobot.eventbus.EventBus

class RankingSearchListAdapter(
        val mContext: Activity,
        var mVoteData: LoungeResponse)
    : _BaseRecyclerViewAdapter<VoteContents>() {

    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val binding = ItemRankingSearchBinding.inflate(inflater, parent, false)
        return RankingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val item = getItem(position)

        // The cast holds because onCreateViewHolder only ever creates RankingViewHolder.
        val holder = viewHolder as RankingViewHolder

        // A NORMAL vote type shows the heart icon; every other type shows the orange light icon.
        holder.binding.btnVote.setImageResource(if (mVoteData.type == TYPE_VOTE.NORMAL) R.drawable.icon_vote_heart else R.drawable.icon_orange_light_big)
        holder.binding.ivImage.intoVote(item.pic, true)
        // Tapping the image opens the artist screen for the item's code, separately from voting.
        holder.binding.ivImage.setOnClickListener { ArtistActivity.open(mContext, item.code) }
        holder.binding.tvName.text = item.name
        holder.binding.tvVoteCount.text = item.total.toComma()

        holder.binding.btnVote.setClickAnimationListener {
            AppData.get().let {
                // vr1 and vr2 are read from AppData at click time, not at bind time, so the values
                // current when the button is pressed are used.
                VoteBox(mContext).open(it.vr1, it.vr2, mVoteData, item) { result ->
                    if (result != null) {
                        // The item object in the list is updated in place, so the rebind below
                        // reads the new total from it.
                        item.total = result.total
                        // Uses the position captured when this row was bound to redraw only that
                        // row.
                        notifyItemChanged(position)
                        val response = EventBusMsg.CustomerDataRefresh()
                        EventBus.getDefault().post(response)
                    }
                }
            }
        }
    }

    inner class RankingViewHolder(val binding: ItemRankingSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
