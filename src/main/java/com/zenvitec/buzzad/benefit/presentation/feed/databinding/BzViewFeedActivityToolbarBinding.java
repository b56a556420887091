/*
 * Binds the feed activity toolbar layout, whose root is a LinearLayout holding a menu image, an
 * inquiry button image and a title text. The inflate overloads inflate that layout and delegate to
 * bind. bind looks up the three children once, in a fixed order, and fails fast if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView inquiryButton;

  @NonNull
  public final TextView textTitle;

  private BzViewFeedActivityToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMenu, @NonNull ImageView inquiryButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.inquiryButton = inquiryButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is left detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; when attachToParent is true the
    // single addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bz_view_feed_activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedActivityToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // imageMenu is searched first, then inquiryButton, then textTitle. The first lookup that
      // returns null ends the block with id still set to that view.
      id = R.id.imageMenu;
      ImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.inquiryButton;
      ImageView inquiryButton = rootView.findViewById(id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type passes the
      // null checks and only then throws ClassCastException.
      return new BzViewFeedActivityToolbarBinding((LinearLayout) rootView, imageMenu, inquiryButton,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
