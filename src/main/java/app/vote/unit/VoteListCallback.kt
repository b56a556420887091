/*
 * Handles the vote-list response for VoteUnitFragment. It hides the loading dialog and reads only
 * the first LoungeResponse, which updates adapter counts and the store's vr1 and vr2. Unless
 * isCompleted takes over, it then rebuilds or appends the adapter's contents. bClear resets the
 * list and scrolls to the top, and bUpdate replaces the contents with a full refetch. Whether or
 * not the call succeeds, it ends by stopping the swipe refresh and clearing mIsLoading, so
 * getVoteListUnit can run again.
 */
package app.vote.unit

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.client.core.common.format.AsyncTimer
import app.client.core.common.format.scrolltoListTop
import app.ui.LoadingDialog
import app.network.BaseCallback

import com.briderix.thekking.R
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout
import com.briderix.thekking.network.model.LoungeResponse

class VoteListCallback(val fragment: VoteUnitFragment, private val bClear: Boolean, private val bUpdate: Boolean, context: Context, showProgress: Boolean): BaseCallback<List<LoungeResponse>>(context, showProgress) {
	override fun onResponse(success: Boolean, list: List<LoungeResponse>?, message: String?) {
		LoadingDialog.hide(fragment.mContext)
		if(success) {
			val data = list?.firstOrNull()
			// A null or empty response list only affects the screen when bClear is set, where it
			// shows the empty layout instead of the list.
			if(list?.isNotEmpty() == true && data != null) {
				if(data.contents.size > 0) {
					fragment.requireView().findViewById<View>(R.id.layout_empty).visibility = View.GONE
				}
				fragment.mAdapter?.updateCount(data)

				fragment.app.get().apply {
					vr1 = data.vr1
					vr2 = data.vr2
				}
			} else {
				if(bClear) {
					fragment.requireView().findViewById<LinearLayout>(R.id.layout_frame).removeAllViews()
					fragment.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
					fragment.requireView().findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
				}
			}

			data?.let {
				fragment.mVoteStatus = it.status
				// isCompleted returns true only after drawing a result card for a finished,
				// non-waiting vote, and in that case no contents are added.
				if(!fragment.isCompleted(it)) {
					if (bClear || bUpdate) {
						fragment.mAdapter?.clear()
						fragment.addBanner()
					}

					fragment.mAdapter?.addAll(it.contents)
					fragment.mAdapter?.notifyDataSetChanged()
					fragment.mAdapter?.setLoadMoreLoading(false)

					if(bClear) {
						fragment.requireView().findViewById<RecyclerView>(R.id.list).scrolltoListTop(0L)
					}
				}

				// initLayout starts the list INVISIBLE, so the first successful response reveals
				// it after the timer.
				if(fragment.requireView().findViewById<RecyclerView>(R.id.list).visibility != View.VISIBLE) {
					AsyncTimer(200L, ShowListAction(this))
				}
			}
		}

		fragment.requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
		fragment.mIsLoading = false
	}
}
