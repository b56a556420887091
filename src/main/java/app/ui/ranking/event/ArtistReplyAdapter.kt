/*
 * Shows the comment list of an event artist page, made of an optional header row for the artist,
 * an empty-state row and reply rows. getItemViewType sorts each item into one of these,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the item's
 * header or reply part. The signed-in customer, read from CustomerStore, decides whether a reply
 * is the user's own. The reply button writes into the EditText passed in by the screen, so the
 * user can answer by hashtag.
 */
package app.ui.ranking.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.intoArtist
import app.format.intoArtistGroup
import app.format.intoProfile
import app.format.setClickAnimationListener
import app.format.toHashTag
import app.format.toLevelIcon
import app.network.MainApiProvider.StorageUrls
import app.notice.popup.PhotoViewer
import app.notice.popup.ReportHelper
import app.util.CLog
import app.util.StringUtils
import app.util.TimeUtil
import com.briderix.thekking.R
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.EventArtistListData
import kotlinx.android.synthetic.main.item_artist_reply.view.*
import kotlinx.android.synthetic.main.item_event_artist_header.view.*
import org.koin.android.ext.android.inject

class ArtistReplyAdapter(val mContext: AnimatedActivity, val ed_text: EditText) : LoadMoreAdapter<EventArtistListData>() {
    private val inflater = LayoutInflater.from(mContext)
    val app: CustomerStore by mContext.inject()
    /**
     * Read only when the adapter is built, so a later change in the store is not seen unless this
     * property is reassigned.
     */
    var user: CustomerData? = app.get()

    override fun getItemId(position: Int): Long {
        // A null _id gives 0, so all rows without an id share that value.
        return getItem(position)._id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // Header is checked before empty, so an item flagged as both is drawn as a header. These
        // numbers must match the layouts chosen in onCreateViewHolder.
        return if (data.isHeader)
            1
        else if (data.isEmpty)
            2
        else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val holder = viewHolder as ArtistReplyViewHolder
        val itemView = viewHolder.itemView

        if (item.isHeader) {
            item.header?.let {

                itemView.tv_name.text = it.name
                itemView.tv_sub.text = it.sub

                CLog("url ${StorageUrls.FS_VOTE + it.pic_sub}")
                // The group picture is used only when pic_sub is non-empty and differs from this
                // fixed string; otherwise the artist's own pic is loaded.
                if (StringUtils.isNotEmpty(it.pic_sub) && it.pic_sub != "000000000000000000000000") {
                    itemView.iv_artist.intoArtistGroup(it.pic_sub, false)
                } else {
                    itemView.iv_artist.intoArtist(it.pic, false)
                }
            }
        }

        else if (!item.isEmpty) {
            item.reply?.let {

                // Report and reply are hidden on the user's own replies. Both branches set
                // visibility because a recycled row keeps its last state, and INVISIBLE keeps the
                // buttons' space in the layout.
                if (it.nick == user?.nick) {
                    itemView.iv_report.visibility = View.INVISIBLE
                    itemView.btn_reply.visibility = View.INVISIBLE

                } else {
                    itemView.iv_report.visibility = View.VISIBLE
                    itemView.btn_reply.visibility = View.VISIBLE
                }

                itemView.iv_lv.setImageResource(toLevelIcon(it.lv, mContext))
                itemView.tv_nick.text = it.nick
                itemView.iv_profile.intoProfile(it.pic)

                itemView.tv_msg.text = it.msg?.toHashTag()
                itemView.tv_date.text = TimeUtil.getDayWeekTimeString(mContext, it.adate)

                itemView.iv_profile.setClickAnimationListener { _ ->
                    PhotoViewer.open(itemView.iv_profile, StorageUrls.FS_PROFILE + it.pic)
                }

                itemView.btn_reply.setClickAnimationListener { _ ->
                    val str = "#${it.nick} "
                    ed_text.setText(str)
                    ed_text.setSelection(str.length)

                    ed_text.requestFocus()
                }

                itemView.iv_report.setClickAnimationListener { _ ->
                    item._id?.let { id -> ReportHelper.open(mContext, 1, id) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistReplyViewHolder {
        return ArtistReplyViewHolder(
            inflater.inflate(
                when (viewType) {
                    1 -> R.layout.item_event_artist_header
                    2 -> R.layout.item_artist_reply_empty
                    else -> R.layout.item_artist_reply
                },
                parent,
                false
            )
        )
    }

    inner class ArtistReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
