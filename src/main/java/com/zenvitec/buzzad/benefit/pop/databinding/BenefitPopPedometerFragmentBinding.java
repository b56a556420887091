/*
 * Holds typed references to the views of the benefit_pop_pedometer_fragment layout, so callers
 * reach each child without repeated lookups. The inflate method builds the layout and hands its
 * root to bind. The bind method looks up all fourteen child views by id under a root that must be
 * a FrameLayout. It either returns a binding holding every one of them or throws, naming the first
 * id it could not find. The fields are fixed at construction, so a binding always refers to the
 * tree it was bound to.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopPedometerFragmentBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, typed as the
   * FrameLayout that the cast in bind guarantees.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView imagePedometerIntro;

  @NonNull
  public final LinearLayout layoutMilestone;

  @NonNull
  public final LinearLayout layoutPedometerDashboard;

  @NonNull
  public final LinearLayout layoutPedometerDescription;

  @NonNull
  public final LinearLayout layoutPedometerProgress;

  @NonNull
  public final RecyclerView nativeAdContainer;

  @NonNull
  public final SwitchCompat switchPedometer;

  @NonNull
  public final TextView textPedometerIntroDescription;

  @NonNull
  public final TextView textPedometerIntroTitle;

  @NonNull
  public final TextView textStepCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BenefitPopPedometerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout body,
      @NonNull ImageView imagePedometerIntro, @NonNull LinearLayout layoutMilestone,
      @NonNull LinearLayout layoutPedometerDashboard,
      @NonNull LinearLayout layoutPedometerDescription,
      @NonNull LinearLayout layoutPedometerProgress, @NonNull RecyclerView nativeAdContainer,
      @NonNull SwitchCompat switchPedometer, @NonNull TextView textPedometerIntroDescription,
      @NonNull TextView textPedometerIntroTitle, @NonNull TextView textStepCount,
      @NonNull TextView title, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.imagePedometerIntro = imagePedometerIntro;
    this.layoutMilestone = layoutMilestone;
    this.layoutPedometerDashboard = layoutPedometerDashboard;
    this.layoutPedometerDescription = layoutPedometerDescription;
    this.layoutPedometerProgress = layoutPedometerProgress;
    this.nativeAdContainer = nativeAdContainer;
    this.switchPedometer = switchPedometer;
    this.textPedometerIntroDescription = textPedometerIntroDescription;
    this.textPedometerIntroTitle = textPedometerIntroTitle;
    this.textStepCount = textStepCount;
    this.title = title;
    this.tutorialButton = tutorialButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and its XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters suited to it. Attachment is left
    // false and done by hand below, so bind always receives the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. After a break it still holds the id of the view that
    // was not found, which the error message below depends on.
    int id;
    // Control leaves this labelled block in one of two ways: by returning a complete binding, or
    // by a single break to the error path. This avoids nesting one condition per view.
    missingId: {
      id = R.id.backButton;
      // Lookups run in a fixed order, so when several ids are absent, the message reports the
      // first in this sequence. For example, backButton is reported before body.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.imagePedometerIntro;
      ImageView imagePedometerIntro = rootView.findViewById(id);
      if (imagePedometerIntro == null) {
        break missingId;
      }

      id = R.id.layoutMilestone;
      LinearLayout layoutMilestone = rootView.findViewById(id);
      if (layoutMilestone == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDashboard;
      LinearLayout layoutPedometerDashboard = rootView.findViewById(id);
      if (layoutPedometerDashboard == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDescription;
      LinearLayout layoutPedometerDescription = rootView.findViewById(id);
      if (layoutPedometerDescription == null) {
        break missingId;
      }

      id = R.id.layoutPedometerProgress;
      LinearLayout layoutPedometerProgress = rootView.findViewById(id);
      if (layoutPedometerProgress == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      RecyclerView nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.switchPedometer;
      SwitchCompat switchPedometer = rootView.findViewById(id);
      if (switchPedometer == null) {
        break missingId;
      }

      id = R.id.textPedometerIntroDescription;
      TextView textPedometerIntroDescription = rootView.findViewById(id);
      if (textPedometerIntroDescription == null) {
        break missingId;
      }

      id = R.id.textPedometerIntroTitle;
      TextView textPedometerIntroTitle = rootView.findViewById(id);
      if (textPedometerIntroTitle == null) {
        break missingId;
      }

      id = R.id.textStepCount;
      TextView textStepCount = rootView.findViewById(id);
      if (textStepCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      ImageView tutorialButton = rootView.findViewById(id);
      if (tutorialButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new BenefitPopPedometerFragmentBinding((FrameLayout) rootView, backButton, body,
          imagePedometerIntro, layoutMilestone, layoutPedometerDashboard,
          layoutPedometerDescription, layoutPedometerProgress, nativeAdContainer, switchPedometer,
          textPedometerIntroDescription, textPedometerIntroTitle, textStepCount, title,
          tutorialButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // The failure is then reported as a NullPointerException instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
