/*
 * Feeds banner items into a looping pager and turns a tap on a banner into the action its type
 * selects. inflateView creates an empty item_banner view, and bindView fills it from list at
 * listPosition and wires the image click to bannerAction. bannerAction dispatches on type 0 to 7:
 * it opens a notice dialog, an in-app web, board or artist screen, posts a vote event on the
 * default EventBus, or launches an external ACTION_VIEW intent. After the dispatch, every tap
 * reports a click count for the banner's _id, including taps whose type matches no branch or whose
 * data fails the checks.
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
import api.service.ApiClient
import api.service.BaseCallback
import app.base.AnimatedActivity
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.dialog.NoticePopupDialog
import com.briderix.thekking.common.extension.intoBanner
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.util.StringUtils
import event.EventVoteEvent
import event.VoteOpenEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * For types 1, 5 and 6, mContext must be an AppCompatActivity or AnimatedActivity, because it is
 * cast directly before the screen is opened.
 */
class BannerAdapter(var mContext: Context, val list: List<BannerResponse>, isInfinite: Boolean = true) : LoopingPagerAdapter<BannerResponse>(list, isInfinite) {

    // Click counting needs no handling of the server's answer
    class ClickCountCallback(context: Context) : BaseCallback<ResponseBody>(context, false) {
        override fun onResponse(success: Boolean, response: ResponseBody?, error: String?) {
        }
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(container.context).inflate(R.layout.item_banner, container, false)
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val bannerText: TextView = convertView.findViewById(R.id.tv_banner_text)
        val bannerImage: ImageView = convertView.findViewById(R.id.iv_banner)

        // listPosition indexes the real list, not the looping pager's expanded positions, so it
        // can be used directly with get.
        val bannerResponse: BannerResponse = list.get(listPosition)
        bannerText.text = bannerResponse.title
        // A selected TextView can run a marquee ellipsize, so this lets long titles scroll if the
        // layout asks for it.
        bannerText.isSelected = true
        bannerImage.intoBanner(bannerResponse.pic)
        bannerImage.setOnClickListener { bannerAction(bannerResponse) }
    }

    fun bannerAction(bannerResponse: BannerResponse) {

        // A type outside 0 to 7 matches no branch and does nothing here, but the click is still
        // counted below.
        when (bannerResponse.type) {
            0 -> {
                bannerResponse.vid?.let {
                    // Types 0, 2 and 3 act only on a non-empty vid that also differs from this
                    // fixed constant. Type 5 checks emptiness alone.
                    if (StringUtils.isNotEmpty(it) && it != "000000000000000000000000") {
                        NoticePopupDialog.open(mContext, it)
                    }
                }
            }

            1 -> {

                if (StringUtils.isNotEmpty(bannerResponse.url)) {
                    WebActivity.open(mContext as AppCompatActivity, bannerResponse.url)
                }
            }

            2 -> {

                bannerResponse.vid?.let {
                    if (StringUtils.isNotEmpty(it) && it != "000000000000000000000000") {
                        EventBus.getDefault().post(VoteOpenEvent(it))
                    }
                }

            }

            3 -> {
                bannerResponse.vid?.let {
                    if (StringUtils.isNotEmpty(it) && it != "000000000000000000000000") {
                        EventBus.getDefault().post(EventVoteEvent(it))
                    }
                }

            }

            // A failed launch is swallowed, so a URL that no installed app can handle makes the
            // tap do nothing, but it is still counted.
            4 -> {
                bannerResponse.url?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        intent.putExtra("force_fullscreen", true)
                        try {
                            mContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }

            }

            5 -> {
                bannerResponse.vid?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        BoardActivity.open(mContext as AnimatedActivity, 0, it)
                    }
                }
            }

            6 -> {
                bannerResponse.url?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        ArtistActivity.open(mContext as AnimatedActivity, it)
                    }
                }
            }

            // Same as type 4, but without the extra flag on the intent.
            7 -> {
                if (StringUtils.isNotEmpty(bannerResponse.url)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.url))
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

        }


        // If ApiClient.with returns null, the safe calls skip the request and no count is sent.
        ApiClient.with(mContext)?.clickPopupCount(ObjectIDData(bannerResponse._id))?.enqueue(ClickCountCallback(mContext))

    }
}
