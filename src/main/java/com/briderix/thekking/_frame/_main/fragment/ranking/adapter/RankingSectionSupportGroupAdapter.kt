/*
 * Binds SupportGroupResponse items into support-group cards that show a title and background image
 * and open SupportActivity for that group on tap. Binding goes through the base adapter's
 * onBindNormalItemView. Stable ids come from each item's _id, so RecyclerView keeps views matched
 * to the same groups across data updates.
 */
package com.briderix.thekking._frame._main.fragment.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame._main.fragment.mall.support.SupportActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoSupportGroup
import com.briderix.thekking.databinding.ItemMainSectionSupportItemBinding
import com.briderix.thekking.network.model.SupportGroupResponse

class RankingSectionSupportGroupAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<SupportGroupResponse>() {

    private val inflater = LayoutInflater.from(mContext)

    init {
        // Stable ids rely on getItemId returning the same value for the same item. Here that value
        // is the hash of _id, so two different ids with equal hashes would share an id.
        setHasStableIds(true)
    }

    inner class RankingSectionSupporGroupViewHolder(val binding : ItemMainSectionSupportItemBinding) : RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMainSectionSupportItemBinding.inflate(inflater,viewGroup,false)
        return RankingSectionSupporGroupViewHolder(binding)
    }

    override fun onBindNormalItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindNormalItemView(viewHolder, position)

        // A holder of any other type leaves the row unbound instead of failing the cast.
        val binding = (viewHolder as? RankingSectionSupporGroupViewHolder)?.binding ?: return
        val supportGroupData = getItem(position)


        binding.tvTitle.text = supportGroupData.title
        // Selecting the title is what lets a marquee ellipsize, if the layout uses one, actually
        // scroll.
        binding.tvTitle.isSelected = true

        binding.ivBg.intoSupportGroup(supportGroupData.pic)
        binding.root.setOnClickListener {
            // The group's id and title are both passed so the opened screen can show the title
            // straight away.
            SupportActivity.open(mContext , supportGroupData._id, supportGroupData.title)
        }
    }

    /**
     * Converts the Int hash of _id to Long, as stable ids require.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id.hashCode().toLong()
}
