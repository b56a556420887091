/*
 * Binds support vote entries into rows with a request-specific label, an artist image, the
 * recruiting date range, a percent progress and a deadline alarm icon. Tapping the image opens the
 * artist screen by item.code, and tapping elsewhere in the row opens the vote detail by _id.
 * mVisibleActive is a mutable switch that is read only at bind time. After changing it, the caller
 * must rebind rows, for example by notifying the adapter, before the alarm icons change.
 */
package com.briderix.thekking._frame._main.fragment.mall.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteDetailAcitvity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.REQUEST_SUPPORT
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toSupportETC
import com.briderix.thekking.databinding.ItemSupportVoteBinding
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.util.DateUtil

class SupportVoteListAdapter(
    val mContext: _BaseActivity,
    var mVisibleActive: Boolean = true
) : _BaseRecyclerViewAdapter<SupportVoteResponse>() {
    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(ItemSupportVoteBinding.inflate(inflater, parent, false))
    }

    /**
     * Uses the same hash-based id as the product list, so entries whose _id values share a
     * hashCode get equal ids.
     */
    override fun getItemId(position: Int): Long {
        return this.getItem(position)._id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder as RankingViewHolder

        /* 텍스트 */
        val artistName = item.name
        var name = artistName

        // The label is the name plus "_" and a suffix chosen by request. For DEBUT the suffix
        // follows the same 0, below-100 and 100-and-up rule as DebutListAdapter. A request outside
        // 0..3 leaves the bare name.
        when (item.request) {
            REQUEST_SUPPORT.BIRTHDAY -> {
                name += "_" + mContext.getString(
                    R.string.request_1
                )
            }
            REQUEST_SUPPORT.COMEBACK -> {
                name += "_" + mContext.getString(
                    R.string.request_2
                )
            }
            REQUEST_SUPPORT.DEBUT -> {
                name += "_" + when {
                    item.item == 0 -> mContext.getString(
                        R.string.request_3_0
                    )
                    item.item >= 100 -> String.format(
                        mContext.getString(R.string.request_3_2),
                        item.item
                    )
                    else -> String.format(
                        mContext.getString(R.string.request_3_1),
                        item.item
                    )
                }
            }
            REQUEST_SUPPORT.ETC -> {
                name += "_" + item.item.toSupportETC(mContext)
            }
        }

        holder.binding.tvName.text = name

        holder.binding.ivImage.intoVote(item.pic, true)

        // Because the image has its own click listener, Android delivers taps on it to this
        // listener and not to the row's listener below.
        holder.binding.ivImage.setOnClickListener {
            ArtistActivity.open(mContext, item.code)
        }

        holder.binding.root.setOnClickListener {
            SupportVoteDetailAcitvity.open(mContext, item._id)
        }

        // The start and end dates are each formatted by DateUtil.getDate and substituted into
        // desc_recruit_range in that order, start first.
        holder.binding.tvDate.text = String.format(
            mContext.getString(R.string.desc_recruit_range),
            DateUtil.getDate(item.sdate), DateUtil.getDate(item.edate)
        )

        /* 퍼센트 */
        var per = if (item.goal == 0L) 0.0 else ((item.progress.toDouble() / item.goal.toDouble()) * 100)
        // Example: progress 3 with goal 1000 gives 0.3, which is raised to 1 so any progress shows
        // at least 1%. A goal of 0 gives 0.0 without dividing.
        if (item.progress > 0 && per < 1.0) per = 1.0
        // toInt truncates instead of rounding, so 99.7 shows as 99%. Progress above goal gives a
        // value over 100, which the text shows unchanged, while the ProgressBar clamps it to its
        // own maximum.
        holder.binding.tvPer.text = per.toInt().toComma() + "%"
        holder.binding.progress.progress = per.toInt()

        // A false mVisibleActive is checked first and wins whatever remain is. Otherwise a remain
        // from 0 through 5 picks img_alarm_2. Any value outside 0..5, negative ones included,
        // falls through to img_alarm_1.
        val remain = DateUtil.getDateDiff(item.edate)
        /* 알람 */
        /* 마감 */
        when {
            /* 투표가 종료 되었을시 */
            !mVisibleActive -> {
                /* 검정 */
                holder.binding.ivAlert.setImageResource(R.drawable.img_alarm_3)
            }
            remain in 0..5 -> {
                /* 빨강 */
                holder.binding.ivAlert.setImageResource(R.drawable.img_alarm_2)
            }
            else -> {
                /* 회색 */
                holder.binding.ivAlert.setImageResource(R.drawable.img_alarm_1)
            }
        }
    }

    inner class RankingViewHolder(val binding: ItemSupportVoteBinding) :
        RecyclerView.ViewHolder(binding.root)
}
