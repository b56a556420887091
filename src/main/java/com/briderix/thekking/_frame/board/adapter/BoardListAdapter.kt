/*
 * Binds board posts into a RecyclerView, using one row layout per board type; the type is fixed at
 * construction and is not read from each item. Data rows use the board type as their view type. On
 * the QnA board an extra last row gets view type 99 and shows a static bottom layout.
 * onCreateViewHolder inflates the matching binding and BoardViewHolder wraps its root.
 * onBindViewHolder skips that footer and casts the stored binding back to the layout for the board
 * type. Notice rows open and close on tap through each item's isOpened flag.
 */
package com.briderix.thekking._frame.board.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briderix.thekking.R
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.extension.toDate
import com.briderix.thekking.databinding.ItemEventBinding
import com.briderix.thekking.databinding.ItemNoticeBinding
import com.briderix.thekking.databinding.ItemPolicyBinding
import com.briderix.thekking.databinding.ItemQnaBinding
import com.briderix.thekking.databinding.ItemQnaBottomBinding
import com.briderix.thekking.network.model.BoardData
import com.briderix.thekking.util.clog

class BoardListAdapter(
    val mContext: Context,
    val type_board: Int,
    val updateListener: () -> Unit,
) : _BaseRecyclerViewAdapter<BoardData>(){


    /**
     * Created once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)


    // QnA boards show one extra bottom item after the data rows
    override fun getItemCount(): Int {
        return super.getItemCount() +  if(type_board == TYPE_BOARD.QNA) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every data row shares the board type as its view type. For QnA, the last position
        // (itemCount - 1, which counts the footer) returns 99. For example, QnA with 3 posts has
        // itemCount 4: positions 0–2 get QNA and position 3 gets 99.
        return if(type_board == TYPE_BOARD.QNA && position == itemCount-1) 99 else type_board

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        clog("viewType $viewType")

        // Any type not listed falls back to the bottom layout, which BoardViewHolder accepts.
        val binding: ViewBinding = when (viewType) {
            TYPE_BOARD.NOTICE -> {
                ItemNoticeBinding.inflate(inflater, parent, false)
            }
            TYPE_BOARD.EVENT -> {
                ItemEventBinding.inflate(inflater, parent, false)
            }
            TYPE_BOARD.POLICY -> {
                ItemPolicyBinding.inflate(inflater, parent, false)
            }
            // DICTIONARY reuses the policy layout, so its bind branch also casts to
            // ItemPolicyBinding.
            TYPE_BOARD.DICTIONARY -> {
                ItemPolicyBinding.inflate(inflater, parent, false)
            }
            TYPE_BOARD.QNA -> {
                ItemQnaBinding.inflate(inflater, parent, false)
            }
            99 -> {
                ItemQnaBottomBinding.inflate(inflater, parent, false)
            }
            else -> {
                ItemQnaBottomBinding.inflate(inflater, parent, false)
            }
        }


        return BoardViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The QnA footer has no data item behind it, so it returns before getItem.
        if(type_board == TYPE_BOARD.QNA && position == itemCount-1){
            return
        }


        // The cast holds because onCreateViewHolder only returns BoardViewHolder.
        val holder = viewHolder as BoardViewHolder
        val item = getItem(position)

        item.let {

            // Branches on the adapter's board type, which equals the view type of every data row,
            // so each cast below meets the binding inflated for that type.
            when (type_board) {
                TYPE_BOARD.DICTIONARY -> {
                    (holder.binding as ItemPolicyBinding).run {
                        tvTitle.text = it.title
                        tvContents.text = it.content
                    }
                }
                TYPE_BOARD.QNA -> {
                    (holder.binding as ItemQnaBinding).run {
                        tvTitle.text = it.title
                        tvContents.text = it.content
                    }
                }
                TYPE_BOARD.POLICY -> {
                    (holder.binding as ItemPolicyBinding).run {
                        tvTitle.text = it.title
                        tvContents.text = it.content
                    }
                }
                TYPE_BOARD.EVENT -> {
                    (holder.binding as ItemEventBinding).run {
                        tvTitle.text = it.title
                        // Event rows show only the title and the adate passed through toDate; a
                        // null adate clears the date text.
                        tvAdate.text = it.adate?.toDate()
                    }
                }
                TYPE_BOARD.NOTICE -> {
                    (holder.binding as ItemNoticeBinding).run {
                        tvTitle.text = it.title
                        tvContents.text = it.content
                        item.also {
                            // The arrow is rotated 180° while the row is open, in step with
                            // whether the contents block is shown.
                            layoutContents.visibility = if (it.isOpened) View.VISIBLE else View.GONE
                            ivArrow.rotation = if (it.isOpened) 180f else 0f
                            root.setOnClickListener {
                                // Toggles this item's open state and redraws the whole list.
                                // Rebinding then applies the new visibility and arrow rotation.
                                item.isOpened = !item.isOpened
                                notifyDataSetChanged()
                            }
                        }
                        tvAdate.text = it.adate?.toDate()

                        // Replaces the plain title set above with a star prefix. Only the first
                        // character (span 0 to 1) is coloured by category: 1 uses board_cetegory2,
                        // 2 uses board_cetegory3, and any other value uses board_cetegory1.
                        val SS = SpannableStringBuilder("★ " + item.title)
                        SS.setSpan(
                            ForegroundColorSpan(
                                ActivityCompat.getColor(
                                    mContext,
                                    when(item.category){
                                        1 -> R.color.board_cetegory2
                                        2 -> R.color.board_cetegory3
                                        else -> R.color.board_cetegory1
                                    }
                                )
                            ),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvTitle.setText(SS, TextView.BufferType.SPANNABLE)
                    }
                }
                else -> {

                }
            }

        }

    }



    /**
     * Takes the binding as Any, so one holder type serves every layout. The constructor picks the
     * matching root view and throws IllegalArgumentException for any other object. Bind code casts
     * binding back to the concrete type.
     */
    inner class BoardViewHolder(val binding: Any) : RecyclerView.ViewHolder(
        when (binding) {
            is ItemNoticeBinding -> binding.root
            is ItemEventBinding -> binding.root
            is ItemPolicyBinding -> binding.root
            is ItemQnaBinding -> binding.root
            is ItemQnaBottomBinding -> binding.root
            else -> throw IllegalArgumentException("Unknown binding type")
        }
    )




}
