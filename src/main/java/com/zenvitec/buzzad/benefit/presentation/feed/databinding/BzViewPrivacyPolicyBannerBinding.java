/*
 * Holds typed references to the link and note text views of the bz_view_privacy_policy_banner
 * layout, whose root is a ConstraintLayout. Both inflate methods inflate the layout and pass the
 * root to bind. bind returns a binding only when both views are found, and otherwise it throws
 * naming the missing one.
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

public final class BzViewPrivacyPolicyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView privacyPolicyNote;

  /**
   * Private, so bind is the only way to create a binding.
   */
  private BzViewPrivacyPolicyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyPolicyLink, @NonNull TextView privacyPolicyNote) {
    this.rootView = rootView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.privacyPolicyNote = privacyPolicyNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewPrivacyPolicyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewPrivacyPolicyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here so bind works on the banner root, and attachToParent then
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.bz_view_privacy_policy_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewPrivacyPolicyBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds privacyPolicyLink if that view is
    // missing, else privacyPolicyNote.
    missingId: {
      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = rootView.findViewById(id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicyNote;
      TextView privacyPolicyNote = rootView.findViewById(id);
      if (privacyPolicyNote == null) {
        break missingId;
      }

      // The cast requires the banner root to be a ConstraintLayout.
      return new BzViewPrivacyPolicyBannerBinding((ConstraintLayout) rootView, privacyPolicyLink,
          privacyPolicyNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
