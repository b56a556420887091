/*
 * Exposes the ten child views of item_rente_lio_banner, including a CardView under layout_banner
 * and a LinearLayout under layout_goal, as non-null fields beside the LinearLayout root. inflate
 * turns the layout into views and delegates to bind; bind can also wrap a root inflated elsewhere.
 * bind resolves the ids one at a time in a fixed order, from iv_alert to tv_title, and leaves the
 * labelled block at the first null. Only a full set of ten reaches the private constructor;
 * anything less ends in a NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_rente_lio_banner: a LinearLayout root with iv_alert, iv_banner, iv_vote_icon,
 * layout_banner, layout_goal, tv_date, tv_goal, tv_location, tv_status, tv_title, all required.
 */
public final class ItemRenteLioBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVoteIcon;

  /**
   * Typed as the AndroidX CardView, so callers get its card-specific methods without casting.
   */
  @NonNull
  public final CardView layoutBanner;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemRenteLioBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlert,
      @NonNull ImageView ivBanner, @NonNull ImageView ivVoteIcon, @NonNull CardView layoutBanner,
      @NonNull LinearLayout layoutGoal, @NonNull TextView tvDate, @NonNull TextView tvGoal,
      @NonNull TextView tvLocation, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivBanner = ivBanner;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutBanner = layoutBanner;
    this.layoutGoal = layoutGoal;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenteLioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenteLioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attachToRoot false means the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_rente_lio_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenteLioBannerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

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

      id = R.id.layout_banner;
      // Lookups are generic, so each assignment fixes the expected widget type; a non-CardView
      // under layout_banner throws ClassCastException here.
      CardView layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eleven references, root plus ten children, are passed in the same order as the
      // constructor's parameter list.
      return new ItemRenteLioBannerBinding((LinearLayout) rootView, ivAlert, ivBanner, ivVoteIcon,
          layoutBanner, layoutGoal, tvDate, tvGoal, tvLocation, tvStatus, tvTitle);
    }
    // Example: with tv_goal and tv_title both absent, six lookups succeed, the seventh breaks with
    // id equal to R.id.tv_goal, and tv_title is never searched, so only tv_goal is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
