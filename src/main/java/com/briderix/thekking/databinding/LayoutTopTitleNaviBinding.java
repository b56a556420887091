/*
 * Wraps a top bar layout whose FrameLayout root holds back and close image views and no title
 * view. The inflate overloads produce the view and pass it to bind, which finds btn_back and then
 * btn_close and builds the binding only when both are present. getRoot returns the frame for the
 * caller to attach.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class LayoutTopTitleNaviBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  private LayoutTopTitleNaviBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean root) {
    // attachToRoot is false so the inflater hands back the FrameLayout itself, not parent;
    // attaching happens only through the branch below.
    View view = inflater.inflate(R.layout.layout_top_title_navi, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (root) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutTopTitleNaviBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups go back before close: if both are absent, the exception names btn_back, since the
      // break happens before id is set to R.id.btn_close.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Both children are ImageViews, so the argument order must match the constructor; swapping
      // them would still compile.
      return new LayoutTopTitleNaviBinding((FrameLayout) rootView, btnBack, btnClose);
    }
    // id holds the id of the lookup that failed, so this name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
