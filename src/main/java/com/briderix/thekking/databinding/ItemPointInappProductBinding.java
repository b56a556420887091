/*
 * Holds typed references to the buy button, bonus container and the two text views of
 * item_point_inapp_product, alongside its LinearLayout root. Callers reach it through inflate or
 * bind; both paths end in bind, which checks all four ids in a fixed order before building the
 * object. The first missing id stops the search and is reported in a NullPointerException, so no
 * instance ever carries a null view.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_point_inapp_product: a LinearLayout root with btn_buy, layout_bonus, tv_desc,
 * tv_name, all required.
 */
public final class ItemPointInappProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final LinearLayout layoutBonus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemPointInappProductBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull LinearLayout layoutBonus, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutBonus = layoutBonus;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointInappProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointInappProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater only uses parent for layout params, and the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_point_inapp_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointInappProductBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.layout_bonus;
      // layout_bonus is typed as LinearLayout, not TextView; the generic lookup casts at this
      // assignment and throws ClassCastException if the view under that id is some other widget.
      LinearLayout layoutBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPointInappProductBinding((LinearLayout) rootView, btnBuy, layoutBonus, tvDesc,
          tvName);
    }
    // Order of checks decides the report: with both tv_desc and tv_name absent, id still holds
    // R.id.tv_desc when the break happens, so only tv_desc is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
