/*
 * Gives typed access to the image and name views of an item_rente_lio_top_ranker view tree. The
 * inflate overloads create the tree and call bind, which finds both children by id. bind returns a
 * binding only if both are present and otherwise throws, naming the first one missing.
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
 * Binds item_rente_lio_top_ranker: a LinearLayout root with iv_image, tv_name, all required.
 */
public final class ItemRenteLioTopRankerBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts to that type; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so every instance is built by bind with non-null views.
   */
  private ItemRenteLioTopRankerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenteLioTopRankerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenteLioTopRankerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches, not the
    // parent. Attaching is done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rente_lio_top_ranker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenteLioTopRankerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // Lookups run in the order iv_image, then tv_name. If both are absent, only iv_image is
    // reported, because the break fires on the first failure.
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

      return new ItemRenteLioTopRankerBinding((LinearLayout) rootView, ivImage, tvName);
    }
    // The message carries the resolved resource name of id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
