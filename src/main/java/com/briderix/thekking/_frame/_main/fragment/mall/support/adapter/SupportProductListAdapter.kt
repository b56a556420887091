/*
 * Binds support products into rows that show the title, location, comma-formatted goal and a
 * banner image. Tapping a row opens the vote screen for that product. The mGID given at
 * construction is passed along with each product's title and _id, so every row in one adapter
 * instance opens with the same mGID.
 */
package com.briderix.thekking._frame._main.fragment.mall.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteAcitvity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoSupportProductBanner
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ItemSupportProductBinding
import com.briderix.thekking.network.model.SupportProductResponse

class SupportProductListAdapter(
    val mContext: _BaseActivity,
    val mGID: String
) : _BaseRecyclerViewAdapter<SupportProductResponse>() {
    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(ItemSupportProductBinding.inflate(inflater, parent, false))
    }

    /**
     * The id is the Int hashCode of _id widened to Long, so there are at most 2^32 distinct ids.
     * Two products whose _id values hash alike get the same id.
     */
    override fun getItemId(position: Int): Long {
        return this.getItem(position)._id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder as RankingViewHolder

        /* 텍스트 */
        holder.binding.tvLocation.text = item.location
        holder.binding.tvGoal.text = item.goal.toComma()

        holder.binding.ivBanner.intoSupportProductBanner(item.pic)

        // The lambda captures item at bind time, so it opens the product this holder was most
        // recently bound to.
        holder.binding.root.setOnClickListener {
            SupportVoteAcitvity.open(
                mContext,
                item.title,
                item._id,
                mGID
            )
        }
        holder.binding.tvName.text = item.title
    }

    inner class RankingViewHolder(val binding: ItemSupportProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}
