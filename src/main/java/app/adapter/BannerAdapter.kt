/*
 * Binds banner items into list item views and turns a tap on a banner image into an action picked
 * by the banner's numeric type: a notice popup, an in-app web page, a board or artist screen, an
 * external URL, or an event posted on the default EventBus. After any tap, whatever the type, the
 * banner id is sent to the click counter call and the response is not used.
 */
package app.adapter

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
import app.activity.AnimatedActivity
import app.format.intoBanner
import app.model.TidRequest
import app.model.TidResult
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.NoticePopup
import app.ui.ids.BaseListAdapter
import app.util.isNotEmpty
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.network.model.ObjectIDData
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * The list is kept as a property so bindView can read the item at a position, and it is also
 * handed to the base adapter with the loop flag.
 */
class BannerAdapter(var mContext: Context, val list: List<BannerResponse>, isLoop: Boolean = true) : BaseListAdapter<BannerResponse>(mContext, list, isLoop) {
    override fun bindView(convertView: View, position: Int, viewType: Int) {
        val tv_title = convertView.findViewById<TextView>(R.id.tv_title)
        val iv_banner = convertView.findViewById<ImageView>(R.id.iv_banner)
        val data: BannerResponse = list.get(position)
        tv_title.setText(data.title)
        // Marking the title selected lets a marquee scroll run, if the layout enables one.
        tv_title.setSelected(true)
        iv_banner.intoBanner(data.pic)
        // The listener captures this item's data, so a tap acts on the banner bound in this view.
        iv_banner.setOnClickListener { bannerAction(data) }
    }

    override fun createView(position: Int, container: ViewGroup, viewType: Int): View = LayoutInflater.from(container.context).inflate(R.layout.item_main_banner, container, false)

    /**
     * Types 0, 2 and 3 skip an empty vid or one equal to the literal in the check, while 4 to 7
     * only skip empty values; a type with no branch does nothing locally but is still counted
     * below.
     */
    fun bannerAction(obj: BannerResponse) {
        when (obj.type) {
            0 -> obj.vid?.let {
                if (it.isNotEmpty() && it != "000000000000000000000000") {
                    NoticePopup.open(context(), it)
                }
            }
            1 ->{
                if(obj.url.isNotEmpty()){
                    // The cast needs the adapter's context to be an AppCompatActivity, or it
                    // throws.
                    WebActivity.open(context() as AppCompatActivity, obj.url)
                }
            }
            2 -> obj.vid?.let {
                if (it.isNotEmpty() && it != "000000000000000000000000") {
                    // Both events carry the vid, and what they do is up to subscribers on the
                    // default bus.
                    EventBus.getDefault().post(TidResult(it))
                }
            }
            3 -> obj.vid?.let {
                if (it.isNotEmpty() && it != "000000000000000000000000") {
                    EventBus.getDefault().post(TidRequest(it))
                }
            }
            4 ->{
                obj.url?.let {
                    if(it.isNotEmpty()){
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        // Only type 4 adds this extra; type 7 sends the same view intent without
                        // it.
                        intent.putExtra("force_fullscreen", true)
                        try {
                            context().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
            5 -> {
                obj.vid?.let{
                    if(it.isNotEmpty()){
                        // Here mContext must be an AnimatedActivity, or the cast throws.
                        BoardActivity.open(mContext as AnimatedActivity, 0, it)
                    }
                }
            }
            6 -> {
                obj.url?.let{
                    if(it.isNotEmpty()){
                        ArtistActivity.open(mContext as AnimatedActivity, it)
                    }
                }
            }
            7 -> {
                if(obj.url.isNotEmpty()){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(obj.url))
                    try {
                        context().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
        // If with returns null, the safe calls skip the count without any error.
        MainApiProvider.with(mContext)?.clickPopupCount(ObjectIDData(obj._id))?.enqueue(object : BaseCallback<ResponseBody>(mContext, false) {
            override fun onResponse(success: Boolean, response: ResponseBody, message: String) {
                // The click count result is not used.
            }
        })
    }
}
