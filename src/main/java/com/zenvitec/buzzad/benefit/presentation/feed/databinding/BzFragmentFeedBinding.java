/*
 * Binds the main feed fragment layout to typed fields: inflate builds the tree from
 * bz_fragment_feed and hands its root to bind. bind finds eight views by id: the app bar, two
 * header layouts, notification frame, tab layout, FeedViewPager, OptInAndShowPopButton and padding
 * view. The search runs in that fixed order and stops at the first missing id, which is reported
 * by resource name in a NullPointerException. So a holder exists only with every field set.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButton;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BzFragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final RelativeLayout feedFirstHeaderLayout;

  @NonNull
  public final FrameLayout feedNotificationLayout;

  @NonNull
  public final RelativeLayout feedSecondHeaderLayout;

  @NonNull
  public final TabLayout feedTabLayout;

  @NonNull
  public final FeedViewPager feedViewPager;

  @NonNull
  public final OptInAndShowPopButton optInAndShowPopButton;

  /**
   * Typed as plain View, so a view of any class under this id passes the assignment.
   */
  @NonNull
  public final View paddingView;

  /**
   * Several parameters share a type, such as the two RelativeLayout headers, so swapping them in
   * the call at the end of bind would compile but bind the wrong views.
   */
  private BzFragmentFeedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout feedAppBarLayout, @NonNull RelativeLayout feedFirstHeaderLayout,
      @NonNull FrameLayout feedNotificationLayout,
      @NonNull RelativeLayout feedSecondHeaderLayout, @NonNull TabLayout feedTabLayout,
      @NonNull FeedViewPager feedViewPager, @NonNull OptInAndShowPopButton optInAndShowPopButton,
      @NonNull View paddingView) {
    this.rootLayout = rootLayout;
    this.feedAppBarLayout = feedAppBarLayout;
    this.feedFirstHeaderLayout = feedFirstHeaderLayout;
    this.feedNotificationLayout = feedNotificationLayout;
    this.feedSecondHeaderLayout = feedSecondHeaderLayout;
    this.feedTabLayout = feedTabLayout;
    this.feedViewPager = feedViewPager;
    this.optInAndShowPopButton = optInAndShowPopButton;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BzFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag to the inflater is false, so the call returns the layout root. A parent is
    // needed only for layout params, unless attachToParent is true, when addView needs it
    // non-null.
    View root = inflater.inflate(R.layout.bz_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentFeedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before every lookup, so a break leaves it naming the first view not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.feedAppBarLayout;
      AppBarLayout feedAppBarLayout = rootView.findViewById(id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.feedFirstHeaderLayout;
      RelativeLayout feedFirstHeaderLayout = rootView.findViewById(id);
      if (feedFirstHeaderLayout == null) {
        break missingId;
      }

      id = R.id.feedNotificationLayout;
      FrameLayout feedNotificationLayout = rootView.findViewById(id);
      if (feedNotificationLayout == null) {
        break missingId;
      }

      id = R.id.feedSecondHeaderLayout;
      RelativeLayout feedSecondHeaderLayout = rootView.findViewById(id);
      if (feedSecondHeaderLayout == null) {
        break missingId;
      }

      id = R.id.feedTabLayout;
      TabLayout feedTabLayout = rootView.findViewById(id);
      if (feedTabLayout == null) {
        break missingId;
      }

      id = R.id.feedViewPager;
      // findViewById casts to the declared type on assignment, so a view under this id that is not
      // a FeedViewPager throws ClassCastException instead of breaking out.
      FeedViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.optInAndShowPopButton;
      OptInAndShowPopButton optInAndShowPopButton = rootView.findViewById(id);
      if (optInAndShowPopButton == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new BzFragmentFeedBinding((ConstraintLayout) rootView, feedAppBarLayout,
          feedFirstHeaderLayout, feedNotificationLayout, feedSecondHeaderLayout, feedTabLayout,
          feedViewPager, optInAndShowPopButton, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
