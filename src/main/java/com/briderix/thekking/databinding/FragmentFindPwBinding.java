/*
 * Binds the fragment_find_pw layout, rooted at a LinearLayout, to typed fields for its two buttons
 * and email field. The inflate overloads build the views and delegate to bind. bind locates
 * btn_find_password, btn_prev and ed_email in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentFindPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindPassword;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final EditText edEmail;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private FragmentFindPwBinding(@NonNull LinearLayout rootView, @NonNull Button btnFindPassword,
      @NonNull Button btnPrev, @NonNull EditText edEmail) {
    this.rootView = rootView;
    this.btnFindPassword = btnFindPassword;
    this.btnPrev = btnPrev;
    this.edEmail = edEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView handles it below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPwBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leads to the exception with the right ID. If
    // both buttons are absent, btn_find_password is the one reported.
    missingId: {
      id = R.id.btn_find_password;
      Button btnFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException.
      return new FragmentFindPwBinding((LinearLayout) rootView, btnFindPassword, btnPrev, edEmail);
    }
    // The failing ID becomes a name such as package:id/ed_email in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
