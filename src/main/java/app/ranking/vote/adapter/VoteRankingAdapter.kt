/*
 * Binds a vote ranking list in a RecyclerView, where each item is either a banner row or a ranked
 * entry row. getItemViewType and onCreateViewHolder agree on view type 1 for banners and 0 for
 * entries. onBindViewHolder fills each row from its item and from the shared mVoteData, which
 * updateCount must set before any row binds. Entry rows show the vote share against the top count,
 * a rank badge and a vote button that checks the customer's balance for the current type before
 * opening the vote dialog. updateListener is called when that dialog returns a result.
 */
package app.ranking.vote.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.intoVote
import app.format.intoVoteBanner
import app.format.setClickAnimationListener
import app.format.toComma
import app.notice.popup.MessageBox
import app.notice.popup.VoteDialogs
import app.util.DateFormatter
import app.util.ScreenUtil

import org.koin.android.ext.android.inject

import kotlinx.android.synthetic.main.item_ranking.view.btn_vote
import kotlinx.android.synthetic.main.item_ranking.view.iv_crown
import kotlinx.android.synthetic.main.item_ranking.view.iv_image
import kotlinx.android.synthetic.main.item_ranking.view.progress_circular
import kotlinx.android.synthetic.main.item_ranking.view.tv_name
import kotlinx.android.synthetic.main.item_ranking.view.tv_rank
import kotlinx.android.synthetic.main.item_ranking.view.tv_vote_count
import kotlinx.android.synthetic.main.item_ranking_banner.view.iv_banner
import kotlinx.android.synthetic.main.item_ranking_banner.view.tv_date

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.VoteContents

class VoteRankingAdapter(
    val mContext: AnimatedActivity,
    var type: Int,
    val index: Int,
    val updateListener: () -> Unit
) : LoadMoreAdapter<VoteContents> () {

  /**
   * Holds the banner, date range and top vote count used by every row; since it is lateinit,
   * binding a row before updateCount runs throws UninitializedPropertyAccessException.
   */
  lateinit var mVoteData: LoungeResponse

  private val inflater: LayoutInflater = LayoutInflater.from(mContext)
  /**
   * Resolved lazily through Koin on first access, then read on each vote tap for the current
   * balances.
   */
  val app: CustomerStore by mContext.inject()

  override fun getItemId(position: Int): Long {
    // Uses the hash of _id as the stable id; every item with a null _id gets 0, and distinct ids
    // can still collide through hashCode.
    return getItem(position)._id?.hashCode()?.toLong()?:0
  }

  /**
   * View type 1 marks a banner; onCreateViewHolder uses this same value to pick the layout.
   */
  override fun getItemViewType(position: Int): Int {
    var viewType = 0
    if(getItem(position).isBanner) viewType = 1
    return viewType
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(viewHolder, position)

    val item = getItem(position)

    viewHolder.itemView.run {
      if(item.isBanner) {
        val url = mVoteData.banner

        iv_banner.intoVoteBanner(url)

        iv_banner.setOnClickListener {
          VoteDetailActivity.open(mContext, mVoteData, it)
        }

        tv_date.text = String.format(
            mContext.getString(R.string.desc_vote_range),
            DateFormatter.getDate(mVoteData.sdate),
            DateFormatter.getDate2(mVoteData.ndate)
        )

      } else {
        // share of the top vote count in percent, rounded to two decimals
        val percent = Math.round(100 * (item.total.toDouble() / mVoteData.top * 100.0)) / 100.0
        // Worked example: total 450 and top 600 give 0.75 × 100 = 75.0, scaled to 7500, rounded
        // and divided back to 75.0; setProgress then receives 75 because toLong drops any
        // decimals.
        progress_circular.apply {
          setProgressWidth(ScreenUtil.DPToPixel(mContext, 6f))
          useRoundedCorners(true)
          showProgressText(false)
          setProgress(percent.toLong(), false, false)
        }
        // The crown shows only for positions 0 and 1.
        iv_crown.visibility = if(position < 2) View.VISIBLE else View.GONE

        // Positions 1 to 3 get the numbered rank images with white text; position 0 and positions
        // 4 onward get the dummy image with black text. The rank text is the raw adapter position.
        when(position) {
          1 -> {
            tv_rank.setBackgroundResource(R.drawable.img_vote_rank_1)
            tv_rank.setTextColor(Color.WHITE)
          }
          2 -> {
            tv_rank.setBackgroundResource(R.drawable.img_vote_rank_2)
            tv_rank.setTextColor(Color.WHITE)
          }
          3 -> {
            tv_rank.setBackgroundResource(R.drawable.img_vote_rank_3)
            tv_rank.setTextColor(Color.WHITE)
          }
          else -> {
            tv_rank.setBackgroundResource(R.drawable.img_vote_rank_dummy)
            tv_rank.setTextColor(Color.BLACK)
          }
        }
        // Type 0 selects the heart icon here and the vr1 balance on tap; any other type selects
        // the other icon and vr2.
        btn_vote.setImageResource(if(type == 0) R.drawable.icon_vote_heart else R.drawable.icon_orange_light_big)

        iv_image.intoVote(item.pic, true)
        iv_image.setOnClickListener {
          ArtistActivity.open(mContext, item.code)
        }
        tv_rank.text = "$position"
        tv_name.text = item.name
        tv_name.isSelected = true
        tv_vote_count.text = toComma(item.total)
        btn_vote.setClickAnimationListener {
          // The balance is read when the button is tapped, not at bind time, so it reflects the
          // customer state at that moment.
          val value = if(type == 0) app.get().vr1 else app.get().vr2
          // A balance below 1 cannot vote; the message box opens the point screen on Yes and does
          // nothing on No.
          if(value < 1) {
            MessageBox.open(
                mContext,
                mContext.getString(R.string.msg_vote_not_enough),
                mContext.getString(R.string.yes),
                mContext.getString(R.string.no),
                object: MessageBox.ChoiceListener {
                  override fun OnNo() { }

                  override fun OnYes() {
                    PointActivity.open(mContext, PointActivity.PointType.MAIN)
                  }
                }
            )
          } else {
            // Both balances go to the dialog whatever the type; updateListener fires only for a
            // non-null result, so a null result leaves the list untouched.
            val customer = app.get()
            VoteDialogs(mContext).open(customer.vr1, customer.vr2, mVoteData, item) { result ->
              result?.let { updateListener() }
            }
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
    // The row is inflated against the parent for layout params but not attached, since
    // RecyclerView attaches it itself.
    return RankingViewHolder(inflater.inflate(if(viewType == 1) R.layout.item_ranking_banner else R.layout.item_ranking, parent, false))
  }

  /**
   * Only replaces the shared data and does not notify the adapter, so rows already bound keep
   * their old values until they are rebound.
   */
  fun updateCount(voteData: LoungeResponse) {
    mVoteData = voteData
  }

  inner class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
