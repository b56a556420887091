/*
 * Binds BoardData rows into a RecyclerView whose layout depends on the constructor's type_board.
 * Every data row reports type_board as its view type, onCreateViewHolder maps that number to a
 * layout, and onBindViewHolder fills in the title and content. When type_board is 3, one extra
 * last position gets view type 99, which gets the load-more layout and is skipped during binding.
 * When type_board is 0, tapping a row flips its isOpened flag and redraws the list, so the row's
 * content and arrow follow that flag.
 */
package com.briderix.thekking._frame.board.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import compat.ColorCompat
import app.resid.ResourceIds
import com.briderix.thekking.R
import com.briderix.thekking.common.adapter.BaseRecyclerAdapter
import com.briderix.thekking.common.extension.toDate
import com.briderix.thekking.network.model.BoardData
import com.briderix.thekking.util.DebugLog

class BoardAdapter(
    val mContext: Context, val type_board: Int,
    val updateListener: () -> Unit
) : BaseRecyclerAdapter() {

    private val inflater = LayoutInflater.from(mContext)

    // type 3 shows one extra row at the end (view type 99)
    override fun getItemCount(): Int {
        // For example, 5 base items with type_board 3 give 6 positions, and index 5 is the extra
        // row.
        return super.getItemCount() + if (type_board == 3) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount calls the override above, so the last index already includes the extra row.
        if (type_board == 3 && position == itemCount - 1) {
            return 99
        }
        return type_board
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Returning here keeps getItem from being asked for a position past the data.
        if (type_board == 3 && position == itemCount - 1) {
            return
        }

        val view = (holder as BoardViewHolder)
        val item = (getItem(position) as BoardData)

        holder.itemView.apply {

            view.tv_title.text = item.title
            view.tv_contents.text = item.content

            if (type_board == 0) {
                view.layout_contents.setVisibility(if (item.isOpened) View.VISIBLE else View.GONE)
                // The arrow turns to 180 degrees while the row is open and back to 0 when closed.
                findViewById<ImageView>(ResourceIds.iv_arrow).rotation = if (item.isOpened) 180f else 0f

                view.tv_adate.text = item.adate?.toDate()

                // The span from 0 to 1 colours only the star; the category picks blue for 1, red
                // for 2, and green for anything else.
                val title = SpannableStringBuilder("★ " + item.title)
                title.setSpan(
                    ForegroundColorSpan(
                        ColorCompat.getColor(
                            mContext,
                            when (item.category) {
                                1 -> R.color.color_blue
                                2 -> R.color.color_red
                                else -> R.color.color_green
                            }
                        )
                    ),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This replaces the plain title set above.
                view.tv_title.setText(title, TextView.BufferType.SPANNABLE)

                setOnClickListener {
                    item.isOpened = !item.isOpened
                    // The full rebind reapplies visibility and rotation from the new flag.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        DebugLog("viewType $viewType")

        // Types 2 and 4 share one layout, and 99 or any other unmatched value falls to load-more.
        val viewId = when (viewType) {
            0 -> R.layout.view_faq
            1 -> R.layout.view_board
            2, 4 -> R.layout.view_terms
            3 -> R.layout.view_policy

            else -> R.layout.view_loadmore_horizontal
        }
        return BoardViewHolder(inflater.inflate(viewId, parent, false))
    }

    /**
     * Each holder looks up its views once, so every inflated layout must contain all four ids.
     */
    inner class BoardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_adate: TextView = itemView.findViewById(R.id.tv_adate)
        val tv_contents: TextView = itemView.findViewById(R.id.tv_contents)
        val layout_contents: View = itemView.findViewById(R.id.layout_contents)
    }
}
