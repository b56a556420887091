/*
 * Holds typed references to the icon, title and right menu container of the
 * bz_view_feed_toolbar_default layout, whose root is a LinearLayout. The inflate methods inflate
 * the layout and pass the root to bind. bind finds the three children by id and only then builds
 * the binding, so every field is non-null, and a missing view makes it throw.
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

public final class BzViewFeedToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout toolbarRightMenuLayout;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private BzViewFeedToolbarDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textTitle,
      @NonNull LinearLayout toolbarRightMenuLayout) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.toolbarRightMenuLayout = toolbarRightMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is the toolbar root itself; the parent
    // still supplies layout params, and attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.bz_view_feed_toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedToolbarDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the first of imageIcon,
    // textTitle and toolbarRightMenuLayout that was not found.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbarRightMenuLayout;
      LinearLayout toolbarRightMenuLayout = rootView.findViewById(id);
      if (toolbarRightMenuLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new BzViewFeedToolbarDefaultBinding((LinearLayout) rootView, imageIcon, textTitle,
          toolbarRightMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
