/*
 * Inflates an empty container for each holder, and on every bind inflates a fresh NativeAdView
 * into the given parent, replacing whatever it held. The view's subviews go to the SdkRenderer
 * through an AdnViewBinder, and clicks the SDK reports are forwarded to the view's onSdkAdClicked.
 * Only after rendering is the NativeAd bound through a NativeAdViewBinder, which reuses the same
 * media and CTA views as the SDK binder.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder

/**
 * An implementation of [SdkAdsAdapter.SdkAdsAdapterDesign] to bind [NativeAd] to [NativeAdView].
 */
internal class SdkAdsAdapterOriginal : SdkAdsAdapter.SdkAdsAdapterDesign {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.bzv_view_feed_sdk_ad_container,
            parent,
            false
        )
        // The holder keeps no state; all bind data arrives with the parent in the five-argument
        // onBindViewHolder.
        return object : RecyclerView.ViewHolder(itemView) { }
    }

    override fun onBindViewHolder(
        parent: ViewGroup,
        sdkRenderer: SdkRenderer,
        nativeAd: NativeAd,
        sessionId: String?,
        launcher: Launcher?
    ) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bz_view_feed_sdk_ad, parent, false) as NativeAdView
        view.setSessionId(sessionId)
        view.setLauncher(launcher)
        // Clearing first makes a rebind replace the previous ad view rather than stack a second
        // one in the same container.
        parent.removeAllViews()
        parent.addView(view)

        val adnViewBinder = AdnViewBinder.Builder(
            view.findViewById(R.id.nativeAdContainerView),
            view.findViewById(R.id.textDescription),
            view.findViewById(R.id.mediaView)
        )
            .setProfileIconView(view.findViewById(R.id.imageIcon))
            .setProfileNameTextView(view.findViewById(R.id.textTitle))
            .setCtaView(view.findViewById(R.id.ctaView))
            .setSponsoredLayout(view.findViewById(R.id.sponsoredLayout))
            .setSdkAdClickListener(object : SdkAdClickListener {
                override fun onAdClicked(v: View) {
                    // The click is routed to the NativeAdView so its own click handling runs for
                    // SDK-rendered clicks.
                    view.onSdkAdClicked()
                }
            })
            .build()

        sdkRenderer.render(
            adnViewBinder,
            BuzzImageLoader(view.context)
        )

        // This runs after sdkRenderer.render, so the SDK has already filled mediaView and ctaView
        // before the NativeAd binder takes them.
        NativeAdViewBinder.Builder(view, view.findViewById(R.id.mediaView))
            .ctaView(view.findViewById(R.id.ctaView))
            .build()
            .bind(nativeAd)
    }
}
