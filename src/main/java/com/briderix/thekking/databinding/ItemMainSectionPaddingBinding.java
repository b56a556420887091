/*
 * Binds the item_main_section_padding layout, holding only its LinearLayout root with no child
 * lookups, so bind has no absent-id case.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.thekking.R;

public final class ItemMainSectionPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMainSectionPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so it returns the layout root, not parent. addView
   * follows only when attachToParent is true and then needs parent non-null.
   */
  @NonNull
  public static ItemMainSectionPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionPaddingBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and reported as
    // NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainSectionPaddingBinding((LinearLayout) rootView);
  }
}
