/*
 * Turns a list of integer item codes into rows with one text label each, and reports taps back
 * through an optional callback. Each label is built from string resources chosen by the code's
 * range. On a tap the caller gets both the code and the exact label shown, so it does not have to
 * rebuild the text.
 */
package com.briderix.thekking._frame._main.fragment.mall.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.databinding.ItemDebutBinding

class DebutListAdapter(
    val mContext: _BaseActivity,
    val listener: ((code: Int, message: String) -> Unit)? = null
) : _BaseRecyclerViewAdapter<Int>() {
    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(ItemDebutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder as RankingViewHolder
        var message = ""

        // There are three cases. A code of 0 uses request_3_0 with no number. A code of 100 or
        // more fills request_3_2 with the code, so 150 gives request_3_2 with 150. Every other
        // value, including 1 through 99 and any negative code, fills request_3_1.
        if (item != 0) {
            message += if (item >= 100) String.format(
                mContext.getString(R.string.request_3_2),
                item
            )
            else String.format(
                mContext.getString(R.string.request_3_1),
                item
            )
        } else message += mContext.getString(R.string.request_3_0)

        holder.binding.tvName.text = message

        // When listener is null, tapping a row does nothing.
        holder.binding.root.setOnClickListener {
            listener?.invoke(item, message)
        }
    }

    inner class RankingViewHolder(val binding: ItemDebutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
