/*
 * Renders the ranking screen as a RecyclerView of section rows, one per RankingSectionData, where
 * each row's mType picks both the layout and the bind branch. onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder fills it from the matching field of the row. Banners
 * go to a looping pager with a dot indicator; votes, support votes and mall items go to nested
 * lists; notices go to a vertical list; the event and policy rows get text and click handlers.
 * Nested list and banner updates run in coroutines on the main dispatcher. The vote, support vote
 * and mall holders keep their child adapter so a rebind refills it, and the banner holder
 * publishes its pager through mBannerPager.
 */
package com.briderix.thekking._frame._main.fragment.ranking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.asksira.loopingviewpager.LoopingViewPager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.adapter.BannerPagerAdapter
import com.briderix.thekking.common.enums.TYPE_BOARD
import com.briderix.thekking.common.enums.TYPE_SECTION
import com.briderix.thekking.common.extension.dp
import com.briderix.thekking.common.extension.intoEvent
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ItemMainSectionEventBinding
import com.briderix.thekking.databinding.ItemMainSectionListBinding
import com.briderix.thekking.databinding.ItemMainSectionListVerticalBinding
import com.briderix.thekking.databinding.ItemMainSectionPaddingBinding
import com.briderix.thekking.databinding.ItemMainSectionPagerBinding
import com.briderix.thekking.databinding.ItemMainSectionPolicyBinding
import com.briderix.thekking.network.model.RankingSectionData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the hosting activity, which supplies the inflater, string resources, the context for every
 * child adapter and the screens opened from click handlers.
 */
class RankingSectionAdapter(
    val mContext: _BaseActivity,
    val list: RecyclerView
) : _BaseRecyclerViewAdapter<RankingSectionData>() {

    /**
     * Holder for the SUPPORT_VOTE row; adapter starts null, is created on the first bind that has
     * data, and is kept for later binds of this holder.
     */
    inner class SectionSupportVoteViewHolder(
        val type: Int,
        val binding: ItemMainSectionListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var adapter: RankingSectionSupportVoteAdapter? = null
    }

    /**
     * Holder for the MALL row, caching its child adapter the same way as the support vote holder.
     */
    inner class SectionMallViewHolder(
        val type: Int,
        val binding: ItemMainSectionListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var adapter: RankingSectionSupportGroupAdapter? = null
    }

    /**
     * Event row holder with no cached state, since each bind only sets text, an image and a click
     * listener.
     */
    inner class SectionEventViewHolder(
        val type: Int,
        val binding: ItemMainSectionEventBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SectionBannerViewHolder(
        val type: Int,
        val binding: ItemMainSectionPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs when the holder is created, not when it is bound, so mBannerPager points at the
         * most recently created banner row's pager before any banner data arrives; a second banner
         * holder would overwrite it.
         */
        init {
            mBannerPager = binding.pagerSection
        }
    }

    /**
     * Outer state written only by SectionBannerViewHolder's init; null until a banner row has been
     * created.
     */
    var mBannerPager: LoopingViewPager? = null
    /**
     * Built once from the activity and reused for every row inflation.
     */
    private val inflater = LayoutInflater.from(mContext)

    /**
     * SEASON, PADDING and any unknown value fall through to an empty padding row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SECTION.BANNER -> {
            SectionBannerViewHolder(viewType, ItemMainSectionPagerBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.VOTE -> {
            SectionVoteViewHolder(viewType, ItemMainSectionListBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.EVENT -> {
            SectionEventViewHolder(viewType, ItemMainSectionEventBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.MALL -> {
            SectionMallViewHolder(viewType, ItemMainSectionListBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.NOTICE -> {
            SectionNoticeViewHolder(viewType, ItemMainSectionListVerticalBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.SUPPORT_VOTE -> {
            SectionSupportVoteViewHolder(viewType, ItemMainSectionListBinding.inflate(inflater, parent, false))
        }
        TYPE_SECTION.POLICY -> {
            SectionPolicyViewHolder(viewType, ItemMainSectionPolicyBinding.inflate(inflater, parent, false))
        }
        else -> {
            // Padding rows have no branch in onBindViewHolder, so they show only their inflated
            // layout.
            SectionPaddingViewHolder(viewType, ItemMainSectionPaddingBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The row's mType is used directly as the view type, so the types in onCreateViewHolder and
     * in the onBindViewHolder branches must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).mType
    }

    /**
     * Dispatches on the row's mType rather than on the holder's class; branches that cast with as?
     * skip a mismatched holder, while the hard casts in the policy, notice and mall branches throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // run makes the row the receiver, so mType, mVote, mNotice and the other fields below are
        // the row's, while mContext still resolves to the adapter's activity.
        getItem(position).run {
            // 서포터 투표
            if (mType == TYPE_SECTION.SUPPORT_VOTE) {
                (holder as? SectionSupportVoteViewHolder)?.let { _it ->
                    _it.binding.tvSectionTitle.text = mContext.getString(R.string.title_section_prgoress_support)
                    val adapter = _it.binding.listSection.adapter
                    // A null list counts as size 0, so a null or empty list skips the update and
                    // the nested list keeps whatever this holder showed from an earlier bind.
                    if(mSupportVote?.size?:0 > 0) {
                        // Launching on Dispatchers.Main from the main thread posts the block, so
                        // the nested adapter is filled after onBindViewHolder returns rather than
                        // inside it.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Creating the adapter once per holder lets a recycled holder reuse
                            // it; clear, addAll and notifyDataSetChanged then replace its
                            // contents, e.g. a holder first bound with 5 items and rebound with 3
                            // ends up showing 3.
                            if(_it.adapter == null) {
                                _it.adapter = RankingSectionSupportVoteAdapter(mContext)
                                _it.binding.listSection.setAdapter(_it.adapter)
                            }

                            _it.adapter?.clear()
                            _it.adapter?.addAll(mSupportVote)
                            _it.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // 개인정보 처리방침, 이용약관
            else if(mType == TYPE_SECTION.POLICY) {
                (holder as SectionPolicyViewHolder).run {
                    // Listeners are set again on every bind, each opening one fixed WebActivity
                    // page.
                    binding.tvSectionPolicy1.setClickAnimationListener {
                        WebActivity.open(mContext, WebActivity.TYPE.PRIVACY_POLICY)
                    }

                    binding.tvSectionPolicy2.setClickAnimationListener {
                        WebActivity.open(mContext, WebActivity.TYPE.TERMS_OF_SERVICE)
                    }
                }
            }
            // 공지사항
            else if(mType == TYPE_SECTION.NOTICE) {
                (holder as SectionNoticeViewHolder).run {
                    binding.tvSectionTitle.text = mContext.getString(R.string.title_notice)
                    // The More button is shown for this row and opens the board in notice mode.
                    binding.btnMore.visibility = View.VISIBLE
                    binding.btnMore.setClickAnimationListener {
                        BoardActivity.open(mContext, TYPE_BOARD.NOTICE)
                    }
                    val adapter = binding.listSectionVertical.adapter
                    if(mNotice?.size?:0 > 0) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Unlike the other list rows, a fresh board list adapter is built and
                            // attached on every bind that has notices, replacing the previous one
                            // rather than refilling it.
                            RankingSectionBoardListAdapter(mContext)
                                .also {
                                    it.addAll(mNotice)
                                    binding.listSectionVertical.setAdapter(it)
                                }
                        }
                    }

                }
            }
            // 응원 나눔
            else if(mType == TYPE_SECTION.MALL) {
                (holder as SectionMallViewHolder).let { _it ->
                    _it.binding.tvSectionTitle.text = mContext.getString(R.string.title_section_support)
                    val adapter = _it.binding.listSection.adapter
                    // Same flow as the support vote row: skip on a null or empty mMall, otherwise
                    // create the child adapter once and refill it.
                    if(mMall?.size?:0 > 0) {
                        CoroutineScope(Dispatchers.Main).launch {
                            if(_it.adapter == null) {
                                _it.adapter = RankingSectionSupportGroupAdapter(mContext)
                                _it.binding.listSection.setAdapter(_it.adapter)
                            }

                            _it.adapter?.clear()
                            _it.adapter?.addAll(mMall)
                            _it.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // 후보자순위
            else if(mType == TYPE_SECTION.VOTE) {
                (holder as? SectionVoteViewHolder)?.let { _it ->
                    _it.binding.tvSectionTitle.text = mContext.getString(R.string.title_section_rank)
                    val adapter = _it.binding.listSection.adapter
                    if(mVote?.size?:0 > 0) {
                        CoroutineScope(Dispatchers.Main).launch {
                            if(_it.adapter == null) {
                                // The constructor receives mVote, but the clear and addAll below
                                // still run on this first pass, so the list ends up holding mVote
                                // either way.
                                _it.adapter = RankingSectionVoteAdapter(mContext, mVote)
                                _it.binding.listSection.setAdapter(_it.adapter)
                            }

                            _it.adapter?.clear()
                            _it.adapter?.addAll(mVote)
                            _it.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // 진행중인 이벤트
            else if(mType == TYPE_SECTION.EVENT) {
                (holder as? SectionEventViewHolder)?.let {
                    // Nothing is bound when mEvent is null; otherwise the click handler captures
                    // this event, so a tap opens the vote screen for its vid.
                    mEvent?.let { event ->
                        it.binding.root.setOnClickListener {
                            EventVoteAcitvity.open(mContext, event.vid)
                        }

                        it.binding.tvSectionTitle.text = event.title
                        it.binding.tvSectionTitle.text = event.title
                        // ivImage is nullable in the binding, so the image load is skipped for a
                        // layout that lacks it.
                        it.binding.ivImage?.intoEvent(event.pic)
                    }
                }
            }
            // 배너
            else if(mType == TYPE_SECTION.BANNER) {
                (holder as? SectionBannerViewHolder)?.let { _it ->
                    val adapter = _it.binding.pagerSection.adapter

                    // Each bind with banners builds a new BannerPagerAdapter and reinstalls the
                    // indicator delegates; a null mBanner leaves the pager and indicator
                    // untouched.
                    CoroutineScope(Dispatchers.Main).launch {
                        mBanner?.let { banners ->
                            _it.binding.pagerSection.adapter = BannerPagerAdapter(mContext, banners)
                            // The highlighted dot is an 8 dp square with FrameLayout params and
                            // the first circle drawable; unselected dots are the same size with
                            // LinearLayout params and the second drawable.
                            _it.binding.indicator.setHighlighterViewDelegate { parent ->
                                View(mContext)
                                    .also {
                                        it.layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
                                        it.setBackgroundResource(R.drawable.shape_circle_indicator_1)
                                    }
                            }
                            _it.binding.indicator.setUnselectedViewDelegate { parent ->
                                View(mContext).also { it.layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
                                    it.setBackgroundResource(R.drawable.shape_circle_indicator_2)
                                }
                            }

                            // Forwards the pager's position and scroll fraction to the indicator
                            // so the highlight tracks the swipe.
                            _it.binding.pagerSection.setOnIndicatorProgress { selectingPosition, progress ->
                                _it.binding.indicator.onPageScrolled(selectingPosition, progress)
                            }

                            // Read after the new adapter is assigned, so the dot count is taken
                            // from the pager as it now holds these banners.
                            _it.binding.indicator.updateIndicatorCounts(_it.binding.pagerSection.indicatorCount)
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the pager captured at holder creation, or null if no banner row has been created
     * yet.
     */
    fun getBannerPager() : LoopingViewPager? = mBannerPager

    inner class SectionPolicyViewHolder(val type: Int, val binding: ItemMainSectionPolicyBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SectionNoticeViewHolder(val type: Int, val binding: ItemMainSectionListVerticalBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SectionPaddingViewHolder(val type: Int, val binding: ItemMainSectionPaddingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Vote row holder; its adapter is created with the first non-empty mVote and refilled on later
     * binds.
     */
    inner class SectionVoteViewHolder(
        val type: Int,
        val binding: ItemMainSectionListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var adapter: RankingSectionVoteAdapter? = null
    }
}
