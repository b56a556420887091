/*
 * Provides typed access to the fragment_point_unit_1 layout: a LinearLayout root, three
 * LinearLayout lists and an included tab layout exposed as its own LayoutTabBinding. bind resolves
 * the views one at a time and builds the binding only after all four ids are found. A missing id
 * ends the search with a NullPointerException carrying its resource name.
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

public final class FragmentPointUnit1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding of the included layout, created from the view found under
   * include_tab.
   */
  @NonNull
  public final LayoutTabBinding includeTab;

  @NonNull
  public final LinearLayout layoutListExchange;

  @NonNull
  public final LinearLayout layoutListItems1;

  @NonNull
  public final LinearLayout layoutListItems2;

  private FragmentPointUnit1Binding(@NonNull LinearLayout rootView,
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
  public static FragmentPointUnit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointUnit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_unit_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointUnit1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_tab;
      // The include is looked up as a plain View because it is handed on to LayoutTabBinding.bind
      // rather than stored directly.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // The nested binding is created before layout_list_exchange is searched, with the included
      // view as its root rather than rootView.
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

      return new FragmentPointUnit1Binding((LinearLayout) rootView, binding_includeTab,
          layoutListExchange, layoutListItems1, layoutListItems2);
    }
    // Only the id that broke the block is resolved; when every view is found the method returns
    // above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
