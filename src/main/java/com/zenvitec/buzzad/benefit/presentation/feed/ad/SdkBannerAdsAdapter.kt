/*
 * Reports zero items, so RecyclerView never binds by position; callers bind through the
 * four-argument onBindViewHolder with a provider and listener. Each bind clears the holder,
 * inflates the banner layout, builds a CampaignInteractor and keeps the row collapsed until the
 * provider reports a load. On load it starts an impression tracker, fades the row in, resumes the
 * provider and calls onSuccess. A failed load or a null provider collapses and clears the row and
 * calls onError. clear pauses the provider and destroys the tracker, and runs on recycle and
 * before every bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import disposables.DisposableGroup

/**
 * An adapter that renders a [NativeAd] as an SDK banner ad through a [SdkBannerProvider].
 */
class SdkBannerAdsAdapter() : RecyclerView.Adapter<SdkBannerAdsAdapter.ViewHolder>() {

    /**
     * Copied into each holder at bind time, so a change affects only later binds.
     */
    var sessionId: String? = null
    var launcher: Launcher? = null

    private val disposables = DisposableGroup()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun onBindViewHolder(
        holder: ViewHolder,
        nativeAd: NativeAd,
        adnBannerProvider: SdkBannerProvider?,
        sdkBannerRequestListener: SdkBannerRequestListener?
    ) {
        // Copied before bindBannerView because createInteractor reads these holder fields.
        holder.sessionId = sessionId
        holder.launcher = launcher

        if (adnBannerProvider != null) {
            holder.bindBannerView(nativeAd, adnBannerProvider, sdkBannerRequestListener)
        } else {
            // Without a provider the row is collapsed to zero height and cleared before the
            // listener hears of the error.
            resetHolder(holder)
            sdkBannerRequestListener?.onError()
        }
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Recycling pauses and drops the provider and destroys the tracker, so a reused holder
        // carries no old banner.
        holder.clear()
        super.onViewRecycled(holder)
    }

    private fun resetHolder(holder: ViewHolder) {
        holder.hideItemView()
        holder.clear()
    }

    companion object

    /**
     * Ad request listener.
     */
    interface SdkBannerRequestListener {
        /**
         * Ad loading failed
         */
        fun onError()

        /**
         * Ad was loaded successfully
         */
        fun onSuccess()
    }

    class ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var campaignInteractor: CampaignInteractor? = null
        private var bannerProvider: SdkBannerProvider? = null
        private var impressionTracker: ImpressionTracker? = null
        /**
         * Pixel size used for all four margins while the banner is shown.
         */
        private val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.bzv_space_16)
        var sessionId: String? = null
        var launcher: Launcher? = null

        fun bindBannerView(
            nativeAd: NativeAd,
            bannerProvider: SdkBannerProvider,
            sdkBannerRequestListener: SdkBannerRequestListener?
        ) {
            val containerView = itemView as FrameLayout
            // Clearing before removing the views pauses the previous provider and destroys its
            // tracker while they are still reachable.
            clear()
            containerView.removeAllViews()

            // With a root and no attach flag, inflate attaches the layout to containerView and
            // returns containerView itself.
            val view = LayoutInflater.from(containerView.context).inflate(
                R.layout.bz_view_feed_adn_banner,
                containerView
            )

            createInteractor()
            // The row stays collapsed until onAdLoaded, so an unloaded banner leaves no gap in the
            // feed.
            hideItemView()

            this.bannerProvider = bannerProvider

            bannerProvider.bind(
                view.context,
                createBannerBinder(
                    containerView,
                    object : SdkBannerProvider.BannerAdEventListener {
                        override fun onAdLoaded() {
                            // The tracker is created only after a load, with 0.5f passed as its
                            // threshold; its callback hands the tracked view to trackImpression.
                            impressionTracker = ImpressionTracker(itemView, 0.5f) {
                                trackImpression(nativeAd, this@ViewHolder, it)
                            }
                            showBannerAd()
                            sdkBannerRequestListener?.onSuccess()
                        }

                        override fun onAdClicked() {
                            // After clear the interactor is null, so clicks arriving then send no
                            // beacons.
                            campaignInteractor?.callClickBeacons(nativeAd.ad.clickBeacons)
                        }

                        override fun onAdFailed(throwable: Throwable) {
                            // A failure undoes the bind: the row collapses, the provider is paused
                            // and dropped, and the tracker is destroyed.
                            hideItemView()
                            clear()
                            sdkBannerRequestListener?.onError()
                        }
                    }
                )
            )
        }

        fun clear() {
            // Null-safe, so repeated calls, or a call before any bind, only reset fields.
            bannerProvider?.onPause()
            bannerProvider = null

            // Before the first bind the banner layout is not inflated, so this lookup can return
            // null; the is-check skips that case.
            val mediaViewContainer = itemView.findViewById<View>(R.id.mediaViewContainer)
            if (mediaViewContainer is ViewGroup) {
                mediaViewContainer.removeAllViews()
            }
            campaignInteractor = null
            impressionTracker?.destroy()
            impressionTracker = null
        }

        private fun trackImpression(nativeAd: NativeAd, viewHolder: ViewHolder, view: View) {
            // The ad is marked before impress is called, so each NativeAd reports at most one
            // impression across rebinds and holders.
            if (!nativeAd.isImpressed) {
                nativeAd.markAsImpressed()
                viewHolder.campaignInteractor?.impress(nativeAd.ad.impressionUrls)
            }
        }

        private fun createBannerBinder(
            view: FrameLayout,
            bannerAdEventListener: SdkBannerProvider.BannerAdEventListener
        ): AdnBannerViewBinder {
            // mediaViewContainer is the slot the SDK fills and the one clear empties.
            return AdnBannerViewBinder.Builder(view, view.findViewById(R.id.mediaViewContainer))
                .setTitleTextView(view.findViewById(R.id.textTitle))
                .setBodyTextView(view.findViewById(R.id.textDescription))
                .setIconView(view.findViewById(R.id.imageIcon))
                .setCtaView(view.findViewById(R.id.ctaTextView))
                .setBannerAdEventListener(bannerAdEventListener)
                .build()
        }

        private fun showBannerAd() {
            showItemView()
            val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.zenvitec_fade_in_short)
            (itemView as FrameLayout).startAnimation(animation)
            // Resuming here pairs with onPause in clear.
            bannerProvider?.onResume()
        }

        private fun createInteractor() {
            campaignInteractor = CampaignInteractor(
                itemView.context,
                sessionId,
                BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
                launcher ?: BuzzAdBenefitBase.getInstance().launcher
            )
        }

        private fun showItemView() {
            // The cast requires the parent to give MarginLayoutParams; the row wraps its content
            // and gets the same margin on every side.
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(margin, margin, margin, margin)
            }
            itemView.visibility = View.VISIBLE
        }

        fun hideItemView() {
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Zero height and zero margins make the hidden row occupy no space.
                height = 0
                setMargins(0, 0, 0, 0)
            }
            itemView.visibility = View.GONE
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.bz_view_feed_banner, parent, false)
                return ViewHolder(itemView)
            }
        }
    }
}
