/*
 * Binds the full-screen feed activity layout to typed fields: inflate builds the tree from
 * bz_feed_fullscreen_activity and hands the root to bind. bind finds the feed container, fragment
 * container, progress bar and toolbar frame by id, in that order. The first missing id stops the
 * search and is reported by resource name in a NullPointerException. Otherwise the four views and
 * the root, cast to ConstraintLayout, go into final fields.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFeedFullscreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout toolbarLayout;

  private BzFeedFullscreenActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout feedContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout toolbarLayout) {
    this.rootLayout = rootLayout;
    this.feedContainer = feedContainer;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BzFeedFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFeedFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below so that bind gets
    // the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bz_feed_fullscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFeedFullscreenActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before searching. So if fragmentContainer is absent, the break leaves id
    // at R.id.fragmentContainer and toolbarLayout is never looked up.
    missingId: {
      id = R.id.feedContainer;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BzFeedFullscreenActivityBinding((ConstraintLayout) rootView, feedContainer,
          fragmentContainer, progressBar, toolbarLayout);
    }
    // getResourceName turns the id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
