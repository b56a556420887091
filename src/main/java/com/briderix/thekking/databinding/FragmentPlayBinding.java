/*
 * Binds the fragment_play layout, whose root is a LinearLayout, to typed fields for the ImageView
 * iv_empty and the ScrollView layout_scroll. Inflation hands the root to bind, which resolves each
 * id in turn and stops at the first one absent from the tree.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ScrollView layoutScroll;

  private FragmentPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ScrollView layoutScroll) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutScroll = layoutScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was not found; for example, if iv_empty exists but layout_scroll does not, the exception
    // reads "Missing required view with ID: " followed by the full name of layout_scroll.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type makes it fail
      // with a ClassCastException.
      return new FragmentPlayBinding((LinearLayout) rootView, ivEmpty, layoutScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
