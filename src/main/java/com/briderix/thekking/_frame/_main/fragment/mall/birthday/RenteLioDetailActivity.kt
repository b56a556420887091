/*
 * Shows the detail of one BirthLoungeResponse: title, recruit date range, location, formatted
 * goal, optional contents and a banner image. open starts this screen for a result with a
 * shared-element transition from the tapped view. initActivity inflates the binding, reads the
 * model under MODEL.DATA, then calls initLayout, which needs mData already set.
 */
package com.briderix.thekking._frame._main.fragment.mall.birthday

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ActivityRenteLioDetailBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.DateUtil

class RenteLioDetailActivity : _BaseActivity(
    R.layout.activity_birth_vote_detail,
    _BaseActivity.ACTIVITY_ANIMATION.FADE
) {

    private lateinit var binding: ActivityRenteLioDetailBinding

    /**
     * Set only in initActivity; if the lookup yields null it stays unset and the first read in
     * initLayout throws.
     */
    lateinit var mData: BirthLoungeResponse

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same MODEL.DATA key that initActivity passes to the lookup, with the saved
        // state.
        outState.putParcelable(MODEL.DATA, mData)
    }

    override fun onBackPressed() {
        // Resets the scroll to the top, then finishes with the reverse shared-element transition.
        binding.layoutScroll?.scrollTo(0, 0)
        supportFinishAfterTransition()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityRenteLioDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtil.getParcelable(this, savedInstanceState, MODEL.DATA)?.let {
            mData = it as BirthLoungeResponse
        }

        initLayout()
    }

    fun initLayout(): Unit = with(binding) {
        tvName.text = mData.title
        tvDate.text = String.format(
            mContext.getString(R.string.desc_vote_range),
            DateUtil.getDate(mData.sdate),
            DateUtil.getDate(mData.edate)
        )
        tvLocation.text = mData.location
        ivBanner.intoVoteBanner(mData.banner)

        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            finish()
        }
        // Hidden rather than removed, so the header keeps its layout while close is the on-screen
        // exit.
        root.findViewById<View>(R.id.btn_back).visibility = View.INVISIBLE

        // The recruit range replaces the vote range shown above
        tvDate.text = String.format(
            mContext.getString(R.string.desc_recruit_range),
            DateUtil.getDate(mData.sdate),
            DateUtil.getDate(mData.ndate)
        )
        tvGoal.text = mData.goal.toComma()
        // detail is nullable; when null, tvContents keeps the text it has from the layout.
        mData.detail?.let {
            tvContents.text = it
        }
    }

    companion object {

        fun open(
            context : _BaseActivity,
            obj: BirthLoungeResponse?,
            view: View
        ) {
            // The tapped view is paired under the pair_bannerImage transition name.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, view, context.getString(R.string.pair_bannerImage)
            )

            context.startActivityForResult(Intent(context, RenteLioDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // obj may be null; the screen then starts with no model to show.
                putExtra(MODEL.DATA, obj)
            }, IntentCode.REQUEST, options.toBundle())
        }
    }
}
