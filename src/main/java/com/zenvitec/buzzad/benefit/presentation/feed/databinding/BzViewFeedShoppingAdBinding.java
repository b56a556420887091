/*
 * Holds typed references to the nine child views of the bz_view_feed_shopping_ad layout, whose
 * root is a NativeAdView, so callers can reach the price texts, media and CTA views without
 * repeated lookups. Both inflate methods end in bind, and callers may also pass an already
 * inflated view to bind directly. bind resolves every child by id under the root before calling
 * the private constructor, so a returned binding never holds a null field. If any id is absent,
 * bind throws instead.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewFeedShoppingAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView comparePriceButton;

  @NonNull
  public final ConstraintLayout cpsLayout;

  @NonNull
  public final DefaultCtaView ctaView;

  @NonNull
  public final TextView discountPercentageText;

  @NonNull
  public final TextView discountedPriceText;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final CardView mediaViewContainer;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BzViewFeedShoppingAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView comparePriceButton, @NonNull ConstraintLayout cpsLayout,
      @NonNull DefaultCtaView ctaView, @NonNull TextView discountPercentageText,
      @NonNull TextView discountedPriceText, @NonNull MediaView mediaView,
      @NonNull CardView mediaViewContainer, @NonNull TextView originalPriceText,
      @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.ctaView = ctaView;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.mediaView = mediaView;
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
  public static BzViewFeedShoppingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedShoppingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, with attachment fixed at false;
    // attaching by hand below lets bind run on the inflated root rather than on the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.bz_view_feed_shopping_ad, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedShoppingAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the first missing
    // view; with comparePriceButton and priceLayout both absent, the message names
    // comparePriceButton because it is checked first.
    missingId: {
      id = R.id.comparePriceButton;
      TextView comparePriceButton = rootView.findViewById(id);
      if (comparePriceButton == null) {
        break missingId;
      }

      id = R.id.cpsLayout;
      ConstraintLayout cpsLayout = rootView.findViewById(id);
      if (cpsLayout == null) {
        break missingId;
      }

      id = R.id.ctaView;
      DefaultCtaView ctaView = rootView.findViewById(id);
      if (ctaView == null) {
        break missingId;
      }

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

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = rootView.findViewById(id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NativeAdView; any other root type fails here with a
      // ClassCastException.
      return new BzViewFeedShoppingAdBinding((NativeAdView) rootView, comparePriceButton,
          cpsLayout, ctaView, discountPercentageText, discountedPriceText, mediaView,
          mediaViewContainer, originalPriceText, priceLayout);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
