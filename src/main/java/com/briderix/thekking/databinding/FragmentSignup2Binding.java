/*
 * Gives typed access to the views of the second signup layout so callers need no repeated lookups.
 * inflate builds the tree from R.layout.fragment_signup2 and passes its root to bind. bind finds
 * each required child by id and returns a filled instance, or throws with the name of the first id
 * it could not find. Every field is final and set once in the private constructor, so a binding
 * never holds a partial set of views.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentSignup2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given root to FrameLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final RadioButton rbAge1;

  @NonNull
  public final RadioButton rbAge2;

  @NonNull
  public final RadioButton rbAge3;

  @NonNull
  public final RadioButton rbAge4;

  @NonNull
  public final RadioButton rbAge5;

  @NonNull
  public final RadioButton rbGender1;

  @NonNull
  public final RadioButton rbGender2;

  @NonNull
  public final RadioGroup rdAge;

  @NonNull
  public final RadioGroup rdGender;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentSignup2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFrame,
      @NonNull RadioButton rbAge1, @NonNull RadioButton rbAge2, @NonNull RadioButton rbAge3,
      @NonNull RadioButton rbAge4, @NonNull RadioButton rbAge5, @NonNull RadioButton rbGender1,
      @NonNull RadioButton rbGender2, @NonNull RadioGroup rdAge, @NonNull RadioGroup rdGender) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.rbAge1 = rbAge1;
    this.rbAge2 = rbAge2;
    this.rbAge3 = rbAge3;
    this.rbAge4 = rbAge4;
    this.rbAge5 = rbAge5;
    this.rbGender1 = rbGender1;
    this.rbGender2 = rbGender2;
    this.rdAge = rdAge;
    this.rdGender = rdGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the new root when it attaches itself; the parent is still given so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_signup2, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignup2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent; the
    // checks run in the order shown, so if rb_age3 and rd_gender are both missing, rb_age3 is
    // reported.
    missingId: {
      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.rb_age1;
      RadioButton rbAge1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge1 == null) {
        break missingId;
      }

      id = R.id.rb_age2;
      RadioButton rbAge2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge2 == null) {
        break missingId;
      }

      id = R.id.rb_age3;
      RadioButton rbAge3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge3 == null) {
        break missingId;
      }

      id = R.id.rb_age4;
      RadioButton rbAge4 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge4 == null) {
        break missingId;
      }

      id = R.id.rb_age5;
      RadioButton rbAge5 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge5 == null) {
        break missingId;
      }

      id = R.id.rb_gender1;
      RadioButton rbGender1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender1 == null) {
        break missingId;
      }

      id = R.id.rb_gender2;
      RadioButton rbGender2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender2 == null) {
        break missingId;
      }

      id = R.id.rd_age;
      RadioGroup rdAge = ViewBindings.findChildViewById(rootView, id);
      if (rdAge == null) {
        break missingId;
      }

      id = R.id.rd_gender;
      RadioGroup rdGender = ViewBindings.findChildViewById(rootView, id);
      if (rdGender == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new FragmentSignup2Binding((FrameLayout) rootView, layoutFrame, rbAge1, rbAge2, rbAge3,
          rbAge4, rbAge5, rbGender1, rbGender2, rdAge, rdGender);
    }
    // getResourceName turns the numeric id into its full resource name, so a failed rd_age lookup
    // reports a name ending in id/rd_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
