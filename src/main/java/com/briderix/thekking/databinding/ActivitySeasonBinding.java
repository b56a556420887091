/*
 * Binds the season screen layout to typed fields: a top bar bound through
 * LayoutTopTitleNaviBinding, an image with its frames, a RecyclerView, a CustomSwipeRefreshLayout
 * and three text views. inflate builds the tree from R.layout.activity_season and hands it to
 * bind. bind looks up all ten views in a fixed order and constructs the binding only if each one
 * is found; otherwise it throws with the resource name of the first missing ID.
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

public final class ActivitySeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopTitleNaviBinding includeTopNavi;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final FrameLayout layoutTopFrame;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as the app's CustomSwipeRefreshLayout, so the view with ID swipe must be that class for
   * the assignment from findChildViewById to hold.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvEdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private constructor: instances come only from bind, after every lookup has passed.
   */
  private ActivitySeasonBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopTitleNaviBinding includeTopNavi, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutFrame, @NonNull FrameLayout layoutImage,
      @NonNull FrameLayout layoutTopFrame, @NonNull RecyclerView list,
      @NonNull CustomSwipeRefreshLayout swipe, @NonNull TextView tvEdate, @NonNull TextView tvName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.includeTopNavi = includeTopNavi;
    this.ivImage = ivImage;
    this.layoutFrame = layoutFrame;
    this.layoutImage = layoutImage;
    this.layoutTopFrame = layoutTopFrame;
    this.list = list;
    this.swipe = swipe;
    this.tvEdate = tvEdate;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, supplies layout parameters, and
    // attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.activity_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null breaks out with id still holding that view's
    // ID.
    missingId: {
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // The include is bound before the other lookups, so any ID missing inside it is reported
      // ahead of a missing view later in this list.
      LayoutTopTitleNaviBinding binding_includeTopNavi = LayoutTopTitleNaviBinding.bind(includeTopNavi);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_top_frame;
      FrameLayout layoutTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFrame == null) {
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

      id = R.id.tv_edate;
      TextView tvEdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEdate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All ten views were found; the cast requires a LinearLayout root.
      return new ActivitySeasonBinding((LinearLayout) rootView, binding_includeTopNavi, ivImage,
          layoutFrame, layoutImage, layoutTopFrame, list, swipe, tvEdate, tvName, tvTotal);
    }
    // Resolves the failed numeric ID to a name such as package:id/tv_total for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
