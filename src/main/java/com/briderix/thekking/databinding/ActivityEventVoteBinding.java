/*
 * Binds the activity_event_vote layout, whose required views are two LinearLayouts, a tab
 * FrameLayout, a RecyclerView, a CustomSwipeRefreshLayout, a subtitle TextView and an included
 * title navigation bar. Both inflate overloads create the tree and delegate to bind. bind looks up
 * the seven IDs in declaration order and stops at the first one that is absent. The included
 * navigation view is wrapped in a LayoutTopTitleNaviBinding before construction, so callers reach
 * the views inside it through that nested binding rather than through a raw View.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout;

public final class ActivityEventVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutTopFrame;

  @NonNull
  public final LayoutTopTitleNaviBinding layoutTopNavi;

  @NonNull
  public final FrameLayout layoutTopTab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityEventVoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFrame, @NonNull LinearLayout layoutTopFrame,
      @NonNull LayoutTopTitleNaviBinding layoutTopNavi, @NonNull FrameLayout layoutTopTab,
      @NonNull RecyclerView list, @NonNull CustomSwipeRefreshLayout swipe,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.layoutTopFrame = layoutTopFrame;
    this.layoutTopNavi = layoutTopNavi;
    this.layoutTopTab = layoutTopTab;
    this.list = list;
    this.swipe = swipe;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the returned root themselves; it never touches
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must search; attaching, if requested, happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_event_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several views are missing only the first one, for example
    // layout_frame, is named in the exception.
    missingId: {
      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_top_frame;
      LinearLayout layoutTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFrame == null) {
        break missingId;
      }

      id = R.id.layout_top_navi;
      // The include's root is fetched as a plain View and only then passed to the nested binding,
      // whose own fields cover the views inside the include.
      View layoutTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNavi == null) {
        break missingId;
      }
      LayoutTopTitleNaviBinding binding_layoutTopNavi = LayoutTopTitleNaviBinding.bind(layoutTopNavi
          );

      id = R.id.layout_top_tab;
      FrameLayout layoutTopTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The generic lookup casts to whatever type is assigned; if the view with this ID is some
      // other class, a ClassCastException is thrown instead of the missing-view message.
      CustomSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The constructor runs only after all seven checks pass, so none of its arguments can be
      // null; the root cast assumes a LinearLayout root.
      return new ActivityEventVoteBinding((LinearLayout) rootView, layoutFrame, layoutTopFrame,
          binding_layoutTopNavi, layoutTopTab, list, swipe, tvSubTitle);
    }
    // id holds whichever ID was assigned last before the break, which is exactly the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
