/*
 * Gives typed access to the child views of the bz_view_feed_article_new layout, so callers read
 * fields instead of repeating findViewById. Both inflate overloads end in bind, which looks up
 * each required child by id and passes the results to the private constructor; that constructor is
 * reached only through bind. The root must be a NativeArticleView, and nativeAdContainerView holds
 * that same root object. A missing child ends bind with a NullPointerException that names the
 * absent id, so a partly filled binding is never returned.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

public final class BzViewFeedArticleNewBinding {
  @NonNull
  private final NativeArticleView rootView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Barrier mediaViewBarrier;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  /**
   * bind assigns the cast root to both this field and rootView, so this field needs no lookup and
   * can never trigger the missing-view exception.
   */
  @NonNull
  public final NativeArticleView nativeAdContainerView;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedArticleNewBinding(@NonNull NativeArticleView rootView,
      @NonNull MediaView mediaView, @NonNull Barrier mediaViewBarrier,
      @NonNull ImageView mediaViewPlaceHolder, @NonNull NativeArticleView nativeAdContainerView,
      @NonNull TextView textChannel, @NonNull TextView textSeparator,
      @NonNull TextView textTimestamp, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.textChannel = textChannel;
    this.textSeparator = textSeparator;
    this.textTimestamp = textTimestamp;
    this.textTitle = textTitle;
  }

  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedArticleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflated layout root, not the parent, is what bind receives.
    // The parent is still passed so the root gets layout parameters from it. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bz_view_feed_article_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedArticleNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Checks run in a fixed order and only the first missing view is reported. For example,
    // if textChannel is absent, the three media lookups pass and the message names
    // R.id.textChannel.
    missingId: {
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

      // Taken by casting the root rather than by lookup. A root that is not a NativeArticleView
      // throws ClassCastException here, before the text views are checked.
      NativeArticleView nativeAdContainerView = (NativeArticleView) rootView;

      id = R.id.textChannel;
      TextView textChannel = rootView.findViewById(id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = rootView.findViewById(id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = rootView.findViewById(id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new BzViewFeedArticleNewBinding((NativeArticleView) rootView, mediaView,
          mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, textChannel, textSeparator,
          textTimestamp, textTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
