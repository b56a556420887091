/*
 * Holds typed references to the views of the benefit_pop_pedometer_history_fragment layout,
 * including two BarChartView charts and the text for the 7-day and 30-day step summaries. The
 * inflate method builds the layout and passes its root to bind. The bind method resolves all
 * sixteen child views by id and requires a FrameLayout root. It returns a binding only when every
 * view is present; otherwise it throws, naming the first missing id. All fields are final, so one
 * binding maps to one inflated tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.pedometer.BarChartView;

public final class BenefitPopPedometerHistoryFragmentBinding {
  /**
   * Private root of the bound tree, returned by getRoot with the FrameLayout type enforced by the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BarChartView barChartMonth;

  @NonNull
  public final BarChartView barChartWeek;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout layoutPedometerDashboard;

  @NonNull
  public final LinearLayout layoutRecent30Days;

  @NonNull
  public final LinearLayout layoutRecent7Days;

  @NonNull
  public final LinearLayout layoutStepHistory;

  /**
   * Typed as RecyclerView, so anything shown in it goes through an adapter set by the caller
   * rather than through direct child views.
   */
  @NonNull
  public final RecyclerView nativeAdContainer;

  @NonNull
  public final TextView textRecent30DaysSteps;

  @NonNull
  public final TextView textRecent30DaysTitle;

  @NonNull
  public final TextView textRecent7DaysSteps;

  @NonNull
  public final TextView textRecent7DaysTitle;

  @NonNull
  public final TextView textStepCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private, so the only way to obtain a binding is bind, which guarantees that no argument is
   * null.
   */
  private BenefitPopPedometerHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull BarChartView barChartMonth,
      @NonNull BarChartView barChartWeek, @NonNull LinearLayout body,
      @NonNull LinearLayout layoutPedometerDashboard, @NonNull LinearLayout layoutRecent30Days,
      @NonNull LinearLayout layoutRecent7Days, @NonNull LinearLayout layoutStepHistory,
      @NonNull RecyclerView nativeAdContainer, @NonNull TextView textRecent30DaysSteps,
      @NonNull TextView textRecent30DaysTitle, @NonNull TextView textRecent7DaysSteps,
      @NonNull TextView textRecent7DaysTitle, @NonNull TextView textStepCount,
      @NonNull TextView title, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barChartMonth = barChartMonth;
    this.barChartWeek = barChartWeek;
    this.body = body;
    this.layoutPedometerDashboard = layoutPedometerDashboard;
    this.layoutRecent30Days = layoutRecent30Days;
    this.layoutRecent7Days = layoutRecent7Days;
    this.layoutStepHistory = layoutStepHistory;
    this.nativeAdContainer = nativeAdContainer;
    this.textRecent30DaysSteps = textRecent30DaysSteps;
    this.textRecent30DaysTitle = textRecent30DaysTitle;
    this.textRecent7DaysSteps = textRecent7DaysSteps;
    this.textRecent7DaysTitle = textRecent7DaysTitle;
    this.textStepCount = textStepCount;
    this.title = title;
    this.tutorialButton = tutorialButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters that fit it, while keeping
    // attachment off. The inflater then returns the root itself, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_history_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out, it still holds the id of the view
    // that was absent.
    int id;
    // Every missing view exits this block through the same break, so one shared error path
    // replaces sixteen separate checks that each build a message.
    missingId: {
      id = R.id.backButton;
      // Views are resolved in this fixed sequence, so if backButton and title were both absent,
      // only backButton would be reported.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barChartMonth;
      // findViewById infers its return type from the assignment. If the layout held a different
      // view type under this id, this line would throw ClassCastException rather than break to the
      // missing-id path.
      BarChartView barChartMonth = rootView.findViewById(id);
      if (barChartMonth == null) {
        break missingId;
      }

      id = R.id.barChartWeek;
      BarChartView barChartWeek = rootView.findViewById(id);
      if (barChartWeek == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDashboard;
      LinearLayout layoutPedometerDashboard = rootView.findViewById(id);
      if (layoutPedometerDashboard == null) {
        break missingId;
      }

      id = R.id.layoutRecent30Days;
      LinearLayout layoutRecent30Days = rootView.findViewById(id);
      if (layoutRecent30Days == null) {
        break missingId;
      }

      id = R.id.layoutRecent7Days;
      LinearLayout layoutRecent7Days = rootView.findViewById(id);
      if (layoutRecent7Days == null) {
        break missingId;
      }

      id = R.id.layoutStepHistory;
      LinearLayout layoutStepHistory = rootView.findViewById(id);
      if (layoutStepHistory == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      RecyclerView nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.textRecent30DaysSteps;
      TextView textRecent30DaysSteps = rootView.findViewById(id);
      if (textRecent30DaysSteps == null) {
        break missingId;
      }

      id = R.id.textRecent30DaysTitle;
      TextView textRecent30DaysTitle = rootView.findViewById(id);
      if (textRecent30DaysTitle == null) {
        break missingId;
      }

      id = R.id.textRecent7DaysSteps;
      TextView textRecent7DaysSteps = rootView.findViewById(id);
      if (textRecent7DaysSteps == null) {
        break missingId;
      }

      id = R.id.textRecent7DaysTitle;
      TextView textRecent7DaysTitle = rootView.findViewById(id);
      if (textRecent7DaysTitle == null) {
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

      // Reached only after all sixteen lookups succeed. The cast requires the inflated root to be
      // a FrameLayout, or it throws ClassCastException.
      return new BenefitPopPedometerHistoryFragmentBinding((FrameLayout) rootView, backButton,
          barChartMonth, barChartWeek, body, layoutPedometerDashboard, layoutRecent30Days,
          layoutRecent7Days, layoutStepHistory, nativeAdContainer, textRecent30DaysSteps,
          textRecent30DaysTitle, textRecent7DaysSteps, textRecent7DaysTitle, textStepCount, title,
          tutorialButton);
    }
    // Converts the id that failed into its full resource name for the message, and then signals
    // the absence as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
