/*
 * Binds notice board entries to rows of a list built on LoadMoreAdapter, using one layout for
 * every row. Each bind lets the base class run first. It then fills the row from the item at that
 * position with a date, a title led by a category-coloured star, and a tap that opens the board
 * screen for that entry.
 */
package app.main.ranking.section

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.format.toDate
import com.briderix.thekking.R
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking.network.model.BoardData
import kotlinx.android.synthetic.main.item_ranking_notice.view.*

class NoticeAdapter(val mContext: Context) : LoadMoreAdapter<BoardData>() {
    private val inflater = LayoutInflater.from(mContext)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val itemView = viewHolder.itemView

        itemView.tv_title.text = item.title
        itemView.tv_adate.text = item.adate?.toDate()

        // A star and a space are put before the title, and the span from 0 to 1 colours only the
        // star, so title "News" becomes "★ News". Category 1 and category 2 each get their own
        // colour, and any other value gets the default one.
        val str = "★ ${item.title}"
        val builder = SpannableStringBuilder(str)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, when (item.category) {
                1 -> R.color.board_cetegory2
                2 -> R.color.board_cetegory3
                else -> R.color.board_cetegory1
            })),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemView.tv_title.setText(builder, TextView.BufferType.SPANNABLE)

        // Tapping needs mContext to be an AnimatedActivity, because the cast throws otherwise.
        itemView.setOnClickListener { BoardActivity.open(mContext as AnimatedActivity, 0, item._id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoticeViewHolder(
            inflater.inflate(
                R.layout.item_ranking_notice,
                parent,
                false
            )
        )
    }

    inner class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
