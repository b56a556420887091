/*
 * Inflates the bridge-point fragment layout, whose root is a LinearLayout, and holds typed
 * references to its close button, title, description, top image, BridgePointLayout and progress
 * bar. The no-parent inflate delegates to the three-argument one, which always ends in bind. bind
 * looks up six children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointLayout;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzFragmentBridgePointBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvitecButton bridgePointCloseButton;

  @NonNull
  public final TextView bridgePointDescription;

  @NonNull
  public final BridgePointLayout bridgePointLayout;

  @NonNull
  public final TextView bridgePointTitle;

  @NonNull
  public final ImageView bridgePointTopImage;

  @NonNull
  public final ProgressBar progressBar;

  private BzFragmentBridgePointBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvitecButton bridgePointCloseButton, @NonNull TextView bridgePointDescription,
      @NonNull BridgePointLayout bridgePointLayout, @NonNull TextView bridgePointTitle,
      @NonNull ImageView bridgePointTopImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bridgePointCloseButton = bridgePointCloseButton;
    this.bridgePointDescription = bridgePointDescription;
    this.bridgePointLayout = bridgePointLayout;
    this.bridgePointTitle = bridgePointTitle;
    this.bridgePointTopImage = bridgePointTopImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentBridgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentBridgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bz_fragment_bridge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentBridgePointBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.bridgePointCloseButton;
      // findViewById searches the whole subtree of rootView, so these views may be nested rather
      // than direct children.
      ZenvitecButton bridgePointCloseButton = (ZenvitecButton) rootView.findViewById(id);
      if (bridgePointCloseButton == null) {
        break missingId;
      }

      id = R.id.bridgePointDescription;
      TextView bridgePointDescription = (TextView) rootView.findViewById(id);
      if (bridgePointDescription == null) {
        break missingId;
      }

      id = R.id.bridgePointLayout;
      // A view with this id that is not a BridgePointLayout makes the cast throw
      // ClassCastException before the null check is reached.
      BridgePointLayout bridgePointLayout = (BridgePointLayout) rootView.findViewById(id);
      if (bridgePointLayout == null) {
        break missingId;
      }

      id = R.id.bridgePointTitle;
      TextView bridgePointTitle = (TextView) rootView.findViewById(id);
      if (bridgePointTitle == null) {
        break missingId;
      }

      id = R.id.bridgePointTopImage;
      ImageView bridgePointTopImage = (ImageView) rootView.findViewById(id);
      if (bridgePointTopImage == null) {
        break missingId;
      }

      // Lookups stop at the first null; for example, a layout lacking only progressBar passes the
      // five earlier checks, then leaves the block with id equal to R.id.progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires the layout root to be a
      // LinearLayout.
      return new BzFragmentBridgePointBinding((LinearLayout) rootView, bridgePointCloseButton,
          bridgePointDescription, bridgePointLayout, bridgePointTitle, bridgePointTopImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
