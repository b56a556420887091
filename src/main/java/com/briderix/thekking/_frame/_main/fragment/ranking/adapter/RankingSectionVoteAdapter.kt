/*
 * Binds LoungeResponse vote lounges into vote cards. Each card has a background picked by name
 * from the item's bg index, the first content's picture and the title, and tapping it opens
 * VoteAcitvity with the adapter's whole list and the tapped position. Items without contents show
 * only a title. Stable ids come from each item's _id.
 */
package com.briderix.thekking._frame._main.fragment.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.databinding.ItemMainSectionVoteItemBinding
import com.briderix.thekking.network.model.LoungeResponse

/**
 * Taps pass the list that the adapter shows, with the adapter position.
 */
class RankingSectionVoteAdapter(val mContext: _BaseActivity, val mVoteLounge: ArrayList<LoungeResponse>?) : _BaseRecyclerViewAdapter<LoungeResponse>() {


    private val inflater = LayoutInflater.from(mContext)

    init {
        setHasStableIds(true)
    }

    inner class VoteViewHolder(val binding : ItemMainSectionVoteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMainSectionVoteItemBinding.inflate(inflater,viewGroup,false)
        return VoteViewHolder(binding)
    }

    override fun onBindNormalItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindNormalItemView(viewHolder, position)
        val binding = (viewHolder as? VoteViewHolder)?.binding ?: return
        val vote = getItem(position)

        // Items with no contents show only their title, with the images and click target cleared.
        if(vote.contents.size > 0){
            // The drawable is looked up by name at run time: bg 0 gives img_bg_vote_sum1, bg 2
            // gives img_bg_vote_sum3. The package name is fixed here rather than taken from the
            // context.
            val bg = mContext.resources.getIdentifier("img_bg_vote_sum${vote.bg + 1}", "drawable", "com.briderix.thekking")
            binding.ivBg.setImageResource(bg)
            // Only the first content's picture is shown, even when a lounge has several.
            val voteContent = vote.contents[0]
            binding.ivImage.intoVote(voteContent.pic,true)

            binding.layoutFrame.setOnClickListener{
                // Passes dataList and the position captured when this row was bound, so the opened
                // screen gets the full list with that index.
                VoteAcitvity.open(mContext, dataList, position)
            }


            binding.tvTitle.text = vote.title
            binding.tvTitle.isSelected = true
        } else {
            // Clearing the images and listener matters because holders are recycled, and a reused
            // row would otherwise keep the previous item's pictures and click target.
            binding.ivBg.setImageDrawable(null)
            binding.ivImage.setImageDrawable(null)
            binding.layoutFrame.setOnClickListener(null)
            binding.tvTitle.text = vote.title
        }
    }

    /**
     * The Int hash of _id is widened to Long so the same lounge keeps the same stable id across
     * updates.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id.hashCode().toLong()
}
