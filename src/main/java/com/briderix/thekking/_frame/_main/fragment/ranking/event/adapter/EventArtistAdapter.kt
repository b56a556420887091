/*
 * Renders a RecyclerView list of EventArtistListData rows in three forms: a header with the
 * artist's name and picture, an empty placeholder, and reply rows. getItemViewType maps a header
 * to 1, an empty row to 2 and anything else to 0, and onCreateViewHolder and onBindViewHolder
 * switch on those same codes, so the three must change together. Reply rows read the user captured
 * at construction and the shared AppData.ignoreContent set. The reply button writes into the
 * EditText passed in by the caller, and the report action rebinds the whole list once the report
 * box calls back.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.PhotoViewer
import com.briderix.thekking.common.dialog.ReportBox
import com.briderix.thekking.common.enums.TYPE_REPORT
import com.briderix.thekking.common.extension.intoArtist
import com.briderix.thekking.common.extension.intoArtistGroup
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toHashTag
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.databinding.ItemArtistReplyBinding
import com.briderix.thekking.databinding.ItemArtistReplyEmptyBinding
import com.briderix.thekking.databinding.ItemEventArtistHeaderBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API.URL
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.EventArtistListData
import com.briderix.thekking.util.DateJavaUtil
import com.briderix.thekking.util.StringUtil
import com.briderix.thekking.util.clog

class EventArtistAdapter(
    val mContext: _BaseActivity,
    val ed_text: EditText
) : _BaseRecyclerViewAdapter<EventArtistListData>() {
    private val inflater = LayoutInflater.from(mContext)
    /**
     * Read once in init and never refreshed by this class, so the own-reply check uses whoever was
     * signed in when the adapter was built; with a null user it matches only replies whose nick is
     * also null.
     */
    var user: CustomerData? = null

    init {
        user = AppData.get()
    }

    inner class ReplyViewHolder(val binding: ItemArtistReplyBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EmptyViewHolder(val binding: ItemArtistReplyEmptyBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: ItemEventArtistHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        /**
         * Stable id is the hash of _id, or 0 when _id is null, so rows with null or hash-colliding
         * ids report the same id.
         */
        return getItem(position)._id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Header is tested before empty, so an item flagged as both renders as a header.
            item.isHeader -> 1
            item.isEmpty -> 2
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemEventArtistHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            2 -> {
                val binding = ItemArtistReplyEmptyBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
            else -> {
                val binding = ItemArtistReplyBinding.inflate(inflater, parent, false)
                ReplyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val item = getItem(position)

        if (viewHolder is HeaderViewHolder) {
            // A header row without header data returns without touching its views.
            val header = item.header ?: return
            viewHolder.binding.tvName.text = header.name
            viewHolder.binding.tvSub.text = header.sub

            // Logs the group picture URL even when the artist picture ends up being loaded.
            clog("url " + "${URL.FS_VOTE}${header.pic_sub}")
            // fall back to the artist picture when no group picture is set
            if (StringUtil.isNotEmpty(header.pic_sub) && header.pic_sub != def.OBJECT_ID_NULL) {
                viewHolder.binding.ivArtist.intoArtistGroup(header.pic_sub, false)
            } else {
                viewHolder.binding.ivArtist.intoArtist(header.pic, false)
            }
        } else if (viewHolder is EmptyViewHolder) {
            // nothing to bind
        } else if (viewHolder is ReplyViewHolder){
            // A reply row without reply data returns without touching its views.
            val reply = item.reply ?: return
            // Ignored replies are collapsed rather than removed, so positions and ids stay
            // unchanged; visibility is set in both branches because recycled holders keep the
            // previous row's state.
            if (AppData.ignoreContent.contains(item._id)) {
                viewHolder.binding.layoutFrame?.visibility = View.GONE
            } else {
                viewHolder.binding.layoutFrame?.visibility = View.VISIBLE
            }
            // Own replies are recognised by nickname, not by id; INVISIBLE hides report and reply
            // but keeps their space so the layout does not shift.
            if (reply.nick == user?.nick) {
                viewHolder.binding.ivReport.visibility = View.INVISIBLE
                viewHolder.binding.btnReply.visibility = View.INVISIBLE
            } else {
                viewHolder.binding.ivReport.visibility = View.VISIBLE
                viewHolder.binding.btnReply.visibility = View.VISIBLE
            }

            viewHolder.binding.ivLv.setImageResource(reply.lv.toLevelIcon(mContext))

            viewHolder.binding.tvNick.text = reply.nick
            viewHolder.binding.ivProfile.intoProfile(reply.pic)
            // A null message leaves the text view empty instead of failing.
            val msg = reply.msg?.toHashTag()
            viewHolder.binding.tvMsg.text = msg
            viewHolder.binding.tvDate.text = DateJavaUtil.getDayWeekTimeString(mContext, reply.adate)

            viewHolder.binding.ivProfile.setClickAnimationListener {
                // The full-size image URL is the FS_PROFILE prefix followed by the reply's picture
                // name.
                PhotoViewer.open(viewHolder.binding.ivProfile, URL.FS_PROFILE + reply.pic)
            }

            viewHolder.binding.btnReply.setClickAnimationListener {
                // For a nick "abc" this yields "#abc ", which replaces anything already typed; the
                // caret goes after the trailing space so typing continues the reply.
                var toNick = "#" + reply.nick + " "
                ed_text.setText(toNick)
                ed_text.setSelection(toNick.length)
                ed_text.requestFocus()
            }

            viewHolder.binding.ivReport.setClickAnimationListener {
                // Reporting needs an id; when the report box calls back, every row is rebound so
                // the ignore check above runs again.
                item._id?.let { id ->
                    ReportBox.open(mContext, TYPE_REPORT.EVENT_REPLY, id) {
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
