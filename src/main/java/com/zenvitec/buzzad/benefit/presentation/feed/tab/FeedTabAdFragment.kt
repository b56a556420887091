/*
 * Shows one tab of an ad feed as a RecyclerView whose rows, loading view and error view are driven
 * by a FeedAdViewModel scoped to this fragment. Setup has two stages that can arrive in either
 * order: init supplies the config and ViewModel factory, and the view is created by the fragment
 * lifecycle. initViewModel is called from both stages and proceeds only once both are present. It
 * then registers LiveData observers on the view lifecycle and builds a FeedAdapterManager whose
 * list adapter those observers feed. Scrolling and the load-if-space signal ask the ViewModel for
 * further pages, and the parent's scroll listener receives the offset and range on each scroll.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.FeedAdapterManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedDividerItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzFragmentFeedAdTabBinding
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FeedFilter
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.PrivacyPolicyItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

class FeedTabAdFragment : FeedTabFragment() {
    /**
     * Holds at most one pending global-layout listener: observeLoadIfSpaceAvailable replaces it,
     * and onDestroyView removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var viewModel: FeedAdViewModel? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null

    private var adapterManager: FeedAdapterManager? = null

    private var scrollListener: FeedFragment.FeedScrollListener? = null
    /**
     * Besides storing the listener, this scrolls the list back to the top, so it must only be
     * called while the view exists.
     */
    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener) {
        scrollListener = feedScrollListener
        resetFeedListScroll()
    }

    private var _binding: BzFragmentFeedAdTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private var errorViewHolder: FeedErrorViewHolder? = null
    private var feedConfig: FeedConfig? = null

    private var layoutManager: FeedLinearLayoutManager? = null

    override fun init(
        feedConfig: FeedConfig?,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory,
        sessionId: String?
    ) {
        // Returns before storing anything when there is no activity or the config is null, so a
        // later onViewCreated still finds feedConfig null and skips setup.
        if (activity == null) return
        this@FeedTabAdFragment.feedConfig = feedConfig ?: return

        this@FeedTabAdFragment.viewModelFactory = feedViewModelFactory
        this@FeedTabAdFragment.scrollListener = feedScrollListener
        this@FeedTabAdFragment.sessionId = sessionId
        initViewModel()
    }

    override fun notifyAppBarOffsetChanged() {
        // Makes the RecyclerView recompute item decoration offsets on its next layout pass.
        binding.feedListView.invalidateItemDecorations()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BzFragmentFeedAdTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        globalLayoutListener?.let {
            // The view is already detached here, so the listener is removed from the window's observer.
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        // Clearing adapterManager reopens the guard in initViewModel, so a recreated view gets
        // fresh observers and a new adapter.
        adapterManager = null
        _binding = null
    }

    override fun onParticipated(nativeAd: NativeAd) {
        super.onParticipated(nativeAd)
        // 광고 참여 이벤트가 발생하면 피드의 적립금 총액을 갱신한다.
        viewModel?.updateTotalReward()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the attempt from init. The adapterManager != null guard keeps observers from
        // being registered twice for the same view.
        initViewModel()
        scrollListener?.let {
            setFeedScrollListener(it)
        }
        // The tag comes from the CONTAINER_TAG argument and is null when the arguments lack it.
        binding.tabContainer.tag = arguments?.getString(CONTAINER_TAG)
    }

    override fun refresh() {
        // With a config, the adapter manager is refreshed first, and the method returns without
        // loading if the fragment is detached or has no context. Without a config, that step is
        // skipped but load(true) still runs.
        if (feedConfig != null) {
            if (!isAdded) return
            val context = context ?: return
            adapterManager?.refresh(context, feedConfig ?: return)
        }

        viewModel?.load(true)
    }

    // region observe
    private fun observeError() {
        viewModel?.error?.observe(viewLifecycleOwner) {
            if (it != null) {
                updateErrorVisibility()
            }
        }
    }

    private fun observeFeedListItems() {
        viewModel?.feedListItems?.observe(viewLifecycleOwner) {
            // A null value clears the adapter's list. After that, the loading and error views are
            // hidden when the ViewModel reports items; otherwise error visibility is recomputed.
            adapterManager?.listAdapter?.submitList(it?.toList())
            val viewTobeAvailable = viewModel?.itemsAvailable() ?: false
            if (viewTobeAvailable) {
                hideLoadingAndError()
            } else {
                updateErrorVisibility()
            }
        }
    }

    private fun observeNewUiEnabled() {
        viewModel?.isNewUiEnabled()?.observe(viewLifecycleOwner) { isNewUiEnabled ->
            updateTabBackground(isNewUiEnabled)
            addDividerDecoration(isNewUiEnabled)
            updateListPadding(isNewUiEnabled)
        }
    }

    private fun observeLoadingAndSdkItemIndex() {
        viewModel?.loading?.observe(viewLifecycleOwner) { setLoading ->
            updateLoadingVisibility()
        }
        viewModel?.changedSdkItemIndex?.observe(viewLifecycleOwner) { index ->
            binding.feedListView.post {
                notifySdkItemChanged(index)
            }
        }
    }

    private fun observeLoadIfSpaceAvailable() {
        viewModel?.loadIfSpaceAvailable?.observe(viewLifecycleOwner) {
            // Each emission discards any listener still waiting from an earlier one, so only one
            // check is pending at a time.
            globalLayoutListener?.let {
                binding.feedListView.viewTreeObserver.removeOnGlobalLayoutListener(it)
                globalLayoutListener = null
            }

            // Runs on layout passes until the adapter has applied the ViewModel's current list. It
            // then removes itself and loads the next page if the last item is visible, which means
            // the rows do not fill the list.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    adapterManager?.listAdapter?.let {
                        // itemCount 가 currentList.size 와 같아야 한다.
                        val shouldRemoveListener = it.itemCount == viewModel?.feedListItems?.value?.size ?: 0
                        // When feedListItems has no value, the comparison is against 0, so an
                        // empty adapter also counts as applied.
                        if (shouldRemoveListener) {
                            binding.feedListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            globalLayoutListener = null

                            // Example: with 5 items and the last visible position at 4, 4 >= 4
                            // holds and load(false) asks for more. With the last visible position
                            // at 2, nothing loads here and further loading is left to scrolling.
                            if ((layoutManager?.findLastVisibleItemPosition() ?: 0) >= it.itemCount - 1) {
                                viewModel?.load(false)
                            }
                        }
                    }
                }
            }
            globalLayoutListener = listener
            binding.feedListView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    // endregion

    private fun initViewModel() {
        if (feedConfig == null) return
        if (view == null) return
        // Observers and the adapter are set up once per view.
        if (adapterManager != null) return
        // Scoped to this fragment rather than its view, so the same ViewModel instance outlives
        // view recreation. A null factory returns before anything is observed.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory ?: return
        ).get(
            FeedAdViewModel::class.java
        )
        // tabIndex is assigned in onCreate, which has run once a view exists, so reading it here
        // does not hit the notNull delegate's error.
        viewModel?.setTabIndex(tabIndex)
        viewModel?.setSessionId(sessionId)
        // Observers are registered before initViews creates the adapter manager and layout
        // manager; their callbacks reach both through safe calls.
        observeFeedListItems()
        observeError()
        observeLoadingAndSdkItemIndex()
        observeLoadIfSpaceAvailable()
        observeNewUiEnabled()
        initViews()
    }

    private fun initViews() {
        if (!isAdded) return
        val feedConfig = feedConfig ?: return
        val viewModel = viewModel ?: return
        val context = context ?: return

        // Assigning adapterManager also closes the once-per-view guard in initViewModel.
        // initFeedList below reads its listAdapter, so the manager must be created first.
        adapterManager = FeedAdapterManager(
            context,
            viewLifecycleOwner,
            viewModel.sessionId.value,
            feedConfig,
            viewModel,
            this,
            object : FeedAdapterManager.FilterEventListener {
                override fun onClicked(filter: FeedFilter) {
                    viewModel.trackFilterClickEvent(filter)
                }
            },
            object : FeedAdapterManager.UiChangedListener {
                override fun onUiChanged() {
                    // When the manager reports a UI change, the same adapter is reattached, which
                    // makes the RecyclerView rebind every row.
                    resetAdapter()
                }
            }
        )

        inflateErrorView()
        initFeedList(feedConfig)
    }

    private fun initFeedList(feedConfig: FeedConfig) {
        binding.feedListView.apply {
            adapter = adapterManager?.listAdapter
            // The layout manager is also kept in a fragment field because the scroll callback,
            // autoLoadIfNeeded, addDividerDecoration and the load-if-space listener read positions
            // and the scroll offset from it.
            layoutManager = FeedLinearLayoutManager(this@FeedTabAdFragment.context).also {
                this@FeedTabAdFragment.layoutManager = it
            }
            addItemDecoration(PrivacyPolicyItemDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // onScrolled also fires with zero deltas after layout changes. Those calls
                    // skip the auto-load check but still report the scroll position below.
                    if (dx != 0 || dy != 0) {
                        autoLoadIfNeeded()
                    }

                    // Reports the layout manager's computed offset (0 while it is null) and the
                    // list's full scroll range.
                    scrollListener?.onScroll(
                        this@FeedTabAdFragment.layoutManager?.calculatedVerticalScrollOffset ?: 0,
                        binding.feedListView.computeVerticalScrollRange()
                    )
                }
            })
        }
    }

    private fun inflateErrorView() {
        if (activity == null) return
        if (binding.feedErrorViewFrame == null) return

        // Uses the config's own error view holder when it builds one, otherwise the default.
        // removeAllViews keeps repeated calls from stacking error views.
        errorViewHolder = feedConfig?.buildFeedErrorViewHolder() ?: DefaultFeedErrorViewHolder()
        binding.feedErrorViewFrame.removeAllViews()
        binding.feedErrorViewFrame.addView(errorViewHolder!!.getErrorView(requireActivity()))
    }

    private fun updateErrorVisibility() {
        val available = viewModel?.itemsAvailable() ?: false
        // The error frame is shown whenever the ViewModel reports no items, whichever observer
        // triggered the update.
        binding.feedErrorViewFrame.visibility = if (available) View.GONE else View.VISIBLE
        if (!available) {
            binding.feedListView.post {
                notifyAdapterChanged()
            }
        }
    }

    private fun updateLoadingVisibility() {
        val isLoading = viewModel?.loading?.value ?: false
        binding.feedLoadingView.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        // Loading hides the error frame, but the end of loading does not show it again; that is
        // left to the item and error observers.
        if (isLoading) {
            binding.feedErrorViewFrame.visibility = View.GONE
        }
    }

    private fun notifyAdapterChanged() {
        adapterManager?.listAdapter?.notifyDataSetChanged()
    }

    private fun notifySdkItemChanged(position: Int) {
        if (!isAdded) return
        adapterManager?.listAdapter?.notifyItemChanged(position)
    }

    private fun resetAdapter() {
        binding.feedListView.adapter = adapterManager?.listAdapter
    }

    private fun resetFeedListScroll() {
        binding.feedListView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Lets rows scroll into the top padding set by updateListPadding instead of being
            // clipped at it.
            clipToPadding = false
            layoutManager?.scrollToPosition(0)
        }
    }

    private fun updateListPadding(isNewUiEnabled: Boolean) {
        context?.also {
            val paddingTop = if (isNewUiEnabled) {
                it.resources.getDimensionPixelSize(R.dimen.bzv_feed_new_ui_vertical_margin)
            } else {
                0
            }
            binding.feedListView.apply {
                // Only the top padding changes; left, right and bottom keep their current values.
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    private fun updateTabBackground(isNewUiEnabled: Boolean) {
        context?.also {
            binding.tabContainer.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    if (isNewUiEnabled) {
                        R.color.bz_background_seperator
                    } else {
                        R.color.bz_background_base
                    }
                )
            )
        }
    }

    private fun hideLoadingAndError() {
        binding.feedErrorViewFrame.visibility = View.GONE
        binding.feedLoadingView.visibility = View.GONE
    }

    private fun autoLoadIfNeeded() {
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        // The ViewModel decides from the last visible position whether to load. A null layout
        // manager reports position 0.
        if (viewModel?.shouldAutoLoad(lastVisibleItemPosition) == true) {
            viewModel?.load(false)
            viewModel?.trackAutoLoadingEvent()
        }
    }

    private fun addDividerDecoration(isNewUiEnabled: Boolean) {
        // Does nothing until initFeedList has stored the layout manager. Dividers are added only
        // when the new UI is off.
        val layoutManager = layoutManager ?: return
        val feedConfig = feedConfig ?: return
        if (!isNewUiEnabled) {
            binding.feedListView.addItemDecoration(
                FeedDividerItemDecoration(feedConfig, layoutManager)
            )
        }
    }

    companion object
}
