/*
 * Gives typed references to the thirteen child views of the dialog_exchange_box layout, so callers
 * skip findViewById. inflate creates the layout and passes it to bind. bind looks up each id in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. getRoot returns the root view that was passed to bind.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds dialog_exchange_box: a LinearLayout root with btn_cancel, btn_minus, btn_ok, btn_plus,
 * iv_icon1, iv_icon2, tv_bottom_desc, tv_my_vr, tv_result_point, tv_result_title, tv_sub_title,
 * tv_title, tv_use_point, all required.
 */
public final class DialogExchangeBoxBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; every public field below is a descendant of it,
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvMyVr;

  @NonNull
  public final TextView tvResultPoint;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsePoint;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogExchangeBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnMinus, @NonNull TextView btnOk, @NonNull TextView btnPlus,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull TextView tvBottomDesc,
      @NonNull TextView tvMyVr, @NonNull TextView tvResultPoint, @NonNull TextView tvResultTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUsePoint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMinus = btnMinus;
    this.btnOk = btnOk;
    this.btnPlus = btnPlus;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvBottomDesc = tvBottomDesc;
    this.tvMyVr = tvMyVr;
    this.tvResultPoint = tvResultPoint;
    this.tvResultTitle = tvResultTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUsePoint = tvUsePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated and nothing is attached; the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while the attach is left to the next step.
    View root = inflater.inflate(R.layout.dialog_exchange_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBoxBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // The labeled block lets any missing view jump past the return straight to the exception below
    // it.
    missingId: {
      id = R.id.btn_cancel;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException, not the missing-view error.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_vr;
      TextView tvMyVr = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVr == null) {
        break missingId;
      }

      id = R.id.tv_result_point;
      TextView tvResultPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPoint == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_point;
      TextView tvUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePoint == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogExchangeBoxBinding((LinearLayout) rootView, btnCancel, btnMinus, btnOk,
          btnPlus, ivIcon1, ivIcon2, tvBottomDesc, tvMyVr, tvResultPoint, tvResultTitle, tvSubTitle,
          tvTitle, tvUsePoint);
    }
    // getResourceName gives the full name in the form package:id/entry; for example, if btn_cancel
    // exists but btn_minus does not, the message ends in id/btn_minus.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with this message; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
