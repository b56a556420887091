/*
 * Gives typed access to the description, image and title views of the bz_view_feed_error layout,
 * whose root must be a LinearLayout. The inflate overloads inflate the layout and then call bind,
 * which finds each child by id and passes them to the private constructor. A missing child ends
 * bind with a NullPointerException that carries the resource name of the first id that was not
 * found.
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

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedErrorDescription;

  @NonNull
  public final ImageView feedErrorImageView;

  @NonNull
  public final TextView feedErrorTitle;

  private BzViewFeedErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedErrorDescription, @NonNull ImageView feedErrorImageView,
      @NonNull TextView feedErrorTitle) {
    this.rootView = rootView;
    this.feedErrorDescription = feedErrorDescription;
    this.feedErrorImageView = feedErrorImageView;
    this.feedErrorTitle = feedErrorTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand afterwards, and
    // that addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_view_feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can report exactly which view was
    // missing. For example, if only feedErrorImageView is absent, id holds R.id.feedErrorImageView
    // at the break.
    missingId: {
      id = R.id.feedErrorDescription;
      TextView feedErrorDescription = rootView.findViewById(id);
      if (feedErrorDescription == null) {
        break missingId;
      }

      id = R.id.feedErrorImageView;
      ImageView feedErrorImageView = rootView.findViewById(id);
      if (feedErrorImageView == null) {
        break missingId;
      }

      id = R.id.feedErrorTitle;
      TextView feedErrorTitle = rootView.findViewById(id);
      if (feedErrorTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-LinearLayout root with
      // all children present fails here with ClassCastException.
      return new BzViewFeedErrorBinding((LinearLayout) rootView, feedErrorDescription,
          feedErrorImageView, feedErrorTitle);
    }
    // Runs only when a lookup broke out of the labeled block. A successful bind returns before
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
