/*
 * Shows one vote's entries as a pageable list, or a result card once the vote has ended.
 * initLayout binds the view, initData reads the arguments written by newInstance, and initList
 * picks the list or the result view from the vote status. getVoteListUnit is the one fetch path
 * for external updates, swipe refresh, scroll-to-bottom paging and the adapter's own callback.
 * mIsLoading lets only one request run at a time, and LIST_SKIP is the paging offset that
 * onLoadMore and the fetch share. Each response stores the latest status and may switch the screen
 * to the result view through isCompleted.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.adapter.VoteUnitListAdapter
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.STATUS_VOTE
import com.briderix.thekking.common.extension.AsyncTimer
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.scrolltoListTop
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.databinding.FragmentVoteUnitBinding
import com.briderix.thekking.databinding.LayoutVoteResultBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.DefaultSkipLimitParameter
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents
import com.briderix.thekking.util.StringUtil

open class VoteUnitFragment : _BaseFragment(R.layout.fragment_vote_unit) {
    // 뷰바인딩
    lateinit var bind : FragmentVoteUnitBinding    // 변수 바인딩

    // 프래그먼트 기초 데이터 (필수)
    var index       = 0             // 현재 프래그먼트 인덱스
    lateinit var data      : LoungeResponse // 투표 정보
    var totalSize   : Int? = 0      // 전체 갯수
    /**
     * Compared against STATUS_VOTE values and overwritten by every successful fetch.
     */
    var mVoteStatus = 0             // 투표 상태
    var mVoteType   = 0             // 투표 타입

    // 리스트 변수
    var mVoteId             = "" // 투표 고유번호
    var mVoteName           = "" // 투표 이름
    val LIST_LIMIT          = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    /**
     * Offset of the last page requested. It is reset to 0 on a clearing fetch and grows by
     * LIST_LIMIT per load-more.
     */
    var LIST_SKIP           = 0
    var mAdapter            : VoteUnitListAdapter? = null
    /**
     * True while a request is in flight. getVoteListUnit checks it and clears it again in the
     * response callback.
     */
    var mIsLoading          = false

    init {
        fragmentType = FT.VOTE_UNIT
    }

    companion object{
        // 프래그먼트 생성
        @JvmStatic
        fun newInstance(index : Int, data : LoungeResponse, totalSize : Int = 0) : VoteUnitFragment {
            // The bundle keys must match the ones initData reads.
            val fragment = VoteUnitFragment()
            val b = Bundle()
            b.putInt("index", index)
            b.putParcelable("data", data)
            b.putInt("totalSize", totalSize)
            fragment.arguments = b
            return fragment
        }
    }

    // 기본 레이아웃
    override fun initLayout(view: View) {
        bind = FragmentVoteUnitBinding.bind(view)

        initData()
        // Kept hidden until the first successful response reveals it.
        bind.list.visibility = View.INVISIBLE
        initList()
    }

    // 버퍼 데이터
    fun initData(){
        arguments?.let{
            index       = it.getInt("index")
            // The argument must be present, because the non-null assertion throws otherwise.
            data        = it.getParcelable<LoungeResponse>("data")!!
            totalSize   = it.getInt("totalSize")
        }

        mVoteType   = data.type
        mVoteStatus = data.status
        mVoteId     = data._id
        mVoteName   = data.title
    }

    // 외부 갱신 요청
    override fun update(context: BaseAppCompatActivity, vararg obj: Any?): Boolean {
        // Without a vote id there is nothing to load, so the host activity is closed.
        if(StringUtil.isEmpty(mVoteId)){
            context.finish()
            return super.update(context, *obj)
        }
        // An external update always reloads from the first page.
        getVoteListUnit(bClear = true, bUpdate = false)
        return super.update(context, *obj)
    }

    // 베이스 리스트
    fun initList() = with(bind) {
        // ACTIVE builds a pageable list. Any other status goes to the result view, which fills
        // only for COMPLETE.
        if(mVoteStatus == STATUS_VOTE.ACTIVE) {
            layoutEmpty.layoutEmpty.isGone = true
            mAdapter = VoteUnitListAdapter(mContext, mVoteType, index) {
                // Reloads every page fetched so far in one request without changing LIST_SKIP, so
                // the visible range stays the same.
                getVoteListUnit(bClear = false, bUpdate = true)
            }
                .apply {
                    setHasStableIds(true)
                }
            list.run {
                adapter = mAdapter
                // Views of type 1 are never kept in the pool, so each one is created fresh.
                recycledViewPool.setMaxRecycledViews(1, 0)
            }
            val manager = list.layoutManager as LinearLayoutManager

            mAdapter?.addBottomLoadMoreEvent(list, manager, object : _BaseRecyclerViewAdapter.OnLoadMoreEventListener{
                override fun onLoadMore() {
                    mAdapter?.let {
                        // Paging continues only while no request runs and the adapter holds at
                        // least LIST_SKIP items. Once a short page leaves the count behind the
                        // offset, no more pages are requested.
                        if(!mIsLoading && it.dataCount >= LIST_SKIP && it.dataCount >= AppConfig.SIZE_START_LIST_LIMIT){
                            // The offset is advanced before the request is sent.
                            LIST_SKIP += LIST_LIMIT
                            getVoteListUnit(bClear = false, bUpdate = false)
                        }
                    }
                }
                override fun onScrolling(nf: Int) {
                    // The scroll-up button is shown only while nf is above 0.
                    btnScrollUp.isGone = nf <= 0
                }
            })
        }else{
            // Any status other than ACTIVE skips the adapter, so mAdapter stays null and later
            // fetches cannot fill a list.
            isCompleted(data)
        }

        // 스와이프 새로고침 처리
        swipe?.setOnRefreshListener {
            // Pull-to-refresh restarts paging from offset 0. The spinner is stopped in the fetch
            // callback.
            swipe?.isRefreshing = true
            getVoteListUnit(bClear = true, bUpdate = false)
        }

        btnScrollUp.setClickAnimationListener {
            list.scrollToPosition(0)
        }
    }

    // 투표 종료 시 결과 표시
    fun isCompleted(obj: LoungeResponse): Boolean = with(bind) {
        // Returns true only when a result card is drawn. A waiting result shows the empty layout
        // and returns false, so a fetch still appends its contents to any list.
        if(mVoteStatus == STATUS_VOTE.COMPLETE) {
            mAdapter?.clear()
            mAdapter?.notifyDataSetChanged()
            // Removes an earlier card so repeated calls do not stack cards.
            layoutFrame.removeAllViews()

            if (obj.waiting) {
                layoutEmpty.layoutEmpty.visibility = View.VISIBLE
                layoutEmpty.tvEmptyTitle.text   = getString(R.string.title_result_waiting)
                layoutEmpty.tvEmptyDesc.text    = getString(R.string.desc_result_waiting)
            } else {
                layoutEmpty.layoutEmpty.isGone  = true

                val child = LayoutInflater.from(mContext).inflate(R.layout.layout_vote_result, layoutFrame, false)
                layoutFrame.addView(child)

                // 첫 번째 항목만 결과로 표시
                for (e in obj.contents) {
                    // The loop breaks after the first entry. With empty contents the card is added
                    // but left unfilled, and the method still returns true.
                    val resultBind = LayoutVoteResultBinding.bind(child)

                    // Display Artist Profile Image
                    val img = e.pic
                    resultBind.ivImage.intoVote(img, false)
                    resultBind.ivImage.setOnClickListener {
                        ArtistActivity.open(mContext, e.code)
                    }
                    resultBind.tvName.text      = e.name
                    resultBind.tvName.isSelected= true
                    // The title comes from the arguments' data, not from obj.
                    resultBind.tvTitle.text     = data.title
                    resultBind.tvVote.text      = e.total.toComma()
                    resultBind.tvTitle.isFocusable = true
                    break
                }

                return true
            }
        }
        return false
    }

    // 배너
    fun addBanner(){
        // The banner row takes position 0 and reuses the vote id and title. It is re-added after
        // every full clear.
        mAdapter?.add(0, VoteContents(data._id, data.title).apply {
            isBanner = true
        })
    }

    // 리스트 생성
    fun getVoteListUnit(bClear:Boolean = false, bUpdate:Boolean = false) {
        // A call made while another is in flight is dropped, not queued.
        if(mIsLoading) return
        mIsLoading = true

        if(bClear) {
            // The button is looked up through the activity rather than the binding.
            mContext?.findViewById<ImageView>(R.id.btn_scroll_up)?.isGone = true
            LIST_SKIP = 0
        }

        // A refresh with bUpdate reloads from skip 0 with a limit of LIST_SKIP plus LIST_LIMIT, so it
        // covers the pages fetched so far. For example, with LIST_LIMIT 20 and LIST_SKIP 40 it asks for
        // skip 0, limit 60. While LIST_SKIP is 0 it asks for one page.
        val s = if(LIST_SKIP <= 0) LIST_LIMIT else LIST_SKIP + LIST_LIMIT
        // Load-more asks for one page at LIST_SKIP, while an update asks from 0 up to the current
        // offset.
        val param = DefaultSkipLimitParameter(
            mVoteId,
            if(bUpdate) 0 else LIST_SKIP,
            if (bUpdate) s else LIST_LIMIT
        )

        CustomLoading.show(mContext)
        API.with(mContext)
            ?.getVoteList(param)
            ?.enqueue(object : ResponseCallback<List<LoungeResponse>>(mContext, false) {
                override fun onResponse(bSuccess: Boolean, responseData: List<LoungeResponse>?, errorMsg: String?) {
                    // The loader is hidden on every response, whether it succeeded or not.
                    CustomLoading.hide(mContext)
                    if (bSuccess) {
                        if (responseData != null && responseData.isNotEmpty()) {
                            // Only the first element of the response list is used.
                            val response = responseData.first()
                            if (response.contents.isNotEmpty()) {
                                bind.layoutEmpty.layoutEmpty.isGone = true
                            }

                            mAdapter?.updateCount(response)

                            // The response's vr1 and vr2 are copied into the shared AppData and
                            // saved back.
                            val appData = AppData.get()
                            appData.vr1 = response.vr1
                            appData.vr2 = response.vr2
                            AppData.set(appData)

                            // The status is stored before isCompleted, so a vote that ended since
                            // the last fetch switches to the result view.
                            mVoteStatus = response.status
                            if (!isCompleted(response)) {
                                // Only full reloads replace the rows. A load-more fetch appends to
                                // the existing ones.
                                if (bClear || bUpdate) {
                                    mAdapter?.clear()
                                    addBanner()
                                }
                                mAdapter?.addAll(response.contents)
                                mAdapter?.notifyDataSetChanged()
                                mAdapter?.setLoadMoreLoading(false)

                                if(bClear)
                                    bind.list.scrolltoListTop(0L)
                            }

                            if (!bind.list.isVisible)
                                // The list is revealed after a 200 ms delay, the first time only.
                                AsyncTimer(200L) {
                                    bind.list.visibility = View.VISIBLE
                                }
                        } else {
                            // An empty answer hides the list only on a clearing fetch. An empty
                            // load-more leaves the current rows in place.
                            if (bClear) {
                                bind.layoutFrame.removeAllViews()
                                bind.list.visibility = View.GONE
                                bind.layoutEmpty.layoutEmpty.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Both reset after every response, so the next refresh or page can start.
                    bind.swipe?.isRefreshing = false
                    mIsLoading = false
                }
            })
    }
}
