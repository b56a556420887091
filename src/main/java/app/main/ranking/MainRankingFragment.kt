/*
 * Shows the ranking tab as a list of sections built from one vote-lounge network response, and
 * shows notice popups. initLayout registers with EventBus, sets up the RecyclerView and adapter,
 * fetches the response and builds the first section list. makeSection(true) then opens the notice
 * popups. A popup callback posts a TidResult, which eventOpenVote matches against the stored
 * votes. After the first onResume, each resume fetches again and rebuilds the list. Banner
 * auto-scroll is paused in onPause and resumed after that rebuild. mLouge holds the latest
 * response and is read by both the list builder and the vote handler.
 */
package app.main.ranking

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.config.CustomerStore
import app.main.ranking.section.RankingSectionAdapter
import app.menu.MenuType
import app.model.DateIgnoreList
import app.model.TidRequest
import app.model.TidResult
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.NoticePopup
import app.ui.LoadingDialog
import app.ui.base.BaseFragment
import app.util.PrefsUtils
import app.util.StringUtils
import com.google.gson.Gson
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity
import com.briderix.thekking.network.model.MainVoteLoungeResponse
import com.briderix.thekking.network.model.RankingSectionData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat

class MainRankingFragment : BaseFragment() {

    val app: CustomerStore by inject()

    /**
     * Skips a fetch on the first onResume, because initLayout has already started one.
     */
    var mIsFirstVisible = true
    var mAdapter: RankingSectionAdapter? = null

    init {
        setFragmentType(MenuType.RANKING)
        layout = R.layout.fragment_main
    }

    @SuppressLint("SimpleDateFormat")
    fun checkNoticePopup() {
        val json = PrefsUtils.readString(mContext, "IGNORE_NOTICE_POPUP")
        // With nothing stored, mList can be null, and then no popup is skipped.
        val mList = Gson().fromJson(json, DateIgnoreList::class.java)

        val df = SimpleDateFormat("yyyyMMdd")
        // The date key is the current time plus a fixed offset, formatted as yyyyMMdd. It is
        // compared with the stored date and passed to each popup.
        val today = df.format(System.currentTimeMillis() + (100 * 10000000))

        app.notice?.reversed()?.forEach { data ->
            // skip popups ignored for today
            mList?.ignore_list?.let { ignoreList -> mList.date?.let { it1 ->
                if(it1 == today)
                    if(data.seq in ignoreList)
                        return@forEach
            } }

            NoticePopup.open(mContext, today, data) {
                // Only a non-empty id other than the excluded constant is posted; eventOpenVote
                // receives it on the main thread.
                if(StringUtils.isNotEmpty(it) && it != "000000000000000000000000") {
                    EventBus.getDefault().post(TidResult(it))
                }
            }
        }
    }

    override fun initLayout() {
        // Must stay paired with the unregister in onDestroyView, or events reach a destroyed view.
        EventBus.getDefault().register(this)

        mAdapter = RankingSectionAdapter(mContext, view!!.findViewById(R.id.list))

        // 리스트 세팅
        view!!.findViewById<RecyclerView>(R.id.list).let {
            it.adapter = mAdapter
            it.setHasFixedSize(true)
            // Holders of view type 0 are never kept in the shared pool, so they are not reused.
            it.recycledViewPool.setMaxRecycledViews( 0, 0 )
            it.isNestedScrollingEnabled = false
            it.itemAnimator = null
        }

        // Passing true forces a full refresh on first load and triggers the notice popups.
        getMainVoteLoungeList {
            makeSection(true)
        }
    }

    /**
     * Stays null until the first successful fetch.
     */
    var mLouge: MainVoteLoungeResponse? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOpenVote(obj: TidResult) {
        // Every vote whose _id matches opens the activity, at its own index, so duplicate ids open
        // it more than once.
        mLouge?.vote?.let { list ->
            list.forEachIndexed { index, vote ->
                if(vote._id == obj.tid) {
                    VoteAcitvity.open(mContext, mLouge?.vote, index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOpenEventVote(obj: TidRequest) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        mAdapter?.let {
            it.bannerPager?.let { banner ->
                banner.pauseAutoScroll()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(mIsFirstVisible) {
            mIsFirstVisible = false
        }else{
            getMainVoteLoungeList {
                makeSection()
                mAdapter?.let {
                    it.bannerPager?.let { banner ->
                        banner.resumeAutoScroll()
                    }
                }
            }
        }
    }

    /**
     * The listener runs after every response, including failures, so callers rebuild from whatever
     * mLouge held before.
     */
    fun getMainVoteLoungeList(listener: (() -> Unit)? = null) {
        LoadingDialog.show(mContext)
        MainApiProvider.with(mContext)?.voteLoungeList?.let {
            it.enqueue(object : BaseCallback<MainVoteLoungeResponse>(mContext, true) {
                override fun onResponse(success: Boolean, data: MainVoteLoungeResponse?, msg: String?) {
                    LoadingDialog.hide(mContext)
                    if(success) {
                        data?.let { train ->
                            this@MainRankingFragment.mLouge = train
                            // Copies four values from the response into the stored object, then
                            // writes it back with set.
                            app.get().run {
                                vr1 = data.vr1
                                vr2 = data.vr2
                                point1 = data.point1
                                point2 = data.point2
                                app.set(this)
                            }
                        }
                    }

                    listener?.let { it1 -> it1() }
                }
            })
        }
    }

    fun makeSection(flag: Boolean = false) {
        mAdapter?.let { mAdapter ->
            val _list = ArrayList<RankingSectionData>()
            mLouge?.let { response ->
                val bannerCount = response.banner.run {
                    if(size > 0) 1
                    else 0
                }

                if(bannerCount != 0)
                    _list.add(RankingSectionData(0, response.banner))

                if(response.vote.isNotEmpty())
                    _list.add(RankingSectionData(2, vote = response.vote))

                if(response.support_vote.isNotEmpty())
                    _list.add(RankingSectionData(7, support_vote = response.support_vote))

                if(response.support.isNotEmpty()) {
                    _list.add(RankingSectionData(4, support = response.support))
                }

                // Each event banner gets its own row, unlike the other sections.
                response.event_banner.forEach {
                    _list.add(RankingSectionData(3, event = it))
                }

                if(response.notice.isNotEmpty())
                    _list.add(RankingSectionData(6, notice = response.notice))

                // This row is always added, so the list is never empty once a response exists.
                _list.add(RankingSectionData(5))

                mAdapter.run {
                    // The old count must be read before clear, to decide between a full and a
                    // partial refresh.
                    val oldCount = itemCount
                    clear()
                    addAll(_list)
                    // For example, six old rows and six new rows with a banner give
                    // notifyItemRangeChanged(1, 5). A change in row count forces
                    // notifyDataSetChanged.
                    if(flag || oldCount != _list.size) {
                        notifyDataSetChanged()
                    }
                    else {
                        // The changed range starts after the banner row, so a banner at position 0
                        // is not included; the count is the rows after it.
                        notifyItemRangeChanged(bannerCount, _list.size - bannerCount)
                    }
                }
            }
        }
        // Popups run only on the first build, even if no response has arrived yet.
        if(flag)
            checkNoticePopup()
    }
}
