/*
 * Wraps a gradient line layout whose root is the only view, so the binding holds just that root.
 * The inflate overloads create it and pass it to bind, which only checks for null, and getRoot
 * returns the view.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.thekking.R;

public final class LineGradientBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineGradientBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean root) {
    // attachToRoot false returns the line view itself, which is also the whole binding.
    View view = inflater.inflate(R.layout.line_gradient, parent, false);
    // A true root needs a non-null parent, because addView is called on it.
    if (root) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LineGradientBinding bind(@NonNull View rootView) {
    // With no children to look up, null is the only case that is checked, and it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any View type is accepted as the root.
    return new LineGradientBinding(rootView);
  }
}
