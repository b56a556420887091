/*
 * Gives callers typed, non-null handles to the three child views of the item_point_exchange layout
 * plus its LinearLayout root. Both inflate overloads funnel into bind, which resolves each child
 * by id and only then calls the private constructor, so an instance exists only when every view
 * was found. A missing view ends bind with a NullPointerException naming the resource, rather than
 * leaving a null field.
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
 * Binds item_point_exchange: a LinearLayout root with btn_menu_policy, iv_icon1, iv_icon2, all
 * required.
 */
public final class ItemPointExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMenuPolicy;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  private ItemPointExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMenuPolicy,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2) {
    this.rootView = rootView;
    this.btnMenuPolicy = btnMenuPolicy;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below, and parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_point_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointExchangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_menu_policy;
      TextView btnMenuPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPolicy == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ItemPointExchangeBinding((LinearLayout) rootView, btnMenuPolicy, ivIcon1, ivIcon2);
    }
    // Turns the failing id into its full resource name, e.g. com.briderix.thekking:id/iv_icon1
    // when btn_menu_policy was found but iv_icon1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
