/*
 * Binds the views of the interstitial ad fragment layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and forwards its root
 * to bind. bind looks up every id under that root and throws at the first required view that is
 * missing; otherwise it builds an immutable holder with all the references. Fields marked
 * @Nullable are looked up without any check, so they hold null whenever the layout at hand lacks
 * that id. The holder keeps the references only and sets no listeners or content.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Each field is final and set once by the private constructor, so a binding always reflects the
 * view tree it was bound against; after re-inflation a new binding is needed.
 */
public final class BzFragmentInterstitialAdBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultCtaView adCtaView;

  @NonNull
  public final TextView adDescriptionText;

  @NonNull
  public final ImageView adIconImage;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final TickerView adTickerView;

  @NonNull
  public final TextView adTitleText;

  /**
   * Guideline and Space fields like this one are optional: bind fetches them without a check, so
   * each may be null and must be tested before use.
   */
  @Nullable
  public final Guideline bottomPadding;

  /**
   * Declared as plain View rather than a subclass, so code that needs a more specific type must
   * cast it itself.
   */
  @NonNull
  public final View cardView;

  @Nullable
  public final Space closeButtonSpace;

  @NonNull
  public final TextView comparePriceButton;

  /**
   * cpsDescription is the only optional TextView; the price and discount texts around it are
   * required and never null once bind returns.
   */
  @Nullable
  public final TextView cpsDescription;

  /**
   * Also typed as plain View; it is required, so bind fails if the layout lacks cpsLayout.
   */
  @NonNull
  public final View cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @NonNull
  public final TextView discountPercentageText;

  @NonNull
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @NonNull
  public final AppCompatImageView interstitialAdCloseButton;

  @NonNull
  public final AppCompatImageView interstitialAdInquiryButton;

  @NonNull
  public final ConstraintLayout interstitialAdLayout;

  @Nullable
  public final Guideline leftMargin;

  @Nullable
  public final Guideline leftPadding;

  @NonNull
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  /**
   * The media view container and its wrapper are optional, so among the media-related fields only
   * adMediaView is guaranteed non-null.
   */
  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Space mediaViewRightMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  @Nullable
  public final Guideline rightMargin;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Private so that bind is the only way in; it stores each reference as given and does no
   * checking of its own, relying on bind for the non-null guarantees.
   */
  private BzFragmentInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultCtaView adCtaView, @NonNull TextView adDescriptionText,
      @NonNull ImageView adIconImage, @NonNull MediaView adMediaView,
      @NonNull TickerView adTickerView, @NonNull TextView adTitleText,
      @Nullable Guideline bottomPadding, @NonNull View cardView, @Nullable Space closeButtonSpace,
      @NonNull TextView comparePriceButton, @Nullable TextView cpsDescription,
      @NonNull View cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @NonNull TextView discountPercentageText, @NonNull TextView discountedPriceText,
      @Nullable Space imageTitleSpace, @Nullable Guideline inquiryTopPadding,
      @NonNull AppCompatImageView interstitialAdCloseButton,
      @NonNull AppCompatImageView interstitialAdInquiryButton,
      @NonNull ConstraintLayout interstitialAdLayout, @Nullable Guideline leftMargin,
      @Nullable Guideline leftPadding, @NonNull LinearLayout linkViewContainer,
      @Nullable Guideline mediaViewBottomMargin, @Nullable CardView mediaViewContainer,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Space mediaViewRightMargin, @Nullable Guideline mediaViewTopMargin,
      @NonNull NativeAdView nativeAdView, @NonNull TextView originalPriceText,
      @Nullable LinearLayout priceLayout, @Nullable Guideline rightMargin,
      @Nullable Guideline rightPadding, @Nullable Space titleDescriptionSpace,
      @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.cardView = cardView;
    this.closeButtonSpace = closeButtonSpace;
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
    this.interstitialAdLayout = interstitialAdLayout;
    this.leftMargin = leftMargin;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainer = mediaViewContainer;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewRightMargin = mediaViewRightMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.nativeAdView = nativeAdView;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
    this.rightMargin = rightMargin;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout because of the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the inflater has no container
   * type from which to build layout params for the root.
   */
  @NonNull
  public static BzFragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps it detached so the add below happens only on request.
    View root = inflater.inflate(R.layout.bz_fragment_interstitial_ad, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere; lookups use findViewById, which searches
   * rootView and all its descendants and returns the first match for each id.
   */
  @NonNull
  public static BzFragmentInterstitialAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Required lookups run in the order below, so when several are absent only the first is
    // reported; for example, a layout lacking both ad_title_text and card_view fails naming
    // ad_title_text.
    missingId: {
      id = R.id.ad_cta_view;
      // findViewById is generic here, so the assignment casts to DefaultCtaView; a view with this
      // id but another type throws ClassCastException rather than breaking out.
      DefaultCtaView adCtaView = rootView.findViewById(id);
      if (adCtaView == null) {
        break missingId;
      }

      id = R.id.ad_description_text;
      TextView adDescriptionText = rootView.findViewById(id);
      if (adDescriptionText == null) {
        break missingId;
      }

      id = R.id.ad_icon_image;
      ImageView adIconImage = rootView.findViewById(id);
      if (adIconImage == null) {
        break missingId;
      }

      id = R.id.ad_media_view;
      MediaView adMediaView = rootView.findViewById(id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_ticker_view;
      TickerView adTickerView = rootView.findViewById(id);
      if (adTickerView == null) {
        break missingId;
      }

      id = R.id.ad_title_text;
      TextView adTitleText = rootView.findViewById(id);
      if (adTitleText == null) {
        break missingId;
      }

      // Optional lookups such as this one skip the id assignment and the null test, so id keeps
      // the last required id and a null result is stored as is.
      Guideline bottomPadding = rootView.findViewById(R.id.bottom_padding);

      id = R.id.card_view;
      View cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      Space closeButtonSpace = rootView.findViewById(R.id.closeButtonSpace);

      id = R.id.comparePriceButton;
      TextView comparePriceButton = rootView.findViewById(id);
      if (comparePriceButton == null) {
        break missingId;
      }

      TextView cpsDescription = rootView.findViewById(R.id.cpsDescription);

      id = R.id.cpsLayout;
      View cpsLayout = rootView.findViewById(id);
      if (cpsLayout == null) {
        break missingId;
      }

      Space ctaLinkSpace = rootView.findViewById(R.id.ctaLinkSpace);

      Space ctaTopSpace = rootView.findViewById(R.id.ctaTopSpace);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = rootView.findViewById(id);
      if (discountPercentageText == null) {
        break missingId;
      }

      id = R.id.discountedPriceText;
      TextView discountedPriceText = rootView.findViewById(id);
      if (discountedPriceText == null) {
        break missingId;
      }

      Space imageTitleSpace = rootView.findViewById(R.id.imageTitleSpace);

      Guideline inquiryTopPadding = rootView.findViewById(R.id.inquiryTopPadding);

      id = R.id.interstitial_ad_close_button;
      AppCompatImageView interstitialAdCloseButton = rootView.findViewById(id);
      if (interstitialAdCloseButton == null) {
        break missingId;
      }

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = rootView.findViewById(id);
      if (interstitialAdInquiryButton == null) {
        break missingId;
      }

      id = R.id.interstitial_ad_layout;
      ConstraintLayout interstitialAdLayout = rootView.findViewById(id);
      if (interstitialAdLayout == null) {
        break missingId;
      }

      Guideline leftMargin = rootView.findViewById(R.id.left_margin);

      Guideline leftPadding = rootView.findViewById(R.id.left_padding);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = rootView.findViewById(id);
      if (linkViewContainer == null) {
        break missingId;
      }

      Guideline mediaViewBottomMargin = rootView.findViewById(R.id.media_view_bottom_margin);

      CardView mediaViewContainer = rootView.findViewById(R.id.media_view_container);

      LinearLayout mediaViewContainerWrapper = rootView.findViewById(R.id.media_view_container_wrapper);

      Guideline mediaViewLeftMargin = rootView.findViewById(R.id.media_view_left_margin);

      Space mediaViewRightMargin = rootView.findViewById(R.id.media_view_right_margin);

      Guideline mediaViewTopMargin = rootView.findViewById(R.id.media_view_top_margin);

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      LinearLayout priceLayout = rootView.findViewById(R.id.priceLayout);

      Guideline rightMargin = rootView.findViewById(R.id.right_margin);

      Guideline rightPadding = rootView.findViewById(R.id.right_padding);

      Space titleDescriptionSpace = rootView.findViewById(R.id.titleDescriptionSpace);

      Guideline topPadding = rootView.findViewById(R.id.top_padding);

      // The cast assumes the given root is a ConstraintLayout; it runs only after every required
      // lookup has passed, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new BzFragmentInterstitialAdBinding((ConstraintLayout) rootView, adCtaView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText, bottomPadding,
          cardView, closeButtonSpace, comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace,
          ctaTopSpace, discountPercentageText, discountedPriceText, imageTitleSpace,
          inquiryTopPadding, interstitialAdCloseButton, interstitialAdInquiryButton,
          interstitialAdLayout, leftMargin, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainer, mediaViewContainerWrapper,
          mediaViewLeftMargin, mediaViewRightMargin, mediaViewTopMargin, nativeAdView,
          originalPriceText, priceLayout, rightMargin, rightPadding, titleDescriptionSpace,
          topPadding);
    }
    // Reached only through break, with id holding the failing required id; getResourceName turns
    // it into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that wrap bind see a missing layout view as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
