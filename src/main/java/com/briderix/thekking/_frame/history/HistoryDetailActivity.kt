/*
 * Shows the history of one point or voting-right kind, chosen by an integer type, split into an
 * earn tab and a use tab. open() passes the type in the intent. initActivity reads it back, sets
 * the title, tab labels and icon, and initList wires up paging and loads the first tab. Each tab
 * change resets paging, clears the adapter and runs a chain: getHistoryTotal fetches the sum, and
 * only on success does it call getHistoryList for the first page. All three share mIsLoading, so
 * only one request runs at a time, and taps or load-more calls made meanwhile are ignored.
 */
package com.briderix.thekking._frame.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame.history.adapter.HistoryAdapter
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.TYPE_ACTION
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ActivityHistoryDetailBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.HistoryData
import com.briderix.thekking.network.model.RequestHistory
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.ActivityUtil

/**
 * 투표권/포인트 내역 상세화면
 */
class HistoryDetailActivity : _BaseActivity(R.layout.activity_history_detail, ACTIVITY_ANIMATION.FADE) {

    /**
     * Inflated in initActivity and used by every later method, so nothing may touch it before
     * initActivity runs.
     */
    internal lateinit var binding: ActivityHistoryDetailBinding
    /**
     * One of the TYPE_POINT values, saved across recreation and sent with every request.
     */
    var mType = 0
    /**
     * Page size for each list request: twice the app's default list limit.
     */
    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT * 2
    /**
     * Offset of the last page requested. It goes back to 0 on each tab change and grows by
     * LIST_LIMIT on each load-more.
     */
    var LIST_SKIP = 0

    /**
     * 0 - 적립
     * 1 - 사용
     */
    var mAction = 0

    /**
     * 목록을 불러오고 있는지 여부
     */
    var mIsLoading = false

    /**
     * Saves the type under the same MODEL.TYPE key that open() writes, so the lookup in
     * initActivity still finds it after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MODEL.TYPE, mType)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        mType = ActivityUtil.getInt(this, savedInstanceState, MODEL.TYPE)
        binding.includeTopNavi.btnClose.setVisibility(View.INVISIBLE)
        binding.includeTopNavi.btnBack.setClickAnimationListener { onBackPressed() }
        // Only the five TYPE_POINT values set a title, tab labels and icon, and any other type
        // keeps the layout's defaults. BLUE labels its first tab as buying, while the other four
        // label it as collecting.
        when (mType) {
            TYPE_POINT.BLUE -> {
                binding.includeTopNavi.tvTitle.setText(getString(R.string.title_history_blue))
                binding.tvTab1.setText(getString(R.string.tab_history_buy))
                binding.tvTab2.setText(getString(R.string.tab_history_use))
                binding.ivVoteIcon.setImageResource(R.drawable.icon_star_blue_small)
            }
            TYPE_POINT.PINK -> {
                binding.includeTopNavi.tvTitle.setText(getString(R.string.title_history_pink))
                binding.tvTab1.setText(getString(R.string.tab_history_collect))
                binding.tvTab2.setText(getString(R.string.tab_history_use))
                binding.ivVoteIcon.setImageResource(R.drawable.icon_star_orange_small)
            }
            TYPE_POINT.VOTE_NORMAL -> {
                binding.includeTopNavi.tvTitle.setText(getString(R.string.title_history_vote1))
                binding.tvTab1.setText(getString(R.string.tab_history_collect))
                binding.tvTab2.setText(getString(R.string.tab_history_use))
                binding.ivVoteIcon.setImageResource(R.drawable.icon_heart_small)
            }
            TYPE_POINT.VOTE_SPECIAL -> {
                binding.includeTopNavi.tvTitle.setText(getString(R.string.title_history_vote2))
                binding.tvTab1.setText(getString(R.string.tab_history_collect))
                binding.tvTab2.setText(getString(R.string.tab_history_use))
                binding.ivVoteIcon.setImageResource(R.drawable.icon_orange_light)
            }
            TYPE_POINT.VOTE_STAR -> {
                binding.includeTopNavi.tvTitle.setText(getString(R.string.title_history_vote3))
                binding.tvTab1.setText(getString(R.string.tab_history_collect))
                binding.tvTab2.setText(getString(R.string.tab_history_use))
                binding.ivVoteIcon.setImageResource(R.drawable.icon_star_star_small)
            }
        }
        // The first tab maps to INCREASE and the second to DECREASE. These values become mAction
        // and go out with each request.
        binding.tvTab1.setOnClickListener { changeTab(TYPE_ACTION.INCREASE) }
        binding.tvTab2.setOnClickListener { changeTab(TYPE_ACTION.DECREASE) }
        initList()
    }

    /**
     * 목록 어댑터
     */
    lateinit var mAdapter: HistoryAdapter

    /**
     * 목록 초기화 진행
     */
    fun initList() {
        mAdapter = HistoryAdapter(this)
        binding.list.setAdapter(mAdapter)

        // 리스트 하단 표시 시 추가 정보 요청
        val manager = binding.list.getLayoutManager() as LinearLayoutManager
        // A page shorter than LIST_LIMIT ends paging, but only one request later. With a limit of
        // 20, the first page gives 20 rows, so 20 >= 0 and skip becomes 20. That page returns 7,
        // for 27 rows. Next, 27 >= 20, so skip becomes 40 and the request returns 0. After that,
        // 27 < 40 and scrolling stops requesting.
        mAdapter.addBottomLoadMore(binding.list, manager) {
            if (mAdapter.dataCount < LIST_SKIP) return@addBottomLoadMore
            LIST_SKIP += LIST_LIMIT
            getHistoryList(isLoading = true)
        }
        // Opening on the first tab also fires the first total request and then the first list
        // request.
        changeTab(TYPE_ACTION.INCREASE)
    }

    /**
     * 상단의 탭이 변경되는 경우
     */
    fun changeTab(action: Int) {

        // 추가 정보를 불러오고 있는 경우 진행하지 않는다
        if (mIsLoading) return
        // Stored before the request is built, because both request methods read mAction rather
        // than taking it as an argument.
        mAction = action
        if (mAction == TYPE_ACTION.INCREASE) {
            // The tab indicator is mirrored horizontally, 1 for the first tab and -1 for the
            // second, to point at the selected tab.
            binding.ivTab.setScaleX(1f)
            // BLUE and PINK are points. The VOTE_ types are voting rights, as listed on open.
            if (mType == TYPE_POINT.BLUE || TYPE_POINT.PINK == mType) {
                binding.tvTotalPoint.setText(getString(R.string.tab_history_total_collect_point))
            } else {
                binding.tvTotalPoint.setText(getString(R.string.tab_history_total_collect_votingrights))
            }
        } else {
            if (mType == TYPE_POINT.BLUE || TYPE_POINT.PINK == mType) {
                binding.tvTotalPoint.setText(getString(R.string.tab_history_total_use_point))
            } else {
                binding.tvTotalPoint.setText(getString(R.string.tab_history_total_use_votingrights))
            }
            binding.ivTab.setScaleX(-1f)
        }

        // 목록을 초기화하고 다시 불러온다
        LIST_SKIP = 0
        // The offset is reset and the adapter cleared before the total request, so the new tab's
        // pages never append to the previous tab's rows.
        mAdapter.setLoadMoreLoading(true)
        mAdapter.clear()
        getHistoryTotal()
    }

    /**
     * 투표권/포인트 합계 요청
     */
    fun getHistoryTotal() {

        // 추가 정보를 불러오고 있는 경우 진행하지 않는다
        if (mIsLoading) return
        // Set here and cleared in the callback, so changeTab and load-more do nothing until the
        // reply arrives.
        mIsLoading = true

        // 투표권/포인트 정보 요청
        val history = RequestHistory(
            type = mType,
            action = mAction,
        )

        // 로딩 화면을 시작한다
        CustomLoading.show(mContext)
        val call = API.with(mContext)?.getHistoryTotalCount(history)
        call?.enqueue(object: ResponseCallback<SingleData?>(mContext, true) {
            override fun onResponse(
                bSuccess: Boolean, responseData: SingleData?, errorMsg: String?) {
                // Cleared before chaining into getHistoryList, which would otherwise stop at its
                // own guard.
                mIsLoading = false
                if (bSuccess) {
                    if (responseData != null) {
                        // The total is shown with thousands separators. It is only updated when
                        // the response carries data, so a null body keeps the old figure.
                        binding.tvPoint.setText(responseData.data?.toComma())
                    }
                    // Passes false because the overlay shown above is still up, and the list
                    // callback hides it.
                    getHistoryList(isLoading = false)
                } else {
                    // On failure the list is not requested, so the adapter stays cleared from
                    // changeTab.
                    CustomLoading.hide(mContext)
                }
            }
        })
    }

    /**
     * 투표권/포인트 데이터 요청
     */
    fun getHistoryList(isLoading: Boolean) {

        // 추가 정보를 불러오고 있는 경우 진행하지 않는다
        if (mIsLoading) return
        mIsLoading = true

        // 포인트 요청
        val history = RequestHistory(
            skip = LIST_SKIP,
            limit = LIST_LIMIT,
            type = mType,
            action = mAction
        )

        // 로딩 화면을 시작한다
        if (isLoading) CustomLoading.show(mContext)
        val call = API.with(mContext)?.getHistoryList(history)
        call?.enqueue(object: ResponseCallback<List<HistoryData>?>(mContext, true) {
            override fun onResponse(
                bSuccess: Boolean, responseData: List<HistoryData>?, errorMsg: String?) {

                // 로딩 화면을 끝낸다
                CustomLoading.hide(mContext)
                // On failure the adapter keeps its rows. The empty-state check below runs either
                // way, so a failed first page after a tab change shows the empty layout.
                if (bSuccess && responseData != null) {

                    // 어댑터에 데이터를 갱신한다
                    mAdapter.addAll(responseData)
                    // The whole list is redrawn after the page is appended, instead of notifying
                    // only the inserted range.
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setLoadMoreLoading(false)
                }

                // 내역이 없는 경우 안내 메세지를 출력하고, 그렇지 않은 경우 숨김처리
                binding.layoutEmpty.root
                    .setVisibility(if (mAdapter.dataCount < 1) View.VISIBLE else View.GONE)
                // Cleared only after the adapter and empty layout are updated. This frees
                // changeTab and load-more for the next request.
                mIsLoading = false
            }
        })
    }

    /**
     * open() is the entry point that supplies the type this screen reads in initActivity.
     */
    companion object {
        /**
         * [type] 0 - 블루, 1 - 핑크, 2 - 투표권(하트), 3 - 투표권(노란색), 4 - 투표권(별들)
         */
        fun open(context: AppCompatActivity, type: Int) {

            // UI 화면을 실행한다
            val bundle = Bundle()
            // This is the key initActivity reads, so a different key would leave mType unset and
            // the screen without a title or icon.
            bundle.putInt(MODEL.TYPE, type)
            val activity: FragmentActivity = context
            val intent = Intent(activity, HistoryDetailActivity::class.java)
            intent.putExtras(bundle)
            // If this screen is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Started for a result under IntentCode.REQUEST, so the calling screen receives its
            // result callback when this one closes.
            activity.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }
}
