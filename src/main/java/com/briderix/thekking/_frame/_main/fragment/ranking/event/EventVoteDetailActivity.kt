/*
 * Shows one event vote from the EventLoungeResponse passed under DATA. The title, date range and
 * banner come straight from that object, and the longer description is then fetched by its _id.
 * open() starts the screen with a shared-element transition on the banner. Back reverses that
 * transition, while the close button finishes the screen without it.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.databinding.ActivityVoteDetailBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL.DATA
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.EventLoungeResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.DateUtil

class EventVoteDetailActivity: _BaseActivity(R.layout.activity_vote_detail, ACTIVITY_ANIMATION.FADE) {

	private lateinit var topNaviBinding: LayoutTopTitleNaviBinding
	lateinit var binding: ActivityVoteDetailBinding

	lateinit var mData: EventLoungeResponse

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saves the whole response so initActivity can rebuild the screen from the saved state
		// under the same key.
		outState.putParcelable(DATA, mData)
	}

	override fun onBackPressed() {
		// reset scroll
		binding.layoutScroll?.scrollTo(0,0)
		supportFinishAfterTransition()
	}

	override fun initActivity(savedInstanceState: Bundle?) {
		binding = ActivityVoteDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)

		topNaviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.include_top_navi))

		// UI
		(ActivityUtil.getParcelable(this, savedInstanceState, DATA) as EventLoungeResponse?)?.let { mData = it }

		initLayout()
	}

	fun initLayout() {
		binding.tvName.text = mData.title
		// Fills the two placeholders of desc_vote_range with the start and end dates formatted by
		// DateUtil.
		binding.tvDate.text = mContext.getString(R.string.desc_vote_range).format(DateUtil.getDate(mData.sdate), DateUtil.getDate(mData.edate))

		binding.ivBanner.intoVoteBanner(mData.banner)

		// topbar - setting
		topNaviBinding.btnClose.setOnClickListener { finish() }
		topNaviBinding.btnBack.visibility = View.INVISIBLE

		// get detail
		getDetail()
	}

	fun getDetail() {
		CustomLoading.show(mContext)
		API.with(mContext)?.getEventVoteDetail(
			ObjectIDData(mData._id)
		)?.enqueue(object : ResponseCallback<SingleData>(mContext, true) {
			override fun onResponse(b: Boolean, responseData: SingleData?, msg: String?) {
				CustomLoading.hide(mContext)

				// 자세한 설명 - set
				if(b && responseData != null) {
					// On failure the description view keeps the text the layout gave it.
					binding.tvContents.text = responseData.data
				}
			}
		})
	}

	companion object {
		fun open(context: _BaseActivity, obj: EventLoungeResponse, view: View) {
			// Shared Element Transition
			val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, context.getString(R.string.pair_bannerImage))
			val intent = Intent(context, EventVoteDetailActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			intent.putExtra(DATA, obj)
			context.startActivityForResult(intent, IntentCode.REQUEST, activityOptions.toBundle())
		}
	}
}
