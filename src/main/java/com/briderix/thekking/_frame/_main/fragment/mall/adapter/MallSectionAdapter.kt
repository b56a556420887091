/*
 * Builds the mall screen's outer list, with one holder type per section type, and binds each
 * section from its MallSectionData. getItemViewType returns mType, onCreateViewHolder picks the
 * matching holder, and onBindViewHolder fills it by the same mType. The MALL and BANNER binds
 * build new inner adapters inside coroutines launched on Dispatchers.Main, so those adapters are
 * attached on a later main-thread pass rather than during the bind. Each banner holder stores its
 * pager in mBannerPager when it is created, and bannerPager exposes that pager to callers.
 */
package com.briderix.thekking._frame._main.fragment.mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking.common.adapter.BannerPagerAdapter
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.enums.TYPE_SECTION
import com.briderix.thekking.common.extension.dp
import com.briderix.thekking.common.extension.intoEvent
import com.briderix.thekking.databinding.ItemMainSectionEventBinding
import com.briderix.thekking.databinding.ItemMainSectionListBinding
import com.briderix.thekking.databinding.ItemMainSectionPaddingBinding
import com.briderix.thekking.databinding.ItemMainSectionPagerBinding
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.network.model.MallSectionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sections of the mall screen. Each row's view type is its mType: BANNER is the banner pager,
 * EVENT an event card, MALL the support list, and any other value a padding row. `list` is the
 * outer RecyclerView, whose view pool the nested lists share.
 */
class MallSectionAdapter(val mContext: _BaseActivity, val list: RecyclerView) : _BaseRecyclerViewAdapter<MallSectionData>() {

    private val inflater = LayoutInflater.from(mContext)

    /**
     * Holds the pager of the most recently created banner holder. It is null until one exists, and
     * nothing here clears it when that holder is recycled or detached.
     */
    var mBannerPager: LoopingViewPager? = null

    val bannerPager: LoopingViewPager?
        get() = mBannerPager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION.BANNER -> {
                SectionBannerViewHolder(viewType, ItemMainSectionPagerBinding.inflate(inflater, parent, false))
            }

            TYPE_SECTION.EVENT -> {
                SectionEventViewHolder(viewType, ItemMainSectionEventBinding.inflate(inflater, parent, false))
            }

            TYPE_SECTION.MALL -> {
                SectionMallViewHolder(viewType, ItemMainSectionListBinding.inflate(inflater, parent, false))
            }

            else -> {
                SectionPaddingViewHolder(viewType, ItemMainSectionPaddingBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning mType makes the section type the view type, so RecyclerView only reuses a
        // holder for a row of the same section type. This is what keeps the holder casts in
        // onBindViewHolder valid.
        return getItem(position).mType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        getItem(position).apply {
            // Padding rows and unknown types match none of these branches and bind nothing.
            if (this.mType == TYPE_SECTION.MALL) {
                with(viewHolder as SectionMallViewHolder) {
                    binding.tvSectionTitle.text = mContext.getString(R.string.title_section_support)
                    val sectionAdapter = binding.listSection.adapter
                    // With mMall null or empty, no adapter is set, so a recycled holder keeps the
                    // inner adapter from its earlier row.
                    if ((this@apply.mMall?.size ?: 0) > 0) {
                        // A new scope is created on every bind and nothing here cancels it. The
                        // block runs after onBindViewHolder returns, because Dispatchers.Main
                        // queues it on the main looper.
                        CoroutineScope(Dispatchers.Main).launch {
                            // A fresh adapter is built on each bind and filled with mMall before
                            // it is attached to the inner list.
                            MallSectionSupportAdapter(mContext).also { supportAdapter ->
                                supportAdapter.addAll(this@apply.mMall)
                            }.also {
                                binding.listSection.adapter = it
                            }
                        }
                    }
                }
            } else if (this.mType == TYPE_SECTION.EVENT) {
                with(viewHolder as SectionEventViewHolder) {
                    // If mEvent is null nothing is rebound, and a recycled holder keeps its
                    // earlier click listener, title and image.
                    this@apply.mEvent?.apply {
                        binding.root.setOnClickListener {
                            EventVoteAcitvity.open(mContext, vid)
                        }
                        binding.tvSectionTitle.text = title
                        binding.tvSectionTitle.text = title
                        binding.ivImage.intoEvent(pic)
                    }
                }
            } else if (this.mType == TYPE_SECTION.BANNER) {
                with(viewHolder as SectionBannerViewHolder) {
                    var bannerAdapter = binding.pagerSection.adapter

                    CoroutineScope(Dispatchers.Main).launch {
                        // With mBanner null, the pager keeps its earlier adapter and the indicator
                        // is left unchanged.
                        this@apply.mBanner?.apply {
                            binding.pagerSection.adapter = BannerPagerAdapter(mContext, this)
                            binding.indicator.setHighlighterViewDelegate {
                                View(mContext).apply {
                                    // The highlighted and unselected dots are both 8 dp squares
                                    // with circle drawables. They differ only in drawable and in
                                    // layout params type.
                                    layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
                                    setBackgroundResource(R.drawable.shape_circle_indicator_1)
                                }
                            }
                            binding.indicator.setUnselectedViewDelegate {
                                View(mContext).apply {
                                    layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
                                    setBackgroundResource(R.drawable.shape_circle_indicator_2)
                                }
                            }

                            // Forwards the pager's scroll position and fraction to the indicator,
                            // so the highlight moves along with a swipe.
                            binding.pagerSection.setOnIndicatorProgress { selectingPosition: Int, progress: Float ->
                                binding.indicator.onPageScrolled(selectingPosition, progress)
                            }

                            // The count is read after the new adapter is attached, so the number
                            // of dots follows the current banner list.
                            binding.indicator.updateIndicatorCounts(binding.pagerSection.indicatorCount)
                        }
                    }
                }
            }
        }
    }

    inner class SectionMallViewHolder(val type: Int, val binding: ItemMainSectionListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Setting itemAnimator to null turns off change animations. setHasFixedSize tells
            // RecyclerView that adapter changes don't alter the list's size. Sharing the outer
            // list's pool lets both lists reuse the same holders by view type.
            binding.listSection.apply {
                recycledViewPool.apply {
                    setMaxRecycledViews(0, 0)
                    setMaxRecycledViews(1, 0)
                }
                itemAnimator = null
                setHasFixedSize(true)
                setRecycledViewPool(list.recycledViewPool)
            }

        }
    }

    inner class SectionPaddingViewHolder(val type: Int, val binding: ItemMainSectionPaddingBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SectionEventViewHolder(val type: Int, val binding: ItemMainSectionEventBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SectionBannerViewHolder(val type: Int, val binding: ItemMainSectionPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // This is set when the holder is created, not when it is bound, so the field tracks
            // whichever banner holder was created last.
            mBannerPager = binding.pagerSection
        }
    }
}
