/*
 * Wraps the item_levelup_guide layout, whose root must be a LinearLayout, and exposes six of its
 * descendants: two ImageViews, a nested LinearLayout and three TextViews. Each inflate path runs
 * through bind, which resolves the six ids in a fixed order. It throws a NullPointerException
 * naming the first id not found, so the constructor only ever receives found views.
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

public final class ItemLevelupGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReward;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final LinearLayout layoutTv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemLevelupGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnReward,
      @NonNull ImageView ivLv, @NonNull LinearLayout layoutTv1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.ivLv = ivLv;
    this.layoutTv1 = layoutTv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for its layout params. Inflating with attachToRoot
   * true would return parent instead of the layout root and break the cast in bind, so attaching
   * is a separate addView.
   */
  @NonNull
  public static ItemLevelupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_levelup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_reward, iv_lv, layout_tv_1, tv_1, tv_2, tv_3. For example, with tv_1 and
   * tv_3 both absent, id still holds tv_1 when the block is left, so only tv_1 is reported.
   */
  @NonNull
  public static ItemLevelupGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_reward;
      ImageView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.iv_lv;
      ImageView ivLv = ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.layout_tv_1;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another type throws ClassCastException here rather than returning
      // null.
      LinearLayout layoutTv1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ItemLevelupGuideBinding((LinearLayout) rootView, btnReward, ivLv, layoutTv1, tv1,
          tv2, tv3);
    }
    // getResourceName turns the int id back into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
