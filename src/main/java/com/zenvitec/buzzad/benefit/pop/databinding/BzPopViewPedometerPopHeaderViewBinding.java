/*
 * Holds typed references to the views of the pedometer pop header layout so callers reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.bz_pop_view_pedometer_pop_header_view and pass its root to bind. bind resolves each
 * child by id, casts it to its widget type and hands them all to the private constructor. A
 * binding is returned only when every required view was found; otherwise bind throws. The root and
 * the itemKeepIcon field are one and the same LinearLayout.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView;
import com.zenvitec.buzzresource.BuzzCircleProgressView;

public final class BzPopViewPedometerPopHeaderViewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the exact view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuzzCircleProgressView buzzCircleProgressView;

  @NonNull
  public final ImageView buzzCircleProgressViewIcon;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout itemKeepIcon;

  @NonNull
  public final LinearLayout layoutSteps;

  @NonNull
  public final ImageView pedometerDashboardBoundary;

  @NonNull
  public final LinearLayout pedometerDescription;

  @NonNull
  public final RelativeLayout pedometerInProgress;

  @NonNull
  public final TextView pedometerInProgressDescription;

  @NonNull
  public final ImageView pedometerInProgressDescriptionIcon;

  @NonNull
  public final RelativeLayout pedometerRewardable;

  @NonNull
  public final TextView pedometerRewardableDescription;

  @NonNull
  public final RewardIconView pedometerRewardableDescriptionIcon;

  @NonNull
  public final ImageView pedometerRewardableRedDot;

  @NonNull
  public final TextView pedometerStepCountDescription;

  @NonNull
  public final TextView textStepCount;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private BzPopViewPedometerPopHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull BuzzCircleProgressView buzzCircleProgressView,
      @NonNull ImageView buzzCircleProgressViewIcon, @NonNull LinearLayout itemKeepIcon,
      @NonNull LinearLayout layoutSteps, @NonNull ImageView pedometerDashboardBoundary,
      @NonNull LinearLayout pedometerDescription, @NonNull RelativeLayout pedometerInProgress,
      @NonNull TextView pedometerInProgressDescription,
      @NonNull ImageView pedometerInProgressDescriptionIcon,
      @NonNull RelativeLayout pedometerRewardable,
      @NonNull TextView pedometerRewardableDescription,
      @NonNull RewardIconView pedometerRewardableDescriptionIcon,
      @NonNull ImageView pedometerRewardableRedDot,
      @NonNull TextView pedometerStepCountDescription, @NonNull TextView textStepCount) {
    this.rootView = rootView;
    this.buzzCircleProgressView = buzzCircleProgressView;
    this.buzzCircleProgressViewIcon = buzzCircleProgressViewIcon;
    this.itemKeepIcon = itemKeepIcon;
    this.layoutSteps = layoutSteps;
    this.pedometerDashboardBoundary = pedometerDashboardBoundary;
    this.pedometerDescription = pedometerDescription;
    this.pedometerInProgress = pedometerInProgress;
    this.pedometerInProgressDescription = pedometerInProgressDescription;
    this.pedometerInProgressDescriptionIcon = pedometerInProgressDescriptionIcon;
    this.pedometerRewardable = pedometerRewardable;
    this.pedometerRewardableDescription = pedometerRewardableDescription;
    this.pedometerRewardableDescriptionIcon = pedometerRewardableDescriptionIcon;
    this.pedometerRewardableRedDot = pedometerRewardableRedDot;
    this.pedometerStepCountDescription = pedometerStepCountDescription;
    this.textStepCount = textStepCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds it to a hierarchy.
   */
  @NonNull
  public static BzPopViewPedometerPopHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static BzPopViewPedometerPopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent, when given, still supplies the root's layout params. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.bz_pop_view_pedometer_pop_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated elsewhere, such as by an including layout; findViewById
   * searches the root and all its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static BzPopViewPedometerPopHeaderViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error.
    int id;
    // Any failed lookup jumps past the return to the error path with id still holding the id that
    // was not found. For example, if layoutSteps is absent, the first two lookups succeed, id
    // becomes R.id.layoutSteps, and the exception names that view. Only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.buzzCircleProgressView;
      BuzzCircleProgressView buzzCircleProgressView = (BuzzCircleProgressView) rootView.findViewById(id);
      if (buzzCircleProgressView == null) {
        break missingId;
      }

      id = R.id.buzzCircleProgressViewIcon;
      ImageView buzzCircleProgressViewIcon = (ImageView) rootView.findViewById(id);
      if (buzzCircleProgressViewIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as itemKeepIcon, and if the root is not a
      // LinearLayout this cast throws ClassCastException before any later lookup runs.
      LinearLayout itemKeepIcon = (LinearLayout) rootView;

      id = R.id.layoutSteps;
      LinearLayout layoutSteps = (LinearLayout) rootView.findViewById(id);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.pedometerDashboardBoundary;
      ImageView pedometerDashboardBoundary = (ImageView) rootView.findViewById(id);
      if (pedometerDashboardBoundary == null) {
        break missingId;
      }

      id = R.id.pedometerDescription;
      LinearLayout pedometerDescription = (LinearLayout) rootView.findViewById(id);
      if (pedometerDescription == null) {
        break missingId;
      }

      id = R.id.pedometerInProgress;
      RelativeLayout pedometerInProgress = (RelativeLayout) rootView.findViewById(id);
      if (pedometerInProgress == null) {
        break missingId;
      }

      id = R.id.pedometerInProgressDescription;
      TextView pedometerInProgressDescription = (TextView) rootView.findViewById(id);
      if (pedometerInProgressDescription == null) {
        break missingId;
      }

      id = R.id.pedometerInProgressDescriptionIcon;
      ImageView pedometerInProgressDescriptionIcon = (ImageView) rootView.findViewById(id);
      if (pedometerInProgressDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.pedometerRewardable;
      RelativeLayout pedometerRewardable = (RelativeLayout) rootView.findViewById(id);
      if (pedometerRewardable == null) {
        break missingId;
      }

      id = R.id.pedometerRewardableDescription;
      TextView pedometerRewardableDescription = (TextView) rootView.findViewById(id);
      if (pedometerRewardableDescription == null) {
        break missingId;
      }

      id = R.id.pedometerRewardableDescriptionIcon;
      RewardIconView pedometerRewardableDescriptionIcon = (RewardIconView) rootView.findViewById(id);
      if (pedometerRewardableDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.pedometerRewardableRedDot;
      ImageView pedometerRewardableRedDot = (ImageView) rootView.findViewById(id);
      if (pedometerRewardableRedDot == null) {
        break missingId;
      }

      id = R.id.pedometerStepCountDescription;
      TextView pedometerStepCountDescription = (TextView) rootView.findViewById(id);
      if (pedometerStepCountDescription == null) {
        break missingId;
      }

      id = R.id.textStepCount;
      TextView textStepCount = (TextView) rootView.findViewById(id);
      if (textStepCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // view.
      return new BzPopViewPedometerPopHeaderViewBinding((LinearLayout) rootView,
          buzzCircleProgressView, buzzCircleProgressViewIcon, itemKeepIcon, layoutSteps,
          pedometerDashboardBoundary, pedometerDescription, pedometerInProgress,
          pedometerInProgressDescription, pedometerInProgressDescriptionIcon, pedometerRewardable,
          pedometerRewardableDescription, pedometerRewardableDescriptionIcon,
          pedometerRewardableRedDot, pedometerStepCountDescription, textStepCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as it appears in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
