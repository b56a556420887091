/*
 * Gives typed access to the bz_view_feed_sdk_ad_new layout, whose root must be a NativeAdView. Its
 * required children are layout helpers (four Barriers and a Space), a MediaView with a
 * placeholder, a DefaultRewardView, a LinearLayout and three TextViews. inflate creates the
 * hierarchy and passes its root to bind, which resolves the children in a fixed order before
 * calling the private constructor. The first missing child produces a NullPointerException naming
 * its id. nativeAdContainerView is the root itself rather than a looked-up child.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultRewardView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BzViewFeedSdkAdNewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * The Barriers and the Space are still required by bind. Removing any of them from the layout
   * makes bind throw, even though they carry no content.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Barrier mediaViewBarrier;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  /**
   * The same NativeAdView as rootView, because bind stores the cast root in both fields.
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
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView textCta;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedSdkAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier infoBarrier, @NonNull MediaView mediaView,
      @NonNull Barrier mediaViewBarrier, @NonNull ImageView mediaViewPlaceHolder,
      @NonNull NativeAdView nativeAdContainerView, @NonNull DefaultRewardView rewardView,
      @NonNull Barrier rightBarrier, @NonNull Space rightSpace,
      @NonNull LinearLayout sponsoredLayout, @NonNull TextView textCta,
      @NonNull TextView textSeparator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.infoBarrier = infoBarrier;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.rewardView = rewardView;
    this.rightBarrier = rightBarrier;
    this.rightSpace = rightSpace;
    this.sponsoredLayout = sponsoredLayout;
    this.textCta = textCta;
    this.textSeparator = textSeparator;
    this.textTitle = textTitle;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. Passing parent still lets the
    // root take layout parameters from it. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bz_view_feed_sdk_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedSdkAdNewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one error path through the labeled break, and id always holds the id
    // being tried. For example, if rewardView and textCta are both absent, the five earlier
    // lookups pass and the message names R.id.rewardView only.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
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

      // Taken from the root by cast. A root that is not a NativeAdView throws ClassCastException
      // here, after the first five lookups and before the remaining seven.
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

      id = R.id.sponsoredLayout;
      LinearLayout sponsoredLayout = rootView.findViewById(id);
      if (sponsoredLayout == null) {
        break missingId;
      }

      id = R.id.textCta;
      TextView textCta = rootView.findViewById(id);
      if (textCta == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = rootView.findViewById(id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point, since any null lookup left the block before
      // reaching the constructor.
      return new BzViewFeedSdkAdNewBinding((NativeAdView) rootView, bottomBarrier, infoBarrier,
          mediaView, mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, rewardView,
          rightBarrier, rightSpace, sponsoredLayout, textCta, textSeparator, textTitle);
    }
    // Reached only after a break. getResourceName converts the id still held in id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
