/*
 * Wraps the bz_view_pager_ads layout and gives typed references to its views. The inflate
 * overloads inflate the layout and then hand the root to bind. bind looks up each view by ID. It
 * fails only when the bottom sheet layout or the recycler view is absent. Every other field stays
 * null when the layout lacks that view. The result holds only final references captured once, so
 * it does not track views added or swapped later.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;

public final class BzViewPagerAdsBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final DefaultCtaView adCtaView;

  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final Guideline bottomPadding;

  /**
   * Holds the same reference that getRoot() returns, because bind assigns rootView to it.
   */
  @NonNull
  public final View bottomSheetBackgroundLayout;

  @NonNull
  public final View bottomSheetLayout;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  @Nullable
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final AppCompatImageView interstitialAdCloseButton;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final Guideline leftPadding;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @Nullable
  public final TextView originalPriceText;

  /**
   * Never null on a built binding, since bind throws instead of constructing one when this view is
   * absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Private, so instances come only from bind or the inflate overloads, which go through bind.
   */
  private BzViewPagerAdsBinding(@NonNull View rootView, @Nullable DefaultCtaView adCtaView,
      @Nullable TextView adDescriptionText, @Nullable ImageView adIconImage,
      @Nullable TickerView adTickerView, @Nullable TextView adTitleText,
      @Nullable Guideline bottomPadding, @NonNull View bottomSheetBackgroundLayout,
      @NonNull View bottomSheetLayout, @Nullable TextView comparePriceButton,
      @Nullable TextView cpsDescription, @Nullable LinearLayout cpsLayout, @Nullable Space ctaLinkSpace,
      @Nullable Space ctaTopSpace, @Nullable TextView discountPercentageText,
      @Nullable TextView discountedPriceText, @Nullable Space imageTitleSpace,
      @Nullable Guideline inquiryTopPadding, @Nullable AppCompatImageView interstitialAdCloseButton,
      @Nullable AppCompatImageView interstitialAdInquiryButton, @Nullable Guideline leftPadding,
      @Nullable LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Guideline mediaViewTopMargin, @Nullable TextView originalPriceText,
      @NonNull RecyclerView recyclerView, @Nullable Guideline rightPadding,
      @Nullable Space titleDescriptionSpace, @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.bottomSheetBackgroundLayout = bottomSheetBackgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryTopPadding = inquiryTopPadding;
    this.interstitialAdCloseButton = interstitialAdCloseButton;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.originalPriceText = originalPriceText;
    this.recyclerView = recyclerView;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then ignores the root's layout_*
   * attributes, because there is no parent to generate layout params from.
   */
  @NonNull
  public static BzViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attachment is always false. That
    // way inflate returns the layout root and not the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bz_view_pager_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in order and records each required ID in id before looking it up. If
   * recyclerView is missing, id still holds R.id.recyclerView when the break jumps past the
   * return. The message then names that resource in getResourceName's package:type/entry form.
   */
  @NonNull
  public static BzViewPagerAdsBinding bind(@NonNull View rootView) {
    // Only the bottom sheet layout and the recycler view are required; the other views may be absent.
    int id;
    // Labelled block: breaking out of it skips the constructor call and falls through to the throw
    // below. Reaching the end normally means the block already returned.
    missingId: {
      DefaultCtaView adCtaView = rootView.findViewById(R.id.ad_cta_view);

      TextView adDescriptionText = rootView.findViewById(R.id.ad_description_text);

      ImageView adIconImage = rootView.findViewById(R.id.ad_icon_image);

      TickerView adTickerView = rootView.findViewById(R.id.ad_ticker_view);

      TextView adTitleText = rootView.findViewById(R.id.ad_title_text);

      Guideline bottomPadding = rootView.findViewById(R.id.bottom_padding);

      // Assigned before the lookup so that, on a break, id names the view that was actually
      // missing.
      id = R.id.bottom_sheet_layout;
      View bottomSheetLayout = rootView.findViewById(id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      TextView comparePriceButton = rootView.findViewById(R.id.comparePriceButton);

      TextView cpsDescription = rootView.findViewById(R.id.cpsDescription);

      LinearLayout cpsLayout = rootView.findViewById(R.id.cpsLayout);

      Space ctaLinkSpace = rootView.findViewById(R.id.ctaLinkSpace);

      Space ctaTopSpace = rootView.findViewById(R.id.ctaTopSpace);

      TextView discountPercentageText = rootView.findViewById(R.id.discountPercentageText);

      TextView discountedPriceText = rootView.findViewById(R.id.discountedPriceText);

      Space imageTitleSpace = rootView.findViewById(R.id.imageTitleSpace);

      Guideline inquiryTopPadding = rootView.findViewById(R.id.inquiryTopPadding);

      AppCompatImageView interstitialAdCloseButton = rootView.findViewById(R.id.interstitial_ad_close_button);

      AppCompatImageView interstitialAdInquiryButton = rootView.findViewById(R.id.interstitial_ad_inquiry_button);

      Guideline leftPadding = rootView.findViewById(R.id.left_padding);

      LinearLayout linkViewContainer = rootView.findViewById(R.id.linkViewContainer);

      Guideline mediaViewBottomMargin = rootView.findViewById(R.id.media_view_bottom_margin);

      LinearLayout mediaViewContainerWrapper = rootView.findViewById(R.id.media_view_container_wrapper);

      Guideline mediaViewLeftMargin = rootView.findViewById(R.id.media_view_left_margin);

      Guideline mediaViewTopMargin = rootView.findViewById(R.id.media_view_top_margin);

      TextView originalPriceText = rootView.findViewById(R.id.originalPriceText);

      // Overwrites id with the second required ID. Reaching this point means the bottom sheet
      // layout was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      Guideline rightPadding = rootView.findViewById(R.id.right_padding);

      Space titleDescriptionSpace = rootView.findViewById(R.id.titleDescriptionSpace);

      Guideline topPadding = rootView.findViewById(R.id.top_padding);

      // The root view itself is the bottom sheet background layout.
      View bottomSheetBackgroundLayout = rootView;

      return new BzViewPagerAdsBinding(rootView, adCtaView, adDescriptionText, adIconImage,
          adTickerView, adTitleText, bottomPadding, bottomSheetBackgroundLayout, bottomSheetLayout,
          comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace, ctaTopSpace,
          discountPercentageText, discountedPriceText, imageTitleSpace, inquiryTopPadding,
          interstitialAdCloseButton, interstitialAdInquiryButton, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainerWrapper, mediaViewLeftMargin, mediaViewTopMargin,
          originalPriceText, recyclerView, rightPadding, titleDescriptionSpace, topPadding);
    }
    // Reached only through break missingId, so id is always one of the two required IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
