/*
 * Binds the item_list_select_box layout: a LinearLayout root with a single Button found by id.
 * Both inflate overloads end in bind, so a binding exists only when that Button was found.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * A view binding class for the layout {@code item_list_select_box}.
 */
public final class ItemListSelectBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Generated from the {@code @id/button} ID resource.
   */
  @NonNull
  public final Button button;

  private ItemListSelectBoxBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the new root, not parent, which
   * bind needs for its cast. attachToParent true then adds it with addView and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemListSelectBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_select_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // With a single lookup, reaching here means button was found; the cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemListSelectBoxBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
