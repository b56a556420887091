/*
 * Builds the RecyclerView adapter for a feed that mixes native ads, CPS ads, SDK ads and banners,
 * HTML ads, articles, a filter row and a privacy banner, and hands each row to a sub-adapter by
 * view type. The combined ListAdapter owns only the diffing and dispatch; the per-type adapters
 * create and bind the views, and the manager copies sessionId and launcher into them just before
 * each bind. FeedAdViewModel supplies SDK ad state, banner providers, the filter names and the
 * new-UI flag, and its LiveData is observed with lifecycleOwner. The filter-name and new-UI
 * observers update the filter adapter and the other sub-adapters, and refresh() rebuilds the
 * filter adapter and registers both observers again.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultCpsAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkBannerAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FeedFilter
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FilterAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.filter.OnFilterChangedListener
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener

class FeedAdapterManager(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private var sessionId: String?,
    config: FeedConfig,
    private val viewModel: FeedAdViewModel,
    nativeAdEventListener: NativeAdEventListener,
    private val filterEventListener: FilterEventListener,
    private val uiChangedListener: UiChangedListener,
) {
    val sdkAdsAdapter = SdkAdsAdapter()
    val sdkBannerAdsAdapter = SdkBannerAdsAdapter()
    /**
     * Uses the config's launcher when it has one, and otherwise the launcher held by the
     * BuzzAdBenefitBase singleton; the choice is made once here, and refresh() does not redo it.
     */
    private var launcher: Launcher? = config.launcher ?: BuzzAdBenefitBase.getInstance().launcher

    /**
     * The three config-built adapters are created once and kept for the manager's lifetime;
     * refresh() replaces only filterAdapter.
     */
    val adsAdapter: AdsAdapter<*> = config.buildAdsAdapter()
    val cpsAdsAdapter: AdsAdapter<*> = config.buildCpsAdsAdapter()
    val articlesAdapter: ArticlesAdapter<*> = config.buildArticlesAdapter()
    /**
     * Both observer fields are declared above filterAdapter and above the init block on purpose:
     * buildFilterAdapter and observeNewUi assign them, and a property initialized later in the
     * class would reset them to null after registration.
     */
    private var filterNamesObserver: Observer<List<String>>? = null
    private var newUiObserver: Observer<Boolean>? = null
    /**
     * Built during property initialization, so the filterNames observer is registered as soon as
     * the manager is constructed.
     */
    var filterAdapter: FilterAdapter? = buildFilterAdapter(context, config)
    val listAdapter =
        buildListAdapter(config, nativeAdEventListener)

    private fun buildListAdapter(
        config: FeedConfig,
        nativeAdEventListener: NativeAdEventListener,
    ): ListAdapter<FeedListItem, RecyclerView.ViewHolder> {
        // Item identity is full equality, while content equality compares only ids for ads and
        // articles, or the filter lists; any pair outside those three cases counts as changed, so
        // a replaced item is bound again.
        val diffCallback = object : DiffUtil.ItemCallback<FeedListItem>() {
            override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: FeedListItem,
                newItem: FeedListItem,
            ) = oldItem is FeedListItem.AdHolder && newItem is FeedListItem.AdHolder && oldItem.ad.id == newItem.ad.id ||
                    oldItem is FeedListItem.Article && newItem is FeedListItem.Article && oldItem.nativeArticle.id == newItem.nativeArticle.id ||
                    oldItem is FeedListItem.Filter && newItem is FeedListItem.Filter && oldItem.filters == newItem.filters
        }

        return object : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(diffCallback) {
            /**
             * The view type is the item's own viewType, and onCreateViewHolder matches it against
             * FeedListItem.ViewType ordinals, so the two must use the same numbering.
             */
            override fun getItemViewType(position: Int) = getItem(position).viewType

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                return if (viewType == FeedListItem.ViewType.ARTICLE.ordinal) {
                    articlesAdapter.onCreateViewHolder(parent, viewType)
                } else if (viewType == FeedListItem.ViewType.SDK_AD.ordinal) {
                    sdkAdsAdapter.onCreateViewHolder(parent, viewType)
                } else if (viewType == FeedListItem.ViewType.SDK_BANNER.ordinal) {
                    sdkBannerAdsAdapter.onCreateViewHolder(parent, viewType)
                } else if (viewType == FeedListItem.ViewType.FILTER.ordinal) {
                    // filterAdapter is read through the manager at creation time, so after
                    // refresh() new filter rows come from the replacement adapter.
                    filterAdapter?.onCreateViewHolder(parent, viewType)!!
                } else if (viewType == FeedListItem.ViewType.PRIVACY_POLICY.ordinal) {
                    object : RecyclerView.ViewHolder(
                        FeedPrivacyPolicyBanner(parent.context).apply { buzzAdTheme = FeedThemeManager.get(config.unitId) }
                    ) {}
                } else if (viewType == FeedListItem.ViewType.HTML_AD.ordinal) {
                    object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.bzv_view_html_view, parent, false)
                    ) {}
                } else if (viewType == FeedListItem.ViewType.CPS_AD.ordinal) {
                    cpsAdsAdapter.onCreateViewHolder(parent, viewType)!!
                } else {
                    adsAdapter.onCreateViewHolder(parent, viewType)
                }
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
                // Each branch copies sessionId and launcher into the shared sub-adapter right
                // before binding, because one sub-adapter instance serves every row of its type.
                getItem(position).let { feedListItem ->
                    if (feedListItem is FeedListItem.Article) {
                        articlesAdapter.sessionId = sessionId
                        articlesAdapter.launcher = launcher
                        articlesAdapter.onBindViewHolder(
                            holder as ArticlesAdapter.ArticleViewHolder,
                            feedListItem.nativeArticle
                        )
                    } else if (feedListItem is FeedListItem.SdkAd) {
                        val nativeAd = feedListItem.nativeAd
                        // An SDK ad that has not had a load attempt is not bound; this only asks
                        // the view model to load SDK ads, and the holder keeps whatever it showed
                        // before.
                        if (viewModel.isLoadAttemptedSdkAd(nativeAd)) {
                            sdkAdsAdapter.sessionId = sessionId
                            sdkAdsAdapter.launcher = launcher
                            sdkAdsAdapter.onBindViewHolder(
                                holder,
                                viewModel.getSdkRenderer(nativeAd),
                                nativeAd
                            )
                        } else {
                            viewModel.loadSdkAds()
                        }
                    } else if (feedListItem is FeedListItem.SdkBanner) {
                        val nativeAd = feedListItem.nativeAd
                        val bannerProvider: SdkBannerProvider? = viewModel.getBannerProvider(feedListItem)
                        // A listener is made only when the view model has a provider for this
                        // banner; its error callback reports the item to the view model, and
                        // success is ignored.
                        val listener = bannerProvider?.let {
                            object : SdkBannerAdsAdapter.SdkBannerRequestListener {
                                override fun onSuccess() {}

                                override fun onError() {
                                    viewModel.onBannerError(feedListItem)
                                }
                            }
                        }
                        sdkBannerAdsAdapter.sessionId = sessionId
                        sdkBannerAdsAdapter.launcher = launcher
                        sdkBannerAdsAdapter.onBindViewHolder(
                            holder as SdkBannerAdsAdapter.ViewHolder,
                            nativeAd,
                            bannerProvider,
                            listener
                        )
                    } else if (feedListItem is FeedListItem.Filter) {
                        filterAdapter?.onBindViewHolder(holder, position)
                    } else if (feedListItem is FeedListItem.PrivacyPolicy) {
                        // no-op
                    } else if (feedListItem is FeedListItem.HtmlAd) {
                        // The row stays GONE until the HTML reports a result. onHtmlLoading is
                        // paired with onHtmlLoadFinished on both success and failure, so the view
                        // model's loading count stays balanced whichever callback arrives.
                        val item = holder.itemView
                        val htmlAdView = item.findViewById<HtmlAdView>(R.id.htmlView)
                        htmlAdView.sessionId = sessionId
                        htmlAdView.launcher = launcher
                        item.visibility = View.GONE
                        viewModel.onHtmlLoading()
                        htmlAdView.setOnHtmlAdEventListener(object : HtmlAdView.HtmlAdEventListener {
                            override fun onHtmlLoaded() {
                                item.visibility = View.VISIBLE
                                viewModel.onHtmlLoadFinished()
                            }

                            override fun onHtmlLoadFailed(throwable: Throwable) {
                                item.visibility = View.GONE
                                viewModel.onHtmlLoadFinished()
                            }

                            override fun onImpressed() {}

                            override fun onClicked() {}
                        })
                        htmlAdView.show(feedListItem.ad)
                    } else if (feedListItem is FeedListItem.CpsAd) {
                        cpsAdsAdapter.sessionId = sessionId
                        cpsAdsAdapter.launcher = launcher
                        cpsAdsAdapter.onBindViewHolder(
                            holder as AdsAdapter.NativeAdViewHolder,
                            feedListItem.nativeAd
                        )
                        // Removing before adding keeps one registration of the shared listener
                        // when the same ad is bound again, for example after scrolling back.
                        feedListItem.nativeAd.run {
                            removeNativeAdEventListener(nativeAdEventListener)
                            addNativeAdEventListener(nativeAdEventListener)
                        }
                    } else if (feedListItem is FeedListItem.NativeAdHolder) {
                        adsAdapter.sessionId = sessionId
                        adsAdapter.launcher = launcher
                        adsAdapter.onBindViewHolder(
                            holder as AdsAdapter.NativeAdViewHolder,
                            feedListItem.nativeAd
                        )
                        feedListItem.nativeAd.run {
                            removeNativeAdEventListener(nativeAdEventListener)
                            addNativeAdEventListener(nativeAdEventListener)
                        }
                    }
                }
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                // Lets the banner adapter release its own resources before the base class
                // detaches.
                sdkBannerAdsAdapter.onDetachedFromRecyclerView(recyclerView)
                super.onDetachedFromRecyclerView(recyclerView)
            }

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                // Banner holders are handed entirely to the banner adapter, and super is not
                // called for them. Other holders have their root destroyed when it is an
                // HtmlAdView, and then go through the default recycle.
                if (holder is SdkBannerAdsAdapter.ViewHolder) {
                    sdkBannerAdsAdapter.onViewRecycled(holder)
                } else {
                    (holder.itemView as? HtmlAdView)?.onDestroy()
                    super.onViewRecycled(holder)
                }
            }
        }
    }

    /**
     * Each call makes a new adapter with the unit's theme and an empty filter list. It also swaps
     * the filterNames observer, so only the newest filter adapter receives filter names.
     */
    private fun buildFilterAdapter(
        context: Context,
        config: FeedConfig,
    ): FilterAdapter = FilterAdapter(context, FeedThemeManager.get(config.unitId)).apply {
        filters = emptyList()
        setOnFilterChangedListener(object : OnFilterChangedListener {
            // The click callback fires only when the filter type differs from the view model's
            // current filter, but the view model is told of every selection, including a repeat of
            // the current one.
            override fun onFilterChanged(filter: FeedFilter) {
                filter.type.let {
                    if (it != viewModel.currentFilter) {
                        filterEventListener.onClicked(filter)
                    }
                    viewModel.onFilterChanged(it)
                }
            }
        })

        // The filter list starts empty and is replaced each time filterNames emits, for as long as
        // lifecycleOwner is active and this adapter is not replaced.
        filterNamesObserver?.let { viewModel.filterNames.removeObserver(it) }
        // LiveData sends the current value to a newly registered observer once lifecycleOwner is
        // started, so a rebuilt adapter gets the latest names without waiting for a new emission.
        filterNamesObserver = Observer<List<String>> { applyFilterNames(this, it) }
            .also { viewModel.filterNames.observe(lifecycleOwner, it) }
    }

    /**
     * Runs after every property above is set, so applyNewUi can reach all sub-adapters and
     * filterAdapter.
     */
    init {
        observeNewUi()
    }

    /**
     * Removing the previous observer first keeps one registration when refresh() calls this again.
     * Registering again also replays the current flag, which reaches the newly built filter
     * adapter.
     */
    private fun observeNewUi() {
        newUiObserver?.let { viewModel.isNewUiEnabled.removeObserver(it) }
        newUiObserver = Observer<Boolean> { applyNewUi(this, it) }
            .also { viewModel.isNewUiEnabled.observe(lifecycleOwner, it) }
    }

    private fun applyNewUi(
        manager: FeedAdapterManager,
        isNewUiEnabled: Boolean,
    ) {
        // Only the default adapter classes have the flag; a custom adapter supplied by the config
        // is left unchanged.
        if (manager.adsAdapter is DefaultAdsAdapter) {
            (manager.adsAdapter as DefaultAdsAdapter).newUiEnabled = isNewUiEnabled
        }
        if (manager.articlesAdapter is DefaultArticlesAdapter) {
            (manager.articlesAdapter as DefaultArticlesAdapter).newUiEnabled = isNewUiEnabled
        }
        if (manager.cpsAdsAdapter is DefaultCpsAdsAdapter) {
            (manager.cpsAdsAdapter as DefaultCpsAdsAdapter).newUiEnabled = isNewUiEnabled
        }
        manager.sdkAdsAdapter.newUiEnabled = isNewUiEnabled
        manager.filterAdapter?.newUiEnabled = isNewUiEnabled
        // Called after every flag is set, so the listener sees the adapters in a consistent state.
        manager.uiChangedListener.onUiChanged()
    }

    private fun applyFilterNames(
        filterAdapter: FilterAdapter,
        filterNames: List<String>,
    ) {
        // Each name serves as both type and label; for example ["All", "Game"] becomes two
        // filters, the first with type "All" and name "All". An empty list clears the filter row's
        // contents.
        filterAdapter.filters = filterNames.map {
            FeedFilter(
                type = it,
                name = it,
            )
        }
    }

    /**
     * Call this when the config changes its filter theme or unit. The list adapter, the ad and
     * article adapters and the launcher are kept, and only the filter adapter and the observers
     * are replaced.
     */
    fun refresh(
        context: Context,
        config: FeedConfig,
    ) {
        filterAdapter = buildFilterAdapter(context, config)
        observeNewUi()
    }

    /**
     * Receives only filter clicks that change the selection, and only from the current filter
     * adapter.
     */
    interface FilterEventListener {
        fun onClicked(filter: FeedFilter)
    }

    /**
     * Notified after each new-UI flag value has been pushed to the sub-adapters, which the caller
     * can use to redraw the list.
     */
    interface UiChangedListener {
        fun onUiChanged()
    }
}
