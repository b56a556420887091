/*
 * Maps the fragment_point_unit_2 layout onto fields: its LinearLayout root, the tab layout
 * included under include_tab as a LayoutTabBinding, and three LinearLayout containers. The
 * structure matches FragmentPointUnit1Binding but inflates fragment_point_unit_2. Both inflate
 * overloads create the root and pass it to bind, which either returns a complete binding or throws
 * for the first absent id.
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

public final class FragmentPointUnit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTabBinding includeTab;

  @NonNull
  public final LinearLayout layoutListExchange;

  @NonNull
  public final LinearLayout layoutListItems1;

  @NonNull
  public final LinearLayout layoutListItems2;

  private FragmentPointUnit2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutTabBinding includeTab, @NonNull LinearLayout layoutListExchange,
      @NonNull LinearLayout layoutListItems1, @NonNull LinearLayout layoutListItems2) {
    this.rootView = rootView;
    this.includeTab = includeTab;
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
  public static FragmentPointUnit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointUnit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout's own root, whether or not it ends up in parent.
    View root = inflater.inflate(R.layout.fragment_point_unit_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointUnit2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_tab;
      // A null here stops the search before LayoutTabBinding.bind is reached, so the error names
      // include_tab itself.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      LayoutTabBinding binding_includeTab = LayoutTabBinding.bind(includeTab);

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

      // rootView is cast to LinearLayout only after the lookups, so a root of another type fails
      // with a ClassCastException only once every child has been found.
      return new FragmentPointUnit2Binding((LinearLayout) rootView, binding_includeTab,
          layoutListExchange, layoutListItems1, layoutListItems2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
