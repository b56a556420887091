/*
 * Holds typed references to the views of the bz_view_feed_shopping_ad_new layout, whose root is a
 * NativeAdView. These are fifteen public fields, one of which is the root itself. The two inflate
 * methods inflate the layout and hand the root to bind, and bind can also be called on an existing
 * view. bind looks up the fourteen children by id in a fixed order and then builds the binding
 * through the private constructor. A binding therefore exists only when all the views are present,
 * and otherwise bind throws naming the first missing id.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultRewardView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewFeedShoppingAdNewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as ConstraintLayout rather than as a text or button view, so code that reaches it must
   * treat it as a layout container.
   */
  @NonNull
  public final ConstraintLayout comparePriceButton;

  @NonNull
  public final ImageView comparePriceIcon;

  @NonNull
  public final TextView comparePriceText;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Barrier mediaViewBarrier;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  /**
   * This is the same object as the private root; it is exposed both here and through getRoot.
   */
  @NonNull
  public final NativeAdView nativeAdContainerView;

  @NonNull
  public final DefaultRewardView rewardView;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView textDiscountRatio;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textPrice;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private BzViewFeedShoppingAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout comparePriceButton,
      @NonNull ImageView comparePriceIcon, @NonNull TextView comparePriceText,
      @NonNull Barrier infoBarrier, @NonNull MediaView mediaView,
      @NonNull Barrier mediaViewBarrier, @NonNull ImageView mediaViewPlaceHolder,
      @NonNull NativeAdView nativeAdContainerView, @NonNull DefaultRewardView rewardView,
      @NonNull Barrier rightBarrier, @NonNull Space rightSpace,
      @NonNull TextView textDiscountRatio, @NonNull TextView textOriginalPrice,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.comparePriceButton = comparePriceButton;
    this.comparePriceIcon = comparePriceIcon;
    this.comparePriceText = comparePriceText;
    this.infoBarrier = infoBarrier;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.rewardView = rewardView;
    this.rightBarrier = rightBarrier;
    this.rightSpace = rightSpace;
    this.textDiscountRatio = textDiscountRatio;
    this.textOriginalPrice = textOriginalPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.bz_view_feed_shopping_ad_new, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair attaching
    // with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedShoppingAdNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; the order of the steps decides which id is reported when several are missing.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      ConstraintLayout comparePriceButton = rootView.findViewById(id);
      if (comparePriceButton == null) {
        break missingId;
      }

      id = R.id.comparePriceIcon;
      ImageView comparePriceIcon = rootView.findViewById(id);
      if (comparePriceIcon == null) {
        break missingId;
      }

      id = R.id.comparePriceText;
      TextView comparePriceText = rootView.findViewById(id);
      if (comparePriceText == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      Barrier infoBarrier = rootView.findViewById(id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaViewBarrier;
      Barrier mediaViewBarrier = rootView.findViewById(id);
      if (mediaViewBarrier == null) {
        break missingId;
      }

      id = R.id.mediaViewPlaceHolder;
      ImageView mediaViewPlaceHolder = rootView.findViewById(id);
      if (mediaViewPlaceHolder == null) {
        break missingId;
      }

      // This step needs no lookup and no id update because the container is the root itself. Later
      // steps set id again before they look anything up, so a failure after this point still
      // reports the correct view.
      NativeAdView nativeAdContainerView = (NativeAdView) rootView;

      id = R.id.rewardView;
      DefaultRewardView rewardView = rootView.findViewById(id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.textDiscountRatio;
      TextView textDiscountRatio = rootView.findViewById(id);
      if (textDiscountRatio == null) {
        break missingId;
      }

      id = R.id.textOriginalPrice;
      TextView textOriginalPrice = rootView.findViewById(id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast twice, for the private root and for nativeAdContainerView; both refer to
      // the same view, and a root of another type fails here with a ClassCastException.
      return new BzViewFeedShoppingAdNewBinding((NativeAdView) rootView, bottomBarrier,
          comparePriceButton, comparePriceIcon, comparePriceText, infoBarrier, mediaView,
          mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, rewardView, rightBarrier,
          rightSpace, textDiscountRatio, textOriginalPrice, textPrice);
    }
    // The numeric id is resolved to its full resource name so the exception states which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
