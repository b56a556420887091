/*
 * Gives typed access to the image and four text views of an item_season view tree. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child in a fixed order and throws on the first one missing, so a binding only ever
 * exists with all five views set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_season: a LinearLayout root with iv_image, tv_name, tv_rank, tv_top_gap, tv_total,
 * all required.
 */
public final class ItemSeasonBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast makes a root of another type fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTopGap;

  @NonNull
  public final TextView tvTotal;

  /**
   * The constructor is private so that only bind, after every lookup has succeeded, can create an
   * instance.
   */
  private ItemSeasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvTopGap,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvTopGap = tvTopGap;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item_season root itself for bind to search.
    // parent, if given, is used only for layout parameters. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // Example: if iv_image, tv_name and tv_rank are found but tv_top_gap is missing, the break
    // leaves id at R.id.tv_top_gap and tv_total is never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_top_gap;
      TextView tvTopGap = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGap == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemSeasonBinding((LinearLayout) rootView, ivImage, tvName, tvRank, tvTopGap,
          tvTotal);
    }
    // getResourceName gives the readable package:id/name form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
