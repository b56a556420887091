/*
 * Binds activity_history_detail. Its views are a RecyclerView with an included empty-state layout,
 * a point row made of a LinearLayout with point and total-point TextViews, two tab labels with a
 * tab image, a vote icon and an included top navigation bar. inflate produces the root and passes
 * it to bind. bind walks the ten IDs in declaration order, wraps the two includes in their nested
 * bindings, and returns an instance only when every lookup succeeds; otherwise it throws, naming
 * the first missing view.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopNaviBinding includeTopNavi;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Parameters follow the field declaration order; several share the types ImageView or TextView,
   * so an argument mix-up would compile without error and only misassign fields.
   */
  private ActivityHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopNaviBinding includeTopNavi, @NonNull ImageView ivTab,
      @NonNull ImageView ivVoteIcon, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LinearLayout layoutPoint, @NonNull RecyclerView list, @NonNull TextView tvPoint,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.includeTopNavi = includeTopNavi;
    this.ivTab = ivTab;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutPoint = layoutPoint;
    this.list = list;
    this.tvPoint = tvPoint;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The ten lookups are strictly sequential; after the first null no further IDs are examined.
    missingId: {
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // The navigation include is wrapped right after its lookup, so includeTopNavi exposes the
      // views inside the include rather than its root.
      LayoutTopNaviBinding binding_includeTopNavi = LayoutTopNaviBinding.bind(includeTopNavi);

      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty-state include is likewise wrapped, giving layoutEmpty access to the views inside
      // the empty-state layout.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // The constructor is reached only after all ten checks pass; the root cast requires the
      // inflated layout's root to be a LinearLayout.
      return new ActivityHistoryDetailBinding((LinearLayout) rootView, binding_includeTopNavi,
          ivTab, ivVoteIcon, binding_layoutEmpty, layoutPoint, list, tvPoint, tvTab1, tvTab2,
          tvTotalPoint);
    }
    // For example, with tv_tab2 absent but everything before it present, id stays R.id.tv_tab2 and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
