/*
 * Shows one lounge's vote list in a RecyclerView. Each row is a banner, a top ranker or a regular
 * vote card, chosen from the row's isBanner flag, the lounge status and mSuccess. getItemViewType
 * picks the type and onCreateViewHolder turns it into a layout. onBindViewHolder then fills the
 * row from mLounge and the item. mLounge and mSuccess are only read while choosing types and
 * binding, so a change to them shows only once rows are bound again.
 */
package app.rentelio.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.TextFormats
import app.format.intoVote
import app.format.intoVoteBanner
import app.format.setClickAnimationListener
import app.notice.popup.MessageBox
import app.notice.popup.VoteDialogs
import app.util.CLog
import app.util.DateFormatter
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.birthday.RenteLioDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioContents
import org.koin.android.ext.android.inject

/**
 * mContext supplies the inflater, the strings and the activity that the detail, artist and point
 * screens open from. updateListener is invoked after the vote dialog finishes its callback.
 */
class RenteLioAdapter(val mContext: AnimatedActivity, val updateListener: () -> Unit) : LoadMoreAdapter<RenteLioContents>() {

    /**
     * Lounge shared by every row; while it is null, every status check falls to its else branch
     * and the goal used for percentages becomes 0.
     */
    var mLounge: BirthLoungeResponse? = null
    /**
     * Combined with status 3, this gives the row at position 1 the top ranker layout and its short
     * image-only binding.
     */
    var mSuccess = false

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Injected through Koin; its vr1 value is checked against 10 before a vote dialog may open.
     */
    val app: CustomerStore by inject()

    /**
     * Holds no view references, so every bind looks its views up again through
     * itemView.findViewById.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view){

    }

    /**
     * Items whose _id is null all get id 0, and two different ids can hash to the same value.
     */
    override fun getItemId(position: Int): Long = getItem(position)._id?.hashCode()?.toLong() ?: 0L

    /**
     * Banner items always get type 1. Under status 1 no row ever gets type 2. Under any other
     * status, the non-banner row at position 1 gets type 2 when mSuccess is true, so status 2 with
     * mSuccess true gives type 2 at position 1 and type 0 elsewhere.
     */
    override fun getItemViewType(position: Int): Int {
        CLog("mLounge?.status mLounge?.status mLounge?.status  ${mLounge?.status}")
        return when(mLounge?.status) {
            1 -> {
                if(getItem(position).isBanner) 1
                else 0
            }
            3 -> {
                if(getItem(position).isBanner) 1
                else if(position == 1 && mSuccess) 2
                else 0
            }
            else -> {
                if (getItem(position).isBanner) 1
                else if(position == 1 && mSuccess) 2
                else 0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dat: RenteLioContents = getItem(position)

        with(holder.itemView) {
            if (dat.isBanner) {
                findViewById<TextView>(ViewIds.tv_title).text = mLounge?.title
                // Fills the recruiting range text with the formatted start date sdate and end date
                // ndate.
                findViewById<TextView>(ViewIds.tv_date).text = String.format(mContext.getString(R.string.desc_recruit_range), DateFormatter.getDate(mLounge?.sdate), DateFormatter.getDate(mLounge?.ndate))
                // Day difference to ndate; it chooses the alert image further down.
                val day = DateFormatter.getDateDiff(mLounge?.ndate)

                findViewById<TextView>(ViewIds.tv_location).text = mLounge?.location
                // Defaults to the in-progress label; the failed branch below overwrites it.
                findViewById<TextView>(ViewIds.tv_status).text = mContext.getString(R.string.inprogress)

                // Every branch sets visibility explicitly because holders are recycled and would
                // otherwise keep the state of an earlier lounge. Status 1 shows the banner,
                // location and goal. Other statuses hide them when mSuccess is true; otherwise
                // they show the failed banner without the vote icon or goal text.
                when(mLounge?.status) {
                    1 -> {
                        findViewById<TextView>(ViewIds.tv_goal).text = mLounge?.let { TextFormats.toComma(it.goal) }

                        val imgVote = findViewById<ImageView>(ViewIds.iv_banner)
                        imgVote.intoVoteBanner(mLounge?.banner)
                        findViewById<ImageView>(ViewIds.iv_banner).setOnClickListener { view -> RenteLioDetailActivity.open(mContext, mLounge, view) }
                        findViewById<CardView>(ViewIds.layout_banner).visibility =  View.VISIBLE
                        findViewById<TextView>(ViewIds.tv_location).visibility =  View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.layout_goal).visibility =  View.VISIBLE
                        findViewById<ImageView>(ViewIds.iv_vote_icon).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.tv_goal).visibility = View.VISIBLE
                    }
                    else -> {
                        if(mSuccess) {
                            findViewById<CardView>(ViewIds.layout_banner).visibility =  View.GONE
                            findViewById<TextView>(ViewIds.tv_location).visibility =  View.GONE
                            findViewById<LinearLayout>(ViewIds.layout_goal).visibility =  View.GONE
                        } else {
                            val imgVote = findViewById<ImageView>(ViewIds.iv_banner)
                            imgVote.intoVoteBanner(mLounge?.banner)
                            findViewById<ImageView>(ViewIds.iv_banner).setOnClickListener { view -> RenteLioDetailActivity.open(mContext, mLounge, view) }
                            findViewById<TextView>(ViewIds.tv_status).text =  mContext.getString(R.string.recruitment_failed)
                            findViewById<ImageView>(ViewIds.iv_vote_icon).visibility = View.GONE
                            findViewById<TextView>(ViewIds.tv_goal).visibility = View.GONE
                            findViewById<CardView>(ViewIds.layout_banner).visibility =  View.VISIBLE
                            findViewById<TextView>(ViewIds.tv_location).visibility =  View.VISIBLE
                            findViewById<LinearLayout>(ViewIds.layout_goal).visibility =  View.VISIBLE
                        }
                    }
                }

                // Status 3 always uses alarm 3. Otherwise a day difference of 0 to 5, for example
                // 3, gives alarm 2, and anything else, such as 6 or -1, gives alarm 1.
                if((mLounge?.status == 3)) {
                    findViewById<ImageView>(ViewIds.iv_alert).setImageResource( R.drawable.img_alarm_3)
                }else {
                    if (day in 0..5) {
                        findViewById<ImageView>(ViewIds.iv_alert).setImageResource( R.drawable.img_alarm_2)
                    } else {
                        findViewById<ImageView>(ViewIds.iv_alert).setImageResource( R.drawable.img_alarm_1)
                    }
                }


            } else {
                // Non-banner rows show one candidate; the image click opens its artist page by
                // code.
                val pic = dat.pic
                findViewById<ImageView>(ViewIds.iv_image).setOnClickListener { view -> ArtistActivity.open(mContext, dat.code)}
                findViewById<TextView>(ViewIds.tv_name).text = dat.name
                findViewById<TextView>(ViewIds.tv_name).isSelected = true

                // For the top ranker row under status 3 with mSuccess, only the image is bound and
                // the method returns early. Rank, vote count, progress and the vote button are
                // skipped.
                when (position) {
                    1 -> if((mLounge?.status == 3) && mSuccess) {
                        val imgVote = findViewById<ImageView>(ViewIds.iv_image)
                        imgVote.intoVote(pic, false)
                        return
                    }
                }

                // After status 3, the button reflects the refund state: 1 shows refund, 2 shows
                // refund complete, and any other value hides it. In each case the click listener
                // is cleared so a recycled holder cannot keep a live vote action.
                if((mLounge?.status == 3)) {
                    if(dat.refund == 1) {
                        findViewById<ImageView>(ViewIds.btn_vote).visibility = View.VISIBLE
                        findViewById<ImageView>(ViewIds.btn_vote).setImageResource( R.drawable.img_vote_refund)
                        findViewById<ImageView>(ViewIds.btn_vote).setOnClickListener(null)
                    }
                    else {
                        if (dat.refund == 2) {
                            findViewById<ImageView>(ViewIds.btn_vote).visibility = View.VISIBLE
                            findViewById<ImageView>(ViewIds.btn_vote).setImageResource( R.drawable.img_vote_refund_complete)
                        }
                        else {
                            findViewById<ImageView>(ViewIds.btn_vote).visibility = View.INVISIBLE
                        }
                        findViewById<ImageView>(ViewIds.btn_vote).setOnClickListener(null)
                    }
                }else {
                    // Open lounges show the heart button. With vr1 below 10, for example 9, the
                    // message box offers to open the main point screen. Otherwise the vote dialog
                    // gets vr1, the lounge and this item, and updateListener runs from its
                    // callback.
                    findViewById<ImageView>(ViewIds.btn_vote).visibility = View.VISIBLE
                    findViewById<ImageView>(ViewIds.btn_vote).setImageResource( R.drawable.icon_vote_heart)
                    findViewById<ImageView>(ViewIds.btn_vote).setClickAnimationListener {
                        if (app.get().vr1 < 10) {
                            MessageBox.open(mContext, mContext.getString(R.string.msg_min_vote_not_enough), mContext.getString(R.string.yes),  mContext.getString(R.string.no),
                                    object : MessageBox.ChoiceListener {
                                        override fun OnNo() {

                                        }

                                        override fun OnYes() {
                                            PointActivity.open(mContext, PointActivity.PointType.MAIN)
                                        }
                                    })
                            return@setClickAnimationListener
                        }
                        VoteDialogs(mContext).openRenteLio(app.get().vr1, mLounge, dat) {updateListener.invoke() }
                    }
                }

                val imgVote = findViewById<ImageView>(ViewIds.iv_image)
                imgVote.intoVote(pic, true)

                // share of the goal in percent, rounded to two decimals
                val goal = mLounge?.goal ?:0
                // Example: total 1234 with goal 5000 gives 24.68, so progress becomes 24. With
                // goal 0, a total of 0 gives NaN, which rounds to 0, while a positive total gives
                // infinity.
                val per = (dat.total.toDouble() / goal) * 100.0
                val perRound = Math.round(per*100) / 100.0

                findViewById<TextView>(ViewIds.tv_vote_count).text = TextFormats.toComma(dat.total)
                findViewById<ProgressBar>(ViewIds.progress).progress = perRound.toInt()

                // The rank shown is the adapter position itself. Position 1 gets the first-place
                // background with white text, and every other position gets the plain background
                // with black text.
                findViewById<TextView>(ViewIds.tv_rank).text = "$position"


                findViewById<ImageView>(ViewIds.iv_image).setOnClickListener { view -> ArtistActivity.open(mContext, dat.code)}
                if (position != 1) {
                    findViewById<TextView>(ViewIds.tv_rank).setBackgroundResource( R.drawable.img_vote_rank_dummy)
                    findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.BLACK)
                } else {
                    findViewById<TextView>(ViewIds.tv_rank).setBackgroundResource( R.drawable.img_vote_rank_1)
                    findViewById<TextView>(ViewIds.tv_rank).setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * Maps view type 1 to the banner layout and 2 to the top ranker layout; 0 and any other value
     * get the regular vote layout. Inflating with attachToRoot false leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val itemId =
                when (viewType) {
                    1 -> R.layout.item_birth_vote_banner
                    2 -> R.layout.item_birth_vote_top_ranker
                    else -> R.layout.item_birth_vote
                }

        return ItemViewHolder(this.inflater.inflate(itemId, viewGroup, false))
    }

}
