/*
 * Inflates the activity_birth_vote layout and holds typed references to its views under a
 * LinearLayout root. The views are an ImageView, two TextViews, three LinearLayout or FrameLayout
 * containers besides the frame, a RecyclerView and a CustomSwipeRefreshLayout, plus two included
 * layouts wrapped in their own bindings. bind looks up eleven children in declaration order, and
 * the first one missing ends the lookup with an exception naming its resource.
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

public final class ActivityRenteLioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoteIcon;

  /**
   * Binding of an included layout rather than a plain view.
   */
  @NonNull
  public final LayoutEmptyTransparentBinding layoutEmpty;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutTopFrame;

  /**
   * Also a binding of an included layout rather than a plain view.
   */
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

  private ActivityRenteLioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoteIcon,
      @NonNull LayoutEmptyTransparentBinding layoutEmpty, @NonNull FrameLayout layoutFrame,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutTopFrame,
      @NonNull LayoutTopTitleNaviBinding layoutTopNavi, @NonNull FrameLayout layoutTopTab,
      @NonNull RecyclerView list, @NonNull CustomSwipeRefreshLayout swipe, @NonNull TextView tvPoint,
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
  public static ActivityRenteLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenteLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_birth_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static ActivityRenteLioBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it identifies the missing view.
    int id;
    // Each null lookup breaks out of this labeled block to the exception below; only a full set of
    // views reaches the return.
    missingId: {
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
      // The included view is wrapped in its binding only after the lookup has confirmed that it
      // exists.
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
      // The navigation include is wrapped the same way, once it has been found.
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

      // The arguments follow the constructor's parameter order, so the two included layouts are
      // passed as bindings, not as raw views.
      return new ActivityRenteLioBinding((LinearLayout) rootView, ivVoteIcon, binding_layoutEmpty,
          layoutFrame, layoutPoint, layoutTopFrame, binding_layoutTopNavi, layoutTopTab, list,
          swipe, tvPoint, tvSubTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
