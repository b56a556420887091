/*
 * Binds the fragment_point_unit_3 layout, exposing its LinearLayout root and the single
 * LinearLayout layout_list_items. Either inflate overload produces the root, and bind checks that
 * layout_list_items exists below it before the binding is built.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentPointUnit3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutListItems;

  private FragmentPointUnit3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutListItems) {
    this.rootView = rootView;
    this.layoutListItems = layoutListItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointUnit3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointUnit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_unit_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointUnit3Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold layout_list_items when the block is left early, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.layout_list_items;
      LinearLayout layoutListItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItems == null) {
        break missingId;
      }

      return new FragmentPointUnit3Binding((LinearLayout) rootView, layoutListItems);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
