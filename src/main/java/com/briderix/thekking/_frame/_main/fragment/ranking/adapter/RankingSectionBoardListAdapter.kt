/*
 * Binds BoardData items into notice rows for the ranking section. onCreateViewHolder inflates
 * ItemRankingNoticeBinding with a shared inflater. onBindViewHolder reads the item through the
 * base adapter's getItem and fills the row: a title whose leading star is coloured by category, a
 * formatted adate, and a tap that opens the notice board at that item's _id.
 */
package com.briderix.thekking._frame._main.fragment.ranking.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.extension.toDate
import com.briderix.thekking.databinding.ItemRankingNoticeBinding
import com.briderix.thekking.network.model.BoardData

class RankingSectionBoardListAdapter(val mContext : Context) : _BaseRecyclerViewAdapter<BoardData>() {


    /**
     * Built once from the constructor context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val inflater = LayoutInflater.from(mContext)


    inner class RankingSectionBoardViewHolder(val binding: ItemRankingNoticeBinding) :
        RecyclerView.ViewHolder(binding.root) {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankingNoticeBinding.inflate(inflater, parent, false)
        return RankingSectionBoardViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs before this row's own fields are filled.
        super.onBindViewHolder(viewHolder, position)

        val info = getItem(position)

        (viewHolder as RankingSectionBoardViewHolder).binding.apply {
            // This plain title is replaced by the starred, coloured version set further down, so
            // only the latter is ever seen.
            tvTitle.text = info.title
            // With a null adate the safe call yields null, and the TextView shows empty text.
            tvAdate.text = info.adate?.toDate()

            val spannableString = SpannableStringBuilder("★ ${info.title}")

            // The span covers only index 0 to 1, the star itself. Category 1 maps to
            // board_cetegory2, 2 to board_cetegory3, and any other value, including 0, to
            // board_cetegory1.
            spannableString.setSpan(ForegroundColorSpan(ActivityCompat.getColor(mContext, when(info.category){
                1 ->  R.color.board_cetegory2
                2 ->  R.color.board_cetegory3
                else ->  R.color.board_cetegory1

            })), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvTitle.setText(spannableString, TextView.BufferType.SPANNABLE)

            // mContext is cast to _BaseActivity here, so this adapter must be constructed with an
            // activity of that type.
            root.setOnClickListener {BoardActivity.open(mContext as _BaseActivity,
                    TYPE_BOARD.NOTICE,
                    info._id)}
        }
    }
}
