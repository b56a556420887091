/*
 * Wraps item_main_section_policy, exposing its root and the text views tv_section_policy1 and
 * tv_section_policy2. Both inflate overloads end in bind, which looks each id up in that order and
 * returns a binding only when both are found. Otherwise control leaves the labeled block and a
 * NullPointerException is thrown carrying the resource name of the id that failed.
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
 * Binds item_main_section_policy: a LinearLayout root with tv_section_policy1, tv_section_policy2,
 * all required.
 */
public final class ItemMainSectionPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionPolicy1;

  @NonNull
  public final TextView tvSectionPolicy2;

  private ItemMainSectionPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSectionPolicy1, @NonNull TextView tvSectionPolicy2) {
    this.rootView = rootView;
    this.tvSectionPolicy1 = tvSectionPolicy1;
    this.tvSectionPolicy2 = tvSectionPolicy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSectionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout parameters and the returned view is
    // the inflated root rather than parent. addView does the attaching when asked.
    View root = inflater.inflate(R.layout.item_main_section_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionPolicyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_section_policy1;
      TextView tvSectionPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPolicy1 == null) {
        break missingId;
      }

      // A layout missing only the second view breaks here, so the message names
      // tv_section_policy2.
      id = R.id.tv_section_policy2;
      TextView tvSectionPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPolicy2 == null) {
        break missingId;
      }

      return new ItemMainSectionPolicyBinding((LinearLayout) rootView, tvSectionPolicy1,
          tvSectionPolicy2);
    }
    // Runs only after a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
