/*
 * Lists the vote entries of an event, drawing an item flagged as banner as a banner row and every
 * other item as an artist card. The banner's picture and detail screen come from mEventVoteData,
 * which is set on the adapter from outside. Each card is bound from its own item and offers a
 * photo viewer and a vote button.
 */
package app.ui.ranking.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.intoVote
import app.format.intoVoteBanner
import app.format.setClickAnimationListener
import app.network.MainApiProvider.StorageUrls
import app.notice.popup.PhotoViewer
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.EventArtistActivity
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteDetailActivity
import com.briderix.thekking.network.model.EventLoungeResponse
import com.briderix.thekking.network.model.EventVoteContents
import kotlinx.android.synthetic.main.item_ranking_event.view.*
import kotlinx.android.synthetic.main.item_ranking_event_banner.view.*
import org.koin.android.ext.android.inject

class EventVoteAdapter(val mContext: AnimatedActivity, val updateListener: () -> Unit) : LoadMoreAdapter<EventVoteContents>() {
    /**
     * Must be set before any banner row is bound, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEventVoteData: EventLoungeResponse
    private val inflater = LayoutInflater.from(mContext)
    val app: CustomerStore by mContext.inject()

    override fun getItemId(position: Int): Long {
        return getItem(position)._id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 is the banner, and onCreateViewHolder picks the banner layout only for 1.
        return if (getItem(position).isBanner) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val itemView = viewHolder.itemView

        if (item.isBanner) {
            itemView.iv_banner.intoVoteBanner(mEventVoteData.banner)
            itemView.iv_banner.setOnClickListener { EventVoteDetailActivity.open(mContext, mEventVoteData, it) }

        } else {
            itemView.iv_image.intoVote(item.pic, true)
            // The viewer gets the full storage URL, FS_VOTE plus the picture name, while intoVote
            // is given item.pic as it is.
            itemView.iv_image.setOnClickListener { PhotoViewer.open(itemView.iv_image, StorageUrls.FS_VOTE + item.pic) }

            itemView.tv_name.text = item.name
            itemView.tv_name.isSelected = true
            itemView.tv_sub.text = item.sub

            // Voting happens on the artist screen; this button only opens that screen with the
            // item.
            itemView.btn_vote.setClickAnimationListener { EventArtistActivity.open(mContext, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventVoteViewHolder {
        return EventVoteViewHolder(
            inflater.inflate(
                if (viewType == 1) R.layout.item_ranking_event_banner else R.layout.item_ranking_event,
                parent,
                false
            )
        )
    }

    inner class EventVoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
