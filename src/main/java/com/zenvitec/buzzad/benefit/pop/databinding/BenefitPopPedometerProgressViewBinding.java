/*
 * Holds typed references to the views of the benefit_pop_pedometer_progress_view layout: two
 * BuzzCircleProgressView rings, a RewardIconView, two RelativeLayout containers and four text
 * views. The inflate method creates the layout and passes its root to bind. The bind method looks
 * up each of the ten children by id and casts the root to LinearLayout. A binding exists only when
 * every child was found. A missing child ends bind with an exception naming the first absent id.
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

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView;
import com.zenvitec.buzzresource.BuzzCircleProgressView;

public final class BenefitPopPedometerProgressViewBinding {
  /**
   * Root of the tree, a LinearLayout here rather than a FrameLayout, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and circleProgressViewCompleted are BuzzCircleProgressView instances. Each is
   * bound under its own id, so neither can stand in for the other.
   */
  @NonNull
  public final BuzzCircleProgressView circleProgressView;

  @NonNull
  public final BuzzCircleProgressView circleProgressViewCompleted;

  @NonNull
  public final ImageView imageViewCompleted;

  @NonNull
  public final RewardIconView imageViewPointAvailable;

  @NonNull
  public final RelativeLayout layoutCircleProgressView;

  @NonNull
  public final RelativeLayout layoutCompleted;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textInProgress;

  @NonNull
  public final TextView textMaxProgress;

  @NonNull
  public final TextView textRewardAvailable;

  /**
   * Private, so the only source of instances is bind, after every view reference has been checked
   * for null.
   */
  private BenefitPopPedometerProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull BuzzCircleProgressView circleProgressView,
      @NonNull BuzzCircleProgressView circleProgressViewCompleted,
      @NonNull ImageView imageViewCompleted,
      @NonNull RewardIconView imageViewPointAvailable,
      @NonNull RelativeLayout layoutCircleProgressView, @NonNull RelativeLayout layoutCompleted,
      @NonNull TextView textCompleted, @NonNull TextView textInProgress,
      @NonNull TextView textMaxProgress, @NonNull TextView textRewardAvailable) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.circleProgressViewCompleted = circleProgressViewCompleted;
    this.imageViewCompleted = imageViewCompleted;
    this.imageViewPointAvailable = imageViewPointAvailable;
    this.layoutCircleProgressView = layoutCircleProgressView;
    this.layoutCompleted = layoutCompleted;
    this.textCompleted = textCompleted;
    this.textInProgress = textInProgress;
    this.textMaxProgress = textMaxProgress;
    this.textRewardAvailable = textRewardAvailable;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters. Attachment is kept off so the
    // inflater returns the root, and it is added manually below when requested.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_progress_view, parent, false);
    // Requesting attachment without a parent throws a NullPointerException at addView, so a
    // non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerProgressViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the missing view for
    // the message.
    int id;
    // Each failed lookup breaks straight out to the shared error path. The block otherwise ends
    // only through the return of a complete binding.
    missingId: {
      id = R.id.circleProgressView;
      // Lookups follow this fixed order, so with several ids missing, the first one here is the
      // one reported; for example, circleProgressView wins over textCompleted.
      BuzzCircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.circleProgressViewCompleted;
      BuzzCircleProgressView circleProgressViewCompleted = rootView.findViewById(id);
      if (circleProgressViewCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewCompleted;
      ImageView imageViewCompleted = rootView.findViewById(id);
      if (imageViewCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewPointAvailable;
      // The result is inferred as RewardIconView. If the layout put another view type under this
      // id, a ClassCastException is thrown here instead of the missing-id error.
      RewardIconView imageViewPointAvailable = rootView.findViewById(id);
      if (imageViewPointAvailable == null) {
        break missingId;
      }

      id = R.id.layoutCircleProgressView;
      RelativeLayout layoutCircleProgressView = rootView.findViewById(id);
      if (layoutCircleProgressView == null) {
        break missingId;
      }

      id = R.id.layoutCompleted;
      RelativeLayout layoutCompleted = rootView.findViewById(id);
      if (layoutCompleted == null) {
        break missingId;
      }

      id = R.id.textCompleted;
      TextView textCompleted = rootView.findViewById(id);
      if (textCompleted == null) {
        break missingId;
      }

      id = R.id.textInProgress;
      TextView textInProgress = rootView.findViewById(id);
      if (textInProgress == null) {
        break missingId;
      }

      id = R.id.textMaxProgress;
      TextView textMaxProgress = rootView.findViewById(id);
      if (textMaxProgress == null) {
        break missingId;
      }

      id = R.id.textRewardAvailable;
      TextView textRewardAvailable = rootView.findViewById(id);
      if (textRewardAvailable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException only after all ten children were found.
      return new BenefitPopPedometerProgressViewBinding((LinearLayout) rootView, circleProgressView,
          circleProgressViewCompleted, imageViewCompleted, imageViewPointAvailable,
          layoutCircleProgressView, layoutCompleted, textCompleted, textInProgress, textMaxProgress,
          textRewardAvailable);
    }
    // Turns the numeric id into its full resource name, so the NullPointerException message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
