/*
 * Provides the new design for SdkAdsAdapter. The holder is only an empty container. Each bind
 * inflates a fresh NativeAdView, replaces the container's contents with it and lets the
 * SdkRenderer fill the title, media, CTA and sponsored views through an AdnViewBinder. It then
 * binds the NativeAd to the same media and reward views through NativeAdViewBinderNew. Rendering
 * runs before that second bind. Finally the sponsored layout gets a rounded background and its
 * first text child is restyled.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.media.RewardView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinderNew
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class SdkAdsAdapterNew : SdkAdsAdapter.SdkAdsAdapterDesign {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.bzv_view_feed_sdk_ad_container, parent, false)
        // The content is inflated on each bind, not here.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(
        parent: ViewGroup,
        sdkRenderer: SdkRenderer,
        nativeAd: NativeAd,
        sessionId: String?,
        launcher: Launcher?
    ) {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent without attaching gives the view matching layout params. The cast
        // requires the layout's root to be a NativeAdView.
        val view = layoutInflater.inflate(R.layout.bz_view_feed_sdk_ad_new, parent, false)
        val nativeAdView = view as NativeAdView
        nativeAdView.setSessionId(sessionId)
        nativeAdView.setLauncher(launcher)

        // Clearing first makes a recycled container hold only the current ad's view.
        parent.removeAllViews()
        parent.addView(nativeAdView)

        val nativeAdViewContainer = nativeAdView.findViewById<ViewGroup>(R.id.nativeAdContainerView)
        val titleTextView = nativeAdView.findViewById<TextView>(R.id.textTitle)
        val mediaViewContainer = nativeAdView.findViewById<ViewGroup>(R.id.mediaView)

        // The renderer receives views by role; SDK clicks are forwarded to
        // nativeAdView.onSdkAdClicked.
        val viewBinder = AdnViewBinder.Builder(nativeAdViewContainer, titleTextView, mediaViewContainer)
            .setProfileNameTextView(nativeAdView.findViewById<TextView>(R.id.textCta))
            .setCtaView(nativeAdView.findViewById<ViewGroup>(R.id.rewardView))
            .setSponsoredLayout(nativeAdView.findViewById<ViewGroup>(R.id.sponsoredLayout))
            .setSdkAdClickListener(object : SdkAdClickListener {
                override fun onAdClicked(v: View) {
                    nativeAdView.onSdkAdClicked()
                }
            })
            .build()

        val imageLoader = BuzzImageLoader(nativeAdView.context)
        sdkRenderer.render(viewBinder, imageLoader)

        // The same mediaView and rewardView ids are looked up again as MediaView and RewardView,
        // so the layout must declare them with those types for both binders to share them.
        val nativeAdSdkMediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
        val ctaView = nativeAdView.findViewById<RewardView>(R.id.rewardView)
        val viewBinder2 = NativeAdViewBinderNew.Builder(nativeAdView, nativeAdSdkMediaView)
            .rewardView(ctaView)
            .build()
        viewBinder2.bind(nativeAd)

        applyRoundedBackground(nativeAdView)
        // Asks the text views to remeasure after rendering and restyling.
        nativeAdView.findViewById<TextView>(R.id.textTitle).requestLayout()
        nativeAdView.findViewById<TextView>(R.id.textCta).requestLayout()
    }

    private fun applyRoundedBackground(view: View) {
        // The lookup is nullable, so a layout without sponsoredLayout gets no background or text
        // styling.
        view.findViewById<ViewGroup?>(R.id.sponsoredLayout)?.let {
            val shapeAppearanceModel = ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 10f)
                .build();

            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel);
            shapeDrawable.fillColor = ContextCompat.getColorStateList(view.context, R.color.bz_background_seperator)
            ViewCompat.setBackground(it, shapeDrawable);

            styleSponsoredText(it)
        }
    }

    private fun styleSponsoredText(it: ViewGroup) {
        // Only the first child is restyled, and only when it is a TextView.
        val sponsoredAdTitleTextView = it.getChildAt(0)
        if (sponsoredAdTitleTextView is TextView) {
            // The single-argument setTextAppearance exists from API 23; older levels need the
            // context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                sponsoredAdTitleTextView.setTextAppearance(com.zenvitec.adnadloader.R.style.bzv_h9)
            } else {
                @Suppress("DEPRECATION")
                sponsoredAdTitleTextView.setTextAppearance(it.context, com.zenvitec.adnadloader.R.style.bzv_h9)
            }
            // The color is set after the appearance so a color in the style cannot override it.
            sponsoredAdTitleTextView.setTextColor(ContextCompat.getColor(it.context, com.zenvitec.adnadloader.R.color.bz_text_description))
            sponsoredAdTitleTextView.includeFontPadding = false;
        }
    }
}
