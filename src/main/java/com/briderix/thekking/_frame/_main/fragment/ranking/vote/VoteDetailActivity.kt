/*
 * Shows one vote's detail screen. The title, date range and banner come from the LoungeResponse
 * handed over by open(), while the body text is fetched from the server afterwards. open() parcels
 * the response into the intent and starts the screen with a shared-element transition from the
 * tapped view. initActivity recovers that response into mData and then calls initLayout, which
 * fills the header and calls getDetail. mData must be assigned before initLayout runs, because
 * every later step reads it.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.databinding.ActivityVoteDetailBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.DateUtil

/***
 * @brief VoteDetail activity
 * @details 투표 상세 화면 액티비티
 */
class VoteDetailActivity : _BaseActivity(R.layout.activity_vote_detail, ACTIVITY_ANIMATION.FADE) {

    companion object {
        fun open(context: AppCompatActivity, obj: LoungeResponse, view: View) {
            val intent = Intent(context, VoteDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(MODEL.DATA, obj)


            // The transition name comes from the pair_bannerImage string, so the tapped view and
            // this screen's target view need that same name for the image to animate across.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, context.getString(R.string.pair_bannerImage))
            context.startActivityForResult(intent, IntentCode.REQUEST, options.toBundle())
        }
    }

    lateinit var binding: ActivityVoteDetailBinding

    lateinit var mData: LoungeResponse

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing mData here lets initActivity restore it from savedInstanceState after the
        // activity is recreated.
        outState.putParcelable(MODEL.DATA, mData)
    }

    override fun onBackPressed() {
        // Scrolls back to the top before the reverse shared-element transition. layoutScroll is
        // nullable in the binding, so the call is skipped where that view is absent.
        binding.layoutScroll?.scrollTo(0, 0)
        supportFinishAfterTransition()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityVoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the lookup returns null, mData stays unassigned and the first read in initLayout
        // throws UninitializedPropertyAccessException.
        ActivityUtil.getParcelable(this, savedInstanceState, MODEL.DATA)?.let {
            mData = it as LoungeResponse
        }

        initLayout()
    }

    fun initLayout() {
        binding.tvName.text = mData.title

        binding.tvDate.text = String.format(mContext.getString(R.string.desc_vote_range), DateUtil.getDate(mData.sdate), DateUtil.getDate(mData.ndate))

        binding.ivBanner.intoVoteBanner(mData.banner)

        // Close uses plain finish(), unlike back, so it leaves without the reverse transition.
        binding.includeTopNavi.btnClose.setOnClickListener { finish() }
        binding.includeTopNavi.btnBack.visibility = View.INVISIBLE

        getDetail()
    }

    fun getDetail() {
        CustomLoading.show(mContext)

        API.with(mContext)?.getVoteDetail(ObjectIDData(_id = mData._id))?.enqueue(object : ResponseCallback<SingleData>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: SingleData?, errorMsg: String?) {
                // The loading indicator is hidden on every response, but the body text only
                // changes on success with a non-null payload.
                CustomLoading.hide(mContext)

                if (bSuccess && responseData != null) {
                    binding.tvContents.text = responseData.data
                }
            }
        })
    }
}
