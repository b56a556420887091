/*
 * Gives typed access to the bz_view_feed_header layout, whose root RelativeLayout is exposed both
 * as getRoot and as rewardLayout. inflate creates the layout and then calls bind. bind needs only
 * rewardText to be found by id, and throws a NullPointerException with that id's resource name if
 * it is absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final TextView rewardText;

  private BzViewFeedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rewardLayout, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.rewardLayout = rewardLayout;
    this.rewardText = rewardText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bz_view_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned. A root of the wrong type throws
      // ClassCastException here, so a missing-view message can only ever name rewardText.
      RelativeLayout rewardLayout = (RelativeLayout) rootView;

      id = R.id.rewardText;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      // rewardLayout and the root argument are the same object, cast twice.
      return new BzViewFeedHeaderBinding((RelativeLayout) rootView, rewardLayout, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
