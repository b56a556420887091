/*
 * Turns a list of ranking sections into a RecyclerView of stacked blocks, and each section's mType
 * picks both its layout and how it is bound. onCreateViewHolder inflates a holder for each type,
 * and onBindViewHolder fills it. List-style sections put a nested adapter into the holder's inner
 * RecyclerView, the event section shows a clickable card, and the banner section connects a
 * looping pager to its shape indicator. Nested-list and banner updates are launched on the main
 * dispatcher, so they run after the bind call returns. The most recently created banner holder
 * exposes its pager through mBannerPager to callers outside the adapter.
 */
package app.main.ranking.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking.network.model.RankingSectionData
import app.activity.AnimatedActivity
import app.adapter.BannerAdapter
import app.adapter.LoadMoreAdapter
import app.format.dp
import app.format.intoEvent
import app.format.setClickAnimationListener
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mContext serves as the Context for inflation and string lookups, and as the activity passed to
 * BoardActivity.open and EventVoteAcitvity.open.
 */
class RankingSectionAdapter(val mContext: AnimatedActivity, val list: RecyclerView): LoadMoreAdapter<RankingSectionData>() {

    /**
     * Each BannerHolder sets this as it is created, so with several banner holders it points at
     * the latest one. It stays null until a banner row is first inflated.
     */
    var mBannerPager: LoopingViewPager? = null
    private val inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(mContext)
    }

    /**
     * Read-only access to mBannerPager for code outside the adapter.
     */
    val bannerPager: LoopingViewPager? get() {
        return mBannerPager
    }

    /**
     * The section's mType is also the view type, so the same number picks the layout in
     * onCreateViewHolder and the branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).mType
    }

    /**
     * Binds one section by its mType. A type with no branch here, such as one that got a
     * PaddingHolder, is only bound by the base class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val item = getItem(position)
        val viewType = item.mType
        // section types: 0 banner, 2 vote ranking, 3 event, 4 support groups, 6 notice, 7 support votes in progress
        when(viewType) {
            7 -> {
                // This is a safe cast: if the recycled holder is not a SupportVoteHolder, the bind
                // stops instead of throwing.
                val holder = viewHolder as? SupportVoteHolder ?: return
                val view = holder.itemView

                view.findViewById<TextView>(ViewIds.tv_section_title).text = mContext.getString(R.string.title_section_prgoress_support)

                val list = view.findViewById<RecyclerView>(ViewIds.list_section)
                var adapter = list.adapter
                // The elvis is applied before the comparison, so a null list counts as size 0. For
                // null or empty data nothing below runs, and the inner list keeps whatever it last
                // showed.
                if(item.mSupportVote?.size ?: 0 > 0) {
                    // Dispatchers.Main (not the immediate variant) posts this block, so the inner
                    // list is filled after this bind returns.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The nested adapter is created and attached once per holder. Later binds
                        // of the same holder reuse it and clear and refill it, so a recycled
                        // holder drops the previous section's rows.
                        if(holder.adapter == null) {
                            holder.adapter = SupportVoteAdapter(mContext)
                            holder.itemView.findViewById<RecyclerView>(ViewIds.list_section).adapter = holder.adapter
                        }
                        holder.adapter?.clear()
                        holder.adapter?.addAll(item.mSupportVote)
                        holder.adapter?.notifyDataSetChanged()
                    }
                }
            }

            6 -> {
                val holder = viewHolder as NoticeHolder
                val view = holder.itemView

                view.findViewById<TextView>(ViewIds.tv_section_title).text = mContext.getString(R.string.title_notice)

                holder.btn_more.visibility = View.VISIBLE
                // Opens the board screen, passing 0 as its argument.
                holder.btn_more.setClickAnimationListener { BoardActivity.open(mContext, 0) }

                val list = view.findViewById<RecyclerView>(ViewIds.list_section_vertical)
                var adapter = list.adapter
                if(item.mNotice?.size ?: 0 > 0) {
                    // Unlike the other list sections, this builds and attaches a new NoticeAdapter
                    // on every bind that has notices.
                    CoroutineScope(Dispatchers.Main).launch {
                        adapter = NoticeAdapter(mContext)
                        (adapter as NoticeAdapter).addAll(item.mNotice)
                        holder.itemView.findViewById<RecyclerView>(ViewIds.list_section_vertical).adapter = adapter
                    }
                }
            }

            4 -> {
                val holder = viewHolder as SupportHolder
                val view = holder.itemView

                view.findViewById<TextView>(ViewIds.tv_section_title).text = mContext.getString(R.string.title_section_support)

                val list = view.findViewById<RecyclerView>(ViewIds.list_section)
                var adapter = list.adapter
                // Follows the same reuse pattern as the support-vote section, fed from mMall.
                if(item.mMall?.size ?: 0 > 0) {

                    CoroutineScope(Dispatchers.Main).launch {
                        if(holder.adapter == null) {
                            holder.adapter = SupportGroupAdapter(mContext)
                            holder.itemView.findViewById<RecyclerView>(ViewIds.list_section).adapter = holder.adapter
                        }
                        holder.adapter?.clear()
                        holder.adapter?.addAll(item.mMall)
                        holder.adapter?.notifyDataSetChanged()
                    }
                }
            }

            2 -> {
                val holder = viewHolder as? RankHolder ?: return
                val view = holder.itemView

                view.findViewById<TextView>(ViewIds.tv_section_title).text = mContext.getString(R.string.title_section_rank)

                val list = view.findViewById<RecyclerView>(ViewIds.list_section)
                var adapter = list.adapter
                if(item.mVote?.size ?: 0 > 0) {
                    CoroutineScope(Dispatchers.Main).launch {
                        if(holder.adapter == null) {
                            // The constructor also receives item.mVote, and the clear and addAll
                            // below then refill the adapter from the same list on the first bind
                            // as well.
                            holder.adapter = VoteLoungeAdapter(mContext, item.mVote)
                            holder.itemView.findViewById<RecyclerView>(ViewIds.list_section).adapter = holder.adapter
                        }
                        holder.adapter?.clear()
                        holder.adapter?.addAll(item.mVote)
                        holder.adapter?.notifyDataSetChanged()
                    }
                }
            }

            3 -> {
                val holder = viewHolder as? EventHolder ?: return
                val view = holder.itemView
                // Without event data the card gets no title, image or click handler.
                val event = item.mEvent ?: return

                // Tapping anywhere on the card opens the event vote screen for this event's vid.
                view.setOnClickListener {
                    EventVoteAcitvity.open(mContext, event.vid)
                }

                view.findViewById<TextView>(ViewIds.tv_section_title).text = event.title

                view.findViewById<TextView>(ViewIds.tv_section_title).text = event.title
                // The lookup is nullable, so if the layout has no iv_image, loading pic is
                // skipped.
                view.findViewById<ImageView?>(ViewIds.iv_image)?.intoEvent(event.pic)
            }

            0 -> {
                val holder = viewHolder as? BannerHolder ?: return
                val view = holder.itemView

                val pager = view.findViewById<LoopingViewPager>(ViewIds.pager_section).adapter
                // This runs after the bind returns. When mBanner is null, the pager and indicator
                // are left untouched.
                CoroutineScope(Dispatchers.Main).launch {
                    item.mBanner?.let { banner ->
                        view.findViewById<LoopingViewPager>(ViewIds.pager_section).adapter = BannerAdapter(mContext, banner)
                        view.findViewById<CustomShapePagerIndicator>(ViewIds.indicator)
                            .setHighlighterViewDelegate {
                                val params = FrameLayout.LayoutParams(dp(8),  dp(8))
                                val v = View(mContext)
                                v.layoutParams = params
                                v.setBackgroundResource(R.drawable.shape_circle_indicator_1)
                                return@setHighlighterViewDelegate v
                            }

                        // Unselected dots are 8dp views with the second circle drawable, sized
                        // with LinearLayout params.
                        view.findViewById<CustomShapePagerIndicator>(ViewIds.indicator)
                            .setUnselectedViewDelegate { position ->
                                val params = LinearLayout.LayoutParams(dp(8),  dp(8))
                                val v = View(mContext)
                                v.layoutParams = params
                                v.setBackgroundResource(R.drawable.shape_circle_indicator_2)
                                return@setUnselectedViewDelegate v
                            }

                        // Forwards the pager's scroll progress to the indicator so the highlighter
                        // moves with the swipe.
                        view.findViewById<LoopingViewPager>(ViewIds.pager_section).setOnIndicatorProgress { selectingposition, progress ->
                            view.findViewById<CustomShapePagerIndicator>(ViewIds.indicator).onPageScrolled(selectingposition, progress)
                        }

                        // Sizes the indicator from the pager's indicatorCount after the new
                        // adapter has been set.
                        view.findViewById<CustomShapePagerIndicator>(ViewIds.indicator).updateIndicatorCounts(view.findViewById<LoopingViewPager>(ViewIds.pager_section).indicatorCount)
                    }
                }
            }
        }
    }

    /**
     * Types 2, 4 and 7 share the list layout and differ only in holder class, and each holder
     * needs the cast in onBindViewHolder to match. Any type not listed gets a padding row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0  -> BannerHolder(viewType, inflater.inflate(R.layout.item_main_section_pager, parent, false))
            2 -> RankHolder(viewType, inflater.inflate(R.layout.item_main_section_list, parent, false))
            4 -> SupportHolder(viewType, inflater.inflate(R.layout.item_main_section_list, parent, false))
            3 ->  EventHolder(viewType, inflater.inflate(R.layout.item_main_section_event, parent, false))
            7  -> SupportVoteHolder(viewType, inflater.inflate(R.layout.item_main_section_list, parent, false))
            6 -> NoticeHolder(viewType, inflater.inflate(R.layout.item_main_section_list_vertical, parent, false))
            else ->  PaddingHolder(viewType, inflater.inflate(R.layout.item_main_section_padding, parent, false))
        }
    }

    /**
     * Creating this holder writes its pager into the outer mBannerPager, which is why it is an
     * inner class.
     */
    inner class BannerHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            mBannerPager = itemView.findViewById<LoopingViewPager?>(ViewIds.pager_section)
        }
    }

    inner class SupportVoteHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This stays null until the first bind with data creates and attaches the adapter.
         */
        var adapter: SupportVoteAdapter? = null
    }

    inner class SupportHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: SupportGroupAdapter? = null
    }

    inner class RankHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: VoteLoungeAdapter? = null
    }

    inner class EventHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NoticeHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once at creation. The notice bind makes it visible and sets its click action.
         */
        val btn_more = itemView.findViewById<View>(R.id.btn_more)
    }

    /**
     * Used for every view type not listed in onCreateViewHolder. onBindViewHolder has no branch
     * for it.
     */
    inner class PaddingHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView)
}
