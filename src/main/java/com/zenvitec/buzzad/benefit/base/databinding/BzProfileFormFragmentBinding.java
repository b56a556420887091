/*
 * Inflates the profile form layout and binds its ten required children: a birth-year spinner, a
 * gender radio group with two radio buttons, guide texts, dividers, and skip and submit buttons.
 * Both inflate overloads funnel into bind. bind checks each id in the order the fields are
 * declared and throws a NullPointerException with the resource name of the first one it cannot
 * find; otherwise it returns a binding whose root is cast to LinearLayout.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzProfileFormFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types mirror the casts in bind, so changing a view's class means changing the field type
   * and the cast together.
   */
  @NonNull
  public final AppCompatSpinner birthYear;

  @NonNull
  public final View birthYearDivider;

  @NonNull
  public final TextView birthYearGuide;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final TextView genderGuide;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final ZenvitecButton skipButton;

  @NonNull
  public final ZenvitecButton submitButton;

  private BzProfileFormFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner birthYear, @NonNull View birthYearDivider,
      @NonNull TextView birthYearGuide, @NonNull RadioGroup gender, @NonNull View genderDivider,
      @NonNull TextView genderGuide, @NonNull RadioButton radioMan, @NonNull RadioButton radioWoman,
      @NonNull ZenvitecButton skipButton, @NonNull ZenvitecButton submitButton) {
    this.rootView = rootView;
    this.birthYear = birthYear;
    this.birthYearDivider = birthYearDivider;
    this.birthYearGuide = birthYearGuide;
    this.gender = gender;
    this.genderDivider = genderDivider;
    this.genderGuide = genderGuide;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so that path never reaches
    // addView.
    View root = inflater.inflate(R.layout.bz_profile_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzProfileFormFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.birthYear;
      AppCompatSpinner birthYear = (AppCompatSpinner) rootView.findViewById(id);
      if (birthYear == null) {
        break missingId;
      }

      id = R.id.birthYearDivider;
      // Divider views are kept as plain View, so no cast is applied and any view type with this id
      // is accepted.
      View birthYearDivider = rootView.findViewById(id);
      if (birthYearDivider == null) {
        break missingId;
      }

      id = R.id.birthYearGuide;
      TextView birthYearGuide = (TextView) rootView.findViewById(id);
      if (birthYearGuide == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = (RadioGroup) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderDivider;
      View genderDivider = rootView.findViewById(id);
      if (genderDivider == null) {
        break missingId;
      }

      id = R.id.genderGuide;
      TextView genderGuide = (TextView) rootView.findViewById(id);
      if (genderGuide == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView, not from the gender group, so the check
      // only needs them somewhere under the root.
      id = R.id.radioMan;
      RadioButton radioMan = (RadioButton) rootView.findViewById(id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = (RadioButton) rootView.findViewById(id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.skipButton;
      ZenvitecButton skipButton = (ZenvitecButton) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // Example: a layout lacking both skipButton and submitButton fails on skipButton, since it
      // is checked first, and submitButton is never looked up.
      id = R.id.submitButton;
      ZenvitecButton submitButton = (ZenvitecButton) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The constructor arguments must follow its parameter list exactly, since several share a
      // type; swapping two TextViews or two ZenvitecButtons would compile but bind the wrong
      // views.
      return new BzProfileFormFragmentBinding((LinearLayout) rootView, birthYear, birthYearDivider,
          birthYearGuide, gender, genderDivider, genderGuide, radioMan, radioWoman, skipButton,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
