/*
 * Binds the views of the vote screen layout, including a ViewPager and a DotsIndicator, to typed,
 * non-null fields. The inflate methods inflate the layout without attaching, optionally add it to
 * a parent, and then pass the root to bind. bind resolves ten ids in a fixed order and wraps the
 * top navigation view in a LayoutTopTitleNaviBinding. It constructs the binding only when every id
 * is found. A missing id ends the scan with a NullPointerException that names it.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.make.dots.dotsindicator.DotsIndicator;
import com.briderix.thekking.R;

/**
 * getRoot hands back the LinearLayout root; the remaining views are exposed as public final fields
 * set once in the constructor.
 */
public final class ActivityVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutTopFrame;

  /**
   * A nested binding for layout_top_navi, giving access to the views inside that layout.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding layoutTopNavi;

  @NonNull
  public final FrameLayout layoutTopTab;

  @NonNull
  public final ViewPager rankingPager;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views whose lookups
   * returned non-null.
   */
  private ActivityVoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivVoteIcon,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutTopFrame,
      @NonNull LayoutTopTitleNaviBinding layoutTopNavi, @NonNull FrameLayout layoutTopTab,
      @NonNull ViewPager rankingPager, @NonNull TextView tvPoint, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dotsIndicator = dotsIndicator;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutPoint = layoutPoint;
    this.layoutTopFrame = layoutTopFrame;
    this.layoutTopNavi = layoutTopNavi;
    this.layoutTopTab = layoutTopTab;
    this.rankingPager = rankingPager;
    this.tvPoint = tvPoint;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout's root, not the parent; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block and lands on the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      // The variable's declared type fixes the class expected under this id, so a view of another
      // class causes a ClassCastException instead of a null.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_top_frame;
      LinearLayout layoutTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFrame == null) {
        break missingId;
      }

      id = R.id.layout_top_navi;
      View layoutTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNavi == null) {
        break missingId;
      }
      // Bound immediately after it is found, ahead of layout_top_tab, ranking_pager, tv_point and
      // tv_sub_title.
      LayoutTopTitleNaviBinding binding_layoutTopNavi = LayoutTopTitleNaviBinding.bind(layoutTopNavi);

      id = R.id.layout_top_tab;
      FrameLayout layoutTopTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTab == null) {
        break missingId;
      }

      id = R.id.ranking_pager;
      ViewPager rankingPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingPager == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityVoteBinding((LinearLayout) rootView, btnSearch, dotsIndicator, ivVoteIcon,
          layoutPoint, layoutTopFrame, binding_layoutTopNavi, layoutTopTab, rankingPager, tvPoint,
          tvSubTitle);
    }
    // Resolves the failing id to its full name, for example
    // com.briderix.thekking:id/ranking_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
