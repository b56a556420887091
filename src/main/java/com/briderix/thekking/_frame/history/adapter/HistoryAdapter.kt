/*
 * Shows a list of HistoryData records in a RecyclerView, using one of two row layouts per record.
 * getItemViewType sorts each record by its point type, onCreateViewHolder inflates the matching
 * binding for that type, and onBindViewHolder fills the row. The row shows a label built from the
 * result code, title and detail, plus the value and the date. Records come from the base adapter's
 * getItem, so the position passed to each method must index the same list.
 */
package com.briderix.thekking._frame.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.R
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toDate
import com.briderix.thekking.databinding.ItemHistoryPointBinding
import com.briderix.thekking.databinding.ItemHistoryVrBinding
import com.briderix.thekking.network.model.HistoryData

class HistoryAdapter(val mContext: Context) :
    _BaseRecyclerViewAdapter<HistoryData>() {
    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private val inflater = LayoutInflater.from(mContext)

    /**
     * The values 1 and 0 are the contract with onCreateViewHolder, which tests only for 1, so a
     * new type value needs a matching branch there.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // the VOTE_ point types use the VR layout
        return when (item.type) {
            TYPE_POINT.VOTE_NORMAL,
            TYPE_POINT.VOTE_SPECIAL,
            TYPE_POINT.VOTE_STAR -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * Any viewType other than 1, including 0, gets the point layout; attachToParent is false
     * because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = ItemHistoryVrBinding.inflate(inflater, parent, false)
            return HistoryVrViewHolder(binding)
        } else {
            val binding = ItemHistoryPointBinding.inflate(inflater, parent, false)
            return HistoryPointViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Lets the base adapter do its own binding work before this row's text is set.
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        // Title and detail carry their own leading separator and become empty when null, so the
        // parts join cleanly: result "R", title "T", detail "D" gives "R T - D", and with both
        // null just "R".
        val title = if (item.title == null) "" else " ${item.title}"
        val detail = if (item.detail == null) "" else " - ${item.detail}"

        var result = ""
        // Result code n in 0..21 picks string tag_(n+1), so code 3 gives tag_4; any other code
        // leaves result empty, and the label then starts with the title's leading space.
        when (item.result) {
            0 -> {
                result = mContext.getString(R.string.tag_1)
            }
            1 -> {
                result = mContext.getString(R.string.tag_2)
            }
            2 -> {
                result = mContext.getString(R.string.tag_3)
            }
            3 -> {
                result = mContext.getString(R.string.tag_4)
            }
            4 -> {
                result = mContext.getString(R.string.tag_5)
            }
            5 -> {
                result = mContext.getString(R.string.tag_6)
            }
            6 -> {
                result = mContext.getString(R.string.tag_7)
            }
            7 -> {
                result = mContext.getString(R.string.tag_8)
            }
            8 -> {
                result = mContext.getString(R.string.tag_9)
            }
            9 -> {
                result = mContext.getString(R.string.tag_10)
            }

            10 -> {
                result = mContext.getString(R.string.tag_11)
            }

            11 -> {
                result = mContext.getString(R.string.tag_12)
            }
            12 -> {
                result = mContext.getString(R.string.tag_13)
            }
            13 -> {
                result = mContext.getString(R.string.tag_14)
            }
            14 -> {
                result = mContext.getString(R.string.tag_15)
            }
            15 -> {
                result = mContext.getString(R.string.tag_16)
            }
            16 ->  {
                result = mContext.getString(R.string.tag_17)
            }
            17 ->  {
                result = mContext.getString(R.string.tag_18)
            }
            18 ->  {
                result = mContext.getString(R.string.tag_19)
            }
            19 ->  {
                result = mContext.getString(R.string.tag_20)
            }
            20 ->  {
                result = mContext.getString(R.string.tag_21)
            }
            21 ->  {
                result = mContext.getString(R.string.tag_22)
            }
        }

        // Both holders receive identical text and only their layouts differ; a holder of any other
        // class is left unbound.
        if (viewHolder is HistoryVrViewHolder) {
            viewHolder.binding.tvTitle.text = "$result$title$detail"
            viewHolder.binding.tvPoint.text = item.value.toComma()
            viewHolder.binding.tvAdate.text = item.adate.toDate()
        } else if (viewHolder is HistoryPointViewHolder) {
            viewHolder.binding.tvTitle.text = "$result$title$detail"
            viewHolder.binding.tvPoint.text = item.value.toComma()
            viewHolder.binding.tvAdate.text = item.adate.toDate()
        }
    }

    inner class HistoryPointViewHolder(val binding: ItemHistoryPointBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HistoryVrViewHolder(val binding: ItemHistoryVrBinding) :
        RecyclerView.ViewHolder(binding.root)
}
