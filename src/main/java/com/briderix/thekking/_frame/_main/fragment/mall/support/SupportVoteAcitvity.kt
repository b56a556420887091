/*
 * Shows a paged, tabbed list of support votes for one title, with the user's point balance and
 * buttons for writing a vote and for opening points. open starts it for a result with the title,
 * TID and GID as extras; initActivity reads those back (also from saved state), builds the views,
 * then initList and createTab trigger the first load. Every load goes through getSupportVoteList,
 * which shares mIsLoading, LIST_SKIP and mVisibleActiveTab with the tab, refresh and load-more
 * handlers. A REFRESH result from a child screen reloads the list, and a customer-data event
 * updates the balance.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.adapter.SupportVoteListAdapter
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.scrolltoListTop
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivitySupportVoteBinding
import com.briderix.thekking.databinding.LayoutTabBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.model.RequestSupportVoteList
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.util.ActivityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupportVoteAcitvity : _BaseActivity(R.layout.activity_support_vote, ACTIVITY_ANIMATION.SIDE_LEFT) {

    lateinit var binding: ActivitySupportVoteBinding
    /**
     * Null until initList runs; every use goes through ?. so handlers that fire earlier do
     * nothing.
     */
    var mAdapter: SupportVoteListAdapter? = null
    /**
     * True while a request is in flight; getSupportVoteList returns at once while it is set, so
     * refresh, tab and load-more calls made then are dropped, not queued.
     */
    var mIsLoading = false
    /**
     * Offset of the next page; reset to 0 by a clearing load and raised by LIST_LIMIT before each
     * load-more request.
     */
    var LIST_SKIP = 0
    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    var mTitle = ""
    var mTID = ""
    var mGID = ""

    /**
     * Sent as the first field of the request: true for the in-progress tab, false for the
     * completed tab.
     */
    var mVisibleActiveTab = true

    private lateinit var naviBinding: LayoutTopTitleNaviBinding
    private lateinit var tabBinding: LayoutTabBinding

    companion object {
        fun open(
            context: _BaseActivity,
            title: String,
            tid: String,
            gid: String,
        ) {
            val startIntent = Bundle()
            with(startIntent) {
                putString(MODEL.TITLE, title)
                putString(MODEL.TID, tid)
                putString(MODEL.GID, gid)
            }
            // Started for a result under IntentCode.REQUEST; with CLEAR_TOP, an instance already
            // in the task is brought forward and the activities above it are finished.
            context.startActivityForResult(
                Intent(context, SupportVoteAcitvity::class.java).apply {
                    putExtras(startIntent)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                IntentCode.REQUEST
            )
        }
    }

    /**
     * Saves the three launch values so initActivity can read them back when the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            putString(MODEL.TITLE, mTitle)
            putString(MODEL.TID, mTID)
            putString(MODEL.GID, mGID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initActivity so the bus stops delivering to this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {

        // The binding must exist before the two included layouts are bound from its root.
        binding = ActivitySupportVoteBinding.inflate(layoutInflater).also { setContentView(it.root) }
        naviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))
        tabBinding = LayoutTabBinding.bind(binding.root.findViewById(R.id.include_layout_tab)) // 탭 메뉴

        EventBus.getDefault().register(this) //SUB

        with(ActivityUtil) {
            // Missing values become empty strings, so mTID and mGID are never null in requests or
            // when the write screen is opened.
            mTitle = getString(this@SupportVoteAcitvity, savedInstanceState, MODEL.TITLE) ?: ""
            mTID = getString(this@SupportVoteAcitvity, savedInstanceState, MODEL.TID) ?: ""
            mGID = getString(this@SupportVoteAcitvity, savedInstanceState, MODEL.GID) ?: ""
        }

        with(naviBinding) {
            btnClose.visibility = View.INVISIBLE
            with(btnBack) {
                setClickAnimationListener {
                    onBackPressed()
                }
            }
        }
        with(binding) {
            layoutEmpty.tvNodata.text = getString(R.string.desc_nodata_support)

            tvSubTitle.text = mTitle
            // Balance shown with thousands separators; eventChangeCustomerData sets it again on
            // updates.
            tvPoint.text = AppData.get().vr3.toComma()

            with(btnWrite) {
                setClickAnimationListener {
                    SupportVoteWriteAcitvity.open(mContext, mGID, mTID)
                }
            }

            layoutPoint.setOnClickListener {
                PointActivity.open(mContext, PointActivity.TYPE.MAIN)
            }
        }

        initList()
    }

    /**
     * Styles the chosen tab; clearTab is its counterpart, and the two are always called as a pair
     * so that exactly one tab looks selected.
     */
    fun selectTab(view: TextView) {
        view.setBackgroundResource(R.drawable.shape_tab_selected)
        view.setTextColor(Color.parseColor("#6C6C6C"))
        view.alpha = 1.0f
    }

    fun clearTab(view: TextView) {
        view.setBackgroundResource(0)
        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.alpha = 0.5f
    }


    /**
     * Each tab sets the adapter's mVisibleActive and this activity's mVisibleActiveTab, then
     * reloads from the first page; the final call selects the in-progress tab, which issues the
     * first request.
     */
    fun createTab() {
        with(tabBinding) {
            tvTab1.setOnClickListener {
                mAdapter?.run {
                    mVisibleActive = true
                }

                selectTab1()
            }

            tvTab2.setOnClickListener {
                mAdapter?.run {
                    mVisibleActive = false
                }

                mVisibleActiveTab = false

                selectTab(tvTab2)
                clearTab(tvTab1)

                getSupportVoteList(true)
            }

            selectTab1()
        }
    }

    /**
     * Also called from onActivityResult, so a refresh result always returns the screen to the
     * in-progress tab.
     */
    fun selectTab1() {
        mVisibleActiveTab = true
        with(tabBinding) {
            selectTab(tvTab1)
            clearTab(tvTab2)

            getSupportVoteList(true)
        }

    }

    /**
     * Re-reads the balance from AppData; the event's own content is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(product: EventBusMsg.CustomerDataUpdate) {
        runOnUiThread {
            with(binding) {
                tvPoint.text = AppData.get().vr3.toComma()
            }
        }
    }

    fun initList() {
        with(binding) {
            mAdapter = SupportVoteListAdapter(mContext).apply {
                setHasStableIds(true)
            }
            list.adapter = mAdapter

            val layoutManager = list.layoutManager as LinearLayoutManager
            mAdapter?.addBottomLoadMore(list, layoutManager) {
                mAdapter?.run {
                    // Pages only when idle, when the list holds at least as many items as the
                    // current offset, and when it holds at least SIZE_START_LIST_LIMIT items. With
                    // a limit of 20 and 40 items loaded, LIST_SKIP moves from 20 to 40; if that
                    // page returns 5, 45 >= 40 allows one more step to 60, and an empty reply then
                    // stops paging because 45 < 60.
                    if (!mIsLoading && dataCount >= LIST_SKIP &&
                        dataCount >= AppConfig.SIZE_START_LIST_LIMIT
                    ) {
                        LIST_SKIP += LIST_LIMIT
                        getSupportVoteList()
                    }
                }

            }

            swipe?.setOnRefreshListener {
                swipe?.isRefreshing = true
                getSupportVoteList(true)
            }
        }

        with(tabBinding) {
            tvTab1.text = getString(R.string.inprogress)
            tvTab2.text = getString(R.string.completed)
        }

        createTab()
    }

    /**
     * With bClear the offset resets and the adapter is emptied before the request, so the response
     * replaces the list; otherwise the response is appended at the current LIST_SKIP.
     */
    fun getSupportVoteList(bClear: Boolean = false) {
        if (mIsLoading) return
        mIsLoading = true

        if (bClear) {
            LIST_SKIP = 0
            mAdapter?.clear()
        }

        val request = RequestSupportVoteList(
            mVisibleActiveTab, mTID, LIST_SKIP, LIST_LIMIT
        )

        // Hidden first thing in onResponse, on success and failure alike.
        CustomLoading.show(mContext)

        API.with(mContext)?.getSupportVoteList(request)?.enqueue(
            object : ResponseCallback<List<SupportVoteResponse>>(mContext, true) {
                override fun onResponse(
                    bSuccess: Boolean,
                    responseData: List<SupportVoteResponse>?,
                    errorMsg: String?
                ) {
                    CustomLoading.hide(mContext)

                    // On failure or a null body the list stays as it was, but the flags below are
                    // still reset.
                    if (bSuccess && responseData != null) {
                        mAdapter?.addAll(responseData)
                        mAdapter?.notifyDataSetChanged()
                        mAdapter?.setLoadMoreLoading(false)

                        if (bClear) {
                            // Only a clearing load scrolls back to the top; appended pages keep
                            // the scroll position.
                            binding.list.scrolltoListTop(0)
                        }
                    }

                    with(binding) {
                        // The empty view shows whenever the adapter has no items, including after
                        // a failed first load.
                        layoutEmpty.root.visibility = if ((mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE

                        swipe?.isRefreshing = false

                        // Cleared last, so the next refresh, tab or load-more call can run.
                        mIsLoading = false
                    }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is checked, so any child screen that returns REFRESH reloads the
        // in-progress tab from the first page.
        if (resultCode == IntentCode.RESULT.REFRESH) {
            selectTab1()
        }
    }
}
