/*
 * Exposes the views of the fragment_signup1 layout as final fields on a FrameLayout root: the
 * LinearLayouts btn_policy_1 and btn_policy_2, the EditTexts ed_email, ed_pw1 and ed_pw2, the
 * LinearLayouts layout_frame and layout_password, the RadioButtons rd_policy_1 and rd_policy_2,
 * the TextView textView3 and the plain views view4 and view5. Both inflate overloads lead to bind,
 * which looks up all twelve ids in a fixed order. It throws at the first one missing, so a
 * returned binding has every field set.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentSignup1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnPolicy1;

  @NonNull
  public final LinearLayout btnPolicy2;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPw1;

  @NonNull
  public final EditText edPw2;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final RadioButton rdPolicy1;

  @NonNull
  public final RadioButton rdPolicy2;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as plain View, so any widget type under view4 or view5 satisfies the lookup.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Takes the root and twelve views in the same order as the fields and only stores them; all
   * validation happens in bind.
   */
  private FragmentSignup1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnPolicy1,
      @NonNull LinearLayout btnPolicy2, @NonNull EditText edEmail, @NonNull EditText edPw1,
      @NonNull EditText edPw2, @NonNull LinearLayout layoutFrame,
      @NonNull LinearLayout layoutPassword, @NonNull RadioButton rdPolicy1,
      @NonNull RadioButton rdPolicy2, @NonNull TextView textView3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnPolicy1 = btnPolicy1;
    this.btnPolicy2 = btnPolicy2;
    this.edEmail = edEmail;
    this.edPw1 = edPw1;
    this.edPw2 = edPw2;
    this.layoutFrame = layoutFrame;
    this.layoutPassword = layoutPassword;
    this.rdPolicy1 = rdPolicy1;
    this.rdPolicy2 = rdPolicy2;
    this.textView3 = textView3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below so that the inflater returns the layout
    // root instead of parent; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_signup1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignup1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run from btn_policy_1 through view5, and id always holds the id of the lookup in
    // progress, so a break reports that view. Example: with ed_pw1 absent, ed_email is still
    // checked first, then the block exits with id set to R.id.ed_pw1 and the eight later ids are
    // never searched.
    missingId: {
      id = R.id.btn_policy_1;
      LinearLayout btnPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy1 == null) {
        break missingId;
      }

      id = R.id.btn_policy_2;
      LinearLayout btnPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy2 == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_pw1;
      EditText edPw1 = ViewBindings.findChildViewById(rootView, id);
      if (edPw1 == null) {
        break missingId;
      }

      id = R.id.ed_pw2;
      EditText edPw2 = ViewBindings.findChildViewById(rootView, id);
      if (edPw2 == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.rd_policy_1;
      RadioButton rdPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (rdPolicy1 == null) {
        break missingId;
      }

      id = R.id.rd_policy_2;
      RadioButton rdPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (rdPolicy2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view4;
      // Even a bare View lookup is required: if view4 is absent the binding is not built.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve children are found.
      return new FragmentSignup1Binding((FrameLayout) rootView, btnPolicy1, btnPolicy2, edEmail,
          edPw1, edPw2, layoutFrame, layoutPassword, rdPolicy1, rdPolicy2, textView3, view4, view5);
    }
    // The message carries the full resource name, for example "com.briderix.thekking:id/ed_pw2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
