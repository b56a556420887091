/*
 * Binds the support-product layout to typed fields by the same path as the other bindings. inflate
 * builds the tree, bind finds each required child, and the private constructor stores them. Two
 * children, layout_empty and layout_top_navi, are included layouts wrapped in
 * LayoutEmptyTransparentBinding and LayoutTopTitleNaviBinding, so their inner views stay
 * reachable. Any absent child ends bind with a NullPointerException naming the missing id, so
 * callers get a complete binding or none.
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

public final class ActivitySupportProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set only in the constructor, so after bind it cannot be
   * pointed at another view.
   */
  @NonNull
  public final ImageView ivVoteIcon;

  /**
   * A nested binding for the included empty layout, not the raw included view.
   */
  @NonNull
  public final LayoutEmptyTransparentBinding layoutEmpty;

  @NonNull
  public final FrameLayout layoutFrame;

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
   * Private, so the only way to build one is through bind, after every lookup succeeded.
   */
  private ActivitySupportProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoteIcon, @NonNull LayoutEmptyTransparentBinding layoutEmpty,
      @NonNull FrameLayout layoutFrame, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutTopFrame, @NonNull LayoutTopTitleNaviBinding layoutTopNavi,
      @NonNull FrameLayout layoutTopTab, @NonNull RecyclerView list,
      @NonNull CustomSwipeRefreshLayout swipe, @NonNull TextView tvPoint,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutFrame = layoutFrame;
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
  public static ActivitySupportProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; attaching is done separately
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and the block is left on the first null. For example, a
    // layout missing only layout_frame stops here with id set to R.id.layout_frame, and no later
    // lookup runs.
    missingId: {
      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Fetched as a plain View and checked for null before it is passed to the nested binding's
      // bind.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyTransparentBinding binding_layoutEmpty = LayoutEmptyTransparentBinding.bind(layoutEmpty);

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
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
      // Wraps the included top bar so its children are reached through layoutTopNavi rather than
      // looked up again.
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

      // The view passed to bind must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivitySupportProductBinding((LinearLayout) rootView, ivVoteIcon,
          binding_layoutEmpty, layoutFrame, layoutPoint, layoutTopFrame, binding_layoutTopNavi,
          layoutTopTab, list, swipe, tvPoint, tvSubTitle);
    }
    // Builds the message from the resource name of the id that failed, so the error names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
