/*
 * Binds the two text views of item_policy, a title and contents pair, to fields next to the
 * LinearLayout root. inflate builds the view tree and hands it to bind; bind may also be called
 * directly on a view inflated elsewhere. bind looks up tv_contents, then tv_title, and builds the
 * instance only when both are present.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_policy: a LinearLayout root with tv_contents, tv_title, all required.
 */
public final class ItemPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvTitle;

  private ItemPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContents,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContents = tvContents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      // tv_contents is searched first, so it is the one reported when both children are absent.
      id = R.id.tv_contents;
      TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPolicyBinding((LinearLayout) rootView, tvContents, tvTitle);
    }
    // Reached only through a break; for example, a layout with tv_title but no tv_contents reports
    // tv_contents, because id was set to it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
