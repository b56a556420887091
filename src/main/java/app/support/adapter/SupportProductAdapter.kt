/*
 * Shows each SupportProductResponse as a row in a load-more list, with its location,
 * comma-formatted goal, banner image and title. Tapping a row opens SupportVoteAcitvity with that
 * item's title and _id plus the adapter-wide mGID. Every row is inflated from one layout.
 */
package app.support.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.intoSupportProductBanner
import app.format.toComma
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteAcitvity
import com.briderix.thekking.network.model.SupportProductResponse
import kotlinx.android.synthetic.main.item_support_product.view.*
import org.koin.android.ext.android.inject

class SupportProductAdapter(
    val mContext: AnimatedActivity,
    val mGID: String
) : LoadMoreAdapter<SupportProductResponse>() {

    private val inflater = LayoutInflater.from(mContext)
    val app: CustomerStore by mContext.inject()

    /**
     * The id is the hash of _id widened to Long, so equal _id strings always give equal ids.
     */
    override fun getItemId(position: Int): Long =
        getItem(position)._id.hashCode().toLong()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Runs the base LoadMoreAdapter binding before this item's fields are written into the
        // row.
        super.onBindViewHolder(viewHolder, i)
        getItem(i).run {
            viewHolder.itemView.run {
                tv_location.text = location
                tv_goal.text = goal.toComma()
                iv_banner.intoSupportProductBanner(pic)
                // The listener is replaced on every bind, so a recycled row opens the item it
                // shows now, not the item it showed before.
                setOnClickListener {
                    SupportVoteAcitvity.open(mContext, title, _id, mGID)
                }
                tv_name.text = title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder =
        ItemViewHolder(inflater.inflate(R.layout.item_support_product, parent, false))

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
