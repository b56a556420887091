/*
 * Binds the web screen layout to its root, a container LinearLayout and a nested loading binding.
 * The inflate methods inflate without attaching and then call bind. bind finds container, then
 * wraps the layout_loading view with LayoutLoadingBinding.bind. It throws a NullPointerException
 * naming whichever of the two ids is missing first.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * Private, so only bind creates instances, and it does so only after both lookups returned
   * non-null.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LayoutLoadingBinding layoutLoading) {
    this.rootView = rootView;
    this.container = container;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here goes straight to the throw, with id holding the failing lookup.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The loading include is bound on the spot and stored as a nested binding instead of a View.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebBinding((LinearLayout) rootView, container, binding_layoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
