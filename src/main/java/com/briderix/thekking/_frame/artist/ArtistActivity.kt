/*
 * Shows an artist's detail with a paged list of replies, and lets the user post a new reply. The
 * artist code comes in through open and is saved across recreation. getArtistDetail adds the
 * header row and then hands off to getArtistReply, which appends pages of replies while LIST_SKIP
 * moves forward by LIST_LIMIT. The shared mIsLoading flag keeps detail and reply requests from
 * overlapping, so getArtistDetail clears it before chaining to the reply load. Pull-to-refresh and
 * a successful writeReply both restart the list from the first page.
 */
package com.briderix.thekking._frame.artist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.adapter.ArtistAdapter
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.ActivityArtistBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ArtistDetail
import com.briderix.thekking.network.model.ArtistListData
import com.briderix.thekking.network.model.ArtistReply
import com.briderix.thekking.network.model.ArtistWriteReply
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.network.model.SkipLimitDataParameter
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.SPUtil
import okhttp3.ResponseBody

class ArtistActivity : _BaseActivity(R.layout.activity_artist, ACTIVITY_ANIMATION.FADE) {

    lateinit var binding: ActivityArtistBinding

    companion object {
        /**
         * Starts the screen for a result under IntentCode.REQUEST, passing the code under
         * MODEL.CODE. CLEAR_TOP closes activities above an existing instance in the task.
         */
        fun open(context: Activity, code: String?) {
            val bundle = Bundle()
            bundle.putString(MODEL.CODE, code)

            val intent = Intent(context, ArtistActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    lateinit var mCode: String

    lateinit var mAdapter: ArtistAdapter
    /**
     * Set while a detail or reply request is in flight; both loaders return at once while it is
     * true.
     */
    var mIsLoading = false
    /**
     * Page size sent with each reply request.
     */
    var LIST_LIMIT = 20
    /**
     * Offset of the next reply page. It grows by LIST_LIMIT after each successful page and resets
     * to 0 when the list is cleared.
     */
    var LIST_SKIP = 0

    /**
     * Saves the code under the same MODEL.CODE key that open uses, so initActivity can read it
     * back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MODEL.CODE, mCode)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityArtistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // mCode is assigned only when a value is found for MODEL.CODE.
        ActivityUtil.getString(this, savedInstanceState, MODEL.CODE)?.let {
            mCode = it
        }

        //-------------------------------------------------
        // 상단 navi 셋팅
        //-------------------------------------------------
        binding.layoutTopTitleNavi.btnBack.visibility = View.INVISIBLE
        binding.layoutTopTitleNavi.btnClose.setClickAnimationListener {
            this.onBackPressed()
        }

        //-------------------------------------------------
        // List 셋팅
        //-------------------------------------------------
        mAdapter = ArtistAdapter(this, binding.edText)
        binding.list.adapter = mAdapter
        binding.list.itemAnimator = null
        mAdapter.addBottomLoadMore(binding.list, binding.list.layoutManager as LinearLayoutManager, object : _BaseRecyclerViewAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Once a page returns fewer rows than requested, the data count stays below
                // LIST_SKIP and paging stops. For example, after the first page LIST_SKIP is 20,
                // so a count under 20 blocks further loads.
                if (mAdapter.getDataCount() < LIST_SKIP)
                    return

                getArtistReply()
            }
        })

        //-------------------------------------------------
        // 주요 버튼 셋팅
        //-------------------------------------------------

        binding.btnSend.setClickAnimationListener {

            // The policy dialog keeps appearing until the user accepts it once. Acceptance is
            // stored under REPLY_POLICY, so later sends go straight to writeReply.
            if (!SPUtil.getBoolean("REPLY_POLICY")) {

                // Empty text is rejected before the dialog opens; writeReply repeats this check on
                // the direct path.
                if (binding.edText.text.toString().trim().length < 1) {
                    ViewAction.makeShake(binding.edText)
                    return@setClickAnimationListener
                }

                MsgBox.open(mContext,
                        getString(R.string.msg_reply_policy),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        object : MsgBox.OnMsgBoxClickListener {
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
            // Clears the list and reloads it from the first page.
            getArtistDetail(true)
        }

        //-------------------------------------------------
        // 내프로필 셋팅
        //-------------------------------------------------
        binding.ivProfile.intoProfile(AppData.get().pic)
        getArtistDetail()

    }

    /**
     * bClear empties the list and resets paging before the header is added. bScrollReply is passed
     * on to getArtistReply so it scrolls to the first reply afterwards.
     */
    fun getArtistDetail(bClear: Boolean = false, bScrollReply: Boolean = false) {

        if (mIsLoading) {
            return
        }

        mIsLoading = true

        // The indicator is hidden by getArtistReply's callback after a successful detail load, or
        // in the failure branch below.
        CustomLoading.show(mContext)
        API.with(mContext)?.getArtistDetail(SingleData(mCode))?.enqueue(object : ResponseCallback<ArtistDetail>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ArtistDetail?, errorMsg: String?) {

                binding.swipe?.isRefreshing = false
                if (bSuccess && responseData != null) {

                    if (bClear) {
                        mAdapter.clear()
                        LIST_SKIP = 0
                    }

                    val item = ArtistListData(responseData._id, responseData)
                    item.isHeader = true
                    mAdapter.add(item)

                    // Must be reset before the call below, otherwise getArtistReply would return
                    // immediately and no replies would load.
                    mIsLoading = false

                    getArtistReply(bScrollReply)

                } else {
                    mIsLoading = false
                    CustomLoading.hide(mContext)
                }
            }
        })
    }


    fun getArtistReply(bScrollReply: Boolean = false) {

        if (mIsLoading)
            return

        mIsLoading = true
        // Requests LIST_LIMIT replies for this artist code, starting at LIST_SKIP.
        val parameter = SkipLimitDataParameter(mCode, LIST_SKIP, LIST_LIMIT)
        API.with(mContext)?.getArtistReply(parameter)?.enqueue(object : ResponseCallback<List<ArtistReply>>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: List<ArtistReply>?, errorMsg: String?) {

                CustomLoading.hide(mContext)
                if (bSuccess && responseData != null) {

                    responseData.forEach { item ->
                        mAdapter.add(ArtistListData(item._id, null, item))
                    }

                    mAdapter.notifyDataSetChanged()
                    mAdapter.setLoadMoreLoading(false)

                    // On the first page, fewer than two items means the header is the only row, so
                    // an empty-state row is added.
                    if (LIST_SKIP == 0 && mAdapter.getDataCount() < 2) {
                        val item = ArtistListData(null, null, null)
                        item.isEmpty = true
                        mAdapter.add(item)
                    }

                    if (bScrollReply) {
                        // Position 1 is the first row after the header; the scroll runs 100 ms
                        // after being posted.
                        binding.list!!.postDelayed({
                            binding.list!!.smoothScrollToPosition(1)
                        }, 100)

                    } else if (LIST_SKIP == 0) {
                        // A fresh first page scrolls back to the top.
                        binding.list!!.post {
                            binding.list!!.scrollToPosition(0)
                        }
                    }

                    // The offset moves by the full page size even when fewer replies arrive; the
                    // load-more check relies on this.
                    LIST_SKIP += LIST_LIMIT
                }

                // Cleared on both success and failure so that later loads can run.
                mIsLoading = false
                binding.swipe?.isRefreshing = false
            }
        })
    }

    /**
     * Posts the trimmed text for mCode. On success it clears the input, reloads everything and
     * scrolls to the first reply.
     */
    fun writeReply() {

        val trim = binding.edText.text.toString().trim()
        if (trim.length < 1) {
            ViewAction.makeShake(binding.edText)
            return
        }

        CustomLoading.show(mContext, 0)
        val data = ArtistWriteReply(mCode, trim)

        API.with(mContext)?.writeArtistReply(data)?.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    binding.edText.setText("")
                    getArtistDetail(true, true)
                }
            }
        })
    }
}
