/*
 * Binds season ranking entries into item_season rows that show the picture, name, vote total and
 * the gap to a top count held in mTopVR. Tapping the picture opens the artist screen for the
 * entry's code. updateTopCount only stores the new top value, so the list has to be rebound before
 * the gaps change.
 */
package com.briderix.thekking._frame._main.fragment.ranking.season.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b1.ViewIds
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.common.adapter.BaseListAdapter
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.network.model.VoteContents
import g1.BaseActivity

class SeasonVoteAdapter(val mContext: BaseActivity) : BaseListAdapter<VoteContents>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Top vote count the gaps are measured from; until updateTopCount is called it is 0, so every
     * gap shows as a negative total.
     */
    var mTopVR: Long = 0

    /**
     * The stable id comes from the hash of _id, and every item with a null _id gets 0.
     */
    override fun getItemId(position: Int): Long {
        val itemObj = getItem(position)
        return itemObj._id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemObj = getItem(position)
        val itemView = holder.itemView

        itemView.findViewById<ImageView>(ViewIds.iv_image).intoVote(itemObj.pic, true)

        itemView.findViewById<ImageView>(ViewIds.iv_image).setOnClickListener {
            ArtistActivity.open(mContext, itemObj.code)
        }

        // rank numbering starts at 2 for this list
        itemView.findViewById<TextView>(ViewIds.tv_rank).text = (position + 2).toString()
        itemView.findViewById<TextView>(ViewIds.tv_name).text = itemObj.name
        itemView.findViewById<TextView>(ViewIds.tv_name).isSelected = true
        itemView.findViewById<TextView>(ViewIds.tv_total).text = itemObj.total.toComma()
        // Example: with mTopVR 1500 and a total of 1200 the gap reads 300 after toComma, while a
        // total above mTopVR gives a negative gap.
        itemView.findViewById<TextView>(ViewIds.tv_top_gap).text =
            (mTopVR - itemObj.total).toComma()
    }

    fun updateTopCount(mTopVR: Long) {
        this.mTopVR = mTopVR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_season, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
