/*
 * Binds the fragment_login layout, rooted at a FrameLayout, to typed fields. These are the email
 * and password inputs plus the controls the layout marks as buttons. Both inflate overloads
 * produce the view tree and call bind. bind resolves ten required IDs, from btn_find_pw through
 * ed_pw in a fixed order. It throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the binding through the private constructor.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Although its name starts with btn, this field is typed as TextView, so the layout's view with
   * this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnFindPw;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final Button btnKakao;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSignupEmail;

  /**
   * This and btnSns2 are FrameLayout containers rather than Button widgets.
   */
  @NonNull
  public final FrameLayout btnSns1;

  @NonNull
  public final FrameLayout btnSns2;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPw;

  /**
   * This constructor is private, so an instance exists only when bind has found all ten views.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFindPw,
      @NonNull Button btnGoogle, @NonNull Button btnInquiry, @NonNull Button btnKakao,
      @NonNull Button btnLogin, @NonNull TextView btnSignupEmail, @NonNull FrameLayout btnSns1,
      @NonNull FrameLayout btnSns2, @NonNull EditText edEmail, @NonNull EditText edPw) {
    this.rootView = rootView;
    this.btnFindPw = btnFindPw;
    this.btnGoogle = btnGoogle;
    this.btnInquiry = btnInquiry;
    this.btnKakao = btnKakao;
    this.btnLogin = btnLogin;
    this.btnSignupEmail = btnSignupEmail;
    this.btnSns1 = btnSns1;
    this.btnSns2 = btnSns2;
    this.edEmail = edEmail;
    this.edPw = edPw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView call below does so instead. Passing
    // attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing ID throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID is saved in id, so breaking out of this block lets the throw
    // report it. Checks are sequential: if btn_kakao and ed_pw are both missing, only btn_kakao
    // appears in the message.
    missingId: {
      id = R.id.btn_find_pw;
      // findChildViewById returns its result as the declared type. A view with this ID that is not
      // a TextView fails with ClassCastException here rather than with the missing-view error.
      TextView btnFindPw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPw == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_kakao;
      Button btnKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnKakao == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup_email;
      TextView btnSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupEmail == null) {
        break missingId;
      }

      id = R.id.btn_sns1;
      FrameLayout btnSns1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSns1 == null) {
        break missingId;
      }

      id = R.id.btn_sns2;
      FrameLayout btnSns2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSns2 == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_pw;
      EditText edPw = ViewBindings.findChildViewById(rootView, id);
      if (edPw == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentLoginBinding((FrameLayout) rootView, btnFindPw, btnGoogle, btnInquiry,
          btnKakao, btnLogin, btnSignupEmail, btnSns1, btnSns2, edEmail, edPw);
    }
    // getResourceName expands the failing ID into a full name such as package:id/btn_login for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
