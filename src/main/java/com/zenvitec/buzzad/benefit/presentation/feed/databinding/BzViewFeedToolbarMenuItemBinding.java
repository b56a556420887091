/*
 * Holds typed references to the menu icon and the three badge variants of the
 * bz_view_feed_toolbar_menu_item layout, whose root is a ConstraintLayout. These are the plain
 * badge image, the count text with its LinearLayout, and the nine-plus image. The inflate methods
 * inflate the layout and pass the root to bind. bind requires all five children, and only then
 * does it construct the binding through the private constructor. If any of them is missing, bind
 * throws with that view's id.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedToolbarMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countNotificationBadge;

  @NonNull
  public final LinearLayout countNotificationBadgeLayout;

  @NonNull
  public final ImageView countNotificationBadgeNinePlus;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView notificationBadge;

  /**
   * Private, so instances come only from bind, with every badge view already resolved.
   */
  private BzViewFeedToolbarMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countNotificationBadge,
      @NonNull LinearLayout countNotificationBadgeLayout,
      @NonNull ImageView countNotificationBadgeNinePlus, @NonNull ImageView menuIcon,
      @NonNull ImageView notificationBadge) {
    this.rootView = rootView;
    this.countNotificationBadge = countNotificationBadge;
    this.countNotificationBadgeLayout = countNotificationBadgeLayout;
    this.countNotificationBadgeNinePlus = countNotificationBadgeNinePlus;
    this.menuIcon = menuIcon;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root rather than the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.bz_view_feed_toolbar_menu_item, parent, false);
    // Attaching here calls addView on the parent, which must therefore be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedToolbarMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and set id first, so with both menuIcon and notificationBadge
    // missing the exception names menuIcon.
    missingId: {
      id = R.id.countNotificationBadge;
      TextView countNotificationBadge = rootView.findViewById(id);
      if (countNotificationBadge == null) {
        break missingId;
      }

      id = R.id.countNotificationBadgeLayout;
      LinearLayout countNotificationBadgeLayout = rootView.findViewById(id);
      if (countNotificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.countNotificationBadgeNinePlus;
      ImageView countNotificationBadgeNinePlus = rootView.findViewById(id);
      if (countNotificationBadgeNinePlus == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      ImageView notificationBadge = rootView.findViewById(id);
      if (notificationBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new BzViewFeedToolbarMenuItemBinding((ConstraintLayout) rootView, countNotificationBadge,
          countNotificationBadgeLayout, countNotificationBadgeNinePlus, menuIcon, notificationBadge);
    }
    // The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
