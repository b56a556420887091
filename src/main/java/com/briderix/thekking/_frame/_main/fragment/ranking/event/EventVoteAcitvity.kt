/*
 * Shows a paged list of entries for one event vote, identified by the id passed under TID, with
 * infinite scroll and swipe-to-refresh. initActivity reads the id and initList wires the adapter,
 * the scroll hook and the refresh hook. Every load goes through getEventVoteList, which reads
 * LIST_SKIP and LIST_LIMIT and uses mIsLoading so only one request runs at a time. A clearing load
 * rebuilds the list with a banner row first, and any other load appends the next page.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.adapter.EventVoteListAdapter
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.scrolltoListTop
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivityEventVoteBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL.TID
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.DefaultSkipLimitParameter
import com.briderix.thekking.network.model.EventLoungeResponse
import com.briderix.thekking.network.model.EventVoteContents
import com.briderix.thekking.util.ActivityUtil

open class EventVoteAcitvity: _BaseActivity(R.layout.activity_event_vote, ACTIVITY_ANIMATION.FADE) {

	private lateinit var topNaviBinding: LayoutTopTitleNaviBinding
	lateinit var binding: ActivityEventVoteBinding

	var mAdapter: EventVoteListAdapter? = null
	/**
	 * Offset of the next page: it grows by LIST_LIMIT per scroll-triggered load, goes back to 0 on
	 * a clearing load, and is rolled back when an appended page fails.
	 */
	var LIST_SKIP = 0
	val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
	var mVoteId = ""
	/**
	 * Set when a request starts and reset only in its callback; while true, getEventVoteList
	 * ignores further calls.
	 */
	var mIsLoading = false
	var mVoteStatus = 0

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Stores the id under the same TID key that open() puts in the intent extras, so
		// initActivity can read it back after recreation.
		outState.putString(TID, mVoteId)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun initActivity(savedInstanceState: Bundle?) {
		binding = ActivityEventVoteBinding.inflate(layoutInflater)
		setContentView(binding.root)

		topNaviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))
		// UI
		mVoteId = ActivityUtil.getString(this, savedInstanceState, TID) ?: ""

		// topbar - setting
		topNaviBinding.btnBack.visibility = View.INVISIBLE
		topNaviBinding.btnClose.setClickAnimationListener { onBackPressed() }

		initList()
	}

	fun initList() {
		// The adapter's callback reloads with bClear false, so it asks for the current offset
		// without clearing the list.
		mAdapter = EventVoteListAdapter(mContext) {
			getEventVoteList()
		}.also { it.setHasStableIds(true) }

		binding.list.adapter = mAdapter
		// A pool size of 0 means holders of view type 1 are never kept for reuse.
		binding.list.recycledViewPool.setMaxRecycledViews(1, 0)

		// infinite scroll
		(binding.list.layoutManager as LinearLayoutManager).let {
			mAdapter?.addBottomLoadMore(binding.list, it) {
				// The offset only advances once the loaded count has reached it. For example, with
				// a limit of 20, after the first page the count of 20 is at least the skip of 0,
				// so the skip becomes 20 and the next page is requested. Once the count stays
				// below the raised offset, later scrolls stop asking.
				if (!mIsLoading && mAdapter != null && mAdapter!!.getDataCount() >= LIST_SKIP && mAdapter!!.getDataCount() >= AppConfig.SIZE_START_LIST_LIMIT) {
					LIST_SKIP += LIST_LIMIT
					getEventVoteList(false)
				}
			}
		}

		// swipe refresh
		binding.swipe?.apply {
			setOnRefreshListener {
				// If a load is already running, the call below returns at once, and that request's
				// callback turns the spinner off.
				binding.swipe?.isRefreshing = true
				getEventVoteList(true)
			}
		}

		// 최초 데이터 로드
		getEventVoteList(true)
	}

	fun getEventVoteList(bClear: Boolean = false) {
		if (mIsLoading) return
		mIsLoading = true

		if (bClear) this.LIST_SKIP = 0
		val parameter = DefaultSkipLimitParameter(
			mVoteId,
			LIST_SKIP,
			LIST_LIMIT
		)

		// request data
		CustomLoading.show(mContext)
		API.with(mContext)?.getEventVoteList(parameter)?.enqueue(object : ResponseCallback<EventLoungeResponse>(mContext, true) {
			override fun onResponse(b: Boolean, responseData: EventLoungeResponse?, msg: String?) {
				CustomLoading.hide(mContext)

				// set data
				if (b && responseData != null) {
					// 투표 상태값 갱신
					mVoteStatus = responseData.status

					// Only a clearing load replaces the adapter's vote data and title and puts a
					// banner entry, built from the response's id and title, at position 0 ahead of
					// the contents appended below.
					if (bClear) {
						// 1. 데이터 초기화
						mAdapter?.clear()

						// 2. 데이터셋 설정
						mAdapter?.mEventVoteData = responseData

						// 2-2. 투표 제목 설정
						binding.tvSubTitle.text = responseData.title
						// 3. 배너 데이터 추가
						EventVoteContents(responseData._id, responseData.title).run {
							isBanner = true
							mAdapter?.add(0, this)
						}
					}

					// 3. 데이터셋 추가
					mAdapter?.addAll(responseData.contents)

					// 4. 어뎁터 갱신
					mAdapter?.notifyDataSetChanged()
					mAdapter?.setLoadMoreLoading(false)

					// 6. 스크롤 이동 (new item focusable)
					if (bClear) binding.list.scrolltoListTop(
						0
					)
				} else if (!bClear) {
					// The page was not received, so the offset goes back to ask for it again.
					LIST_SKIP -= LIST_LIMIT
				}
				// swipe refresh
				binding.swipe?.isRefreshing = false
				mIsLoading = false
			}
		})
	}

	companion object {
		/**
		 * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
		 * above it are finished instead of another copy being stacked on top.
		 */
		fun open(context: _BaseActivity, tid: String?) {
			Bundle().run {
				putString(TID, tid)

				val intent = Intent(context, EventVoteAcitvity::class.java)
				intent.putExtras(this)
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				context.startActivityForResult(intent, IntentCode.REQUEST)
			}
		}
	}
}
