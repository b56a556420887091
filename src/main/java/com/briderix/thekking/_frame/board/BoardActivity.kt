/*
 * Shows a paged list of board posts of one type, fetched from the server one page of LIST_LIMIT
 * rows at a time. open() puts the board type and an optional tid into the launch intent.
 * initActivity reads them back, builds the top bar, then initList attaches BoardListAdapter and
 * loads the first page. Later pages are requested by the adapter's bottom load-more callback, and
 * mIsLoading keeps at most one request in flight.
 */
package com.briderix.thekking._frame.board

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame.board.adapter.BoardListAdapter
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.databinding.ActivityBoardBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BoardData
import com.briderix.thekking.network.model.RequestBoard
import com.briderix.thekking.util.ActivityUtil

class BoardActivity : _BaseActivity(R.layout.activity_board, ACTIVITY_ANIMATION.FADE) {

    /**
     * Page size sent with every request, and also the step that LIST_SKIP advances by.
     */
    val LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    /**
     * Offset of the page last requested; it starts at 0 and is raised before each load-more fetch.
     */
    var LIST_SKIP = 0

    private lateinit var binding: ActivityBoardBinding

    var mType = 0
    /**
     * Optional tid filter; when set, it is sent with each request and every returned row is marked
     * opened.
     */
    var mTID: String? = null

    lateinit var mAdapter:BoardListAdapter
    /**
     * Set at the start of getBoardList and cleared when its response arrives, so overlapping
     * requests are dropped.
     */
    var mIsLoading = false


    companion object {

        /**
         * Starts the screen for a result with IntentCode.REQUEST, and the tid extra is written
         * only when it is non-null. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
         * existing instance of this screen in the task.
         */
        fun open(context: _BaseActivity, type_board: Int, tid: String? = null) {
            val bundle = Bundle()
            bundle.putInt(MODEL.TYPE, type_board)
            if(tid != null){
                bundle.putString(MODEL.TID, tid)
            }
            val intent = Intent(context as FragmentActivity, BoardActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }


    }

    /**
     * Stores type and tid under the same keys as the launch extras, so initActivity can read them
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MODEL.TYPE,mType)
        mTID?.let {
            outState.putString(MODEL.TID,it)
        }
    }


    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mType = ActivityUtil.getInt(this,savedInstanceState,MODEL.TYPE)
        mTID = ActivityUtil.getString(this,savedInstanceState,MODEL.TID)

        initLayout()

    }

    fun initLayout() {
        val title = when(mType){
            TYPE_BOARD.NOTICE -> R.string.title_notice
            TYPE_BOARD.EVENT -> R.string.title_event
            TYPE_BOARD.POLICY -> R.string.title_policy
            TYPE_BOARD.QNA -> R.string.title_qna
            TYPE_BOARD.DICTIONARY -> R.string.title_dictionary
            else -> 0
        }
        binding.layoutTopNavi.tvTitle.text = getString(title)
        binding.layoutTopNavi.btnBack.setOnClickListener {
            finish()
        }
        binding.layoutTopNavi.btnClose.visibility = View.INVISIBLE

        // For the notice board the REFRESH result is set whenever AppData's ns flag is on, and the
        // caller receives it when this screen finishes.
        if(mType == TYPE_BOARD.NOTICE){
            if(AppData.get().ns){
                setResult(IntentCode.RESULT.REFRESH)
            }
        }

        initList()
    }

    override fun onBackPressed() {
        finish()
    }

    fun initList(){

        // The item callback is empty, so the adapter's updateListener does nothing on this screen.
        mAdapter = BoardListAdapter(this, mType) {

        }
        binding.list.adapter = mAdapter

        val mManager = binding.list.layoutManager as LinearLayoutManager

        mAdapter.addBottomLoadMore(binding.list, mManager) {
            // A new page is requested only when the adapter already holds at least LIST_SKIP rows.
            // For example, with a limit of 20: after a first page of 20 rows, 20 >= 0, so
            // LIST_SKIP becomes 20. After a short page of 5 rows, 25 >= 20, so LIST_SKIP becomes
            // 40. An empty reply then leaves 25 < 40, and paging stops.
            if(!mIsLoading && mAdapter.dataCount >= LIST_SKIP){
                LIST_SKIP += LIST_LIMIT
                getBoardList()
            }
        }


        // Loads the first page at offset 0.
        getBoardList()


    }

    fun getBoardList(){
        if(mIsLoading){
            return
        }
        mIsLoading = true

        // The request uses the current offset, so LIST_SKIP must already be advanced before this
        // call.
        RequestBoard(LIST_SKIP, LIST_LIMIT, mType)
            .let {
                mTID?.let { tid ->
                    it.tid = tid
                }

                CustomLoading.show(mContext)
                API.with(mContext)?.getBoardList(it)
                    ?.enqueue(object : ResponseCallback<List<BoardData>>(mContext, true) {
                        override fun onResponse(
                            bSuccess: Boolean,
                            responseData: List<BoardData>?,
                            errorMsg: String?
                        ) {
                            CustomLoading.hide(mContext)
                            if (bSuccess && responseData != null) {

                                // Rows fetched for a specific tid are marked opened, which makes
                                // notice rows render expanded.
                                mTID?.let {
                                    responseData.forEach { data->
                                        data.isOpened = true
                                    }
                                }

                                // Appends rather than replaces, so pages build up in the order
                                // they were requested.
                                mAdapter.addAll(responseData)
                                mAdapter.notifyDataSetChanged()
                                mAdapter.setLoadMoreLoading(false)


                            }

                            // Runs on both success and failure. On the QnA board itemCount
                            // includes the footer row, so it is at least 1 and the empty layout
                            // stays hidden.
                            binding.layoutEmpty.root.visibility = if (mAdapter.itemCount >= 1) View.GONE else View.VISIBLE

                            // Cleared on every response, so the next load-more call can start.
                            mIsLoading = false

                        }
                    })
            }
    }
}
