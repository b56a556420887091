/*
 * Wraps the item_main_section_event layout: a LinearLayout root with an ImageView, a FrameLayout
 * and a TextView resolved by id. The inflate overloads build the view tree and pass it to bind.
 * bind checks the three ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ItemMainSectionEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemMainSectionEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull FrameLayout layoutFrame, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutFrame = layoutFrame;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached returns the layout root itself, which bind casts; addView attaches it
   * only when attachToParent is true and then needs parent to be non-null.
   */
  @NonNull
  public static ItemMainSectionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with iv_image present but layout_frame absent, id is left at layout_frame, the
   * message names it, and tv_section_title is never searched.
   */
  @NonNull
  public static ItemMainSectionEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      // The generic result is cast to FrameLayout on assignment; a view with this id of another
      // class throws ClassCastException here.
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemMainSectionEventBinding((LinearLayout) rootView, ivImage, layoutFrame,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
