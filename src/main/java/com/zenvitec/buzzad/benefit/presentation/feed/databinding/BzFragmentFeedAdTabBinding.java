/*
 * Binds the ad tab fragment layout, whose root is a FrameLayout, to typed fields. inflate builds
 * the tree from bz_fragment_feed_ad_tab, and bind finds the error frame, the RecyclerView list and
 * the loading progress bar by id, in that order. The first missing one ends the search with a
 * NullPointerException naming its id. tabContainer is not looked up: it is the root itself, so
 * tabContainer and getRoot() return the same FrameLayout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFragmentFeedAdTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout feedErrorViewFrame;

  @NonNull
  public final RecyclerView feedListView;

  @NonNull
  public final ProgressBar feedLoadingView;

  @NonNull
  public final FrameLayout tabContainer;

  private BzFragmentFeedAdTabBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout feedErrorViewFrame, @NonNull RecyclerView feedListView,
      @NonNull ProgressBar feedLoadingView, @NonNull FrameLayout tabContainer) {
    this.rootLayout = rootLayout;
    this.feedErrorViewFrame = feedErrorViewFrame;
    this.feedListView = feedListView;
    this.feedLoadingView = feedLoadingView;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BzFragmentFeedAdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentFeedAdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind gets the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bz_fragment_feed_ad_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentFeedAdTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if feedListView is missing, id is R.id.feedListView at the break, and
    // feedLoadingView is never searched.
    missingId: {
      id = R.id.feedErrorViewFrame;
      FrameLayout feedErrorViewFrame = rootView.findViewById(id);
      if (feedErrorViewFrame == null) {
        break missingId;
      }

      id = R.id.feedListView;
      RecyclerView feedListView = rootView.findViewById(id);
      if (feedListView == null) {
        break missingId;
      }

      id = R.id.feedLoadingView;
      ProgressBar feedLoadingView = rootView.findViewById(id);
      if (feedLoadingView == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout tabContainer = (FrameLayout) rootView;

      return new BzFragmentFeedAdTabBinding((FrameLayout) rootView, feedErrorViewFrame,
          feedListView, feedLoadingView, tabContainer);
    }
    // The message holds the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
