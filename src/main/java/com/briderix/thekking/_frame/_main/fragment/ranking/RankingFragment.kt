/*
 * Shows the ranking tab as a list of sections built from one vote-lounge response, and fetches
 * that response again on every resume after the first. initLayout binds the view, registers with
 * EventBus and starts the first fetch. The fetch callback stores the response in mLouge and copies
 * four values into AppData; then makeSection turns mLouge into an ordered section list for
 * RankingSectionAdapter. A full rebuild also runs checkNoticePopup, whose popup callbacks post
 * openVote events that eventOpenVote turns into a VoteAcitvity launch. The binding and the
 * EventBus registration both last from initLayout to onDestroyView.
 */
package com.briderix.thekking._frame._main.fragment.ranking

import android.view.View

import com.google.gson.Gson
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.adapter.RankingSectionAdapter
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.NoticePopup
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_SECTION
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.model.NoticeIgnore
import com.briderix.thekking.databinding.FragmentMainBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.MainVoteLoungeResponse
import com.briderix.thekking.network.model.RankingSectionData
import com.briderix.thekking.util.SPUtil
import com.briderix.thekking.util.StringUtil

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankingFragment : _BaseFragment(R.layout.fragment_main) {
    init {
        fragmentType = FT.RANKING
    }

    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read before initLayout or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    var mAdapter: RankingSectionAdapter? = null
    /**
     * Holds the last successful response; a failed fetch leaves it unchanged, so a later
     * makeSection redraws the older data.
     */
    var mLouge: MainVoteLoungeResponse? = null
    /**
     * Lets the first onResume only clear this flag, so the fetch started in initLayout is the only
     * initial load.
     */
    var mIsFirstVisible = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initLayout, so each created view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun initLayout(view: View) {
        _binding = FragmentMainBinding.bind(view)
        EventBus.getDefault().register(this)

        mAdapter = RankingSectionAdapter(mContext, binding.list)
        binding.list.adapter = mAdapter
        binding.list.setHasFixedSize(true)
        // A pool limit of 0 for view type 0 means rows of that type are never reused from the pool
        // and are created fresh.
        binding.list.recycledViewPool.setMaxRecycledViews(0, 0)
        binding.list.isNestedScrollingEnabled = false
        binding.list.itemAnimator = null

        // The listener runs after both success and failure, so the list is built, and popups are
        // checked, even when the fetch fails.
        getMainVoteLoungeList {
            makeSection(true)
        }
    }

    /**
     * Fixed section order: BANNER, VOTE, SUPPORT_VOTE, MALL, one EVENT per event banner, NOTICE,
     * then POLICY and PADDING every time. Empty lists are skipped. For example, 2 banners, 3
     * votes, no supports, 2 event banners and no notices give BANNER, VOTE, EVENT, EVENT, POLICY,
     * PADDING, which is 6 rows.
     */
    fun makeSection(bClear: Boolean = false) {
        mAdapter?.let { sectionAdapter ->
            val items = ArrayList<RankingSectionData>()
            // With no response yet, the adapter is left as it is, but the popup check below still
            // runs on a full build.
            mLouge?.let { louge ->
                var bUseBanner = false

                if (louge.banner.size > 0) {
                    bUseBanner = true
                    louge.banner.let {
                        val section = RankingSectionData(TYPE_SECTION.BANNER, mBanner = it)
                        items.add(section)
                    }
                }

                if (louge.vote.size > 0) {
                    louge.vote.let {
                        val section = RankingSectionData(TYPE_SECTION.VOTE, mVote = it)
                        items.add(section)
                    }
                }

                if (louge.support_vote.size > 0) {
                    louge.support_vote.let {
                        val section = RankingSectionData(TYPE_SECTION.SUPPORT_VOTE, mSupportVote = it)
                        items.add(section)
                    }
                }

                if (louge.support.size > 0) {
                    louge.support.let {
                        val section = RankingSectionData(TYPE_SECTION.MALL, mMall = it)
                        items.add(section)
                    }
                }


                // Unlike the other lists, each event banner becomes its own section rather than
                // one section holding the whole list.
                louge.event_banner.let {
                    for (item in louge.event_banner) {
                        val section = RankingSectionData(TYPE_SECTION.EVENT, mEvent = item)
                        items.add(section)
                    }
                }

                if (louge.notice.size > 0) {
                    louge.notice.let {
                        val section = RankingSectionData(TYPE_SECTION.NOTICE, mNotice = it)
                        items.add(section)
                    }
                }

                items?.let {
                    it.add(RankingSectionData(TYPE_SECTION.POLICY))
                }

                items?.let {
                    it.add(RankingSectionData(TYPE_SECTION.PADDING))
                }

                // Taken before clear so the new count can be compared with it.
                val oldCount = sectionAdapter.itemCount
                sectionAdapter.clear()
                sectionAdapter.addAll(items)


                // A full rebuild, or a change in item count, redraws everything. On refresh, the
                // changed range starts at 1 when a banner section leads, so the banner row is not rebound.
                if (bClear || oldCount != sectionAdapter.itemCount)
                    sectionAdapter.notifyDataSetChanged()
                else
                    sectionAdapter.notifyItemRangeChanged(
                        if (bUseBanner) 1 else 0, items.size
                    )

            }
        }

        // The popup check runs only on full builds (the first load), not on the refresh from
        // onResume.
        if (bClear)
            checkNoticePopup()
    }

    /**
     * Shows the loading indicator, which is hidden when the callback arrives; the optional
     * listener runs after the response has been handled.
     */
    fun getMainVoteLoungeList(listener: (() -> Unit)? = null) {
        CustomLoading.show(mContext)
        API.with(mContext)?.apply {
            getVoteLoungeList()?.enqueue(object :
                ResponseCallback<MainVoteLoungeResponse>(mContext, true) {
                override fun onResponse(
                    bSuccess: Boolean,
                    responseData: MainVoteLoungeResponse?,
                    errorMsg: String?
                ) {
                    CustomLoading.hide(mContext)

                    if (bSuccess && responseData != null) {
                        mLouge = responseData

                        // Copies the lounge's vr1, vr2, point1 and point2 into the stored customer
                        // data and writes it back.
                        var appdata: CustomerData = AppData.get()
                        appdata?.apply {
                            vr1 = responseData.vr1
                            vr2 = responseData.vr2
                            point1 = responseData.point1
                            point2 = responseData.point2

                            AppData.set(appdata)
                        }
                    }

                    listener?.let { it() }
                }
            })
        }
    }

    fun checkNoticePopup(){

        // Reads the stored ignore record from preferences; with nothing stored, Gson returns null
        // and every notice is shown.
        var ignoreData:NoticeIgnore? = Gson().fromJson(SPUtil.getString("IGNORE_NOTICE_POPUP"),NoticeIgnore::class.java)


        val currentTimeLong = System.currentTimeMillis()
        // Formats dates as yyyyMMdd, so the stored date is compared with today by calendar day in
        // the device time zone.
        var sdf = SimpleDateFormat("yyyyMMdd")
        val strCurrentDate: String = sdf.format(currentTimeLong)

        // Walks the notices from last to first, and each check below may open at most one popup
        // per notice.
        AppData.notice?.let { noticeList ->
            for(notice in noticeList.reversed()){

                    /**
                     * 체크 3가지 함
                     * 1. 저장된 날짜가 없거나
                     * 2. 날짜는 있는데 현재 날짜와 비교해서 남의 날짜
                     * 3. 같은 날짜인데 아이디 리스트에 포함안되어 있어야함 노출
                     *
                     */

                    // 저장된 날짜가 없거나
                    if(ignoreData == null || ignoreData!!.ignore_list == null) {
                        // The popup callback gets an id, and the openVote event is posted only
                        // when that id is non-empty and not def.OBJECT_ID_NULL.
                        NoticePopup.open(mContext, strCurrentDate, notice,{
                            if (StringUtil.isNotEmpty(it)&& it != def.OBJECT_ID_NULL) {
                                EventBus.getDefault().post(EventBusMsg.openVote(it))
                            }
                        })
                        continue

                    }

                    // 날짜는 있는데 현재 날짜와 비교해서 다른 날짜
                    if(!ignoreData!!.date.equals(strCurrentDate)) {
                        NoticePopup.open(mContext, strCurrentDate, notice, {
                            if (StringUtil.isNotEmpty(it)&& it != def.OBJECT_ID_NULL) {
                                EventBus.getDefault().post(EventBusMsg.openVote(it))
                            }
                        })
                        continue
                    }

                    // 같은 날짜인데 아이디 리스트에 포함안되어 있어야함 노출
                    if(ignoreData!!.date.equals(strCurrentDate)) {
                        // ignore_list is known to be non-null here because of the first check. For
                        // example, with today's date stored and ignore_list holding seq 3, notices
                        // 3 and 5 give only notice 5's popup.
                        if(ignoreData!!.ignore_list?.contains(notice.seq) == false){
                            NoticePopup.open(mContext, strCurrentDate, notice,{
                                if (StringUtil.isNotEmpty(it)&& it != def.OBJECT_ID_NULL) {
                                    EventBus.getDefault().post(EventBusMsg.openVote(it))
                                }
                            })
                            continue
                        }


                    }


            }
        }

    }

    /**
     * Opens VoteAcitvity with the whole vote list and the index whose _id matches tid. Nothing
     * opens if no vote matches, and duplicate ids open it once per match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOpenVote(obj: EventBusMsg.openVote) {
        mLouge?.let {
            it.vote?.let { vote ->
                for ((i, item) in vote.withIndex()) {
                    if (item._id == obj.tid) {
                        VoteAcitvity.open(mContext, mLouge?.vote, i)
                    }
                }
            }
        }

    }

    override fun onPause() {
        mAdapter?.let {
            // Stops banner auto-scroll while paused; it restarts in onResume only after the
            // refresh has arrived.
            it.getBannerPager()?.pauseAutoScroll()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if(mIsFirstVisible){
            mIsFirstVisible = false
        }else {
            // Later resumes refetch and rebuild without clearing, which lets makeSection use a
            // range update and skip the popup check.
            getMainVoteLoungeList {
                makeSection(false)

                mAdapter?.let {
                    it.getBannerPager()?.resumeAutoScroll()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOpenEventVote(obj: EventBusMsg.openEventVote) {
        // Passes tid straight through, without the lookup in mLouge that eventOpenVote does.
        EventVoteAcitvity.open(mContext, obj.tid)
    }
}
