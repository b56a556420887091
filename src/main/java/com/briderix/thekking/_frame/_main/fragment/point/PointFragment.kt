/*
 * Runs the point lounge tab: five tiles each open PointActivity with a point type, a banner pager
 * is filled from the lounge response, and the gold tile is shown or hidden by the profile's gold
 * flag. initLayout binds the view, hides the pager and sets mIsFirstVisible. The first onResume
 * after that reads the cached profile and loads the lounge, then starts auto-scroll. Later resumes
 * fetch the profile from the server and restart auto-scroll at once. The lifecycle overrides and
 * the network callbacks all use bind, so initLayout must have run before any of them.
 */
package com.briderix.thekking._frame._main.fragment.point

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.briderix.thekking.R
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.adapter.BannerPagerAdapter
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.extension.dp
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.databinding.FragmentPointMainBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.PointLoungeResponse

class PointFragment : _BaseFragment(R.layout.fragment_point_main) {

    /**
     * Set only in initLayout; each lifecycle override and callback here reads it.
     */
    lateinit var bind: FragmentPointMainBinding

    /**
     * Banners from the last successful lounge response; stays null until one arrives.
     */
    var mBanner: List<BannerResponse>? = null
    /**
     * Picks the branch in onResume: true means load the lounge, false means only refresh the
     * profile.
     */
    var mIsFirstVisible = true

    init {
        fragmentType = FT.POINT
    }

    override fun initLayout(view: View) {
        bind = FragmentPointMainBinding.bind(view)
        // BLUE POINT
        bind.layoutBlue.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.BLUE)
        }
        bind.layoutPink.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.PINK)
        }
        bind.layoutGold.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.VR_GOLD)
        }
        bind.layoutStar.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.VR_STAR)
        }
        bind.layoutVr.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.VR_HEART)
        }
        // The pager stays hidden until initPager finds banners, so an empty or failed load leaves
        // it hidden.
        bind.layoutPager.visibility = View.GONE
        // Reset with every new view, so a recreated view loads the lounge again on its first
        // resume.
        mIsFirstVisible = true
    }

    fun initPager() {
        val banner = mBanner
        // With no banners the method returns early, so the pager stays hidden and no adapter or
        // indicator is set.
        if (banner == null || banner.isEmpty()) return
        bind.layoutPager.visibility = View.VISIBLE
        // 페이지 그리기
        bind.pagerSection.adapter = BannerPagerAdapter(mContext, banner)
        // 선택된 표시
        bind.indicator.setHighlighterViewDelegate {
            val view = View(mContext)
            view.layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
            view.setBackgroundResource(R.drawable.shape_circle_indicator_1)
            view
        }
        // 선택되지 않은 표시
        bind.indicator.setUnselectedViewDelegate {
            val view = View(mContext)
            view.layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
            view.setBackgroundResource(R.drawable.shape_circle_indicator_2)
            view
        }
        // 페이지 변경 시, 표시 변경
        bind.pagerSection.setOnIndicatorProgress { selectingPosition, progress ->
            bind.indicator.onPageScrolled(selectingPosition, progress)
        }
        // The dot count is read from the pager after its adapter is assigned, so this line must
        // stay after the adapter line.
        bind.indicator.updateIndicatorCounts(bind.pagerSection.indicatorCount)
    }

    fun getPointLounge(listener: (() -> Unit)? = null) {
        // The loading overlay is hidden only inside the response callback; if API.with returns
        // null, nothing is enqueued and the listener is never called.
        CustomLoading.show(mContext)
        API.with(mContext)?.getPointLounge()
            ?.enqueue(object : ResponseCallback<PointLoungeResponse>(mContext, true) {
                override fun onResponse(
                    bSuccess: Boolean,
                    responseData: PointLoungeResponse?,
                    errorMsg: String?
                ) {
                    CustomLoading.hide(mContext)
                    if (bSuccess && responseData != null) {
                        // 배너 목록
                        mBanner = responseData.banner
                        // The pager is reset before initPager gives it a new adapter built from
                        // the fresh banner list.
                        bind.pagerSection.reset()
                        initPager()
                    }
                    // The listener runs after every response, successful or not, so the caller's
                    // auto-scroll restart does not depend on the banners loading.
                    listener?.invoke()
                }
            })
    }

    override fun onPause() {
        // Auto-scroll stops while the fragment is paused; the first resume restarts it after the
        // lounge loads, and later resumes restart it directly.
        bind.pagerSection.pauseAutoScroll()
        super.onPause()
    }

    fun getProfile() {
        // 사용자 정보 업데이트
        API.with(mContext)?.getProfile()
            ?.enqueue(object : ResponseCallback<CustomerData>(mContext, true) {
                override fun onResponse(
                    bSuccess: Boolean,
                    responseData: CustomerData?,
                    errorMsg: String?
                ) {
                    if (bSuccess && responseData != null) {
                        // The fresh profile is cached, so the gold check on a later first resume
                        // reads these values.
                        AppData.set(responseData)
                        with(bind) {
                            // A true gold flag shows the gold tile; anything else hides it.
                            if (responseData.gold) {
                                layoutGold.visibility = View.VISIBLE
                            } else {
                                layoutGold.visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume of each view uses the cached profile and loads the lounge with
        // its banners; later resumes refresh the profile from the server and leave the banners
        // as they are.
        if (mIsFirstVisible) {
            mIsFirstVisible = false
            with(bind) {
                // The cached profile is used here, so the gold tile reflects whatever was last
                // stored until a later resume fetches a new profile.
                if (AppData.get().gold) {
                    layoutGold.visibility = View.VISIBLE
                } else {
                    layoutGold.visibility = View.GONE
                }
                // PointLounge 정보 가져오기
                getPointLounge {
                    // 페이지 시작
                    pagerSection?.resumeAutoScroll()
                }
            }
        } else {
            // 사용자 정보 업데이트
            getProfile()
            // Auto-scroll restarts right away without waiting for the profile request to finish.
            bind.pagerSection.resumeAutoScroll()
        }
    }

}
