/*
 * Binds the settings layout to typed fields. The inflate methods build the view tree, and bind
 * looks up every required child by id. The private constructor stores the results, so a binding
 * either holds all eleven children or is never created. The top navigation include is wrapped in
 * its own LayoutTopNaviBinding, and getRoot hands back the LinearLayout that owns the tree.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind means it is always a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnInquiry;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnOsl;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnTos;

  @NonNull
  public final LinearLayout btnVersion;

  /**
   * Holds a nested binding instead of a raw view, so the included layout's own children are
   * reached through this field.
   */
  @NonNull
  public final LayoutTopNaviBinding includeTopNavi;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnInquiry,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnLogout,
      @NonNull LinearLayout btnOsl, @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnTos,
      @NonNull LinearLayout btnVersion, @NonNull LayoutTopNaviBinding includeTopNavi,
      @NonNull Switch switchNotification, @NonNull TextView tvLanguage,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnLanguage = btnLanguage;
    this.btnLogout = btnLogout;
    this.btnOsl = btnOsl;
    this.btnPolicy = btnPolicy;
    this.btnTos = btnTos;
    this.btnVersion = btnVersion;
    this.includeTopNavi = includeTopNavi;
    this.switchNotification = switchNotification;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // view that was not found.
    int id;
    // Each step sets id before its lookup and leaves this block on a null result, so reaching the
    // return means every view was found. For example, if btn_inquiry and btn_language exist but
    // btn_logout does not, the break leaves id equal to R.id.btn_logout.
    missingId: {
      id = R.id.btn_inquiry;
      LinearLayout btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_osl;
      LinearLayout btnOsl = ViewBindings.findChildViewById(rootView, id);
      if (btnOsl == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_tos;
      LinearLayout btnTos = ViewBindings.findChildViewById(rootView, id);
      if (btnTos == null) {
        break missingId;
      }

      id = R.id.btn_version;
      LinearLayout btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.include_top_navi;
      // Looked up as a plain View because it is only used to build the nested binding, and only
      // after the null check.
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      LayoutTopNaviBinding binding_includeTopNavi = LayoutTopNaviBinding.bind(includeTopNavi);

      id = R.id.switch_notification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnInquiry, btnLanguage, btnLogout,
          btnOsl, btnPolicy, btnTos, btnVersion, binding_includeTopNavi, switchNotification,
          tvLanguage, tvVersion);
    }
    // Turns the numeric id into its resource name so the exception message names the view in the
    // layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
