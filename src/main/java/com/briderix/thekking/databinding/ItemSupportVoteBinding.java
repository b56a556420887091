/*
 * Gives typed access to the six child views of an item_support_vote view tree: two images, a
 * progress bar and three text views. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and pass it to bind. bind finds every child by id in a fixed order and stops
 * with an exception at the first one missing, so an instance always holds six non-null views.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_support_vote: a LinearLayout root with iv_alert, iv_image, progress, tv_date,
 * tv_name, tv_per, all required.
 */
public final class ItemSupportVoteBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout because bind casts to that type; any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPer;

  /**
   * The constructor is private so that only bind, after all six lookups have succeeded, creates
   * instances.
   */
  private ItemSupportVoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlert,
      @NonNull ImageView ivImage, @NonNull ProgressBar progress, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPer) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPer = tvPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is not attached and its
    // layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, which bind searches, not the parent.
    // Attaching is done afterwards with addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_support_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportVoteBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // Example: if iv_alert, iv_image, progress and tv_date are found but tv_name is not, id is
    // R.id.tv_name at the break and tv_per is never searched.
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      return new ItemSupportVoteBinding((LinearLayout) rootView, ivAlert, ivImage, progress, tvDate,
          tvName, tvPer);
    }
    // getResourceName converts id to its package:type/entry name, so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
