/*
 * Shows a paged season ranking list, the current top ranker and a countdown to the season's end
 * that updates every second. Bottom load-more and pull-to-refresh both go through getSeasonList,
 * which uses mIsLoading to stop overlapping requests and pages with LIST_SKIP and LIST_LIMIT. A
 * successful response fills the header through updateTopRanker, which stores the end date in mDate
 * and starts a Timer. onPause cancels the Timer and onResume restarts it only once one exists;
 * each tick parses mDate again and posts the text to the UI thread.
 */
package com.briderix.thekking._frame._main.fragment.ranking.season

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking._frame._main.fragment.ranking.season.adapter.SeasonListAdapter
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ActivitySeasonBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.DefaultSkipLimitParameter
import com.briderix.thekking.network.model.SeasonResponse
import com.briderix.thekking.network.model.VoteContents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import kotlin.concurrent.timer

class SeasonAcitvity : _BaseActivity(R.layout.activity_season, ACTIVITY_ANIMATION.FADE) {

    companion object {
        fun open(context: _BaseActivity) {
            val data = Bundle()
            val intent = Intent(context, SeasonAcitvity::class.java)
            intent.putExtras(data)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The extras bundle is empty, and the screen is started for a result with
            // IntentCode.REQUEST.
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    private lateinit var binding : ActivitySeasonBinding
    lateinit var mAdapter: SeasonListAdapter
    var mTimer : Timer? = null
    var mDate : String? = null

    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    var LIST_SKIP: Int = 0
    var mIsLoading = false

    override fun initActivity(savedInstanceState: Bundle?) {

        binding = ActivitySeasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeTopNavi.btnBack.visibility = View.INVISIBLE
        binding.includeTopNavi.btnClose.setClickAnimationListener {
            onBackPressed()
        }

        initList()
    }

    fun initList() {

        mAdapter = SeasonListAdapter(mContext)
        mAdapter.setHasStableIds(true)
        binding.list.adapter = mAdapter
        // A size of 0 means views of type 1 are never kept in the pool, so each one is created
        // new.
        binding.list.recycledViewPool.setMaxRecycledViews(1, 0)

        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        mAdapter.addBottomLoadMore(binding.list, layoutManager) {
            // Paging goes on while the adapter holds at least LIST_SKIP items: with a limit of 20,
            // a full first page gives 20 ≥ 0, so LIST_SKIP becomes 20; a short second page of 5
            // gives 25 ≥ 20, so one more request goes out at 40; after that, 25 < 40 stops further
            // requests.
            if (!mIsLoading && mAdapter.getDataCount() >= LIST_SKIP) {
                LIST_SKIP += LIST_LIMIT
                getSeasonList()
            }
        }

        binding.swipe?.setOnRefreshListener {
            binding.swipe?.isRefreshing = true
            getSeasonList(true)
        }

        getSeasonList()
    }

    fun getSeasonList(bClear: Boolean = false) {

        if (mIsLoading)
            return
        mIsLoading = true

        // A refresh starts again from the first page, with an empty adapter.
        if (bClear) {
            LIST_SKIP = 0
            mAdapter.clear()
        }

        val parameter = DefaultSkipLimitParameter(skip = LIST_SKIP, limit = LIST_LIMIT)

        CustomLoading.show(mContext)
        API.with(mContext)?.getSeasonList(parameter)?.enqueue(object : ResponseCallback<SeasonResponse>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: SeasonResponse?, errorMsg: String?) {
                // The loading dialog is hidden whether the request succeeds or fails.
                CustomLoading.hide(mContext)

                if (bSuccess && responseData != null) {
                    // The header is rebuilt from every page's response, not only the first.
                    updateTopRanker(responseData.top, responseData.edate)

                    mAdapter.updateTopCount(responseData.top.total)
                    mAdapter.addAll(responseData.rank)
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setLoadMoreLoading(false)
                }
                binding.swipe?.isRefreshing = false
                // The flag is cleared on success and on failure, so the next scroll or refresh can
                // send a request.
                mIsLoading = false
            }
        })
    }

    override fun onPause() {
        super.onPause()

        // mTimer stays non-null after cancel, which tells onResume to restart the countdown.
        mTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Before the first successful response there is no end date, so no timer is started here.
        if (mTimer != null)
            startRemainTimer()
    }

    fun updateTopRanker(obj: VoteContents, date: String) {

        mDate = date

        binding.ivImage.intoVote(obj.pic)
        binding.tvName.text = obj.name
        binding.tvTotal.text = obj.total.toComma()

        binding.layoutImage.setOnClickListener {
            ArtistActivity.open(mContext, obj.code)
        }

        startRemainTimer()
    }

    fun startRemainTimer() {

        mDate?.let {
            // 초단위로 남은 시간 업데이트 하기
            if (mTimer != null)
                // The old timer is cancelled first, so only one timer updates the text at a time.
                mTimer?.cancel()
            // The timer runs on a background thread: the first tick fires at once and then once
            // every 1000 ms.
            mTimer = timer(initialDelay = 0, period = 1000) {
                // The pattern has no zone field, so the end date is read in the formatter's
                // default time zone.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).parse(it)
                if (date != null) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            // The day prefix from calcEndDate comes first, then the HH:mm:ss
                            // remainder.
                            binding.tvEdate?.text = "${calcEndDate(date)} ${remainTime(date)}"
                        }
                    })
                }
            }
        }
    }

    /**
     * The components come from the millisecond difference. Hours are taken modulo 24, so whole
     * days drop out: 90061000 ms (1 day, 1 h, 1 min, 1 s) gives "01:01:01".
     */
    fun remainTime(timeEnd: Date): String {
        val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val currentDate = calendar1.time
        val diff = timeEnd.time - currentDate.time
        val seconds = diff / 1000 % 60
        val minutes = diff / (60 * 1000) % 60
        val hours = diff / (60 * 60 * 1000) % 24
        var remain = String.format("%02d", hours) +":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
        return remain
    }

    fun calcEndDate(timeEnd: Date): String {
        val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val currentDate = calendar1.time
        // Integer division truncates toward zero. An end 2.5 days ahead gives -2, shown as "D-2".
        // An end less than a day ahead, or one already passed, gives 0 or more, which shows as an
        // empty string.
        val diff = (currentDate.time - timeEnd.time) / (24 * 60 * 60 * 1000)
        if (diff >= 0)
            return ""
        else
            return "D$diff"
    }
}
