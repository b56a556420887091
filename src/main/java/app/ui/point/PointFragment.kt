/*
 * Shows the point screen, with three tiles that open PointActivity for a point type and a banner
 * pager that stays hidden until banners arrive. On the first resume, or any resume after
 * initLayout, it fetches banners behind a loading dialog and stores them in mBanner. If the view
 * still exists, it rebuilds the pager through initPager and then resumes auto scroll in the
 * callback. Other resumes refresh the profile into CustomerStore and resume auto scroll at once,
 * and onPause pauses it.
 */
package app.ui.point

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.adapter.BannerAdapter
import app.config.CustomerStore
import app.format.dp
import app.menu.MenuType
import app.network.BaseCallback
import app.network.MainApiProvider
import app.ui.LoadingDialog
import app.ui.base.BaseFragment
import com.briderix.thekking.R
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.CustomerData
import kotlinx.android.synthetic.main.fragment_point.view.*

open class PointFragment : BaseFragment() {

    // Stays null until the first successful banner response, and is replaced by each later
    // success.
    var mBanner: List<BannerResponse>? = null

    var mIsFirstVisible = true

    init {
        setFragmentType(MenuType.POINT)
        setLayout(R.layout.fragment_point)

        // initLayout also sets this back to true, so the next resume after a layout build reloads
        // banners.
        mIsFirstVisible = true
    }

    fun getPointBannerList(listener: (() -> Unit)? = null) {
        LoadingDialog.show(mContext)
        MainApiProvider.with(mContext)?.getPointBannerList()?.enqueue(object : BaseCallback<List<BannerResponse>>(mContext, true) {
            override fun onResponse(success: Boolean, data: List<BannerResponse>?, msg: String) {

                // The dialog is hidden before the result is checked, so it also closes on failure.
                LoadingDialog.hide(mContext)

                if (success && data != null) {
                    mBanner = data
                    // A response that arrives while no view exists still updates mBanner, but
                    // builds no pager.
                    if (view != null) {
                        requireView().pager_section.reset()
                        initPager()
                    }
                }

                // Runs on failure too, so the caller's auto scroll resumes whether or not banners
                // loaded.
                listener?.invoke()
            }
        })
    }

    fun getProfile() {
        MainApiProvider.with(mContext)?.getProfile()
            ?.enqueue(object : BaseCallback<CustomerData>(mContext, true) {
                override fun onResponse(success: Boolean, data: CustomerData?, msg: String) {
                    if (success && data != null) {
                        // Only a successful response is stored; on failure the stored customer
                        // data is left as it was.
                        CustomerStore(mContext).set(data)
                    }
                }
            })
    }

    override fun initLayout() {

        requireView().layout_blue.setOnClickListener {
            PointActivity.open(mContext, PointActivity.PointType.BLUE)
        }
        requireView().layout_pink.setOnClickListener {
            PointActivity.open(mContext, PointActivity.PointType.PINK)
        }


        // @key pointvr
        requireView().layout_vr.setOnClickListener {
            PointActivity.open(mContext, PointActivity.PointType.VR_SPECIAL)
        }

        // 배너가 로드되기 전까지 숨김
        requireView().layout_pager.visibility = View.GONE
        mIsFirstVisible = true
    }

    fun initPager() {
        mBanner?.let {
            // An empty list leaves layout_pager GONE, as initLayout set it.
            if (it.isNotEmpty()) {
                requireView().layout_pager.visibility = View.VISIBLE
                requireView().pager_section.adapter = BannerAdapter(mContext, it)
                // The highlighted dot takes FrameLayout params and the unselected dots take
                // LinearLayout params, both 8dp square.
                requireView().indicator.setHighlighterViewDelegate { parent ->
                    View(mContext).apply {
                        layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
                        setBackgroundResource(R.drawable.shape_circle_indicator_1)
                    }
                }
                requireView().indicator.setUnselectedViewDelegate { parent ->
                    View(mContext).apply {
                        layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
                        setBackgroundResource(R.drawable.shape_circle_indicator_2)
                    }
                }
                // Passes the pager's scroll position and its progress to the next page into the
                // indicator, so the dot moves with the swipe.
                requireView().pager_section.setOnIndicatorProgress { selectingPosition, progressToNext ->
                    requireView().indicator.onPageScrolled(selectingPosition, progressToNext)
                }
                // The count is read after the adapter is set, so it comes from the new banner
                // list.
                requireView().indicator.updateIndicatorCounts(requireView().pager_section.indicatorCount)
            }
        }

    }

    override fun onPause() {
        // Auto scroll is paused before super.onPause runs.
        requireView().pager_section?.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The first resume loads banners and later resumes refresh the profile and restart auto
        // scroll. The flag is cleared before the request, so another resume during loading starts
        // no second banner load.
        if (mIsFirstVisible) {
            mIsFirstVisible = false
            getPointBannerList {
                view?.pager_section?.resumeAutoScroll()
            }
        } else {
            getProfile()
            view?.pager_section?.resumeAutoScroll()
        }
    }
}
