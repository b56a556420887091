/*
 * Shows a paged list of RenteLioContents fetched by skip and limit, together with a points balance
 * header and an empty-state view. A cleared or updated load also puts a banner row first. initList
 * wires up the adapter, bottom load-more and pull-to-refresh, then starts the first cleared load.
 * getRenteLioList is the single fetch path: mIsLoading guards it, and load-more moves LIST_SKIP
 * forward by LIST_LIMIT for each page. EventBus is registered in initActivity and unregistered in
 * onDestroy, so customer-data updates refresh the shown points.
 */
package com.briderix.thekking._frame._main.fragment.mall.birthday

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.birthday.adapter.RenteLioListAdapter
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.scrolltoListTop
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivityRenteLioBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioContents
import com.briderix.thekking.network.model.SkipLimitParameter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class RenteLioAcitvity : _BaseActivity(R.layout.activity_birth_vote, ACTIVITY_ANIMATION.FADE) {

    companion object {
        fun open(context: _BaseActivity) {
            val bundle = Bundle()

            val intent = Intent(context, RenteLioAcitvity::class.java)

            intent.putExtras(bundle)
            // With CLEAR_TOP, if this activity already runs in the task, the activities above it
            // are finished and that instance is reused; the result comes back under
            // IntentCode.REQUEST.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    var mAdapter: RenteLioListAdapter? = null
    /**
     * True while a request is in flight. getRenteLioList returns early while it is set, so
     * scrolling and refreshing cannot start overlapping fetches.
     */
    var mIsLoading = false
    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    /**
     * Offset of the last requested page. Load-more moves it forward, a cleared load resets it to
     * 0, and a failed page fetch moves it back.
     */
    var LIST_SKIP = 0
    var mVoteStatus = 0

    private lateinit var naviBinding: LayoutTopTitleNaviBinding
    lateinit var binding: ActivityRenteLioBinding

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityRenteLioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The top navigation layout is bound from the inflated root, so this line has to come
        // after binding is inflated.
        naviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))

        EventBus.getDefault().register(this)
        naviBinding.btnBack.visibility = View.INVISIBLE
        naviBinding.btnClose.setClickAnimationListener {
            onBackPressed()
        }

        initList()
    }


    fun initList() {
        // The adapter's callback runs an update load, which refetches from offset 0 through the
        // current page, so rows already loaded are replaced in place.
        mAdapter = RenteLioListAdapter(mContext) { getRenteLioList(false, true) }
        mAdapter?.setHasStableIds(true)

        binding.list.adapter = mAdapter
        // Views of type 1 are never kept in the recycled pool, so each one is created fresh
        // instead of being reused.
        binding.list.recycledViewPool.setMaxRecycledViews(1, 0)

        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        mAdapter?.addBottomLoadMore(binding.list, layoutManager) {
            // A new page is requested only when no fetch is running and the adapter holds at least
            // LIST_SKIP and at least SIZE_START_LIST_LIMIT items. For example, if LIST_LIMIT were
            // 20, then 25 items with LIST_SKIP 20 pass the check and LIST_SKIP becomes 40.
            if (!mIsLoading && mAdapter != null && mAdapter!!.dataCount >= LIST_SKIP &&
                mAdapter!!.dataCount >= AppConfig.SIZE_START_LIST_LIMIT) {
                LIST_SKIP += LIST_LIMIT
                getRenteLioList()
            }
        }

        binding.swipe?.setOnRefreshListener {
            binding.swipe?.isRefreshing = true
            getRenteLioList(true)
        }

        binding.layoutEmpty.let {
            it.tvNodata.text = getString(R.string.desc_nodata_support)
        }
        binding.tvPoint.text = AppData.get().vr1.toComma()
        binding.layoutPoint.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.MAIN)
        }
        // The first load is a cleared load, so the banner row is inserted and the list scrolls to
        // the top.
        getRenteLioList(true)
    }

    /**
     * 포인트 동기화 완료
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(product: EventBusMsg.CustomerDataUpdate) {
        runOnUiThread {
            // The balance is read from AppData; the event parameter is not used.
            binding.tvPoint.text = AppData.get().vr1.toComma()
        }
    }

    fun getRenteLioList(bClear: Boolean = false, bUpdate: Boolean = false) {
        if (mIsLoading) return
        mIsLoading = true

        if (bClear)
            LIST_SKIP = 0

        val skip = LIST_SKIP
        // An update refetches from 0. For example, with LIST_SKIP 40 it requests skip 0, limit 40 plus LIST_LIMIT.
        // At skip 0 it requests LIST_LIMIT.
        val limit = if (skip <= 0) LIST_LIMIT else skip + LIST_LIMIT

        val parameter = SkipLimitParameter(
            if (bUpdate) 0 else LIST_SKIP,
            if (bUpdate) limit else LIST_LIMIT
        )

        CustomLoading.show(mContext)
        API.with(mContext)
            ?.getRenteLioList(parameter)
            ?.enqueue(object : ResponseCallback<BirthLoungeResponse>(mContext, false) {
                override fun onResponse(bSuccess: Boolean, responseData: BirthLoungeResponse?, errorMsg: String?) {
                    CustomLoading.hide(mContext)
                    if (bSuccess && responseData != null) {
                        binding.list.visibility = View.VISIBLE


                        mAdapter?.mLounge = responseData

                        // mSuccess is set only while LIST_SKIP is 0. Later pages, and updates made
                        // after paging, leave it unchanged.
                        if (LIST_SKIP == 0) {
                            mAdapter?.mSuccess = responseData.success
                        }

                        // The returned values are saved back into AppData, and the header is
                        // redrawn from the stored vr1.
                        AppData.get().apply {
                            vr1 = responseData.vr1
                            vr2 = responseData.vr2

                            AppData.set(this)
                            binding.tvPoint.text = AppData.get().vr1.toComma()
                        }

                        mVoteStatus = responseData.status
                        // A cleared or updated load rebuilds the list: existing rows are removed,
                        // a banner built from the response _id goes to index 0, and the contents
                        // follow it. A plain page only appends.
                        if (bClear || bUpdate) {
                            mAdapter?.clear()

                            RenteLioContents(responseData._id).apply {
                                this.isBanner = true

                                mAdapter?.add(0, this)
                            }
                        }

                        mAdapter?.addAll(responseData.contents)
                        mAdapter?.notifyDataSetChanged()
                        mAdapter?.setLoadMoreLoading(false)

                        if (bClear) {
                            binding.list.scrolltoListTop(0)
                        }
                    } else if (!bClear && !bUpdate) {
                        // A failed page fetch undoes the load-more step, for example moving skip
                        // 40 back to 20, so the next scroll asks for the same page again.
                        LIST_SKIP = skip - LIST_LIMIT
                    }

                    // The empty state shows whenever the adapter has no items, including after a
                    // failed first load.
                    binding.layoutEmpty.root.visibility = if ((mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE
                    binding.swipe?.isRefreshing = false
                    // This is reset on both success and failure, so a later fetch can run.
                    mIsLoading = false
                }
            })
    }


}
