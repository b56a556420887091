/*
 * Shows a paged list of favorite artists under two tabs, the user's own favorites and a keyword
 * search, and returns a chosen row by posting it on the event bus and closing. initActivity
 * restores the mode, builds the tabs and adapter, hooks bottom-scroll paging and loads the first
 * page. Both fetch methods share the mIsLoading guard and the LIST_SKIP offset, so only one
 * request runs at a time and a clearing call restarts paging at zero. Like changes posted on the
 * event bus update or remove rows in place; registration happens in initActivity and is undone in
 * onDestroy.
 */
package com.briderix.thekking._frame.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briderix.thekking.R
import com.briderix.thekking._frame.profile.adapter.FavoriteAdapter
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivityFavoriteBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.FavoriteArtistParameter
import com.briderix.thekking.network.model.FavoriteData
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.DeviceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteActivity : _BaseActivity(R.layout.activity_favorite, ACTIVITY_ANIMATION.FADE) {

//region 변수
    lateinit var binding: ActivityFavoriteBinding

    var mAdapter: FavoriteAdapter? = null
    /**
     * Set before each request and cleared in its callback; both fetch methods and the load-more
     * hook check it, so a call made while a request is pending is dropped, not queued.
     */
    var mIsLoading = false
    /**
     * Decides which fetch load-more repeats and how like events change the list.
     */
    var mVisibleTab = TYPE_FAVORITE.MY

    var LIST_LIMIT = AppConfig.SIZE_DEFAULT_LIST_LIMIT
    /**
     * Offset sent as skip; grows by LIST_LIMIT on each load-more and returns to 0 on a clearing
     * fetch.
     */
    var LIST_SKIP = 0

    /**
     * Replaced in initActivity by the value stored under MODEL.MODE, which open and
     * onSaveInstanceState both write.
     */
    var mMode: TYPE_MODE? = TYPE_MODE.FAVORITE

    enum class TYPE_FAVORITE {
        MY, SEARCH
    }

    enum class TYPE_MODE {
        FAVORITE, ARTIST_SELECTOR, ARTIST_ACTOR_SELECTOR
    }
//endregion

//region Object
    companion object {
        /**
         * Starts the screen for a result with IntentCode.REQUEST and passes the mode as a
         * serializable extra.
         */
        fun open(context: AppCompatActivity, mode: TYPE_MODE? = TYPE_MODE.FAVORITE) {
            val intent = Intent(context, FavoriteActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(MODEL.MODE, mode)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }
//endregion

//region 초기화
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(MODEL.MODE, mMode)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast is non-null, and the adapter below relies on mMode being set.
        mMode = ActivityUtil.getSerializable(this, savedInstanceState, MODEL.MODE) as TYPE_MODE

        val activity = this
        // Needed for eventChangeArtistLike to receive events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        binding.includeTab.tvTab1.text = getString(R.string.my_favorite)
        binding.includeTab.tvTab2.text = getString(R.string.favorite_select)

        createTab()

        // The back button is hidden, so the close button is the way out and acts as back.
        binding.includeTopNavi.btnBack.visibility = View.INVISIBLE
        binding.includeTopNavi.btnClose.setClickAnimationListener {
            activity.onBackPressed()
        }

        // The selected item is posted on the event bus and the screen closes
        mAdapter = FavoriteAdapter(this, mMode!!) {
            EventBus.getDefault().post(it)
            activity.onBackPressed()
        }
        binding.list.adapter = mAdapter
        val manager = binding.list.layoutManager as LinearLayoutManager
        mAdapter?.addBottomLoadMore(binding.list, manager) {
            // Elvis binds tighter than >=, so this is (count ?: 0) >= LIST_SKIP. With a limit of
            // 20: 20 rows loaded at skip 0 pass, skip becomes 20 and the next page is fetched; if
            // that page is empty, 20 >= 20 still passes once more with skip 40, then 20 < 40 stops
            // further calls.
            if (!activity.mIsLoading && activity.mAdapter?.getDataCount() ?: 0 >= LIST_SKIP) {
                LIST_SKIP += (LIST_LIMIT)
                if (activity.mVisibleTab == TYPE_FAVORITE.MY) {
                    getMyFavorite()
                } else {
                    getSearchFavorite()
                }
            }
        }

        // The first page always comes from the My tab.
        getMyFavorite()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }
//endregion

//region 이벤트
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChangeArtistLike(obj: EventBusMsg.ArtistLike) {
        // On the My tab an unlike removes the row and a like only refreshes its count; an artist
        // not in the list makes the whole list reload from offset 0.
        if (mAdapter != null) {
            // 삭제 모드
            if (mVisibleTab == TYPE_FAVORITE.MY) {
                var c = mAdapter?.getDataList()?.filter { item -> item.code == obj.code }
                val data = c?.firstOrNull()
                if (data != null) {
                    if (obj.liked) {
                        data.like_count = obj.like_count
                    } else {
                        mAdapter!!.remove(data)
                    }
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    getMyFavorite(true)     // 새로 받아서 처리.
                }
            } else {
                // The search tab keeps rows whatever their like state and only refreshes the count
                // of a matching row.
                var c = mAdapter!!.getDataList().filter { item -> item.code == obj.code }
                val data = c.firstOrNull()
                if (data != null) {
                    data.like_count = obj.like_count
                    mAdapter?.notifyDataSetChanged()
                }
            }

            // A reload started above has already cleared the adapter, so the empty view can show
            // until its response arrives.
            binding.layoutEmpty.root.visibility = if ((mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE
        }
    }

    private fun selectTab(view: TextView) {
        view.setBackgroundResource(R.drawable.shape_tab_selected)
        view.setTextColor(Color.parseColor("#6C6C6C"))
        view.alpha = 1.0f
    }

    private fun clearTab(view: TextView) {
        view.setBackgroundResource(0)
        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.alpha = 0.5f
    }

    /**
     * Hides the search bar and the keyboard along with switching the tab look.
     */
    private fun selectFirstTab(activity: FavoriteActivity) = activity.run {
        binding.layoutSearch.visibility = View.GONE
        selectTab(binding.includeTab.tvTab1)
        clearTab(binding.includeTab.tvTab2 )
        DeviceUtil.hideSoftKeyboard(mContext, binding.edSearch)
    }

    fun createTab() {
        val activity = this
        selectFirstTab(activity)
        // Returning to the My tab always reloads from the first page.
        binding.includeTab.tvTab1.setOnClickListener {
            DeviceUtil.hideSoftKeyboard(activity.mContext, activity.binding.edSearch)
            activity.mVisibleTab = TYPE_FAVORITE.MY

            selectFirstTab(activity)

            activity.getMyFavorite(true)
        }
        // The search tab runs a search at once with whatever text the field holds, and the search
        // button reruns it from the first page.
        binding.includeTab.tvTab2.setOnClickListener {
            activity.mVisibleTab = TYPE_FAVORITE.SEARCH

            selectTab(activity.binding.includeTab.tvTab2)
            clearTab(activity.binding.includeTab.tvTab1 )
            activity.binding.layoutSearch.visibility = View.VISIBLE

            activity.getSearchFavorite(true)
        }
        binding.btnSearch.setClickAnimationListener {
            activity.getSearchFavorite(true)
        }
    }
//endregion

//region Call Api
    fun getMyFavorite(bClear: Boolean = false) {
        // A skipped call leaves LIST_SKIP and the list untouched.
        if (mIsLoading){
            return
        }

        mIsLoading = true

        // A clearing call empties the adapter before the request, so results replace the list
        // instead of being appended.
        if (bClear){
            mAdapter?.clear()
            this.LIST_SKIP = 0
        }

        val parameter = FavoriteArtistParameter(limit = LIST_LIMIT, skip = LIST_SKIP)
        // The artist-actor selector mode sends type 1; other modes leave the parameter's default.
        if (mMode== TYPE_MODE.ARTIST_ACTOR_SELECTOR){
            parameter.type = 1
        }

        // The loading view is hidden in the callback whether or not the call succeeded.
        CustomLoading.show(mContext)
        val activity = this
        API.with(mContext)?.getMyFavorite(parameter)?.enqueue(object: ResponseCallback<List<FavoriteData>>(mContext, true){
            override fun onResponse(bSuccess: Boolean, responseData: List<FavoriteData>?, errorMsg: String?) {
                CustomLoading.hide(activity.mContext)

                // On failure or a null body the rows stay as they were and only the empty view and
                // flag are updated.
                if (bSuccess && responseData != null){
                    activity.mAdapter?.addAll(responseData)
                    activity.mAdapter?.notifyDataSetChanged()
                    activity.mAdapter?.setLoadMoreLoading(false)
                }

                activity.binding.layoutEmpty.root.visibility = if ((activity.mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE
                // Cleared last so load-more and tab clicks can start the next request.
                activity.mIsLoading = false
            }
        })
    }

    /**
     * Same flow as getMyFavorite, with the trimmed search text added as keyword.
     */
    fun getSearchFavorite(bClear: Boolean = false) {
        if (mIsLoading){
            return
        }

        mIsLoading = true
        if (bClear){
            mAdapter?.clear()
            this.LIST_SKIP = 0
        }

        // An empty field is sent as an empty keyword; nothing here blocks it.
        val search = binding.edSearch.text.toString().trim()
        val parameter = FavoriteArtistParameter(keyword = search, limit = LIST_LIMIT, skip = LIST_SKIP)
        if (mMode== TYPE_MODE.ARTIST_ACTOR_SELECTOR){
            parameter.type = 1
        }

        DeviceUtil.hideSoftKeyboard(mContext, binding.edSearch)

        CustomLoading.show(mContext)
        val activity = this
        API.with(mContext)?.getSearchFavorite(parameter)?.enqueue(object: ResponseCallback<List<FavoriteData>>(mContext, true){
            override fun onResponse(bSuccess: Boolean, responseData: List<FavoriteData>?, errorMsg: String?) {
                CustomLoading.hide(activity.mContext)

                if (bSuccess && responseData != null){
                    activity.mAdapter?.addAll(responseData)
                    activity.mAdapter?.notifyDataSetChanged()
                    activity.mAdapter?.setLoadMoreLoading(false)
                }

                activity.binding.layoutEmpty.root.visibility = if ((activity.mAdapter?.itemCount ?: 0) >= 1) View.GONE else View.VISIBLE
                activity.mIsLoading = false
            }
        })
    }
//endregion
}
