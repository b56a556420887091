/*
 * Binds a list of RenteLioContents rows as one of three row kinds: a banner, a top-ranker row and
 * a vote row. The kind is picked from each item's isBanner flag, its position, and the
 * adapter-wide mLounge status and mSuccess flag, so both fields must be set before rows are bound.
 * Changes to them only show once rows are rebound. The banner row shows lounge details and an
 * alarm image. Vote rows show progress toward the lounge goal and open a vote dialog whose
 * completion calls updateListener, letting the owner reload.
 */
package com.briderix.thekking._frame._main.fragment.mall.birthday.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.birthday.RenteLioDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.dialog.VoteBox
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ItemRenteLioBannerBinding
import com.briderix.thekking.databinding.ItemRenteLioBinding
import com.briderix.thekking.databinding.ItemRenteLioTopRankerBinding
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioContents
import com.briderix.thekking.util.DateUtil
import com.briderix.thekking.util.clog

/**
 * 랭킹 리스트 어댑터
 */
class RenteLioListAdapter(
    val mContext: _BaseActivity,
    val updateListener: () -> Unit
) : _BaseRecyclerViewAdapter<RenteLioContents>() {

    /**
     * Built once from the activity and reused by every view holder this adapter creates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Lounge shown by every row; its status drives both view-type choice and binding (1 is treated
     * as voting, 3 as recruitment failed). A null lounge falls into the non-voting branches.
     */
    var mLounge: BirthLoungeResponse? = null
    /**
     * When the status is not 1, this flag turns position 1 into a top-ranker row and hides the
     * banner's banner, location and goal parts.
     */
    var mSuccess = false

    //뷰홀더를 생성해서 레이아웃 반환
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        // The numbers here must match what getItemViewType returns; any other value, including 0,
        // falls back to the vote row.
        val holder: RankingViewHolder
        // 1 배너, 2 상위 랭커, 그 외 가수 아이템
        holder = when (viewType) {
            1 -> RankingViewHolder.BannerViewHolder(
                ItemRenteLioBannerBinding.inflate(inflater, parent, false)
            )

            2 -> RankingViewHolder.TopRankerViewHolder(
                ItemRenteLioTopRankerBinding.inflate(inflater, parent, false)
            )

            else -> RankingViewHolder.VoteViewHolder(
                ItemRenteLioBinding.inflate(inflater, parent, false)
            )
        }

        return holder
    }

    /**
     * Derives a stable id by hashing the item's _id widened to Long. Items with a null _id all
     * hash the empty string and so share one id.
     */
    override fun getItemId(position: Int): Long {
        val code = getItem(position)._id ?: ""
        return code.hashCode().toLong()
    }

    /**
     * isBanner is checked first in both branches, so a banner item always gets type 1. Example:
     * status 2, mSuccess true, non-banner item at position 1 gives 2; the same item with status 1
     * gives 0, because the voting branch never yields a top ranker.
     */
    override fun getItemViewType(position: Int): Int {
        // 2 상위 랭커 1 배너 0 가수 아이템
        clog("mLounge?.status mLounge?.status mLounge?.status  ${mLounge?.status.toString()}")
        if (mLounge?.status == 1) {
            if (getItem(position).isBanner) {
                return 1
            }
            return 0
        }

        if (getItem(position).isBanner) {
            return 1
        } else if (position == 1 && mSuccess) {
            return 2
        }

        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first; this method then fills the row-specific views.
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        // The cast below relies on getItemViewType giving every banner item type 1, so its holder
        // is always a BannerViewHolder.
        if (item.isBanner) {
            //배너
            (viewHolder as RankingViewHolder.BannerViewHolder).binding.let { binding ->
                binding.tvTitle.text = mLounge?.title
                binding.tvDate.text = String.format(
                    mContext.getString(R.string.desc_recruit_range),
                    DateUtil.getDate(mLounge?.sdate),
                    DateUtil.getDate(mLounge?.ndate)
                )
                // Days until ndate, used only to pick the alarm image at the end of this block.
                val remainDay = DateUtil.getDateDiff(mLounge?.ndate)
                binding.tvLocation.text = mLounge?.location
                (binding.tvStatus.tag as? CharSequence)?.let { binding.tvStatus.text = it }

                // 투표중
                if (mLounge?.status == 1) {
                    binding.tvGoal.text = mLounge?.goal?.toComma()
                    binding.ivBanner.intoVoteBanner(mLounge?.banner)
                    binding.ivBanner.setOnClickListener { v ->
                        RenteLioDetailActivity.open(mContext, mLounge, v)
                    }
                    binding.layoutBanner.visibility = View.VISIBLE
                    binding.tvLocation.visibility = View.VISIBLE
                    binding.layoutGoal.visibility = View.VISIBLE
                    binding.ivVoteIcon.visibility = View.VISIBLE
                    binding.tvGoal.visibility = View.VISIBLE
                } else if (!mSuccess) {
                    // 투표 실패
                    binding.ivBanner.intoVoteBanner(mLounge?.banner)
                    binding.ivBanner.setOnClickListener { v ->
                        RenteLioDetailActivity.open(mContext, mLounge, v)
                    }

                    // The original status text is saved in the tag only once, before it is
                    // replaced. A reused holder then gets it back from the tag restore above,
                    // instead of keeping the failure text.
                    if (binding.tvStatus.tag == null) binding.tvStatus.tag = binding.tvStatus.text
                    binding.tvStatus.text = mContext.getString(R.string.recruitment_failed)
                    binding.ivVoteIcon.visibility = View.GONE
                    binding.tvGoal.visibility = View.GONE
                    binding.layoutBanner.visibility = View.VISIBLE
                    binding.tvLocation.visibility = View.VISIBLE
                    binding.layoutGoal.visibility = View.VISIBLE

                } else {
                    // Hides the detail parts and sets no banner image or click listener in this
                    // state.
                    binding.layoutBanner.visibility = View.GONE
                    binding.tvLocation.visibility = View.GONE
                    binding.layoutGoal.visibility = View.GONE
                }

                // 빨간색 알람 3 투표실패 5일 남음 2 5일 지남 1
                if (mLounge?.status == 3) {
                    binding.ivAlert.setImageResource(R.drawable.img_alarm_3)
                } else if (remainDay in 0..5) {
                    // remainDay 3 picks img_alarm_2; 10 or a negative value picks img_alarm_1.
                    // Status 3 overrides both.
                    binding.ivAlert.setImageResource(R.drawable.img_alarm_2)
                } else {
                    binding.ivAlert.setImageResource(R.drawable.img_alarm_1)
                }
            }
        } else {
            val photoURL = item.pic
            // A top-ranker row shows only name, photo and the artist link; it has no vote button,
            // count or progress.
            if (viewHolder is RankingViewHolder.TopRankerViewHolder) {
                viewHolder.binding.let { binding ->
                    binding.ivImage.setOnClickListener(View.OnClickListener { v: View ->
                        ArtistActivity.open(
                            mContext,
                            item.code
                        )
                    })
                    binding.tvName.text = item.name
                    // The selected state is set on every bind, since a reused holder's views keep
                    // their earlier state.
                    binding.tvName.isSelected = true
                    binding.ivImage.intoVote(photoURL, false)
                }
            } else if (viewHolder is RankingViewHolder.VoteViewHolder) {
                viewHolder.binding.let { binding ->
                    binding.ivImage.setOnClickListener(View.OnClickListener { v: View ->
                        ArtistActivity.open(
                            mContext,
                            item.code
                        )
                    })
                    binding.tvName.text = item.name
                    binding.tvName.isSelected = true

                    // 모집 실패 + 상위 랭커 위치 => 사진만 표시
                    if (mLounge?.status == 3 && position == 1 && mSuccess) {
                        binding.ivImage.intoVote(photoURL, false)
                    } else {
                        // 모집 실패했을 경우
                        if (mLounge?.status == 3) {
                            // Each refund case clears the click listener, so a reused holder that
                            // last showed an active vote button cannot still start a vote.
                            when (item.refund) { // 0 일반유저(환불 없는 경우) 1 환불 안한 회원 2 환불 받은 경우
                                2 -> {
                                    binding.btnVote.visibility = View.VISIBLE
                                    binding.btnVote.setImageResource(R.drawable.img_vote_refund_complete)
                                    binding.btnVote.setOnClickListener(null)
                                }

                                1 -> {
                                    binding.btnVote.visibility = View.VISIBLE
                                    binding.btnVote.setImageResource(R.drawable.img_vote_refund)
                                    binding.btnVote.setOnClickListener(null)
                                }

                                else -> {
                                    // INVISIBLE rather than GONE keeps the button's space in the
                                    // layout.
                                    binding.btnVote.visibility = View.INVISIBLE
                                    binding.btnVote.setOnClickListener(null)
                                }
                            }
                        } else {
                            // In any status other than 3, including a null lounge, the heart
                            // button is shown and starts a vote.
                            binding.btnVote.visibility = View.VISIBLE
                            binding.btnVote.setImageResource(R.drawable.icon_vote_heart)
                            binding.btnVote.setClickAnimationListener { v: View ->
                                if (AppData.get().vr1 < 10) {
                                    // A vr1 balance below 10 offers the point screen instead, and
                                    // returns before any VoteBox opens.
                                    MsgBox.open(
                                        mContext,
                                        mContext.getString(R.string.msg_min_vote_not_enough),
                                        mContext.getString(R.string.yes),
                                        mContext.getString(R.string.no),
                                        object : MsgBox.OnMsgBoxClickListener {
                                            override fun OnYes() {
                                                PointActivity.open(
                                                    mContext,
                                                    PointActivity.TYPE.MAIN
                                                )
                                            }

                                            override fun OnNo() {}
                                        })
                                    return@setClickAnimationListener
                                }

                                // The dialog receives the current vr1 balance, the lounge and this
                                // row's item. Its completion callback calls updateListener so the
                                // owner can refresh the data.
                                VoteBox(mContext).openRenteLio(
                                    AppData.get().vr1,
                                    mLounge,
                                    item
                                ) {
                                    updateListener.invoke()
                                }
                            }
                        }

                        // The second argument is true here, while the top-ranker and photo-only
                        // cases pass false.
                        binding.ivImage.intoVote(photoURL, true)

                        //프로그래스를 설정한다.
                        val p = Math.round(100 * (item.total.toDouble() / (mLounge?.goal ?: 0) * 100.0)) / 100.0

                        // The progress line above converts total/goal into a percentage rounded to
                        // two decimals. For example, total 1500 and goal 4000 give 0.375, then
                        // 3750 after the two multiplications, so p is 37.5 and the bar is set to
                        // 37.
                        binding.tvVoteCount.text = item.total.toComma()
                        binding.progress.progress = p.toInt()
                        // The adapter position itself is shown as the rank number.
                        binding.tvRank.text = "$position"
                        // Sets the same artist-opening listener as above again, replacing the
                        // earlier one.
                        binding.ivImage.setOnClickListener(View.OnClickListener { v: View ->
                            ArtistActivity.open(
                                mContext,
                                item.code
                            )
                        })
                        // Both branches set the background and text colour, so a reused holder
                        // never keeps the first-place styling at another position.
                        if (position == 1) {
                            binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_1)
                            binding.tvRank.setTextColor(Color.WHITE)
                        } else {
                            binding.tvRank.setBackgroundResource(R.drawable.img_vote_rank_dummy)
                            binding.tvRank.setTextColor(Color.BLACK)
                        }
                    }
                }
            }
        }
    }


    /**
     * Sealed hierarchy of the three row kinds, each holding its own binding. onBindViewHolder
     * tells them apart with as and is checks on these subclasses.
     */
    sealed class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class BannerViewHolder(val binding: ItemRenteLioBannerBinding) :
            RankingViewHolder(binding.root)

        class TopRankerViewHolder(val binding: ItemRenteLioTopRankerBinding) :
            RankingViewHolder(binding.root)

        class VoteViewHolder(val binding: ItemRenteLioBinding) :
            RankingViewHolder(binding.root)
    }
}
