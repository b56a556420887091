/*
 * Shows a server-fetched level guide list with one banner item placed before the fetched entries.
 * initActivity inflates the binding and calls initLayout, which sets up the top bar and the
 * adapter and then starts getLevelGuide. The response fills the adapter and switches the empty
 * view, and mIsLoading keeps fetches from overlapping.
 */
package com.briderix.thekking._frame.level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.briderix.thekking.R
import com.briderix.thekking._frame.board.adapter.LevelGuideListAdapter
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.databinding.ActivityLevelGuideBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.LevelGuideData

class LevelGuideActivity : _BaseActivity(R.layout.activity_level_guide, ACTIVITY_ANIMATION.FADE) {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LevelGuideActivity::class.java).also {
                // If this activity already sits in the task, the activities above it are cleared
                // instead of a second copy being stacked.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    private lateinit var binding: ActivityLevelGuideBinding
    lateinit var mAdapter: LevelGuideListAdapter
    var mIsLoading = false

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityLevelGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    fun initLayout() {
        binding.includeTopNavi.tvTitle.text = getString(R.string.title_info_lv)
        binding.includeTopNavi.btnBack.setOnClickListener {
            finish()
        }
        binding.includeTopNavi.btnClose.visibility = View.INVISIBLE

        mAdapter = LevelGuideListAdapter(this)
        // Each of view types 0, 1 and 2 keeps no recycled views, so a holder for those types is
        // created fresh each time rather than reused.
        binding.list.recycledViewPool.setMaxRecycledViews(0, 0);
        binding.list.recycledViewPool.setMaxRecycledViews(1, 0);
        binding.list.recycledViewPool.setMaxRecycledViews(2, 0);
        binding.list.adapter = mAdapter

        getLevelGuide()
    }

    fun getLevelGuide() {
        // Blocks overlapping requests. The flag is cleared inside the response callback, or at once when no call is made.
        if (mIsLoading) return
        mIsLoading = true
        CustomLoading.show(mContext)
        API.with(mContext)?.getLevelGuide()?.let { call ->
            call.enqueue(object : ResponseCallback<List<LevelGuideData>>(mContext, true) {
                override fun onResponse(bSuccess: Boolean, obj: List<LevelGuideData>?, errorMsg: String?) {
                    CustomLoading.hide(mContext)
                    if (bSuccess && obj != null) {
                        // The banner item is added only when the call succeeds with a non-null
                        // list, so a failed fetch leaves the adapter unchanged.
                        val bannerData = LevelGuideData().also { it.isBanner = true }
                        mAdapter.add(bannerData)
                        mAdapter.addAll(obj)
                        mAdapter.notifyDataSetChanged()
                    }
                    // The empty view shows only when the adapter reports zero items, whether or
                    // not the call succeeded.
                    binding.layoutEmpty.root.visibility = if (mAdapter.getDataCount() > 0) View.GONE else View.VISIBLE
                    mIsLoading = false
                }
            })
        } ?: run {
            CustomLoading.hide(mContext)
            // With no call made, the flag is reset here so a later getLevelGuide can try again.
            mIsLoading = false
        }
    }
}
