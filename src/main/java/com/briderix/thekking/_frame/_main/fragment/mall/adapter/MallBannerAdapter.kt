/*
 * Binds banner items into a list, showing each banner's title and image, and turns a tap on the
 * image into an action chosen by the banner's numeric type. The tap handler first runs the action
 * for that type, then reports the click to the server through ApiClient with the banner's _id. The
 * report is sent for every type, including types that match no branch. An action either opens an
 * in-app screen, posts an event on the default EventBus for another component to handle, or fires
 * an ACTION_VIEW intent.
 */
package com.briderix.thekking._frame._main.fragment.mall.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.service.ApiClient
import api.service.BaseCallback
import app.base.AnimatedActivity
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.adapter.BaseRecyclerAdapter
import com.briderix.thekking.common.dialog.NoticePopupDialog
import com.briderix.thekking.common.extension.intoBanner
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.util.isNotEmpty
import event.EventVoteEvent
import event.VoteOpenEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * Items come from BaseRecyclerAdapter and are read as BannerResponse in onBindViewHolder; mContext
 * is used both to inflate rows and to launch screens.
 */
class MallBannerAdapter(val mContext: AnimatedActivity) : BaseRecyclerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Dispatches on obj.type: types 0, 2, 3 and 5 act on vid, and types 1, 4, 6 and 7 act on url.
     * An unknown type runs no action but still counts the click. Example: type 2 with a usable vid
     * posts VoteOpenEvent(vid), then clickPopupCount is enqueued.
     */
    fun bannerAction(obj: BannerResponse) {
        when (obj.type) {
            0 -> {
                obj.vid?.let {
                    if (it.isNotEmpty() && it != "000000000000000000000000") {
                        NoticePopupDialog.open(mContext, it)
                    }
                }
            }
            1 -> {
                if (obj.url.isNotEmpty()) {
                    WebActivity.open(mContext, obj.url)
                }
            }
            2 -> {
                obj.vid?.let {
                    if (it.isNotEmpty() && it != "000000000000000000000000") {
                        EventBus.getDefault().post(VoteOpenEvent(it))
                    }
                }
            }
            3 -> {
                obj.vid?.let {
                    if (it.isNotEmpty() && it != "000000000000000000000000") {
                        EventBus.getDefault().post(EventVoteEvent(it))
                    }
                }
            }
            // Type 4 differs from type 7 only by adding the force_fullscreen extra to the view
            // intent.
            4 -> {
                obj.url?.let {
                    if (it.isNotEmpty()) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(it)).let {
                            it.putExtra("force_fullscreen", true)
                            // If no app can handle the URI, the exception is caught, so the tap
                            // ends without a crash and the click is still counted.
                            try {
                                mContext.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
            5 -> {
                obj.vid?.let {
                    if (it.isNotEmpty()) {
                        BoardActivity.open(mContext, 0, it)
                    }
                }
            }
            6 -> {
                obj.url?.let {
                    if (it.isNotEmpty()) {
                        ArtistActivity.open(mContext, it)
                    }
                }
            }
            7 -> {
                if (obj.url.isNotEmpty()) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(obj.url)).let {
                        try {
                            mContext.startActivity(it)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }

        // Runs after the action, whichever type matched; if ApiClient.with returns null, the safe
        // calls skip the request without notice.
        ApiClient.with(mContext)?.clickPopupCount(ObjectIDData(obj._id))
            ?.enqueue(ClickCountCallback(mContext))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val obj = getItem<BannerResponse>(position)

        // Views are looked up on every bind, and the click listener captures this position's obj,
        // so rebinding a recycled row replaces the listener with one for the new banner.
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.tv_title).text = obj.title
            // Selecting the title lets a TextView marquee scroll, if the layout enables one.
            findViewById<TextView>(R.id.tv_title).isSelected = true

            findViewById<ImageView>(R.id.iv_banner).intoBanner(obj.pic)
            findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                bannerAction(obj)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(inflater.inflate(R.layout.item_list_banner, parent, false))
    }


    /**
     * Passes the context and false to BaseCallback and ignores the response, so the click count
     * has no visible result.
     */
    class ClickCountCallback(context: AnimatedActivity) : BaseCallback<ResponseBody>(context, false) {
        override fun onResponse(success: Boolean, data: ResponseBody?, message: String?) {
        }
    }
}
