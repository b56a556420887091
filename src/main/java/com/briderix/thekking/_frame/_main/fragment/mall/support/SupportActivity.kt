/*
 * Shows the support products for one GID in a pull-to-refresh list, with the user's point balance
 * in the header. initActivity restores GID and title from saved state or launch extras, binds the
 * views, registers with EventBus, then builds the adapter and triggers the first load. Each load
 * clears the adapter, fetches the list for the GID, fills it and scrolls to the top, then shows
 * the empty view if nothing arrived. A loading flag drops overlapping requests. The point label is
 * refreshed on customer data update events until onDestroy unregisters the subscription.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.adapter.SupportProductListAdapter
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.scrolltoListTop
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivitySupportProductBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.network.model.SupportProductResponse
import com.briderix.thekking.util.ActivityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 서포트 프로젝트 리스트
 */
class SupportActivity : _BaseActivity(R.layout.activity_support_product, ACTIVITY_ANIMATION.FADE) {

    private lateinit var binding: ActivitySupportProductBinding
    private lateinit var naviBinding: LayoutTopTitleNaviBinding

    var mAdapter: SupportProductListAdapter? = null

    // pagination
    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    var LIST_SKIP = 0
    /**
     * True from the start of a request until its callback runs; getSupportProductList returns
     * early while it is set, so a pull-to-refresh during a load starts no second request.
     */
    var mIsLoading = false

    var mGID = ""           // [필수] GID
    var mTitle = ""

    /**
     * Saves GID and title under the same MODEL keys that initActivity reads back, so a recreated
     * activity reloads the same list and subtitle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(MODEL.GID, mGID)
        outState.putString(MODEL.TITLE, mTitle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initActivity; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {

        binding = ActivitySupportProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        naviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))

        EventBus.getDefault().register(this)

        // A missing value falls back to an empty string rather than null.
        mTitle = ActivityUtil.getString(this, savedInstanceState, MODEL.TITLE) ?: ""
        mGID = ActivityUtil.getString(this, savedInstanceState, MODEL.GID) ?: ""

        naviBinding.btnBack.visibility = View.INVISIBLE
        binding.layoutEmpty.tvNodata.text = getString(R.string.desc_nodata_support)
        naviBinding.btnClose.setClickAnimationListener {
            onBackPressed()
        }
       // Formats AppData's vr3 value with toComma; the same text is rewritten whenever a
       // CustomerDataUpdate event arrives.
       binding.tvPoint.text = AppData.get().vr3.toComma()
        binding.layoutPoint.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.MAIN)
        }

        binding.tvSubTitle.text =mTitle
        initList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(product: EventBusMsg.CustomerDataUpdate) {
        runOnUiThread {
            binding.tvPoint.text = AppData.get().vr3.toComma()
        }
    }


    fun initList() {
        mAdapter = SupportProductListAdapter(mContext,mGID).apply {
            setHasStableIds(true)
        }
        binding.list.adapter = mAdapter
        // A pool limit of zero means views of type 1 are never kept for reuse and are created
        // fresh each time.
        binding.list.recycledViewPool.setMaxRecycledViews(1, 0)
        val layoutManager = binding.list.layoutManager as LinearLayoutManager

        // A refresh reloads the whole list through the same path as the first load.
        binding.swipe?.setOnRefreshListener {
            binding.swipe?.isRefreshing = true
            getSupportProductList()
        }

        // just load data
        getSupportProductList()
    }
    fun getSupportProductList() {
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        // The list is cleared before the request, so on failure it stays empty and the empty view
        // appears.
        mAdapter?.clear()

        val data = SingleData(mGID)
        CustomLoading.show(mContext)
        API.with(mContext)?.getSupportProductList(data)?.enqueue(object: ResponseCallback<List<SupportProductResponse>>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: List<SupportProductResponse>?, errorMsg: String?) {
                CustomLoading.hide(mContext)

                if (bSuccess && responseData != null) {
                    mAdapter?.addAll(responseData)
                    mAdapter?.notifyDataSetChanged()
                    binding.list.scrolltoListTop(0L)
                }

                // Decided from the adapter count after the response: three returned items give
                // count 3 and hide the empty view, while a failure leaves count 0 and shows it.
                binding.layoutEmpty.root.visibility = if ((mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE
                binding.swipe?.isRefreshing = false
                mIsLoading = false
            }
        })
    }


    companion object {
        /**
         * Passes GID and title as extras under the keys initActivity reads. Starts for result with
         * IntentCode.REQUEST. CLEAR_TOP removes any activities above an existing SupportActivity
         * in the task.
         */
        fun open(context: _BaseActivity, gid: String, title: String) {
            val bundle = Bundle().apply {
                putString(MODEL.GID, gid)
                putString(MODEL.TITLE, title)
            }
            with(context) {
                val request = IntentCode.REQUEST
                val intent = Intent(this, SupportActivity::class.java).apply {
                    putExtras(bundle)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivityForResult(intent, request)
            }
        }
    }

}
