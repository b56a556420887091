/*
 * Binds a vote round's list, where rows flagged isBanner show the round's banner and date range
 * and every other row shows an artist's rank, a circular progress for its share of the top count,
 * and a vote button. All round data comes from mVoteData, which updateCount sets and which must be
 * set before any row is bound because it is lateinit. type picks either the heart icon with the
 * vr1 balance or the orange icon with the vr2 balance. A vote tap offers the point screen when
 * that balance is below 1 and opens the vote dialog otherwise.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b1.ViewIds
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.CustomerHolder
import com.briderix.thekking.common.adapter.BaseListAdapter
import com.briderix.thekking.common.dialog.MessageDialog
import com.briderix.thekking.common.dialog.VoteDialogs
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.widget.CircularProgressBar
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents
import com.briderix.thekking.util.DateUtils
import com.briderix.thekking.util.DensityUtil
import g1.BaseActivity

class VoteRankingAdapter(
    val mContext: BaseActivity,
    var type: Int,
    val index: Int,
    val updateListener: () -> Unit
) : BaseListAdapter<VoteContents>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Set only through updateCount; binding any row before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVoteData: LoungeResponse

    /**
     * The stable id is the hash of _id, and every item with a null _id gets 0.
     */
    override fun getItemId(position: Int): Long {
        val itemObj = getItem(position)
        return itemObj._id?.hashCode()?.toLong() ?: 0
    }

    // view type 1 is the banner row, 0 a ranking row
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isBanner) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemObj = getItem(position)

        val itemView = holder.itemView

        if (itemObj.isBanner) {

            val bannerPic = mVoteData.banner

            itemView.findViewById<ImageView>(ViewIds.iv_banner).intoVoteBanner(bannerPic)
            itemView.findViewById<ImageView>(ViewIds.iv_banner).setOnClickListener {
                VoteDetailActivity.open(mContext, mVoteData, it)
            }

            // The start date goes through getDate and the end date through getDate2, filling the
            // two placeholders of desc_vote_range in that order.
            itemView.findViewById<TextView>(ViewIds.tv_date).text =
                mContext.getString(R.string.desc_vote_range).format(
                    DateUtils.getDate(mVoteData.sdate), DateUtils.getDate2(mVoteData.ndate)
                )

        } else {

            val total = itemObj.total
            val top = mVoteData.top

            // share of the top count in percent, rounded to two decimals
            val percent = Math.round((total.toDouble() / top.toDouble() * 100) * 100) / 100.0

            // Example: a total of 1234 against a top of 3000 gives 41.13 percent, which
            // setProgress truncates to 41, and a total equal to the top gives 100. A top of 0
            // yields Infinity or NaN from the double division instead of an exception.
            itemView.findViewById<CircularProgressBar>(ViewIds.progress_circular).setProgressWidth(
                DensityUtil.DPToPixel(mContext, 6f)
            )

            itemView.findViewById<CircularProgressBar>(ViewIds.progress_circular).useRoundedCorners(true)
            itemView.findViewById<CircularProgressBar>(ViewIds.progress_circular).showProgressText(false)
            itemView.findViewById<CircularProgressBar>(ViewIds.progress_circular)
                .setProgress(percent.toLong(), false, false)

            // The crown shows on positions 0 and 1 only, so position decides it, not the vote
            // total.
            itemView.findViewById<ImageView>(ViewIds.iv_crown).visibility =
                if (position < 2) View.VISIBLE else View.GONE

            // Positions 1 to 3 get the numbered badge backgrounds with white text. Any other
            // position gets the plain background with black text, and because both branches set
            // the background and colour, a recycled row never keeps a stale badge.
            when (position) {
                1 -> {
                    itemView.findViewById<TextView>(ViewIds.tv_rank)
                        .setBackgroundResource(R.drawable.img_vote_rank_1)
                    itemView.findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.WHITE)
                }
                2 -> {
                    itemView.findViewById<TextView>(ViewIds.tv_rank)
                        .setBackgroundResource(R.drawable.img_vote_rank_2)
                    itemView.findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.WHITE)
                }
                3 -> {
                    itemView.findViewById<TextView>(ViewIds.tv_rank)
                        .setBackgroundResource(R.drawable.img_vote_rank_3)
                    itemView.findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.WHITE)
                }
                else -> {
                    itemView.findViewById<TextView>(ViewIds.tv_rank)
                        .setBackgroundResource(R.drawable.img_vote_rank_dummy)
                    itemView.findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.BLACK)
                }
            }

            // type 0 shows the heart icon and any other type shows the orange icon, matching the
            // balance the click handler checks.
            itemView.findViewById<ImageView>(ViewIds.btn_vote).setImageResource(
                if (type == 0) R.drawable.icon_vote_heart else R.drawable.icon_orange_light_big
            )

            itemView.findViewById<ImageView>(ViewIds.iv_image).intoVote(itemObj.pic, true)
            itemView.findViewById<ImageView>(ViewIds.iv_image).setOnClickListener {
                ArtistActivity.open(mContext, itemObj.code)
            }

            // The rank text is the raw adapter position, so it matches the badge chosen above for
            // the same row.
            itemView.findViewById<TextView>(ViewIds.tv_rank).text = position.toString()
            itemView.findViewById<TextView>(ViewIds.tv_name).text = itemObj.name
            itemView.findViewById<TextView>(ViewIds.tv_name)
                .isSelected = true
            itemView.findViewById<TextView>(ViewIds.tv_vote_count).text = itemObj.total.toComma()

            itemView.findViewById<ImageView>(ViewIds.btn_vote).setClickAnimationListener {

                // The balance is read when the button is tapped, not when the row is bound, so it
                // reflects votes spent since the row was drawn.
                val score = if (type == 0) {
                    CustomerHolder.get().vr1
                } else {
                    CustomerHolder.get().vr2
                }

                // With less than 1 vote left, a yes/no message opens, and its yes answer leads to
                // the point screen through NotEnoughVoteCallback.
                if (score < 1) {

                    MessageDialog.open(
                        mContext,
                        mContext.getString(R.string.msg_vote_not_enough),
                        mContext.getString(R.string.yes),
                        mContext.getString(R.string.no),
                        NotEnoughVoteCallback(this@VoteRankingAdapter)
                    )

                } else {

                    // The dialog gets both balances whatever the type, plus the round and the
                    // tapped entry, and its result goes to VoteSubmitCallback.
                    val data = CustomerHolder.get()
                    VoteDialogs(mContext).open(
                        data.vr1,
                        data.vr2,
                        mVoteData,
                        itemObj,
                        VoteSubmitCallback(this@VoteRankingAdapter)
                    )

                }
            }

        }
    }

    /**
     * This only swaps the round data, so the caller has to refresh the list for bound rows to show
     * new counts, banner or dates.
     */
    fun updateCount(voteData: LoungeResponse) {
        mVoteData = voteData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType 1 matches the banner rows from getItemViewType, and anything else inflates the
        // ranking row.
        val layoutID = if (viewType == 1) {
            R.layout.item_ranking_banner
        } else {
            R.layout.item_ranking
        }

        val view = inflater.inflate(layoutID, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
