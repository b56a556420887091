/*
 * Binds the activity_level_guide layout: a LinearLayout root holding an included top navigation
 * bar, an included empty-state layout and a RecyclerView. The inflate overloads inflate and then
 * call bind. bind looks up the three children in order, wraps both includes in their own binding
 * objects, and throws a NullPointerException naming the first missing ID.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityLevelGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding, so callers reach the navigation bar's children without further
   * lookups.
   */
  @NonNull
  public final LayoutTopNaviBinding includeTopNavi;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView list;

  private ActivityLevelGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopNaviBinding includeTopNavi, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.includeTopNavi = includeTopNavi;
    this.layoutEmpty = layoutEmpty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens in the following
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_level_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after any break it still holds the ID whose
    // lookup came back null.
    missingId: {
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      LayoutTopNaviBinding binding_includeTopNavi = LayoutTopNaviBinding.bind(includeTopNavi);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; another type
      // throws ClassCastException here.
      return new ActivityLevelGuideBinding((LinearLayout) rootView, binding_includeTopNavi,
          binding_layoutEmpty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
