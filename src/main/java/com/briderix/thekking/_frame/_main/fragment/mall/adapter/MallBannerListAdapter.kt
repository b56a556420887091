/*
 * Shows banner rows with a title and an image, and turns a tap on the image into navigation chosen
 * by the banner's type. onBindViewHolder binds each BannerResponse and installs a click listener
 * that hands the bound item to bannerAction. bannerAction switches on type: some branches open an
 * in-app screen or popup through the host activity, some post an EventBus message for a subscriber
 * elsewhere, and some fire an ACTION_VIEW intent. After the switch, every call sends a click-count
 * request, whatever branch ran.
 */
package com.briderix.thekking._frame._main.fragment.mall.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.dialog.NoticePopup
import com.briderix.thekking.common.enums.TYPE_BANNER
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.extension.intoBanner
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ItemListBannerBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.util.StringUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MallBannerListAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<BannerResponse>() {

    private val inflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ItemListBannerBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        getItem(position).apply {
            with(viewHolder as BannerViewHolder) {
                binding.tvTitle.text = title
                // A TextView's marquee ellipsizing only scrolls while the view is selected, so
                // setting this lets a long title scroll if the layout asks for marquee.
                binding.tvTitle.isSelected = true

                binding.ivBanner.intoBanner(pic)

                // The lambda captures the item bound at this position, and each rebind of a
                // recycled holder replaces the listener, so a tap always acts on the banner
                // currently shown.
                binding.ivBanner.setOnClickListener {
                    bannerAction(this@apply)
                }
            }
        }
    }

    inner class BannerViewHolder(val binding: ItemListBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A type that matches no branch opens nothing, but the call still falls through to the click
     * report at the end.
     */
    fun bannerAction(obj: BannerResponse) {
        // an all-zero id means no target object is set
        when (obj.type) {
            TYPE_BANNER.NOTICE_POPUP -> {
                // A vid that fails any of the three checks opens nothing here, though the click is
                // still reported below.
                if (obj.vid != null && StringUtil.isNotEmpty(obj.vid) && obj.vid != def.OBJECT_ID_NULL) {
                    obj.vid?.also {
                        NoticePopup.open(mContext, it)
                    }
                }
            }

            TYPE_BANNER.WEB -> {
                if (StringUtil.isNotEmpty(obj.url)) {
                    obj.url?.also {
                        mContext.also { activity ->
                            WebActivity.open(activity, it)
                        }
                    }
                }
            }

            TYPE_BANNER.VOTE -> {
                if (obj.vid != null && StringUtil.isNotEmpty(obj.vid) && obj.vid != def.OBJECT_ID_NULL) {
                    // The vote screen is not opened from here: the message goes to whichever
                    // EventBus subscriber handles openVote, so nothing happens if none is
                    // registered.
                    EventBus.getDefault().post(EventBusMsg.openVote(obj.vid!!))
                }
            }

            TYPE_BANNER.EVENT_VOTE -> {
                if (obj.vid != null && StringUtil.isNotEmpty(obj.vid) && obj.vid != def.OBJECT_ID_NULL) {
                    EventBus.getDefault().post(EventBusMsg.openEventVote(obj.vid!!))
                }
            }

            TYPE_BANNER.MOVIE -> {
                if (obj.url != null && StringUtil.isNotEmpty(obj.url)) {
                    obj.url?.also {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        // The extra only has an effect if the app that handles the URI reads it.
                        intent.putExtra("force_fullscreen", true)
                        try {
                            // If no installed app can handle the URI, the
                            // ActivityNotFoundException is caught and the tap does nothing instead
                            // of crashing.
                            mContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            TYPE_BANNER.NOTICE -> {
                if (obj.vid != null && StringUtil.isNotEmpty(obj.vid)) {
                    obj.vid?.also {
                        BoardActivity.open(mContext, TYPE_BOARD.NOTICE, it)
                    }
                }
            }

            TYPE_BANNER.ARTIST -> {
                if (obj.url != null && StringUtil.isNotEmpty(obj.url)) {
                    obj.url?.also {
                        ArtistActivity.open(mContext, it)
                    }
                }
            }

            TYPE_BANNER.WEB_BROWSER -> {
                if (StringUtil.isNotEmpty(obj.url)) {
                    // Unlike WEB, which opens the in-app WebActivity, this hands the URL to an
                    // external app through ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(obj.url))
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
        /**
         * API.with may return null, and then no request is sent. The response is ignored whether
         * the request succeeds or fails.
         */
        API.with(mContext)?.clickPopupCount(ObjectIDData(obj._id ?: ""))?.enqueue(object : ResponseCallback<ResponseBody?>(mContext, false) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {}
        })
    }
}
