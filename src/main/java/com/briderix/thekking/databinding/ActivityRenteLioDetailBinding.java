/*
 * Binds the view tree inflated from activity_birth_vote_detail: a banner ImageView, a vote icon, a
 * ScrollView and five TextViews for contents, date, goal, location and name. inflate produces the
 * root and passes it to bind. bind resolves the eight IDs in order and stops at the first one
 * missing. No included layouts are involved, so every public field holds a view found directly
 * under the root.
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

public final class ActivityRenteLioDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private ActivityRenteLioDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivVoteIcon, @NonNull ScrollView layoutScroll,
      @NonNull TextView tvContents, @NonNull TextView tvDate, @NonNull TextView tvGoal,
      @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutScroll = layoutScroll;
    this.tvContents = tvContents;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenteLioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenteLioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind never checks which resource produced the view; it only needs the eight IDs under a
    // LinearLayout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_birth_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenteLioDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the single view that
    // was not found.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      // The generic lookup casts to ScrollView; a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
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

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All eight arguments are non-null by this point; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRenteLioDetailBinding((LinearLayout) rootView, ivBanner, ivVoteIcon,
          layoutScroll, tvContents, tvDate, tvGoal, tvLocation, tvName);
    }
    // For example, with iv_banner missing the block exits at the first check, and the message
    // names iv_banner even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
