/*
 * Binds one lounge's contents rows into three row layouts: a banner header, a regular entry and a
 * winning entry. getItemViewType picks the layout from each row's isBanner flag, its position and
 * the mLounge and mSuccess fields, and onBindViewHolder reads the same fields again to fill and
 * show or hide views. Both fields should be set before rows are bound, because both methods branch
 * on them. Clicks open the detail, artist or point screens, or a vote dialog that calls
 * updateListener when it completes.
 */
package com.briderix.thekking._frame._main.fragment.mall.birthday.adapter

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
import app.base.AnimatedActivity
import app.resid.ResourceIds
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.birthday.RenteLioDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.application.CustomerStore
import com.briderix.thekking.common.adapter.BaseRecyclerAdapter
import com.briderix.thekking.common.dialog.MessageDialog
import com.briderix.thekking.common.dialog.VoteDialogs
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.intoVoteBanner
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioContents
import com.briderix.thekking.util.DateFormatter
import com.briderix.thekking.util.DebugLog

/**
 * Lists RenteLioContents rows for one lounge: banner rows plus entries. updateListener is handed
 * to the vote dialog as its completion callback so the owner can reload.
 */
class RenteLioAdapter(val mContext: AnimatedActivity, val updateListener: () -> Unit) : BaseRecyclerAdapter() {

    /**
     * A plain holder: each bind looks its views up with findViewById instead of caching them.
     */
    inner class VoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * The setter only stores the value, so rows already on screen keep their old look until they
     * are bound again; a null value sends every status check below to its else branch.
     */
    var mLounge: BirthLoungeResponse? = null
        set(value) {
            field = value
        }

    /**
     * Read by both view-type selection and binding, so it should change only along with a refresh
     * of the list.
     */
    var mSuccess: Boolean = false
        set(value) {
            field = value
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Every item in the list must be a RenteLioContents, or this cast throws.
        val data = getItem(position) as RenteLioContents
        viewHolder.itemView.apply {
            if (data.isBanner) {
                findViewById<TextView>(ResourceIds.tv_title).text = mLounge?.title
                // Both dates are formatted by DateFormatter and put into the desc_recruit_range
                // string, in start-then-end order.
                findViewById<TextView>(ResourceIds.tv_date).text = String.format(mContext.getString(R.string.desc_recruit_range), DateFormatter.getDate(mLounge?.sdate), DateFormatter.getDate(mLounge?.ndate))
                // The days left until ndate; only the alert icon below uses it.
                val diff = DateFormatter.getDateDiff(mLounge?.ndate)
                findViewById<TextView>(ResourceIds.tv_location).text = mLounge?.location
                findViewById<TextView>(ResourceIds.tv_status).text = mContext.getString(R.string.inprogress)
                // Status 1 shows the full banner with its goal and vote icon. Any other status, or
                // a null lounge, falls to the failed or success layout chosen by mSuccess.
                if (mLounge != null && mLounge?.status == 1) {
                    findViewById<TextView>(ResourceIds.tv_goal).text = mLounge?.let { toComma(it.goal) }
                    findViewById<ImageView>(ResourceIds.iv_banner).intoVoteBanner(mLounge?.banner)
                    findViewById<ImageView>(ResourceIds.iv_banner).setOnClickListener { onBannerClick(it) }
                    findViewById<CardView>(ResourceIds.layout_banner).visibility = View.VISIBLE
                    findViewById<TextView>(ResourceIds.tv_location).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ResourceIds.layout_goal).visibility = View.VISIBLE
                    findViewById<ImageView>(ResourceIds.iv_vote_icon).visibility = View.VISIBLE
                    findViewById<TextView>(ResourceIds.tv_goal).visibility = View.VISIBLE
                } else {
                    // Not successful: the banner stays visible with the failed status text, while
                    // the goal figure and vote icon are hidden.
                    if (!mSuccess) {
                        findViewById<ImageView>(ResourceIds.iv_banner).intoVoteBanner(mLounge?.banner)
                        findViewById<ImageView>(ResourceIds.iv_banner).setOnClickListener { onFailedBannerClick(it) }
                        findViewById<TextView>(ResourceIds.tv_status).text = mContext.getString(R.string.txt_vote_failed)
                        findViewById<ImageView>(ResourceIds.iv_vote_icon).visibility = View.GONE
                        findViewById<TextView>(ResourceIds.tv_goal).visibility = View.GONE
                        findViewById<CardView>(ResourceIds.layout_banner).visibility = View.VISIBLE
                        findViewById<TextView>(ResourceIds.tv_location).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ResourceIds.layout_goal).visibility = View.VISIBLE
                    } else {
                        // Successful: the banner card, location and goal block are all hidden,
                        // leaving the title, date and status.
                        findViewById<CardView>(ResourceIds.layout_banner).visibility = View.GONE
                        findViewById<TextView>(ResourceIds.tv_location).visibility = View.GONE
                        findViewById<LinearLayout>(ResourceIds.layout_goal).visibility = View.GONE
                    }
                }
                // Status 3 always shows the finished icon. Otherwise diff chooses: for example
                // diff 3 gives the ending icon, while diff 6 or diff -1 gives the ok icon.
                if (mLounge != null && mLounge?.status == 3) {
                    findViewById<ImageView>(ResourceIds.iv_alert).setImageResource(R.drawable.icon_vote_finish)
                } else {
                    // Five days or fewer left until the end date
                    if (5 >= diff && diff >= 0) findViewById<ImageView>(ResourceIds.iv_alert).setImageResource(R.drawable.icon_vote_end)
                    else findViewById<ImageView>(ResourceIds.iv_alert).setImageResource(R.drawable.icon_vote_ok)
                }
            } else {
                val url = data.pic
                // In the regular-entry path this listener is replaced at the end of binding. Only
                // the winning-row path keeps it, and both listeners open the same artist screen.
                findViewById<ImageView>(ResourceIds.iv_image).setOnClickListener { openArtistFromImage(data, it) }
                findViewById<TextView>(ResourceIds.tv_name).text = data.name
                findViewById<TextView>(ResourceIds.tv_name).isSelected = true
                // The winning row, in a finished and successful lounge at position 1, only loads
                // its image with false as the last argument. No vote button, count or rank is
                // bound.
                if (mLounge != null && mLounge?.status == 3 && position == 1 && mSuccess) {
                    intoVote(findViewById(ResourceIds.iv_image), url, false)
                } else {
                    if (mLounge != null && mLounge?.status == 3) {
                        // Every refund state clears the click listener, so a vote handler left on
                        // a recycled row can't fire.
                        if (data.refund == 1) {
                            findViewById<ImageView>(ResourceIds.btn_vote).visibility = View.VISIBLE
                            findViewById<ImageView>(ResourceIds.btn_vote).setImageResource(R.drawable.btn_vote_refund)
                            findViewById<ImageView>(ResourceIds.btn_vote).setOnClickListener(null)
                        } else if (data.refund == 2) {
                            findViewById<ImageView>(ResourceIds.btn_vote).visibility = View.VISIBLE
                            findViewById<ImageView>(ResourceIds.btn_vote).setImageResource(R.drawable.btn_vote_refunded)
                            findViewById<ImageView>(ResourceIds.btn_vote).setOnClickListener(null)
                        } else {
                            findViewById<ImageView>(ResourceIds.btn_vote).visibility = View.INVISIBLE
                            findViewById<ImageView>(ResourceIds.btn_vote).setOnClickListener(null)
                        }
                    } else {
                        // Any status other than 3 keeps voting open, so the button is shown and a
                        // vote handler is attached.
                        findViewById<ImageView>(ResourceIds.btn_vote).visibility = View.VISIBLE
                        findViewById<ImageView>(ResourceIds.btn_vote).setImageResource(R.drawable.btn_vote)
                        findViewById<ImageView>(ResourceIds.btn_vote).setClickAnimationListener {
                            // Too few votes left: offer to open the point screen instead
                            if (CustomerStore.get().vr1 < 10) {
                                MessageDialog.open(mContext, mContext.getString(R.string.msg_min_vote_not_enough), mContext.getString(R.string.yes), mContext.getString(R.string.no), object : MessageDialog.ChoiceListener {
                                    override fun OnYes() {
                                        // Choosing yes goes to the main point screen; choosing no
                                        // only closes the dialog.
                                        PointActivity.open(mContext, PointActivity.PointType.MAIN)
                                    }

                                    override fun OnNo() {
                                    }
                                })
                            } else VoteDialogs(mContext).run { openRenteLio(CustomerStore.get().vr1, mLounge, data) { updateListener.invoke() } }
                        }
                    }
                    intoVote(findViewById(ResourceIds.iv_image), url, true)
                    // A lounge or goal that is null counts as a goal of 0.
                    val goal = if (mLounge?.goal != null) mLounge!!.goal else 0

                    // The share of the goal, as a percentage rounded to two decimals. For example,
                    // a total of 1234 and a goal of 5000 give 24.68 × 100 = 2468, then 24.68, and
                    // the progress bar gets 24.
                    val percent = Math.round(100 * (data.total.toDouble() / goal.toDouble() * 100.0)) / 100.0

                    findViewById<TextView>(ResourceIds.tv_vote_count).text = toComma(data.total)
                    findViewById<ProgressBar>(ResourceIds.progress).progress = percent.toInt()
                    // The rank shown is the adapter position itself, so position 1 reads "1".
                    findViewById<TextView>(ResourceIds.tv_rank).text = position.toString()
                    findViewById<ImageView>(ResourceIds.iv_image).setOnClickListener { openArtistFromVote(data, it) }
                    // Position 1 gets the first-place background with white text; every other rank
                    // gets the default background with black text.
                    if (position == 1) {
                        findViewById<TextView>(ResourceIds.tv_rank).setBackgroundResource(R.drawable.btn_bg_rank_1st)
                        findViewById<TextView>(ResourceIds.tv_rank).setTextColor(Color.WHITE)
                    } else {
                        findViewById<TextView>(ResourceIds.tv_rank).setBackgroundResource(R.drawable.btn_bg_rank)
                        findViewById<TextView>(ResourceIds.tv_rank).setTextColor(Color.BLACK)
                    }
                }

            }
        }
    }

    /**
     * Opens the lounge detail, passing the tapped banner view along with the current lounge.
     */
    private fun onBannerClick(view: View) {
        RenteLioDetailActivity.open(mContext, mLounge, view)
    }

    /**
     * Same destination as onBannerClick; it is attached to the banner shown when the vote failed.
     */
    private fun onFailedBannerClick(view: View) {
        RenteLioDetailActivity.open(mContext, mLounge, view);
    }

    /**
     * Opens the artist screen for the row's code; the view argument is not used.
     */
    private fun openArtistFromImage(data: RenteLioContents, view: View) {
        ArtistActivity.open(mContext, data.code)
    }

    /**
     * Same as openArtistFromImage; it is the listener left on the image for regular entries.
     */
    private fun openArtistFromVote(data: RenteLioContents, view: View) {
        ArtistActivity.open(mContext, data.code)
    }


    // 0: regular entry, 1: banner, 2: winning entry
    override fun getItemViewType(position: Int): Int {
        // Logs the lounge status each time a row's type is requested.
        DebugLog("mLounge?.status mLounge?.status mLounge?.status  ${mLounge?.status.toString()}")
        // With status 1, only banner rows and regular entries exist. Otherwise position 1 becomes
        // the winning layout when mSuccess is true.
        return if (mLounge != null && mLounge?.status == 1) {
            if ((getItem(position) as RenteLioContents).isBanner) 1
            else 0
        } else if ((getItem(position) as RenteLioContents).isBanner) {
            1
        } else if (position == 1 && mSuccess) 2
        else 0
    }

    /**
     * Maps the view types from getItemViewType to layouts. Any value other than 1 or 2 falls to
     * the default entry layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteViewHolder {
        return when (viewType) {
            1 -> {
                VoteViewHolder(inflater.inflate(R.layout.item_birth_vote_banner, parent, false))
            }
            2 -> {
                VoteViewHolder(inflater.inflate(R.layout.item_birth_vote_success, parent, false))
            }
            else -> {
                VoteViewHolder(inflater.inflate(R.layout.item_birth_vote_default, parent, false))
            }
        }
    }

    /**
     * The id is the hash of _id widened to a Long, so rows with equal _id values get the same id.
     */
    override fun getItemId(position: Int): Long = (getItem(position) as RenteLioContents)._id.hashCode().toLong()
}
