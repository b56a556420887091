/*
 * Shows an event entry as a header row followed by a paged list of replies, and lets the user post
 * a new reply. The entry arrives as a parcelable in the launch bundle and is saved again on state
 * changes. getEventArtistDetail adds the header, then hands off to getEventArtistReply, which
 * fetches one page at a time. LIST_SKIP and mIsLoading are shared by both of these and by the
 * load-more callback. A successful writeReply runs a full reload that clears the list and scrolls
 * to the first reply.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.adapter.EventArtistAdapter
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.ActivityArtistBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ArtistWriteReply
import com.briderix.thekking.network.model.EventArtistListData
import com.briderix.thekking.network.model.EventReply
import com.briderix.thekking.network.model.EventVoteContents
import com.briderix.thekking.network.model.SkipLimitDataParameter
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.SPUtil
import okhttp3.ResponseBody

class EventArtistActivity:  _BaseActivity(R.layout.activity_artist, _BaseActivity.ACTIVITY_ANIMATION.FADE) {

    private lateinit var binding: ActivityArtistBinding
    private lateinit var topNaviBinding: LayoutTopTitleNaviBinding
    var LIST_LIMIT = 20
    var LIST_SKIP = 0
    lateinit var mData : EventVoteContents
    var mIsLoading = false
    lateinit var mAdapter: EventArtistAdapter

    companion object {
        /**
         * Starts the screen for a result with IntentCode.REQUEST, carrying the entry under
         * MODEL.DATA; the caller can pass null.
         */
        fun open(context: AppCompatActivity, data: EventVoteContents?) {
            val b = Bundle().apply {
                putParcelable(MODEL.DATA, data)
            }
            val intent = Intent(context, EventArtistActivity::class.java)
            intent.putExtras(b)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    /**
     * Stores mData so the entry can be read back through the bundle when the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(MODEL.DATA, mData)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityArtistBinding.inflate(layoutInflater).also { setContentView(it.root) }
        topNaviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById<View>(R.id.layoutTopTitleNavi))

        // savedInstanceState is nullable, so null is passed straight to
        // ActivityUtil.getParcelable; mData is assigned only when a non-null entry comes back.
        savedInstanceState.let {
            (ActivityUtil.getParcelable(this, it, MODEL.DATA) as EventVoteContents?)?.let { p ->
                mData = p
            }
        }


        topNaviBinding.btnBack.visibility = View.INVISIBLE
        topNaviBinding.btnClose.setClickAnimationListener {
            onBackPressed()
        }

        mAdapter = EventArtistAdapter(this, binding.edText)
        binding.list.adapter = mAdapter
        // Turns off item animations, so whole-list refreshes via notifyDataSetChanged redraw
        // without per-item animation.
        binding.list.itemAnimator = null
        val manager = binding.list.layoutManager as LinearLayoutManager
        mAdapter.addBottomLoadMore(binding.list, manager) {
            // dataCount includes the header row. After a full first page it is 21 against a
            // LIST_SKIP of 20, so the next page loads. With only 5 replies it is 6 against 20, so
            // paging stops.
            if (mAdapter.dataCount >= LIST_SKIP) {
                getEventArtistReply()
            }
        }

        binding.btnSend.setClickAnimationListener {
            // Until the reply policy has been accepted once, the text is checked first so the
            // dialog is not shown for an empty reply. Accepting stores the flag, so later sends
            // skip the dialog.
            if (!SPUtil.getBoolean("REPLY_POLICY")) {
                if (binding.edText.text.toString().trim().length < 1) {
                    ViewAction.makeShake(binding.edText)
                    return@setClickAnimationListener
                }

                MsgBox.open(mContext,
                    getString(R.string.msg_reply_policy),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    object: MsgBox.OnMsgBoxClickListener {
                        override fun OnYes() {
                            SPUtil.write("REPLY_POLICY", true)
                            writeReply()
                        }
                        override fun OnNo() {}
                    })
            } else {
                writeReply()
            }
        }

        binding.swipe?.setOnRefreshListener {
            binding.swipe?.isRefreshing = true
            getEventArtistDetail(true)
        }

        binding.ivProfile.intoProfile(AppData.get().pic)



        getEventArtistDetail()
    }



    /**
     * bClear resets the offset and empties the adapter so that the reload starts from page zero.
     */
    fun getEventArtistDetail(bClear: Boolean = false, bScrollReply: Boolean = false) {
        if (mIsLoading) return
        mIsLoading = true
        if (bClear) LIST_SKIP = 0

        if (bClear) mAdapter.clear()

        mData?.let {
            mAdapter.add(EventArtistListData(it._id, mData).also { it.isHeader = true })
            // The flag is released before the reply fetch because getEventArtistReply returns
            // early while mIsLoading is true.
            mIsLoading = false
            getEventArtistReply(bScrollReply)
        }


    }

    fun getEventArtistReply(bScrollReply: Boolean = false) {
        if (mIsLoading) return
        mIsLoading = true
        val loginData = SkipLimitDataParameter(mData.code, LIST_SKIP, LIST_LIMIT)
        // Requests LIST_LIMIT replies starting at LIST_SKIP for the entry's code.
        API.with(mContext)?.getEventReply(loginData)?.enqueue(object: ResponseCallback<List<EventReply>>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: List<EventReply>?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess && responseData != null) {
                    for (reply in responseData) {
                        mAdapter.add(EventArtistListData(reply._id, reply = reply))
                    }
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setLoadMoreLoading(false)
                    // On the first page, a count below 2 means only the header exists, so a
                    // placeholder row marked isEmpty is added.
                    if (LIST_SKIP == 0 && mAdapter.dataCount < 2) { // empty
                        mAdapter.add(EventArtistListData(null, reply = null).also { it.isEmpty = true })
                    }
                    // Position 1 is the first reply below the header. The short delay leaves time
                    // for the list to lay out the new rows before scrolling.
                    if (bScrollReply) binding.list.postDelayed({ binding.list.smoothScrollToPosition(1) }, 100)
                    else if (LIST_SKIP == 0) binding.list.post { binding.list.scrollToPosition(0) }
                    // The offset only advances on success, so a failed page is requested again
                    // with the same offset on the next attempt.
                    LIST_SKIP += LIST_LIMIT
                }
                // The loading flag and the refresh spinner are cleared whether or not the call
                // succeeded.
                mIsLoading = false
                binding.swipe?.isRefreshing = false
            }
        })
    }

    fun writeReply() {
        val text = binding.edText.text.toString().trim()
        if (text.length < 1) {
            ViewAction.makeShake(binding.edText)
            return
        }
        CustomLoading.show(mContext, 0)
        val data = ArtistWriteReply(mData.code, text)

        API.with(mContext)?.writeEventReply(data)?.enqueue(object: ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                // The reload started below hides the loading indicator again when its reply page
                // returns.
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    binding.edText.setText("")
                    getEventArtistDetail(true, true)
                }
            }
        })
    }

}
