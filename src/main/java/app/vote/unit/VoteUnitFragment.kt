/*
 * Shows one vote's ranking list in a fragment built from a LoungeResponse argument. initLayout
 * reads the arguments and calls initList. When the status is 1, initList sets up a paging
 * VoteRankingAdapter; otherwise it lets isCompleted draw the result. getVoteListUnit requests a
 * page and hands the response to VoteListCallback, which fills the adapter and resets mIsLoading.
 * LIST_SKIP tracks the paging offset, and mIsLoading keeps only one request in flight.
 */
package app.vote.unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.LoadMoreAdapter
import app.ui.base.BaseFragment
import app.client.core.common.format.intoVote
import app.client.core.common.format.setClickAnimationListener
import app.client.core.common.format.toComma
import app.menu.MenuType
import app.ui.LoadingDialog
import app.config.AppConstants
import app.config.CustomerStore
import app.network.MainApiProvider
import app.ranking.vote.adapter.VoteRankingAdapter

import com.briderix.thekking.R
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout
import com.briderix.thekking.network.model.DefaultSkipLimitParameter
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents

open class VoteUnitFragment: BaseFragment() {
	companion object {
		@JvmStatic
		fun newInstance(index: Int, data: LoungeResponse, totalSize: Int = 0): VoteUnitFragment {
			val bundle = Bundle()
			bundle.putInt("index", index)
			bundle.putParcelable("data", data)
			bundle.putInt("totalSize", totalSize)
			return VoteUnitFragment().apply {
				arguments = bundle
			}
		}
	}

	init {
		fragmentType = MenuType.VOTE_UNIT
		layout = R.layout.fragment_vote_unit
	}

	/**
	 * Resolved from Koin on first access; VoteListCallback writes the response's vr1 and vr2 into
	 * it.
	 */
	val app: CustomerStore by lazy(AppInjector(this))

	val LIST_LIMIT: Int = AppConstants.SIZE_DEFAULT_LIST_LIMIT
	/**
	 * Offset of the last requested page: grows by LIST_LIMIT per load-more and returns to 0 on a
	 * clearing reload.
	 */
	var LIST_SKIP: Int = 0

	var index: Int = 0
	var totalSize: Int? = 0
	var mVoteType: Int = 0
	var mVoteStatus: Int = 0
	var mVoteId = ""
	var mVoteName = ""

	lateinit var data: LoungeResponse

	/**
	 * Set by getVoteListUnit and cleared in VoteListCallback, blocking overlapping requests and
	 * load-more while a page is pending.
	 */
	var mIsLoading: Boolean = false

	var mAdapter: VoteRankingAdapter? = null

	override fun initLayout() {
		arguments?.let { args ->
			index = args.getInt("index")
			data = args.getParcelable("data")!!
			totalSize = args.getInt("totalSize")
		}

		mVoteType = data.type
		mVoteStatus = data.status
		mVoteId = data._id
		mVoteName = data.title

		// Hidden until a response arrives; VoteListCallback then reveals it through
		// ShowListAction.
		requireView().findViewById<RecyclerView>(R.id.list).visibility = View.INVISIBLE

		initList()
	}

	fun initList() {
		if(requireView().findViewById<RecyclerView>(R.id.list) == null) {
			return
		}

		if(mVoteStatus == 1) {
			requireView().findViewById<View>(R.id.layout_empty).visibility = View.GONE

			// The adapter's callback refetches everything loaded so far in one request (bUpdate),
			// keeping the current paging depth.
			mAdapter = VoteRankingAdapter(mContext, mVoteType, index) {
				getVoteListUnit(bUpdate = true)
			}.apply {
				setHasStableIds(true)
			}
			requireView().findViewById<RecyclerView>(R.id.list).adapter = mAdapter

			// 리사이클러뷰 뷰 타입별 풀을 사용해서 제한
			requireView().findViewById<RecyclerView>(R.id.list).recycledViewPool.setMaxRecycledViews(1, 0) // 리사이클러뷰 아이템 제한
			// 더보기 스크롤 하단 이벤트
			val layoutManager = requireView().findViewById<RecyclerView>(R.id.list).layoutManager as LinearLayoutManager
			mAdapter?.addBottomLoadMoreEvent(requireView().findViewById<RecyclerView>(R.id.list), layoutManager, object: LoadMoreAdapter.LoadMoreScrollListener() {
				override fun onLoadMore() {
					mAdapter?.let {
						// Loads the next page only when the adapter holds at least LIST_SKIP and
						// SIZE_START_LIST_LIMIT items. For example, with a limit of 20, a
						// dataCount of 20 at skip 0 moves skip to 20. If that page brings the
						// count to 35, one more request moves skip to 40, and then 35 < 40 stops
						// further loads.
						if(!mIsLoading && it.dataCount >= LIST_SKIP && it.dataCount >= AppConstants.SIZE_START_LIST_LIMIT) {
							LIST_SKIP += LIST_LIMIT
							getVoteListUnit()
						}
					}
				}

				override fun onScrolling(dy: Int) {
					// The scroll-up button shows only while scrolling down (positive dy).
					requireView().findViewById<ImageView>(R.id.btn_scroll_up).visibility = if (dy > 0) View.VISIBLE else View.GONE
				}
			})
		} else {
			// Non-active votes get no adapter; isCompleted draws the result or a waiting message
			// when the status is 3.
			isCompleted(data)
		}

		requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener {
			// Pull to refresh reloads from skip 0 with bClear, so the callback also scrolls back
			// to the top.
			requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipe)?.isRefreshing = true
			getVoteListUnit(true)
		}

		requireView().findViewById<ImageView>(R.id.btn_scroll_up).setClickAnimationListener {
			requireView().findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
		}
	}

	/**
	 * Returns true only for status 3 with results out, after replacing everything with a single
	 * result card. A waiting vote shows the empty layout with waiting texts and returns false, as
	 * does any other status.
	 */
	fun isCompleted(obj: LoungeResponse): Boolean {
		if(mVoteStatus == 3) {
			mAdapter?.clear()
			mAdapter?.notifyDataSetChanged()
			requireView().findViewById<LinearLayout>(R.id.layout_frame).removeAllViews()

			if(!obj.waiting) {
				requireView().findViewById<View>(R.id.layout_empty).visibility = View.GONE

				val view = LayoutInflater.from(mContext).inflate(R.layout.layout_vote_result, requireView().findViewById<LinearLayout>(R.id.layout_frame), false)
				requireView().findViewById<LinearLayout>(R.id.layout_frame).addView(view)
				// The break means only the first entry of contents is drawn; with empty contents,
				// the card's views stay unset.
				for (vote in obj.contents) {
					view.findViewById<ImageView>(R.id.iv_image).intoVote(vote.pic, false)
					view.findViewById<ImageView>(R.id.iv_image).setOnClickListener(VoteThumbClickListener(vote, this@VoteUnitFragment, view))
					view.findViewById<TextView>(R.id.tv_name).apply {
						text = vote.name
						isSelected = true
					}
					view.findViewById<TextView>(R.id.tv_title).text = data.title
					view.findViewById<TextView>(R.id.tv_vote).text = toComma(vote.total)
					break
				}
				return true
			} else {
				requireView().findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
				requireView().findViewById<TextView>(R.id.tv_empty_title).text = getString(R.string.title_result_waiting)
				requireView().findViewById<TextView>(R.id.tv_empty_desc).text = getString(R.string.desc_result_waiting)
			}
		}
		return false
	}

	fun getVoteListUnit(bClear: Boolean = false, bUpdate: Boolean = false) {
		// Drops the call while a request is pending; VoteListCallback resets the flag.
		if(mIsLoading) return
		mIsLoading = true

		if(bClear) {
			requireView().findViewById<ImageView>(R.id.btn_scroll_up).visibility = View.GONE
			LIST_SKIP = 0
		}

		// An update refetches from 0 everything loaded so far: LIST_SKIP 40 asks skip 0, limit 40 plus one page.
		// With LIST_SKIP 0 it asks for one page.
		val parameter = DefaultSkipLimitParameter(
			mVoteId,
			(if(bUpdate) 0 else LIST_SKIP),
			(if(bUpdate) LIST_SKIP + LIST_LIMIT else LIST_LIMIT))

		LoadingDialog.show(mContext)
		MainApiProvider.with(mContext)?.getVoteList(parameter)?.enqueue(VoteListCallback(this@VoteUnitFragment, bClear, bUpdate, mContext, true))
	}

	/**
	 * External updates force a clearing reload from the first page before the base handling runs.
	 */
	override fun update(vararg obj: Any?): Boolean {
		getVoteListUnit(true)
		return super.update(*obj)
	}

	/**
	 * Inserts a banner entry at position 0 from the vote's id and title; VoteListCallback calls it
	 * right after clearing the adapter, so it stays first.
	 */
	fun addBanner() {
		mAdapter?.add(0, VoteContents(data._id, data.title).apply {
			banner = true
		})
	}
}
