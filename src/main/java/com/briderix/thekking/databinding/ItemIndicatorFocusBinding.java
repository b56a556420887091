/*
 * Binds the item_indicator_focus layout and holds on only to its root View; with no child fields
 * to look up, bind can never fail on an absent id.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.thekking.R;

public final class ItemIndicatorFocusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemIndicatorFocusBinding(@NonNull View rootView) {
    this.rootView = rootView;
   }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView afterwards only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static ItemIndicatorFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorFocusBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time; this guard throws
    // NullPointerException("rootView") instead of creating a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndicatorFocusBinding(rootView);
  }
}
