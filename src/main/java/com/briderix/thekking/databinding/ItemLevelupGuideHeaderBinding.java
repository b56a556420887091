/*
 * Binds the item_levelup_guide_header layout, exposing only its LinearLayout root and no children.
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

public final class ItemLevelupGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLevelupGuideHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelupGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the returned view the layout's own root rather than parent.
   * addView then attaches it only on request and needs a non-null parent.
   */
  @NonNull
  public static ItemLevelupGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_levelup_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelupGuideHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null argument with NullPointerException("rootView"); the cast below then requires
    // the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLevelupGuideHeaderBinding((LinearLayout) rootView);
  }
}
