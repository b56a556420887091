/*
 * Renders season ranking rows, each showing a candidate's picture, name, total votes and how far
 * that total trails the leader. The leader's total is not part of the list data. It is pushed in
 * through updateTopCount and kept in mTopVR, which every bind reads, so a caller that changes it
 * must also trigger a rebind for the gaps to refresh. Tapping a picture opens ArtistActivity for
 * that item's code.
 */
package com.briderix.thekking._frame._main.fragment.ranking.season.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ItemSeasonBinding
import com.briderix.thekking.network.model.VoteContents

class SeasonListAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<VoteContents>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Leader's total used for the gap column. Until updateTopCount is called it stays 0, so each
     * gap shows as the item's total negated.
     */
    var mTopVR = 0L

    fun updateTopCount(vr: Long) {
        mTopVR = vr
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val binding = ItemSeasonBinding.inflate(inflater, parent, false)
        return RankingViewHolder(binding)
    }

    /**
     * Stable id taken from the hash of _id; a null _id maps to 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id?.hashCode()?.toLong() ?: 0L

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val holder = viewHolder as RankingViewHolder

        holder.binding.ivImage.intoVote(item.pic, true)

        holder.binding.ivImage.setOnClickListener {
            ArtistActivity.open(mContext, item.code)
        }

        // Ranks start at 2: position 0 shows "2" and position 4 shows "6".
        holder.binding.tvRank.text = "${position + 2}"
        // 이름
        holder.binding.tvName.text = item.name
        holder.binding.tvName.isSelected = true
        // 총 투표수
        holder.binding.tvTotal.text = item.total.toLong().toComma()

        // TOP 과 갭차이
        holder.binding.tvTopGap.text = (mTopVR - item.total).toComma()
    }

    inner class RankingViewHolder(val binding: ItemSeasonBinding) : RecyclerView.ViewHolder(binding.root)
}
