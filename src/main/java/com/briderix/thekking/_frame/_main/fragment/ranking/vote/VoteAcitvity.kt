/*
 * Shows a swipeable pager of vote pages, one VoteUnitFragment per LoungeResponse handed to open,
 * starting at a chosen index. initActivity restores the index and list, builds the pager, then
 * after layout jumps to the stored index and fills the header. Each page change goes through
 * updatePage, which records mVisibleIndex and calls updatePoint to set the title, point balance,
 * icon and search-button visibility before asking that fragment to update. An EventBus
 * subscription, registered in initActivity and removed in onDestroy, re-runs updatePoint when
 * customer data changes.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.fragment.VoteUnitFragment
import com.briderix.thekking._frame._main.fragment.ranking.vote.ranking.adapter.VoteAdapter
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.search.SearchBox
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.enums.STATUS_VOTE
import com.briderix.thekking.common.enums.TYPE_VOTE
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivityVoteBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.util.ActivityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoteAcitvity : _BaseActivity(0, _BaseActivity.ACTIVITY_ANIMATION.FADE) {
    companion object {
        /**
         * Stores the start index and list under the same keys initActivity reads back, and starts
         * the screen for a result with IntentCode.REQUEST.
         */
        fun open(context: _BaseActivity, arr: ArrayList<LoungeResponse>?, index: Int) {
            val bundle = Bundle()
            bundle.putInt(MODEL.VOTE_INDEX, index)
            bundle.putParcelableArrayList(MODEL.DATA, arr)
            val intent = Intent(context, VoteAcitvity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    lateinit var bind: ActivityVoteBinding

    lateinit var mPagerAdapter: VoteAdapter
    lateinit var mFragments: ArrayList<VoteUnitFragment>
    var mVisibleIndex = 0    // 현재 보여지는 index
    /**
     * Assigned in initActivity only when a list is found under MODEL.DATA, and read right after by
     * updateRankingPage, so the intent or saved state must carry it.
     */
    lateinit var mArrayInitData: ArrayList<LoungeResponse>
    /**
     * Set by updatePoint to the visible fragment's vote id; the search button uses it to look up
     * that page's lounge data.
     */
    var mVisibleVid: String? = null    // 현재 보여지는 vid

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving the index and list under the launch keys lets a recreated screen reopen on the
        // same page.
        outState.putInt(MODEL.VOTE_INDEX, mVisibleIndex)
        outState.putParcelableArrayList(MODEL.DATA, mArrayInitData)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeCustomerData(product: EventBusMsg.CustomerDataUpdate) {
        runOnUiThread {
            updatePoint()
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // view bind
        bind = ActivityVoteBinding.inflate(layoutInflater)
        setContentView(bind.root)

        EventBus.getDefault().register(this)

        // Reads the index and list with the same keys that open and onSaveInstanceState write.
        mVisibleIndex =
            ActivityUtil.getInt(this, savedInstanceState, MODEL.VOTE_INDEX)
        ActivityUtil.getParcelableArrayList(this, savedInstanceState, MODEL.DATA)?.apply {
            mArrayInitData = this as ArrayList<LoungeResponse>
        }

        // 내비게이션바 설정
        bind.layoutTopNavi.btnBack.visibility = View.INVISIBLE
        bind.layoutTopNavi.btnClose.setClickAnimationListener {
            finish()
        }

        // Opens search only when a fragment with the visible vote id is found.
        bind.btnSearch.setClickAnimationListener(0.85f){
            getVisibleLoungeData(mVisibleVid)?.apply {
                SearchBox.open(mContext,this)
            }
        }
        bind.layoutPoint.setOnClickListener {
            PointActivity.open(mContext, PointActivity.TYPE.MAIN)
        }

        updateRankingPage(mArrayInitData) // 투표 슬라이드 페이지 업데이트

        updatePoint()
    }

    /**
     * 투표 데이터 업데이트
     */
    fun updateRankingPage(responseData: ArrayList<LoungeResponse>?) {
        // Rebuilds the fragment list each call; each fragment gets its position and the total, so
        // three items give (0, item0, 3), (1, item1, 3) and (2, item2, 3).
        mFragments = ArrayList<VoteUnitFragment>()
        val itemCount = responseData?.size

        responseData?.forEachIndexed { index, data ->
            mFragments.add(VoteUnitFragment.newInstance(index, data, itemCount!!))
        }
        mPagerAdapter = VoteAdapter(mContext, mFragments)
        // An offscreen limit equal to the page count keeps every page loaded on both sides of the
        // current one.
        bind.rankingPager.offscreenPageLimit = mFragments.size
        bind.rankingPager.adapter = mPagerAdapter

        // Posting defers attaching the listener until the pager has run its first layout.
        bind.rankingPager.post {
            bind.rankingPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mContext.runOnUiThread {
                        updatePage(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            });
        }

        // 현재 index 탭으로 이동
        bind.rankingPager.post {
            moveTab(mVisibleIndex, false)
            // updatePage is called directly so the header is filled for the start page even if no
            // page-selected callback fires for it.
            mContext.runOnUiThread {
                updatePage(mVisibleIndex)
            }
        }

        // Bound after the adapter is set so the indicator sees the final page count.
        bind.dotsIndicator.setViewPager(bind.rankingPager)
    }

    /**
     * Order matters: mVisibleIndex must be set before updatePoint, which reads it to pick the
     * fragment it returns.
     */
    fun updatePage(position: Int) {
        mVisibleIndex = position
        val updateFragment = updatePoint()
        updateFragment?.update(mContext as BaseAppCompatActivity)
    }

    fun updatePoint(): _BaseFragment? {
        val customeData = AppData.get()
        // Guards against an index past the end, for example an empty list with index 0; the header
        // stays unchanged and null is returned, so updatePage skips the fragment update.
        if (mFragments.size <= mVisibleIndex) return null

        val frag = mFragments[mVisibleIndex]
        mVisibleVid = frag.mVoteId

        bind.tvSubTitle.setText(frag.mVoteName)     // 투표제목

        val voteType =frag.mVoteType      // 0: 일반 / 1: 스폐셜
        // NORMAL votes show the vr1 balance, any other type shows vr2.
        var point = if (voteType == TYPE_VOTE.NORMAL) customeData.vr1 else customeData.vr2
        bind.tvPoint.setText(point.toComma())
        bind.ivVoteIcon.setImageResource( if (voteType == TYPE_VOTE.NORMAL) R.drawable.icon_heart_small else R.drawable.icon_orange_light)

        // The search button shows only when the status is ACTIVE. INVISIBLE keeps its layout space.
        if (frag.mVoteStatus == STATUS_VOTE.ACTIVE) bind.btnSearch.visibility = View.VISIBLE
        else bind.btnSearch.visibility = View.INVISIBLE

        return frag
    }

    /**
     * vid에 해당하는 라운지 데이터
     */
    fun getVisibleLoungeData(vid:String?):LoungeResponse?{
        if(null==vid) return null

        // Linear scan of the adapter's fragments by vote id; the first match wins, and null is
        // returned when none match.
        mPagerAdapter.mFragmensts.forEach {
            if(it.mVoteId==vid) return it.data
        }
        return null
    }

    /**
     * position 탭으로 이동
     */
    fun moveTab(position: Int, isScroll: Boolean = true) {
        // Moves only when position is a valid page index; with three pages, position 5 matches no
        // index and the pager stays where it is.
        mPagerAdapter.mFragmensts.forEachIndexed { index, it ->
            if (position == index) {
                bind.rankingPager.setCurrentItem(index, isScroll)
                return
            }
        }
    }
}
