/*
 * Drives a RecyclerView that mixes one artist header item with reply rows and an empty-state row,
 * choosing a layout per item through getItemViewType and onCreateViewHolder. onBindViewHolder
 * fills the header with profile fields, a like button, and either a picture-only layout or a
 * member list, depending on data.type, unit and member count. Reply rows show nickname, level
 * icon, message and date, plus reply and report buttons that are hidden on the signed-in user's
 * own replies. Tapping like calls setLike, whose LikeRequestCallback hides the loading dialog and
 * runs the listener only on success. The reply button writes a hashtag of the nickname into the
 * EditText passed in at construction.
 */
package app.artist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.network.model.ArtistListData
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.SingleData
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.TextFormats
import app.format.intoArtist
import app.format.intoArtistGroup
import app.format.intoProfile
import app.format.setClickAnimationListener
import app.model.LikeInfo
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.PhotoViewer
import app.notice.popup.ReportHelper
import app.ui.LoadingDialog
import app.util.StringUtils
import app.util.TimeUtil
import okhttp3.ResponseBody
import kotlinx.android.synthetic.main.item_artist_header.view.*
import kotlinx.android.synthetic.main.item_artist_reply.view.btn_reply
import kotlinx.android.synthetic.main.item_artist_reply.view.iv_lv
import kotlinx.android.synthetic.main.item_artist_reply.view.iv_report
import kotlinx.android.synthetic.main.item_artist_reply.view.tv_date
import kotlinx.android.synthetic.main.item_artist_reply.view.tv_msg
import kotlinx.android.synthetic.main.item_artist_reply.view.tv_nick
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/**
 * ed_text belongs to the caller; this adapter only overwrites its text, cursor and focus when a
 * reply button is tapped.
 */
class ArtistListAdapter(val mContext: AnimatedActivity, val ed_text: EditText) : LoadMoreAdapter<ArtistListData>() {
    private val inflater = LayoutInflater.from(mContext)

    val app: CustomerStore by mContext.inject()
    /**
     * Read once from CustomerStore when the adapter is built, so reply rows compare nicknames
     * against this snapshot until user is reassigned.
     */
    var user: CustomerData? = app.get()

    /**
     * Ids come from the hash of the _id string, so any item without an _id gets 0, and two
     * different ids can share a hash.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id?.hashCode()?.toLong() ?: 0L

    /**
     * The header flag is checked first, so an item marked both header and empty gets type 1. These
     * numbers must match the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when {
        getItem(position).isHeader -> 1
        getItem(position).isEmpty -> 2
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // The cast holds because onCreateViewHolder always returns MemberListViewHolder. An
        // empty-state row goes through the reply branch below and binds nothing if its reply is
        // null.
        with(holder as MemberListViewHolder) {
            with(holder.itemView) {

                if (item.isHeader) {
                    // A header item with no header data returns early, leaving the recycled view
                    // showing whatever it held before.
                    val data = item.header ?: return

                    iv_birth.visibility = if (data.birthday) View.VISIBLE else View.GONE
                    tv_name.text = data.name
                    tv_name_2.text = data.name
                    tv_like.text = TextFormats.toComma(data.like_count)
                    tv_reply.text = TextFormats.toComma(data.reply_count)
                    tv_agency.text = data.agency
                    tv_birth.text = data.birth
                    tv_birth2.text = data.birth
                    tv_body.text = data.body
                    tv_debut.text = data.debut
                    tv_fanclub.text = data.fanclub
                    tv_job.text = data.job
                    btn_like.setImageResource(if (data.like) R.drawable.img_like_on else R.drawable.img_like_off)
                    btn_like.setClickAnimationListener {
                        // The like state changes only after the server reports success. The
                        // listener flips the flag and moves the count by one, so like false with
                        // 12 becomes true with 13. It then posts LikeInfo on the default EventBus
                        // and rebinds position 0, which assumes the header is the first item.
                        setLike(data.code, listener = {
                            if (data.like) {
                                data.like = false
                                data.like_count--
                            } else {
                                data.like = true
                                data.like_count++
                            }

                            EventBus.getDefault().post(LikeInfo(data.like, data.code, data.like_count))
                            notifyItemChanged(0)
                        })
                    }

                    // Recycled views keep their earlier visibility, so both sections start hidden
                    // on every bind and the branches below turn on only what applies.
                    layout_member?.visibility = View.GONE
                    layout_team.visibility = View.GONE

                    when {
                        // A non-zero type shows only the first birth row and the picture. Every
                        // other section, including the member list, is hidden.
                        data.type != 0 -> {
                            layout_member?.visibility = View.GONE
                            layout_birth1?.visibility = View.VISIBLE
                            layout_birth2?.visibility = View.GONE
                            layout_fanclub?.visibility = View.GONE
                            layout_debut?.visibility = View.GONE
                            layout_team?.visibility = View.GONE

                            // img is captured by the click listener, so the viewer opens the URL
                            // built on this bind: FS_VOTE_SUB plus pic_sub when a sub picture
                            // exists, otherwise FS_VOTE plus pic.
                            var img = ""
                            val builder = StringBuilder()

                            // An empty or all-zero id means there is no sub picture, so the main picture is shown
                            if (StringUtils.isNotEmpty(data.pic_sub) && data.pic_sub != "000000000000000000000000") {
                                iv_profile.intoArtistGroup(data.pic_sub, true)
                                img = builder.append(MainApiProvider.StorageUrls.FS_VOTE_SUB).append(data.pic_sub).toString()
                            } else {
                                iv_profile.intoArtist(data.pic, false)
                                img = builder.append(MainApiProvider.StorageUrls.FS_VOTE).append(data.pic).toString()
                            }

                            iv_profile.setOnClickListener {
                                PhotoViewer.open(iv_profile, img)
                            }

                            mListMember?.visibility = View.GONE
                        }
                        else -> {
                            // For type 0, the fanclub row is shown and the body and job rows are
                            // hidden. unit then decides which birth row appears.
                            layout_fanclub?.visibility = View.VISIBLE
                            layout_body?.visibility = View.GONE
                            layout_job?.visibility = View.GONE

                            when {
                                // A non-zero unit hides both birth rows and never shows the team
                                // link.
                                data.unit != 0 -> {
                                    layout_birth1?.visibility = View.GONE
                                    layout_birth2?.visibility = View.GONE
                                }
                                else -> {
                                    layout_birth1?.visibility = View.GONE
                                    layout_birth2?.visibility = View.VISIBLE

                                    // The elvis operator binds tighter than the comparison, so a
                                    // null member list counts as 0 and the team link needs at
                                    // least two members.
                                    if (data.member?.size ?: 0 > 1) {
                                        layout_team.visibility = View.VISIBLE
                                        tv_team.text = data.group_name
                                        tv_team.setOnClickListener {
                                            ArtistActivity.open(mContext, data.code_g)
                                        }
                                    }
                                }
                            }

                            val member = data.member
                            when {
                                // With two or more members, the names are joined with commas;
                                // members A, B and C give "A, B, C". One member or none hides the
                                // list.
                                member != null && member.size > 1 -> {
                                    layout_member?.visibility = View.VISIBLE

                                    var output = ""

                                    member.forEachIndexed { index, artistAssociate ->
                                        output += artistAssociate.name + if (index < member.size - 1) ", " else ""
                                    }

                                    tv_member.text = output

                                    // A new ArtistMemberAdapter is created and stored on the
                                    // holder on every header bind, replacing any adapter from an
                                    // earlier bind.
                                    mMemberAdapter = ArtistMemberAdapter(mContext)
                                    mListMember?.adapter = mMemberAdapter
                                    mListMember?.itemAnimator = null
                                    mMemberAdapter?.addAll(member)
                                    mListMember?.visibility = View.VISIBLE
                                }
                                else -> mListMember?.visibility = View.GONE
                            }

                            // Picks the picture and viewer URL the same way as the non-zero type
                            // branch.
                            var img = ""
                            val builder = StringBuilder()

                            if (StringUtils.isNotEmpty(data.pic_sub) && data.pic_sub != "000000000000000000000000") {
                                iv_profile.intoArtistGroup(data.pic_sub, true)
                                img = builder.append(MainApiProvider.StorageUrls.FS_VOTE_SUB).append(data.pic_sub).toString()
                            } else {
                                iv_profile.intoArtist(data.pic, false)
                                img = builder.append(MainApiProvider.StorageUrls.FS_VOTE).append(data.pic).toString()
                            }

                            iv_profile.setOnClickListener {
                                PhotoViewer.open(iv_profile, img)
                            }
                        }
                    }
                } else {
                    if (item.isHeader) return

                    val data = item.reply ?: return

                    // Own replies hide report and reply. INVISIBLE keeps their space, so the row
                    // layout does not shift. If both nicknames are null, they compare equal and
                    // the buttons are hidden.
                    if (data.nick == this@ArtistListAdapter.user?.nick) {
                        iv_report.visibility = View.INVISIBLE
                        btn_reply.visibility = View.INVISIBLE
                    } else {
                        iv_report.visibility = View.VISIBLE
                        btn_reply.visibility = View.VISIBLE
                    }

                    iv_lv.setImageResource(TextFormats.toLevelIcon(data.lv, mContext))
                    tv_nick.text = data.nick
                    iv_profile.intoProfile(data.pic)
                    // A null message sets the text to null, which clears any text left from a
                    // recycled row.
                    tv_msg.text = data.msg?.let { TextFormats.toHashTag(it) }
                    tv_date.text = TimeUtil.getDayWeekTimeString(mContext, data.adate)

                    iv_profile.setClickAnimationListener {
                        // Opens the full picture at FS_PROFILE plus the reply's pic, the same id
                        // that intoProfile loaded.
                        PhotoViewer.open(iv_profile, MainApiProvider.StorageUrls.FS_PROFILE + data.pic)
                    }

                    btn_reply.setClickAnimationListener {
                        // A nickname "mina" gives "#mina " and places the cursor at 6, after the
                        // trailing space, so typing continues the reply.
                        val str = "#" + data.nick + " "
                        ed_text.setText(str)
                        ed_text.setSelection(str.length)
                        ed_text.requestFocus()
                    }

                    iv_report.setClickAnimationListener {
                        ReportHelper.open(mContext, 0, item._id!!)
                    }
                }
            }
        }
    }

    /**
     * Maps view types 1 and 2 to the header and empty layouts. Every other value, including 0,
     * gets the reply layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberListViewHolder {
        val id = when (viewType) {
            1 -> R.layout.item_artist_header
            2 -> R.layout.item_artist_reply_empty
            else -> R.layout.item_artist_reply
        }
        return MemberListViewHolder(inflater.inflate(id, parent, false))
    }

    /**
     * The loading dialog is shown before the request. The listener runs only when the callback
     * reports success, so a failed request leaves the like state and count unchanged.
     */
    fun setLike(code: String, listener: (() -> Unit)? = null) {
        LoadingDialog.show(mContext, 0)
        MainApiProvider.with(mContext)?.likeArtist(SingleData(code))?.enqueue(LikeRequestCallback(listener, mContext))
    }

    private inner class LikeRequestCallback(
            private val listener: (() -> Unit)?,
            context: Context
    ) : BaseCallback<ResponseBody>(context, true) {

        /**
         * Hides the dialog on both outcomes before deciding whether to apply the change.
         */
        override fun onResponse(success: Boolean, body: ResponseBody?, message: String?) {
            LoadingDialog.hide(mContext)
            if (success) listener?.invoke()
        }
    }

    /**
     * mListMember is null for any inflated layout without a list_member view, which is why the
     * header code reaches it only through safe calls.
     */
    inner class MemberListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mMemberAdapter: ArtistMemberAdapter? = null
        var mListMember: RecyclerView? = itemView.findViewById(R.id.list_member)
    }
}
