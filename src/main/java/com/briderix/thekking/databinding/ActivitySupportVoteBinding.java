/*
 * Binds the support-vote layout to typed fields. inflate builds the view tree, bind resolves each
 * required child in a fixed order, and the private constructor stores them. Three children are
 * included layouts: include_layout_tab, layout_empty and layout_top_navi. Each is wrapped in its
 * own binding class so its inner views stay reachable. If any child is absent, bind throws a
 * NullPointerException naming that id, so a binding holds either all twelve children or is never
 * created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout;

public final class ActivitySupportVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; btnWrite is an ImageView
   * rather than a Button.
   */
  @NonNull
  public final ImageView btnWrite;

  /**
   * A nested binding for the included tab layout, giving typed access to its children.
   */
  @NonNull
  public final LayoutTabBinding includeLayoutTab;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final LayoutEmptyTransparentBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutPoint;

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
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so instances only come from bind, after every lookup has returned non-null.
   */
  private ActivitySupportVoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnWrite,
      @NonNull LayoutTabBinding includeLayoutTab, @NonNull ImageView ivVoteIcon,
      @NonNull LayoutEmptyTransparentBinding layoutEmpty, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutTopFrame, @NonNull LayoutTopTitleNaviBinding layoutTopNavi,
      @NonNull FrameLayout layoutTopTab, @NonNull RecyclerView list,
      @NonNull CustomSwipeRefreshLayout swipe, @NonNull TextView tvPoint,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnWrite = btnWrite;
    this.includeLayoutTab = includeLayoutTab;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutPoint = layoutPoint;
    this.layoutTopFrame = layoutTopFrame;
    this.layoutTopNavi = layoutTopNavi;
    this.layoutTopTab = layoutTopTab;
    this.list = list;
    this.swipe = swipe;
    this.tvPoint = tvPoint;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; when
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportVoteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id, looks the view up and breaks on null, so only the first missing view is
    // reported. If btn_write exists but include_layout_tab does not, id ends as
    // R.id.include_layout_tab and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_write;
      ImageView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.include_layout_tab;
      // Fetched as a plain View and null-checked before being passed to LayoutTabBinding.bind.
      View includeLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTab == null) {
        break missingId;
      }
      LayoutTabBinding binding_includeLayoutTab = LayoutTabBinding.bind(includeLayoutTab);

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
      // The empty-state include is wrapped only after its null check, like the other included
      // layouts.
      LayoutEmptyTransparentBinding binding_layoutEmpty = LayoutEmptyTransparentBinding.bind(layoutEmpty);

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
      // Wraps the included top bar so its children are reached through layoutTopNavi.
      LayoutTopTitleNaviBinding binding_layoutTopNavi = LayoutTopTitleNaviBinding.bind(layoutTopNavi);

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
      CustomSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivitySupportVoteBinding((LinearLayout) rootView, btnWrite,
          binding_includeLayoutTab, ivVoteIcon, binding_layoutEmpty, layoutPoint, layoutTopFrame,
          binding_layoutTopNavi, layoutTopTab, list, swipe, tvPoint, tvSubTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
