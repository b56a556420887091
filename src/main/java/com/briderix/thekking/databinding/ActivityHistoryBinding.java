/*
 * Binds activity_history, which exposes five LinearLayout entries numbered 1 to 5 plus an included
 * top navigation bar. inflate creates the tree and delegates to bind. bind checks btn_history_1
 * through btn_history_5 and then include_top_navi in that order. It returns an instance only when
 * all six are found; otherwise it throws with the resource name of the first one missing.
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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five numbered fields map one to one onto the IDs btn_history_1 to btn_history_5; they are
   * separate fields rather than an indexed collection.
   */
  @NonNull
  public final LinearLayout btnHistory1;

  @NonNull
  public final LinearLayout btnHistory2;

  @NonNull
  public final LinearLayout btnHistory3;

  @NonNull
  public final LinearLayout btnHistory4;

  @NonNull
  public final LinearLayout btnHistory5;

  @NonNull
  public final LayoutTopNaviBinding includeTopNavi;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnHistory1,
      @NonNull LinearLayout btnHistory2, @NonNull LinearLayout btnHistory3,
      @NonNull LinearLayout btnHistory4, @NonNull LinearLayout btnHistory5,
      @NonNull LayoutTopNaviBinding includeTopNavi) {
    this.rootView = rootView;
    this.btnHistory1 = btnHistory1;
    this.btnHistory2 = btnHistory2;
    this.btnHistory3 = btnHistory3;
    this.btnHistory4 = btnHistory4;
    this.btnHistory5 = btnHistory5;
    this.includeTopNavi = includeTopNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself, which bind
    // then searches.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Exits from this labeled block skip the constructor call and jump to the error path after it.
    missingId: {
      id = R.id.btn_history_1;
      LinearLayout btnHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory1 == null) {
        break missingId;
      }

      id = R.id.btn_history_2;
      LinearLayout btnHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory2 == null) {
        break missingId;
      }

      id = R.id.btn_history_3;
      LinearLayout btnHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory3 == null) {
        break missingId;
      }

      id = R.id.btn_history_4;
      LinearLayout btnHistory4 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory4 == null) {
        break missingId;
      }

      id = R.id.btn_history_5;
      LinearLayout btnHistory5 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory5 == null) {
        break missingId;
      }

      // The navigation include is looked up last, so a missing history entry is reported before a
      // missing navigation bar.
      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding, so includeTopNavi exposes the
      // navigation layout's views.
      LayoutTopNaviBinding binding_includeTopNavi = LayoutTopNaviBinding.bind(includeTopNavi);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityHistoryBinding((LinearLayout) rootView, btnHistory1, btnHistory2,
          btnHistory3, btnHistory4, btnHistory5, binding_includeTopNavi);
    }
    // For example, if only btn_history_3 is absent, the first two checks pass, id is left at
    // R.id.btn_history_3, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
