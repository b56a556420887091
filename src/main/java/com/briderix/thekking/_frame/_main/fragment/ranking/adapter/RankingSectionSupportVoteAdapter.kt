/*
 * Binds SupportVoteResponse items into support-vote cards. Each card shows a name with a suffix
 * chosen by request type, an image, a start-to-end date range, and a progress percentage with a
 * bar. Tapping opens SupportVoteDetailAcitvity for the item's _id. Like the other section
 * adapters, it enables stable ids derived from _id and binds through onBindNormalItemView.
 */
package com.briderix.thekking._frame._main.fragment.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteDetailAcitvity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.REQUEST_SUPPORT
import com.briderix.thekking.common.extension.intoSupportVote
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toSupportETC
import com.briderix.thekking.databinding.ItemMainSectionSupportVoteItemBinding
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.util.DateUtil.getDate

class RankingSectionSupportVoteAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<SupportVoteResponse>() {


    private val inflater = LayoutInflater.from(mContext)

    init {
        // Paired with getItemId below, which hashes each item's _id.
        setHasStableIds(true)
    }

    inner class RankingSectionSupportVoteViewHolder(val binding : ItemMainSectionSupportVoteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMainSectionSupportVoteItemBinding.inflate(inflater,viewGroup,false)
        return RankingSectionSupportVoteViewHolder(binding)
    }

    override fun onBindNormalItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindNormalItemView(viewHolder, position)
        var delivery = getItem(position)
        var name = delivery.name

        // A holder that is not this adapter's type returns without binding.
        val binding = (viewHolder as? RankingSectionSupportVoteViewHolder)?.binding ?: return

        // The request type decides the suffix. BIRTHDAY and COMEBACK use fixed strings, and ETC
        // uses toSupportETC. DEBUT picks one of three strings by item count: 0, 1 to 99, or 100
        // and up. Any other type shows the name alone.
        name = when(delivery.request){
            REQUEST_SUPPORT.BIRTHDAY ->  name + "_" + mContext.getString(R.string.request_1)
            REQUEST_SUPPORT.COMEBACK ->  name + "_" + mContext.getString(R.string.request_2)
            REQUEST_SUPPORT.DEBUT ->  {
                when(delivery.item >= 100){
                    // For example, with item 150 the name becomes name, an underscore, then
                    // request_3_2 formatted with 150.
                    true ->  name + "_" + String.format(mContext.getString(R.string.request_3_2), delivery.item)
                    else -> {

                        when(delivery.item == 0){
                            true ->  name + "_" + mContext.getString(R.string.request_3_0)
                            else ->  name + "_" + String.format(mContext.getString(R.string.request_3_1), delivery.item)
                        }



                    }
                }
            }

            // The ETC suffix text comes from the item count through toSupportETC, resolved with
            // the activity context.
            REQUEST_SUPPORT.ETC ->  name + "_" + delivery.item.toSupportETC(mContext)
            else ->  name

        }

        binding.tvName.text = name

        binding.ivImage.intoSupportVote(delivery.pic,false)

        binding.root.setOnClickListener { SupportVoteDetailAcitvity.open(mContext, delivery._id)}

        binding.tvName.isSelected = true
        // desc_range receives the start and end dates in that order, each passed through getDate.
        binding.tvDate.text = String.format(mContext.getString(R.string.desc_range), getDate(delivery.sdate),getDate(delivery.edate) )
        binding.tvDate.isSelected = true

        /**
         * Progress against the goal; any non-zero progress shows at least 1% and a minimum bar of 6
         */
        val goal = delivery.goal
        // The division is done in Double, and a goal of 0 gives 0.0 without dividing. For
        // example, a progress of 500 against a goal of 1000 gives 50.0.
        var per: Double = if (goal.toDouble() == 0.0) 0.0 else delivery.progress.toDouble() / goal * 100.0

        // per feeds the text and per2 feeds the bar, so the two can differ after the minimums
        // below.
        var per2 = per

        // For example, progress 3 of goal 1000 gives 0.3, so the text shows 1% and the bar shows
        // 6. Progress 50 of 1000 gives 5.0, so the text shows 5% and the bar shows 6. Zero
        // progress leaves both at 0.
        if(delivery.progress > 0L){
            if(per < 1)per = 1.0
            if(per < 6) per2 = 6.0
        }
        // toInt truncates, so 99.9 shows 99%. toComma formats the whole number, which matters once
        // progress passes the goal and the value exceeds 999.
        binding.tvPer.text = "${per.toInt().toComma()}%"
        binding.progress.progress = per2.toInt()
    }

    /**
     * Same stable-id scheme as the other section adapters: the Int hash of _id widened to Long.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id.hashCode().toLong()
}
