/*
 * Binds the views of the vote detail layout to typed, non-null fields: a top navigation binding, a
 * banner image, a scroll view and three TextViews. The inflate methods inflate without attaching
 * and then call bind, which can also be used directly on an existing root. bind checks the
 * included navigation layout first, then the remaining five ids. It constructs the binding only if
 * all are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityVoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named includeTopNavi to follow the id include_top_navi; other bindings here use
   * layout_top_navi for the same binding type.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding includeTopNavi;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after each argument's lookup returned non-null.
   */
  private ActivityVoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopTitleNaviBinding includeTopNavi, @NonNull ImageView ivBanner,
      @NonNull ScrollView layoutScroll, @NonNull TextView tvContents, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.includeTopNavi = includeTopNavi;
    this.ivBanner = ivBanner;
    this.layoutScroll = layoutScroll;
    this.tvContents = tvContents;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vote_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // Because the include is the first id checked, its binding is built before any other view of
      // this layout is looked up.
      LayoutTopTitleNaviBinding binding_includeTopNavi = LayoutTopTitleNaviBinding.bind(includeTopNavi);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivityVoteDetailBinding((LinearLayout) rootView, binding_includeTopNavi, ivBanner,
          layoutScroll, tvContents, tvDate, tvName);
    }
    // Converts the failing id to a readable name such as com.briderix.thekking:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
