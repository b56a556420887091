/*
 * Wraps the inflated item_artist_reply_empty view so callers get a typed handle on its root. Both
 * inflate overloads funnel into bind. bind only checks the root for null and casts it, so there is
 * no child lookup that can fail.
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
 * Binds item_artist_reply_empty, which has no required children; only the LinearLayout root is
 * held.
 */
public final class ItemArtistReplyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemArtistReplyEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistReplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_artist_reply_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistReplyEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemArtistReplyEmptyBinding((LinearLayout) rootView);
  }
}
