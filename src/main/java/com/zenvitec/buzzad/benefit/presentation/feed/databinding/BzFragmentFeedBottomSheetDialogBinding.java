/*
 * Binds the feed bottom-sheet dialog layout to typed fields: inflate builds the tree from
 * bz_fragment_feed_bottom_sheet_dialog. bind finds one FrameLayout with id container and stores it
 * beside the root, which is itself cast to FrameLayout. A missing container makes bind throw a
 * NullPointerException naming the id.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFragmentFeedBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  private BzFragmentFeedBottomSheetDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; a true attachToParent adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_fragment_feed_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentFeedBottomSheetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // container comes from a lookup by id, while rootLayout is the root cast to FrameLayout; a
      // root of another type throws ClassCastException.
      return new BzFragmentFeedBottomSheetDialogBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
