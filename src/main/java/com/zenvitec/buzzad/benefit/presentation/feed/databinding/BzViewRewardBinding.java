/*
 * Holds typed references to the reward image and reward text of the bz_view_reward layout, whose
 * root is a ConstraintLayout. Callers inflate the layout through either inflate method, and both
 * end in bind. bind resolves both children by id before creating the binding and throws if either
 * is absent.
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
import com.zenvitec.buzzad.benefit.presentation.media.ParticipatableImageView;

public final class BzViewRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParticipatableImageView imageReward;

  @NonNull
  public final TextView textReward;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private BzViewRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParticipatableImageView imageReward, @NonNull TextView textReward) {
    this.rootView = rootView;
    this.imageReward = imageReward;
    this.textReward = textReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the reward root; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bz_view_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id naming the first missing view, with imageReward checked before textReward.
    missingId: {
      id = R.id.imageReward;
      ParticipatableImageView imageReward = rootView.findViewById(id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = rootView.findViewById(id);
      if (textReward == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new BzViewRewardBinding((ConstraintLayout) rootView, imageReward, textReward);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
