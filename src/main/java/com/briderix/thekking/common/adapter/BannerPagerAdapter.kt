/*
 * Supplies the pages of a looping banner pager. Each page is inflated from one layout and filled
 * with a banner's title and picture, and a tap on its image goes to bannerAction. bannerAction
 * picks a target by the banner's type: a popup, an in-app screen, an EventBus message or an
 * external ACTION_VIEW intent. It then enqueues a click-count request for the banner's _id,
 * whether or not any branch acted. Several branches cast the stored context to an activity class,
 * so the adapter must be built with such an activity or those taps throw.
 */
package com.briderix.thekking.common.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.dialog.NoticePopup
import com.briderix.thekking.common.enums.TYPE_BANNER
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.extension.intoBanner
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.util.StringUtil

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

/**
 * The same list goes to the base adapter, and bindView reads from it by listPosition.
 */
class BannerPagerAdapter(

    var mContext: Context,
    val list : List<BannerResponse>,
    isInfinite: Boolean = true

) : LoopingPagerAdapter<BannerResponse>(list, isInfinite) {

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {

        val tvTitle : TextView = convertView.findViewById(R.id.tv_title)
        val ivBanner : ImageView = convertView.findViewById(R.id.iv_banner)

        val obj = list.get(listPosition)

        tvTitle.text = obj.title
        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll a long
        // title without focus.
        tvTitle.isSelected = true

        ivBanner.intoBanner(obj.pic)
        // The listener captures the banner bound at this moment, and rebinding a reused view
        // replaces it.
        ivBanner.setOnClickListener {

            bannerAction(obj)
        }

    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {

        return LayoutInflater.from(container.context)
            .inflate(R.layout.item_main_banner, container, false)
    }

    fun bannerAction(obj: BannerResponse) {

        // type : 0 - 공지, 1 - 웹링크, 2 - 투표, 3 - 이벤트 투표, 4 - 링크, 5 - 게시글, 6 - 인물, 7 - 앱 링크
        when(obj.type) {

            TYPE_BANNER.NOTICE_POPUP -> {

                val vid = obj.vid

                // A missing, empty or def.OBJECT_ID_NULL vid opens nothing, but the click is still
                // counted below.
                if(vid != null && StringUtil.isNotEmpty(vid) && vid != def.OBJECT_ID_NULL) {

                    NoticePopup.open(mContext, vid)
                }
            }

            TYPE_BANNER.WEB -> {

                if(StringUtil.isNotEmpty(obj.url)) {

                    WebActivity.open(mContext as AppCompatActivity, obj.url)
                }
            }

            TYPE_BANNER.VOTE -> {

                val vid = obj.vid

                if(vid != null && StringUtil.isNotEmpty(vid) && vid != def.OBJECT_ID_NULL) {

                    // No vote screen is opened here, and only a subscriber on the default EventBus
                    // acts on this message.
                    EventBus.getDefault().post(EventBusMsg.openVote(vid))
                }
            }

            TYPE_BANNER.EVENT_VOTE -> {

                val vid = obj.vid

                if(vid != null && StringUtil.isNotEmpty(vid) && vid != def.OBJECT_ID_NULL) {

                    EventBus.getDefault().post(EventBusMsg.openEventVote(vid))
                }
            }

            TYPE_BANNER.MOVIE -> {

                val url = obj.url

                if(url != null && StringUtil.isNotEmpty(url)) {

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The extra is handed to whichever app resolves the URL.
                    intent.putExtra("force_fullscreen", true)
                    // If no app can handle the URI, the exception is swallowed and the tap does
                    // nothing visible.
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            TYPE_BANNER.NOTICE -> {

                val vid = obj.vid

                // Only null and empty vids are rejected here, and def.OBJECT_ID_NULL is not
                // checked.
                if(vid != null && StringUtil.isNotEmpty(vid)) {

                    BoardActivity.open(mContext as _BaseActivity, TYPE_BOARD.NOTICE, vid)
                }
            }

            TYPE_BANNER.ARTIST -> {

                val url = obj.url

                if(url != null && StringUtil.isNotEmpty(url)) {

                    // The banner's url field, not vid, is what identifies the artist.
                    ArtistActivity.open(mContext as _BaseActivity, url)
                }
            }

            TYPE_BANNER.WEB_BROWSER -> {

                if(StringUtil.isNotEmpty(obj.url)) {

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(obj.url))
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }

        // 클릭 카운트 올리기
        val call = API.with(mContext)?.clickPopupCount(ObjectIDData(obj._id))
        // API.with may return null, and then no request is sent; the response is ignored either
        // way.
        call?.enqueue(object : ResponseCallback<ResponseBody>(mContext, false) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {

            }
        })
    }
}
