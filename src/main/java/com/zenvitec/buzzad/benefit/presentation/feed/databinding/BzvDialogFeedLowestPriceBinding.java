/*
 * Holds typed references to the views of the bzv_dialog_feed_lowest_price layout, whose root is a
 * ConstraintLayout. That root is exposed both through getRoot and as backgroundLayout. Both
 * inflate methods end in bind, which uses the root as the background and looks up the bottom
 * sheet, close button, description and title by id. A binding is built only when all four lookups
 * succeed, and otherwise bind throws with the first missing id.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzvDialogFeedLowestPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backgroundLayout refers to the same view as the private root, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ZenvitecButton closeButton;

  @NonNull
  public final TextView lowestPriceDescription;

  @NonNull
  public final TextView lowestPriceTitle;

  /**
   * Private, so instances come only from bind.
   */
  private BzvDialogFeedLowestPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull ZenvitecButton closeButton, @NonNull TextView lowestPriceDescription,
      @NonNull TextView lowestPriceTitle) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeButton = closeButton;
    this.lowestPriceDescription = lowestPriceDescription;
    this.lowestPriceTitle = lowestPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root starts detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root that bind expects; the parent,
    // if given, supplies layout params only.
    View root = inflater.inflate(R.layout.bzv_dialog_feed_lowest_price, parent, false);
    // A true attachToParent calls addView on the parent, so the parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzvDialogFeedLowestPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The background is the root itself, so it needs no lookup and leaves id unset; every later
      // step assigns id before any break, so id is always set when the exception is built.
      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      id = R.id.bottomSheetLayout;
      ConstraintLayout bottomSheetLayout = rootView.findViewById(id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ZenvitecButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lowestPriceDescription;
      TextView lowestPriceDescription = rootView.findViewById(id);
      if (lowestPriceDescription == null) {
        break missingId;
      }

      id = R.id.lowestPriceTitle;
      TextView lowestPriceTitle = rootView.findViewById(id);
      if (lowestPriceTitle == null) {
        break missingId;
      }

      // The root is cast twice and both arguments are the same view; a root that is not a
      // ConstraintLayout fails at the first cast above.
      return new BzvDialogFeedLowestPriceBinding((ConstraintLayout) rootView, backgroundLayout,
          bottomSheetLayout, closeButton, lowestPriceDescription, lowestPriceTitle);
    }
    // The numeric id becomes its full resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
