/*
 * Wraps a grey line layout made of a single root view with no children. The inflate overloads
 * create that view and pass it to bind, which rejects only null, and getRoot returns the view
 * itself.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.thekking.R;

public final class LineGreyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineGreyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean root) {
    // Without attaching, the inflater returns the line view instead of parent, so bind wraps the
    // right view.
    View view = inflater.inflate(R.layout.line_grey, parent, false);
    // Requires a non-null parent when root is true, since addView is called on it.
    if (root) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LineGreyBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException carrying the message "rootView"; no child
    // lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is stored as a plain View, so any view type passes.
    return new LineGreyBinding(rootView);
  }
}
