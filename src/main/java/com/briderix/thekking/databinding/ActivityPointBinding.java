/*
 * Binds the activity_point layout: a LinearLayout root with two included layouts, a title
 * navigation bar and a sub-title bar, each wrapped in its own binding, plus a FrameLayout. The
 * inflate overloads finish in bind, which checks the three children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same include_top_navi ID as the level guide screen but is bound as
   * LayoutTopTitleNaviBinding, so the layout included here has a different binding type.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding includeTopNavi;

  @NonNull
  public final LayoutTopSubTitleBinding includeTopSubTitle;

  @NonNull
  public final FrameLayout layoutFrame;

  private ActivityPointBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopTitleNaviBinding includeTopNavi,
      @NonNull LayoutTopSubTitleBinding includeTopSubTitle, @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.includeTopNavi = includeTopNavi;
    this.includeTopSubTitle = includeTopSubTitle;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes layout params; attaching is the explicit addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the throw below report which of the three views was
    // missing.
    missingId: {
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      LayoutTopTitleNaviBinding binding_includeTopNavi = LayoutTopTitleNaviBinding.bind(includeTopNavi);

      id = R.id.include_top_sub_title;
      View includeTopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTopSubTitle == null) {
        break missingId;
      }
      LayoutTopSubTitleBinding binding_includeTopSubTitle = LayoutTopSubTitleBinding.bind(includeTopSubTitle);

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; it is reached only after all three children were
      // found.
      return new ActivityPointBinding((LinearLayout) rootView, binding_includeTopNavi,
          binding_includeTopSubTitle, layoutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
