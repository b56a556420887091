/*
 * Binds each SupportGroupResponse item to a support-group tile that shows its title and a
 * background image loaded from pic. Tapping a tile opens SupportActivity with that group's _id and
 * title. Items come from the base adapter's getItem. Item ids are derived from _id, so the
 * RecyclerView can match rows across data changes.
 */
package com.briderix.thekking._frame._main.fragment.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame._main.fragment.mall.support.SupportActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoSupportGroup
import com.briderix.thekking.databinding.ItemMainSectionSupportItemBinding
import com.briderix.thekking.network.model.SupportGroupResponse

class MallSectionSupportAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<SupportGroupResponse>() {

    private val inflater = LayoutInflater.from(mContext)

    init {
        // Stable ids have to be enabled before the adapter is attached to a RecyclerView;
        // getItemId below supplies the ids.
        setHasStableIds(true)
    }

    inner class VoteViewHolder(val binding: ItemMainSectionSupportItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ItemMainSectionSupportItemBinding.inflate(inflater, viewGroup, false)
        return VoteViewHolder(root)
    }

    override fun onBindNormalItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindNormalItemView(viewHolder, position)
        // Because the cast is nullable, a null holder skips binding instead of failing; a holder
        // of another type would still throw.
        val holder = viewHolder as VoteViewHolder?
        val item = getItem(position)

        holder?.binding?.let {
            it.tvTitle.text = item.title
            // A TextView only scrolls as a marquee while it is selected, provided its layout sets
            // marquee ellipsizing.
            it.tvTitle.isSelected = true
            it.ivBg.intoSupportGroup(item.pic)

            holder.binding.root.setOnClickListener {
                SupportActivity.open(mContext, item._id, item.title)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Equal _id values give equal hash codes, so the same group keeps the same id when the
        // list is refreshed.
        return getItem(position)._id.hashCode().toLong()
    }

}
