/*
 * Wraps item_qna_bottom, whose layout exposes no child views here, so the binding only carries its
 * LinearLayout root. inflate creates that root and bind checks it and casts it.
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

/**
 * Binds item_qna_bottom, which has no required children; only the LinearLayout root is held.
 */
public final class ItemQnaBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemQnaBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQnaBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQnaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qna_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQnaBottomBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard; a null root fails fast
    // with the message rootView instead of a later error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemQnaBottomBinding((LinearLayout) rootView);
  }
}
