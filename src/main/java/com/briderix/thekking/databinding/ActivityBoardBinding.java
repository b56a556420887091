/*
 * Holds typed references to the views of the activity_board layout. inflate builds the view tree
 * without attaching it during inflation, then hands the root to bind. bind resolves the
 * empty-state include, the top navigation include and the RecyclerView in a fixed order. bind
 * either returns an instance with every public field set or throws, so no field is ever null on a
 * returned binding.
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

public final class ActivityBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutTopNaviBinding layoutTopNavi;

  @NonNull
  public final RecyclerView list;

  private ActivityBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LayoutTopNaviBinding layoutTopNavi,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutTopNavi = layoutTopNavi;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and with attachToParent
    // false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the explicit addView below
    // does the attaching rather than the inflater.
    View root = inflater.inflate(R.layout.activity_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the constructor and falls through to the error path, with
    // id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutTopNavi;
      View layoutTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNavi == null) {
        break missingId;
      }
      LayoutTopNaviBinding binding_layoutTopNavi = LayoutTopNaviBinding.bind(layoutTopNavi);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; calling bind on another view
      // type throws ClassCastException here.
      return new ActivityBoardBinding((LinearLayout) rootView, binding_layoutEmpty,
          binding_layoutTopNavi, list);
    }
    // getResourceName yields the full package:id/name form, so a missing list is reported with a
    // name ending in ":id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
