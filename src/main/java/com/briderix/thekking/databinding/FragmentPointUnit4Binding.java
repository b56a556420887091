/*
 * Gives typed handles to the fragment_point_unit_4 layout: a LinearLayout root and the
 * LinearLayout containers layout_list_exchange, layout_list_items1 and layout_list_items2. Unlike
 * the first two unit bindings it has no included tab. inflate creates the root, and bind searches
 * the three ids in that order, returning a binding only when none is missing.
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

public final class FragmentPointUnit4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutListExchange;

  @NonNull
  public final LinearLayout layoutListItems1;

  @NonNull
  public final LinearLayout layoutListItems2;

  private FragmentPointUnit4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutListExchange, @NonNull LinearLayout layoutListItems1,
      @NonNull LinearLayout layoutListItems2) {
    this.rootView = rootView;
    this.layoutListExchange = layoutListExchange;
    this.layoutListItems1 = layoutListItems1;
    this.layoutListItems2 = layoutListItems2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointUnit4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointUnit4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; when attachToParent is false the
    // returned root stays outside parent, and when it is true parent must not be null.
    View root = inflater.inflate(R.layout.fragment_point_unit_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointUnit4Binding bind(@NonNull View rootView) {
    int id;
    // Example: if layout_list_exchange is found but layout_list_items1 is not, the break happens
    // with id equal to R.id.layout_list_items1, and layout_list_items2 is never searched.
    missingId: {
      id = R.id.layout_list_exchange;
      LinearLayout layoutListExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutListExchange == null) {
        break missingId;
      }

      id = R.id.layout_list_items1;
      LinearLayout layoutListItems1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItems1 == null) {
        break missingId;
      }

      id = R.id.layout_list_items2;
      LinearLayout layoutListItems2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItems2 == null) {
        break missingId;
      }

      return new FragmentPointUnit4Binding((LinearLayout) rootView, layoutListExchange,
          layoutListItems1, layoutListItems2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
