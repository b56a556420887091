/*
 * Wraps a LinearLayout row built from the item_history_vr layout and exposes three of its
 * TextViews as final fields. Both inflate overloads end in bind, which looks up every required
 * child by id. It either builds the binding or throws naming the first id it could not find, so a
 * binding never holds a null view.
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

public final class ItemHistoryVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdate;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryVrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdate,
      @NonNull TextView tvPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAdate = tvAdate;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so a given parent only supplies layout params and the
   * inflater returns the layout root rather than parent. The view is then added by hand only when
   * asked; passing true needs a non-null parent.
   */
  @NonNull
  public static ItemHistoryVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order tv_adate, tv_point, tv_title. If tv_point is absent, the message names
   * tv_point's full resource name and tv_title is never looked up.
   */
  @NonNull
  public static ItemHistoryVrBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_adate;
      TextView tvAdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemHistoryVrBinding((LinearLayout) rootView, tvAdate, tvPoint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
