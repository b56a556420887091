/*
 * Lists the candidates of one vote, with an optional banner row, and lets the user cast a vote
 * from each candidate row. Items with isBanner set use the banner layout and all others use the
 * ranking layout. The view type from getItemViewType picks the binding in onCreateViewHolder, and
 * onBindViewHolder casts the holder's generic binding back using the same isBanner flag. Both row
 * kinds read mVoteData, which updateCount sets, so updateCount has to be called before the first
 * bind. Tapping vote checks the relevant balance in AppData and then either offers the points
 * screen or opens VoteBox.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteDetailActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.dialog.VoteBox
import com.briderix.thekking.common.enums.TYPE_VOTE
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ItemRankingBannerBinding
import com.briderix.thekking.databinding.ItemRankingBinding
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents
import com.briderix.thekking.util.DateUtil
import com.briderix.thekking.util.DisplayUtil

/**
 * type NORMAL means votes spend vr1 and show the heart icon; any other type spends vr2.
 * updateListener runs only after a vote returns a result.
 */
class VoteUnitListAdapter(val mContext: _BaseActivity, var type: Int, val index: Int, val updateListener: () -> Unit) : _BaseRecyclerViewAdapter<VoteContents>() {
    private val inflater = LayoutInflater.from(mContext)


    /**
     * The vote being displayed. It supplies the banner, the dates and the top total that every
     * candidate's progress is measured against.
     */
    lateinit var mVoteData: LoungeResponse

    /**
     * Only replaces the stored vote. Rows already on screen keep their old values until they are
     * rebound.
     */
    fun updateCount(voteData: LoungeResponse) {
        mVoteData = voteData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val binding: ViewBinding = when (viewType) {
            1 -> ItemRankingBannerBinding.inflate(inflater, parent, false)
            else -> ItemRankingBinding.inflate(inflater, parent, false)
        }
        return RankingViewHolder(binding)
    }

    override fun getItemId(position: Int): Long = getItem(position)._id?.hashCode()?.toLong() ?: 0L

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isBanner) 1
        else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val holder = viewHolder as RankingViewHolder

        if (item.isBanner) {
            (holder.binding as ItemRankingBannerBinding).let { binding ->
                val banner = mVoteData.banner
                binding.ivBanner.intoVoteBanner(banner)
                binding.ivBanner.setOnClickListener {
                    VoteDetailActivity.open(mContext, mVoteData, it)
                }

                // The start and end dates go through different formatters, getDate and getDate2.
                binding.tvDate.text = String.format(mContext.getString(R.string.desc_vote_range), DateUtil.getDate(mVoteData.sdate), DateUtil.getDate2(mVoteData.ndate))
            }
        } else {
            (holder.binding as ItemRankingBinding).let { binding ->
                val result = (item.total.toDouble() / mVoteData.top.toDouble()) * 100.0

                // The percentage of the top total is computed in Double, so a zero top gives
                // Infinity or NaN rather than throwing. It is rounded to two decimals and then
                // truncated by toLong below: a total of 1234 against a top of 5000 gives 24.68,
                // and the progress is set to 24.
                val roundedVoteNumber = (Math.round(result * 100.0).toDouble()) / 100.0

                // The track width is converted from 6 dp to pixels for the current screen density.
                binding.progressCircular.setProgressWidth(DisplayUtil.DPToPixel(mContext, 6.0f))
                binding.progressCircular.useRoundedCorners(true)
                binding.progressCircular.showProgressText(false)
                binding.progressCircular.setProgress(roundedVoteNumber.toLong(), false, false)

                // 왕관 표시
                binding.ivCrown.visibility = if (position < 2) View.VISIBLE else View.GONE

                // The badge style follows the raw adapter position: positions 1 to 3 get the
                // numbered rank backgrounds with white text, and every other position gets the
                // plain background with black text. The crown above uses a different cut and shows
                // only at positions 0 and 1.
                when (position) {
                    1 -> {
                        binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_1)
                        binding.tvRank.setTextColor(Color.WHITE)
                    }
                    2 -> {
                        binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_2)
                        binding.tvRank.setTextColor(Color.WHITE)
                    }
                    3 -> {
                        binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_3)
                        binding.tvRank.setTextColor(Color.WHITE)
                    }
                    else -> {
                        binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_dummy)
                        binding.tvRank.setTextColor(Color.BLACK)
                    }
                }

                // 투표 타입별 아이콘
                binding.btnVote.setImageResource(if (type == TYPE_VOTE.NORMAL) R.drawable.icon_vote_heart else R.drawable.icon_orange_light_big)

                // 이미지
                binding.ivImage.intoVote(item.pic, true)

                binding.ivImage.setOnClickListener {
                    ArtistActivity.open(mContext, item.code)
                }

                // 번호
                binding.tvRank.text = "$position"
                // 이름
                binding.tvName.text = item.name
                // Selecting the name view lets it scroll as a marquee when the layout gives it
                // marquee ellipsizing.
                binding.tvName.isSelected = true

                // 총 투표수
                binding.tvVoteCount.text = item.total.toLong().toComma()

                // 투표 버튼
                binding.btnVote.setClickAnimationListener {
                    // This is read inside the click handler, so the type and the AppData balances
                    // are taken at tap time, not at bind time. NORMAL needs at least one vr1, and
                    // any other type needs at least one vr2.
                    val enoughCount = if (type == TYPE_VOTE.NORMAL) AppData.get().vr1 >= 1L else AppData.get().vr2 >= 1L
                    if (!enoughCount) {
                        // With too few points, Yes opens the points screen and No does nothing
                        // further.
                        MsgBox.open(mContext, mContext.getString(R.string.msg_vote_not_enough), mContext.getString(R.string.yes), mContext.getString(R.string.no), object : MsgBox.OnMsgBoxClickListener {
                            override fun OnYes() {
                                PointActivity.open(mContext, PointActivity.TYPE.MAIN)
                            }

                            override fun OnNo() {

                            }

                        })
                    } else {
                        // Both balances are passed regardless of type, together with the vote and
                        // the tapped candidate.
                        VoteBox(mContext).open(AppData.get().vr1, AppData.get().vr2, mVoteData, item) {
                            if (it != null) {
                                updateListener()
                            }
                        }
                    }
                }
            }
        }
    }

    inner class RankingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
