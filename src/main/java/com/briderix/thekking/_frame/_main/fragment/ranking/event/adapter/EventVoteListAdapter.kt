/*
 * Shows the event vote lounge as a RecyclerView of EventVoteContents: one banner row and rows for
 * each candidate. getItemViewType returns 1 for banner items and 0 otherwise, and
 * onCreateViewHolder and onBindViewHolder switch on that code. The banner's picture and click
 * target come from mEventVoteData rather than from the item, so that response must be assigned
 * before a banner row binds or the lateinit access throws. Candidate rows open a photo viewer on
 * their picture and EventArtistActivity for voting.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame._main.fragment.ranking.event.EventArtistActivity
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteDetailActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.PhotoViewer
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ItemRankingEventBannerBinding
import com.briderix.thekking.databinding.ItemRankingEventBinding
import com.briderix.thekking.network.API.URL
import com.briderix.thekking.network.model.EventLoungeResponse
import com.briderix.thekking.network.model.EventVoteContents

class EventVoteListAdapter(
    val mContext: _BaseActivity,
    val updateListener: (() -> Unit)
) : _BaseRecyclerViewAdapter<EventVoteContents>() {
    private val inflater = LayoutInflater.from(mContext)
    /**
     * Must be set by the caller before the list shows a banner row; it is also handed whole to the
     * detail screen.
     */
    lateinit var mEventVoteData: EventLoungeResponse

    inner class BannerViewHolder(val binding: ItemRankingEventBannerBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EventViewHolder(val binding: ItemRankingEventBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        /**
         * Stable id is the hash of _id, so candidates whose ids share a hash report the same id.
         */
        return getItem(position)._id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isBanner) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemRankingEventBannerBinding.inflate(inflater, parent, false)
            BannerViewHolder(binding)
        } else {
            val binding = ItemRankingEventBinding.inflate(inflater, parent, false)
            EventViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val item = getItem(position)

        if (viewHolder is BannerViewHolder) {
            // The banner comes from the shared response, not the item, so every banner row shows
            // the same picture.
            val banner = mEventVoteData.banner
            viewHolder.binding.ivBanner.intoVoteBanner(banner)
            viewHolder.binding.ivBanner.setOnClickListener {
                // The clicked view is passed along with the response.
                EventVoteDetailActivity.open(mContext, mEventVoteData, it)
            }
        } else if (viewHolder is EventViewHolder) {
            val pic = item.pic
            viewHolder.binding.ivImage.intoVote(pic, true)
            viewHolder.binding.ivImage.setOnClickListener {
                // The full-size URL is the FS_VOTE prefix followed by the candidate's picture
                // name.
                PhotoViewer.open(viewHolder.binding.ivImage, URL.FS_VOTE + item.pic)
            }
            viewHolder.binding.tvName.text = item.name
            // Selecting the TextView lets a long name scroll when its layout uses marquee
            // ellipsizing.
            viewHolder.binding.tvName.isSelected = true
            viewHolder.binding.tvSub.text = item.sub

            viewHolder.binding.btnVote.setClickAnimationListener {
                // The vote button hands this candidate to EventArtistActivity.
                EventArtistActivity.open(mContext, item)
            }
        }
    }
}
