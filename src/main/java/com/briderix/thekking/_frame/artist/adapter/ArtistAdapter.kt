/*
 * Feeds an artist page list in which a header row shows the artist's profile and the other rows
 * show replies or an empty placeholder. getItemViewType maps each ArtistListData to 1, 2 or 0, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the holder's
 * binding back to that type, so the three methods must stay in step. The header's like button goes
 * through setLike, and only after the server reports success does the local like state flip, an
 * EventBus message go out and the header redraw. Reply rows write into the EditText passed in, so
 * the list and the input box share that field.
 */
package com.briderix.thekking._frame.artist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.PhotoViewer
import com.briderix.thekking.common.dialog.ReportBox
import com.briderix.thekking.common.enums.TYPE_ARTIST
import com.briderix.thekking.common.enums.TYPE_REPORT
import com.briderix.thekking.common.enums.TYPE_UNIT
import com.briderix.thekking.common.extension.intoArtist
import com.briderix.thekking.common.extension.intoArtistGroup
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toHashTag
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ItemArtistHeaderBinding
import com.briderix.thekking.databinding.ItemArtistReplyBinding
import com.briderix.thekking.databinding.ItemArtistReplyEmptyBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ArtistListData
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.DateJavaUtil
import com.briderix.thekking.util.StringUtil

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

/**
 * mContext is the source for the inflater and the context for dialogs, the loading overlay and API
 * calls; ed_text is the reply box that reply rows prefill.
 */
class ArtistAdapter(val mContext: _BaseActivity, val ed_text: EditText) : _BaseRecyclerViewAdapter<ArtistListData>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Read once when the adapter is built; reply rows compare each reply's nick with this user's
     * nick to find the user's own posts.
     */
    var user: CustomerData? = AppData.get()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {

        val binding = when (viewType) {
            1 -> ItemArtistHeaderBinding.inflate(inflater, parent, false)
            2 -> ItemArtistReplyEmptyBinding.inflate(inflater, parent, false)
            else -> ItemArtistReplyBinding.inflate(inflater, parent, false)
        }

        return ArtistViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Hashes the string _id and widens the Int to Long, so ids stay in Int range; a null _id
        // yields 0L.
        return getItem(position)._id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The header test comes first, so an item flagged both header and empty gets type 1; these
        // numbers must match the cases in onCreateViewHolder.
        return when {
            item.isHeader -> {
                1
            }
            item.isEmpty -> {
                2
            }
            else -> {
                0
            }
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val holder = viewHolder as ArtistViewHolder

        if (item.isHeader) { //header

            // isHeader gave view type 1, which inflated ItemArtistHeaderBinding, so this cast
            // matches the holder built for this row.
            val binding = holder.binding as ItemArtistHeaderBinding
            val header = item.header

            if (header != null) {

                //--------------------------------------------------------------------------------------------  공통 --------------------------------------------------------------------------------------------//
                binding.ivBirth.visibility = if (header.birthday) View.VISIBLE else View.GONE

                binding.tvName.text = header.name
                binding.tvName2.text = header.name
                binding.tvLike.text = header.like_count.toComma()
                binding.tvReply.text = header.reply_count.toComma()
                binding.tvAgency.text = header.agency
                binding.tvBirth.text = header.birth
                binding.tvBirth2.text = header.birth
                binding.tvBody.text = header.body
                binding.tvDebut.text = header.debut
                binding.tvFanclub.text = header.fanclub
                binding.tvJob.text = header.job

                binding.btnLike.setImageResource(if (header.like) R.drawable.img_like_on else R.drawable.img_like_off)
                binding.btnLike.setClickAnimationListener {
                    // The local flags change only inside the success callback of setLike, so a
                    // failed request leaves the heart and count as they were. For example, a liked
                    // header with like_count 10 becomes unliked with 9. That new state is posted
                    // for other listeners, and position 0 is then rebound, which relies on the
                    // header being the first item.
                    setLike(header.code) {

                        if (header.like) {
                            header.like = false
                            header.like_count = header.like_count.plus(-1)
                        } else {
                            header.like = true
                            header.like_count = header.like_count.plus(1)
                        }

                        EventBus.getDefault().post(EventBusMsg.ArtistLike(header.like, header.code, header.like_count))
                        notifyItemChanged(0)
                    }
                }

                // Holders are recycled, so these two sections are hidden again on every bind and
                // only the branches below show them.
                binding.layoutMember?.visibility = View.GONE
                binding.layoutTeam.visibility = View.GONE
                //--------------------------------------------------------------------------------------------  개인 or 그룹 --------------------------------------------------------------------------------------------//
                if (header.type == TYPE_ARTIST.SINGER) {

                    binding.layoutFanclub?.visibility = View.VISIBLE
                    binding.layoutBody?.visibility = View.GONE
                    binding.layoutJob?.visibility = View.GONE

                    // Only a SOLO unit shows the second birth layout; any other unit hides both
                    // birth layouts.
                    when(header.unit) {
                        TYPE_UNIT.SOLO -> {
                            binding.layoutBirth1?.visibility = View.GONE
                            binding.layoutBirth2?.visibility = View.VISIBLE

                            // Elvis binds tighter than ">", so this reads (size ?: 0) > 1. A null
                            // member list counts as 0, so the team link appears only for a SOLO
                            // artist with two or more members.
                            if (header.member?.size ?: 0 > 1) {
                                binding.layoutTeam.visibility = View.VISIBLE
                                binding.tvTeam.text = header.group_name
                                binding.tvTeam.setOnClickListener {
                                    ArtistActivity.open(mContext, header.code_g)
                                }
                            }
                        }
                        else -> {
                            binding.layoutBirth1?.visibility = View.GONE
                            binding.layoutBirth2?.visibility = View.GONE
                        }
                    }

                    // The names line and the nested member list appear only when there are at
                    // least two members; a null or single-member list hides the nested list.
                    if (header.member != null) {
                        if (header.member!!.size > 1) {
                            binding.layoutMember?.visibility = View.VISIBLE
                            // Joins names with a comma and space and no trailing separator:
                            // members A, B and C give "A, B, C".
                            var tempMember = ""
                            for ((idx, member) in header.member!!.withIndex()) {
                                tempMember += member.name + (if (idx < header.member!!.size - 1) ", " else "")
                            }
                            binding.tvMember.text = tempMember

                            // A new member adapter is created on each bind and stored on the
                            // holder, replacing any adapter left from an earlier bind of this
                            // holder.
                            holder.mMemberAdapter = ArtistMemberAdapter(mContext)
                            binding.listMember.adapter = holder.mMemberAdapter
                            binding.listMember.itemAnimator = null
                            holder.mMemberAdapter?.addAll(header.member!!)
                            binding.listMember.visibility = View.VISIBLE
                        } else {
                            binding.listMember.visibility = View.GONE
                        }
                    } else {
                        binding.listMember.visibility = View.GONE
                    }

                    val picUrl: String
                    // A usable pic_sub wins and is loaded through the group loader with the
                    // FS_VOTE_SUB prefix; otherwise pic is loaded with the FS_VOTE prefix. picUrl
                    // is fixed here so the photo viewer opens the same image the view shows.
                    if ( StringUtil.isNotEmpty(header.pic_sub) && header.pic_sub != def.OBJECT_ID_NULL) {
                        binding.ivProfile.intoArtistGroup(header.pic_sub, true)
                        picUrl = API.URL.FS_VOTE_SUB + header.pic_sub
                    } else {
                        binding.ivProfile.intoArtist(header.pic, false)
                        picUrl = API.URL.FS_VOTE + header.pic
                    }

                    binding.ivProfile.setOnClickListener {
                        PhotoViewer.open(binding.ivProfile, picUrl)
                    }

                } else {

                    // Headers that are not SINGER hide the member, fanclub, debut and team
                    // sections and show only the first birth layout.
                    binding.layoutMember?.visibility = View.GONE
                    binding.layoutBirth1?.visibility = View.VISIBLE
                    binding.layoutBirth2?.visibility = View.GONE
                    binding.layoutFanclub?.visibility = View.GONE
                    binding.layoutDebut?.visibility = View.GONE
                    binding.layoutTeam.visibility = View.GONE

                    val picUrl: String
                    // This branch checks both emptiness and the fixed literal before choosing
                    // pic_sub.
                    if (StringUtil.isNotEmpty(header.pic_sub) && header.pic_sub != def.OBJECT_ID_NULL) {
                        binding.ivProfile.intoArtistGroup(header.pic_sub, true)
                        picUrl = API.URL.FS_VOTE_SUB + header.pic_sub
                    } else {
                        binding.ivProfile.intoArtist(header.pic, false)
                        picUrl = API.URL.FS_VOTE + header.pic
                    }

                    binding.ivProfile.setOnClickListener {
                        PhotoViewer.open(binding.ivProfile, picUrl)
                    }

                    binding.listMember.visibility = View.GONE
                }
            }

        } else { //content

            // Empty placeholder rows (type 2) have nothing to bind.
            if (!item.isEmpty) {
                val binding = holder.binding as ItemArtistReplyBinding
                val reply = item.reply

                if (reply != null) {

                    // A reply whose _id is in AppData.ignoreContent keeps its row but has its
                    // frame hidden.
                    if (AppData.ignoreContent.contains(item._id)) {
                        binding.layoutFrame?.visibility = View.GONE
                    } else {
                        binding.layoutFrame?.visibility = View.VISIBLE
                    }

                    // If user is null, user?.nick is null, so this matches only replies whose nick
                    // is also null. INVISIBLE keeps the icons' space, so the row layout does not
                    // shift for the user's own posts.
                    if (reply.nick == user?.nick) { //내 글 일 경우
                        binding.ivReport.visibility = View.INVISIBLE
                        binding.btnReply.visibility = View.INVISIBLE
                    } else {
                        binding.ivReport.visibility = View.VISIBLE
                        binding.btnReply.visibility = View.VISIBLE
                    }

                    binding.ivLv.setImageResource(reply.lv.toLevelIcon(mContext))
                    binding.tvNick.text = reply.nick

                    binding.ivProfile.intoProfile(reply.pic)

                    // A null msg leaves the text null.
                    binding.tvMsg.text = reply.msg?.toHashTag()
                    binding.tvDate.text = DateJavaUtil.getDayWeekTimeString(mContext, reply.adate)

                    binding.ivProfile.setClickAnimationListener {
                        PhotoViewer.open(binding.ivProfile, API.URL.FS_PROFILE + reply.pic)
                    }

                    binding.btnReply.setClickAnimationListener {
                        // Prefills the reply box with a hashtag of the author's nick and puts the
                        // cursor at its end: nick "abc" gives "#abc " of length 5, so the cursor
                        // goes to 5.
                        val token = "#${reply.nick} "
                        ed_text.setText(token)
                        ed_text.setSelection(token.length)
                        ed_text.requestFocus()
                    }

                    binding.ivReport.setClickAnimationListener {
                        // item._id!! throws if a reply row has no _id. After ReportBox runs its
                        // callback, every row is rebound, so the ignoreContent check above runs
                        // again for each reply.
                        ReportBox.open(mContext, TYPE_REPORT.ARTIST_REPLY, item._id!!) {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the loading overlay, sends code to likeArtist and hides the overlay whenever
     * onResponse runs. l is invoked only when bSuccess is true, so callers put their state changes
     * there.
     */
    fun setLike(code: String, l: (() -> Unit)? = null) {

        CustomLoading.show(mContext, 0)

        API.with(mContext)?.likeArtist(
                SingleData(code)
        )?.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                CustomLoading.hide(mContext)

                if (bSuccess) {
                    l?.invoke()
                }
            }
        })
    }

    /**
     * binding is typed Any so one holder class serves all three layouts; the root view comes from
     * whichever binding type it is, and any other type throws IllegalArgumentException while the
     * holder is built.
     */
    inner class ArtistViewHolder(val binding: Any) : RecyclerView.ViewHolder(
            when (binding) {
                is ItemArtistHeaderBinding -> binding.root
                is ItemArtistReplyBinding -> binding.root
                is ItemArtistReplyEmptyBinding -> binding.root
                else -> throw IllegalArgumentException("Unknown binding type")
            }
    ) {
        // Set only for header rows with more than one member; reply and empty rows leave it null.
        var mMemberAdapter: ArtistMemberAdapter? = null
    }
}
