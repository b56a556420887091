/*
 * Shows each VoteContents as a row with a picture, a name, a comma-formatted vote total and a vote
 * button whose icon depends on the type in mVoteData. Tapping the picture opens the artist screen
 * for the item's code. Tapping vote opens VoteDialogs with the customer's vr1 and vr2 values. When
 * the dialog returns a result, the row's total is updated, the row is redrawn and a
 * VoteUpdatedEvent is posted. All rows share mVoteData.
 */
package com.briderix.thekking._frame.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.CustomerHolder
import com.briderix.thekking.common.adapter.BaseListAdapter
import com.briderix.thekking.common.dialog.VoteDialogs
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents

import event.VoteUpdatedEvent

import kotlinx.android.synthetic.main.item_ranking_search.view.*

import org.greenrobot.eventbus.EventBus

class RankingSearchAdapter(val mContext: BaseActivity, var mVoteData: LoungeResponse) : BaseListAdapter<VoteContents>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(mContext, inflater.inflate(R.layout.item_ranking_search, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)

        with(viewHolder.itemView) {

            // Type 0 gets the heart icon; every other value, negatives included, gets the orange
            // icon.
            btn_vote.setImageResource(when (mVoteData.type) {
                0 -> R.drawable.icon_vote_heart
                else -> R.drawable.icon_orange_light_big
            })

            viewHolder.itemView.iv_image.intoVote(item.pic, true)
            viewHolder.itemView.iv_image.setOnClickListener {
                ArtistActivity.open(mContext, item.code)
            }

            viewHolder.itemView.tv_name.text = item.name
            viewHolder.itemView.tv_vote_count.text = item.total.toComma()

            btn_vote.setClickAnimationListener {

                val data = CustomerHolder.get()
                VoteDialogs(mContext).open(data.vr1, data.vr2, mVoteData, item) {

                    // A null result leaves both the item and the row as they were.
                    if (it != null) {
                        item.total = it.total

                        // Changing item.total does not refresh the view by itself; rebinding the
                        // row makes tv_vote_count show the new total.
                        notifyItemChanged(position)

                        EventBus.getDefault().post(VoteUpdatedEvent())
                    }
                }
            }
        }
    }

    /**
     * Holds nothing beyond itemView; onBindViewHolder reaches the row's views through synthetic
     * properties on itemView.
     */
    inner class ItemViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView)
}
