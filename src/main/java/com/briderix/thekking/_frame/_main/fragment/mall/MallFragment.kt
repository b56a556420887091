/*
 * Shows mall banners in a list that is fetched again from the server each time the fragment
 * resumes. initLayout binds the view and attaches a MallBannerListAdapter to the list. onResume
 * then triggers getMallLoungeList, which empties the adapter, shows a loading indicator and sends
 * the request. The request's callback hides the indicator, adds any returned banners and redraws
 * the list. mAdapter is lateinit, so initLayout must run before any call to getMallLoungeList.
 */
package com.briderix.thekking._frame._main.fragment.mall

import android.view.View

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.adapter.MallBannerListAdapter
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.extension.AsyncTimer
import com.briderix.thekking.common.extension.dp
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.databinding.FragmentMainBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BannerResponse

open class MallFragment : _BaseFragment(R.layout.fragment_main) {

    lateinit var bind: FragmentMainBinding
    lateinit var mAdapter: MallBannerListAdapter

    init {
        fragmentType = FT.MALL
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initLayout(view: View) {
        bind = FragmentMainBinding.bind(view)

        mAdapter = MallBannerListAdapter(mContext).apply {
            bind.list.run {
                adapter = this@apply
                setHasFixedSize(false)
                // Caps the recycled pool for view type 0 at zero, so rows of that type are
                // inflated fresh instead of reused.
                recycledViewPool.setMaxRecycledViews(0, 0)
                isNestedScrollingEnabled = false

                itemAnimator = null
                // With clipToPadding off, items scroll into this padding instead of being cut at
                // its edge, and the 250dp bottom keeps the last banner reachable above the screen
                // bottom.
                setPadding(20.dp(), 10.dp(), 20.dp(), 250.dp())
                clipChildren = false
                clipToPadding = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Load the mall lounge list.
        AsyncTimer {
            this@MallFragment.getMallLoungeList()
        }
    }

    fun getMallLoungeList() {
        // Because the list is cleared before the request, it stays empty when the call fails,
        // since the callback only adds data on success.
        mAdapter.clear()

        CustomLoading.show(mContext)
        API.with(mContext)?.apply {
            getMallLoungeList()?.enqueue(object :
                ResponseCallback<ArrayList<BannerResponse>>(mContext, true) {
                override fun onResponse(
                    bSuccess: Boolean,
                    responseData: ArrayList<BannerResponse>?,
                    errorMsg: String?
                ) {
                    CustomLoading.hide(mContext)
                    bSuccess.let {
                        if (it && null != responseData)
                            mAdapter.addAll(responseData)
                    }
                    // This redraw runs even on failure or null data, so the cleared list is shown
                    // empty rather than keeping rows from the last load.
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
    }
}
