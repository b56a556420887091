/*
 * Binds the pager item layout for interstitial ads, rooted at a NativeAdView, to typed fields.
 * inflate builds the layout without attaching it, forwards the root to bind, and attaches it to
 * the parent only when asked. Unlike the fragment binding, bind insists on the media view alone:
 * every other field is fetched without a check and may be null, so callers must test each before
 * use. The root is cast to NativeAdView, which fails for any other root type.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewInterstitialAdPagerItemBinding implements ViewBinding {
  /**
   * Root view, typed as NativeAdView; getRoot returns it, and apart from adMediaView it is the
   * only reference that is never null.
   */
  @NonNull
  private final NativeAdView rootView;

  @Nullable
  public final DefaultCtaView adCtaView;

  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  /**
   * The sole required child: bind throws if it is absent, so it is never null on a built binding.
   */
  @NonNull
  public final MediaView adMediaView;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final TextView comparePriceButton;

  /**
   * Typed as ConstraintLayout here, whereas the fragment binding holds its cpsLayout as plain
   * View; a view with this id of another type makes bind throw ClassCastException.
   */
  @Nullable
  public final ConstraintLayout cpsLayout;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final LinearLayout linkViewContainer;

  /**
   * Looked up by the id mediaViewContainer, not media_view_container as the fragment binding uses,
   * so a layout using the other spelling leaves this field null.
   */
  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  /**
   * Private: only bind constructs it, and it copies the references without checks.
   */
  private BzViewInterstitialAdPagerItemBinding(@NonNull NativeAdView rootView,
      @Nullable DefaultCtaView adCtaView, @Nullable TextView adDescriptionText,
      @Nullable ImageView adIconImage, @NonNull MediaView adMediaView,
      @Nullable TickerView adTickerView, @Nullable TextView adTitleText,
      @Nullable TextView comparePriceButton, @Nullable ConstraintLayout cpsLayout,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable AppCompatImageView interstitialAdInquiryButton,
      @Nullable LinearLayout linkViewContainer, @Nullable CardView mediaViewContainer,
      @Nullable TextView originalPriceText, @Nullable LinearLayout priceLayout) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewContainer = mediaViewContainer;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewInterstitialAdPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewInterstitialAdPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; attachToParent true adds the
    // root afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_view_interstitial_ad_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewInterstitialAdPagerItemBinding bind(@NonNull View rootView) {
    // Only the media view is required; every other view may be absent.
    int id;
    // id is assigned only for the media view lookup, so whenever the block is left through break
    // it holds R.id.ad_media_view.
    missingId: {
      DefaultCtaView adCtaView = rootView.findViewById(R.id.ad_cta_view);

      TextView adDescriptionText = rootView.findViewById(R.id.ad_description_text);

      ImageView adIconImage = rootView.findViewById(R.id.ad_icon_image);

      id = R.id.ad_media_view;
      MediaView adMediaView = rootView.findViewById(id);
      if (adMediaView == null) {
        break missingId;
      }

      TickerView adTickerView = rootView.findViewById(R.id.ad_ticker_view);

      TextView adTitleText = rootView.findViewById(R.id.ad_title_text);

      TextView comparePriceButton = rootView.findViewById(R.id.comparePriceButton);

      ConstraintLayout cpsLayout = rootView.findViewById(R.id.cpsLayout);

      TextView discountPercentageText = rootView.findViewById(R.id.discountPercentageText);

      TextView discountedPriceText = rootView.findViewById(R.id.discountedPriceText);

      AppCompatImageView interstitialAdInquiryButton = rootView.findViewById(R.id.interstitial_ad_inquiry_button);

      LinearLayout linkViewContainer = rootView.findViewById(R.id.linkViewContainer);

      CardView mediaViewContainer = rootView.findViewById(R.id.mediaViewContainer);

      TextView originalPriceText = rootView.findViewById(R.id.originalPriceText);

      LinearLayout priceLayout = rootView.findViewById(R.id.priceLayout);

      // The cast runs after the media view check, so a root that is not a NativeAdView but
      // contains a media view throws ClassCastException rather than the missing-view error.
      return new BzViewInterstitialAdPagerItemBinding((NativeAdView) rootView, adCtaView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText, comparePriceButton,
          cpsLayout, discountPercentageText, discountedPriceText, interstitialAdInquiryButton,
          linkViewContainer, mediaViewContainer, originalPriceText, priceLayout);
    }
    // The message always names the media view id, the only one that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
