/*
 * Shows a list of plain strings as tappable one-label rows, using the same ItemDebutBinding row
 * layout as DebutListAdapter. Unlike that adapter, its callback receives the row position instead
 * of a stored code, along with the string itself.
 */
package com.briderix.thekking._frame._main.fragment.mall.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.databinding.ItemDebutBinding

class ETCListAdapter(
    val mContext: _BaseActivity,
    val listener: ((code: Int, message: String) -> Unit)? = null
) : _BaseRecyclerViewAdapter<String>() {
    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(ItemDebutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder as RankingViewHolder

        /* 텍스트 */
        holder.binding.tvName.text = item

        // The position is captured when the row is bound. If items are inserted or removed without
        // a rebind, a tap reports the old index. With a null listener the tap is a no-op.
        holder.binding.root.setOnClickListener {
            listener?.invoke(position, item)
        }
    }

    inner class RankingViewHolder(val binding: ItemDebutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
