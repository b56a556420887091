/*
 * Base class for feed tab fragments. It reads the tab index from its arguments in onCreate and
 * relays every native ad event to one optional listener set through setOnNativeAdEventListener.
 * Subclasses supply the view-specific parts: init, refresh, the scroll listener and app bar
 * updates.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import kotlin.properties.Delegates

abstract class FeedTabFragment : Fragment(), NativeAdEventListener {
    private var eventListener: NativeAdEventListener? = null
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it. Missing arguments and a
     * missing key both give 0.
     */
    protected var tabIndex: Int by Delegates.notNull()

    protected var sessionId: String? = null

    abstract fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener)

    abstract fun notifyAppBarOffsetChanged()

    abstract fun init(
        feedConfig: FeedConfig?,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory,
        sessionId: String?
    )

    abstract fun refresh()

    override fun onClicked(nativeAd: NativeAd) {
        // Each callback forwards to the current listener and is dropped while none is set.
        // Subclasses that override one call super to keep the forwarding.
        eventListener?.onClicked(nativeAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabIndex = arguments?.getInt(TAB_INDEX, 0) ?: 0
    }

    override fun onImpressed(nativeAd: NativeAd) {
        eventListener?.onImpressed(nativeAd)
    }

    override fun onParticipated(nativeAd: NativeAd) {
        eventListener?.onParticipated(nativeAd)
    }

    override fun onRewardRequested(nativeAd: NativeAd) {
        eventListener?.onRewardRequested(nativeAd)
    }

    override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {
        eventListener?.onRewarded(nativeAd, nativeAdRewardResult)
    }

    fun setOnNativeAdEventListener(listener: NativeAdEventListener) {
        // Replaces any earlier listener, so only one receives events.
        eventListener = listener
    }

    companion object {
        /**
         * Argument keys: CONTAINER_TAG becomes the tab container's view tag, and TAB_INDEX becomes
         * tabIndex.
         */
        const val CONTAINER_TAG = "com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG"
        const val TAB_INDEX = "com.zenvitec.buzzad.benefit.presentation.feed.tab.TAB_INDEX"
    }
}
