/*
 * Gives typed access to the bz_view_feed_profile_header layout, whose ConstraintLayout root is
 * exposed both through getRoot and as profileBanner. inflate produces the view hierarchy and
 * passes its root to bind. bind looks up the description and text views by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzViewFeedProfileHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileBanner;

  @NonNull
  public final TextView profileBannerDescription;

  @NonNull
  public final TextView profileBannerText;

  private BzViewFeedProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileBanner, @NonNull TextView profileBannerDescription,
      @NonNull TextView profileBannerText) {
    this.rootView = rootView;
    this.profileBanner = profileBanner;
    this.profileBannerDescription = profileBannerDescription;
    this.profileBannerText = profileBannerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bz_view_feed_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, and before id is first set. A root that is not
      // a ConstraintLayout throws ClassCastException here, never the missing-view exception.
      ConstraintLayout profileBanner = (ConstraintLayout) rootView;

      id = R.id.profileBannerDescription;
      TextView profileBannerDescription = rootView.findViewById(id);
      if (profileBannerDescription == null) {
        break missingId;
      }

      id = R.id.profileBannerText;
      TextView profileBannerText = rootView.findViewById(id);
      if (profileBannerText == null) {
        break missingId;
      }

      // profileBanner and the cast root argument are the same object, so getRoot() and
      // profileBanner refer to one view.
      return new BzViewFeedProfileHeaderBinding((ConstraintLayout) rootView, profileBanner,
          profileBannerDescription, profileBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
