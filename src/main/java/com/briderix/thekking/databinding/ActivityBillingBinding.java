/*
 * Binding for the activity_billing layout. It exposes only its FrameLayout root and does no child
 * view lookups.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.thekking.R;

public final class ActivityBillingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBillingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the view to the parent only when asked, in which case parent
   * must be non-null.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null view must also be a FrameLayout, or the cast fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBillingBinding((FrameLayout) rootView);
  }
}
