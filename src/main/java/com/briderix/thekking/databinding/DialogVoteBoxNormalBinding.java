/*
 * Binds the dialog_vote_box_normal layout to typed fields. The inflate overloads create the view
 * hierarchy and delegate to bind. bind resolves every required child by ID in a fixed sequence and
 * aborts with a NullPointerException naming the first absent ID; otherwise it builds the binding
 * through the private constructor. The root LinearLayout fills both rootView and layoutFrame, so
 * those two references are identical.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Only bind can create an instance, because the constructor is private. A binding that exists has
 * passed every lookup, and its final fields never change afterwards.
 */
public final class DialogVoteBoxNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPlus1;

  @NonNull
  public final Button btnPlus2;

  @NonNull
  public final Button btnPlus3;

  @NonNull
  public final Button btnPlus4;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutContents;

  /**
   * bind fills this with the root view itself, not with a child found by ID.
   */
  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvMyVr;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvVr;

  private DialogVoteBoxNormalBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnPlus1, @NonNull Button btnPlus2,
      @NonNull Button btnPlus3, @NonNull Button btnPlus4, @NonNull ImageView ivClear,
      @NonNull LinearLayout layoutContents, @NonNull LinearLayout layoutFrame,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvMyVr, @NonNull TextView tvTarget,
      @NonNull TextView tvVr) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPlus1 = btnPlus1;
    this.btnPlus2 = btnPlus2;
    this.btnPlus3 = btnPlus3;
    this.btnPlus4 = btnPlus4;
    this.ivClear = ivClear;
    this.layoutContents = layoutContents;
    this.layoutFrame = layoutFrame;
    this.layoutRoot = layoutRoot;
    this.tvMyVr = tvMyVr;
    this.tvTarget = tvTarget;
    this.tvVr = tvVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteBoxNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteBoxNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached manually afterwards. A
    // non-null parent still supplies layout params for the root, but a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_vote_box_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a failed lookup in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogVoteBoxNormalBinding bind(@NonNull View rootView) {
    // The ID about to be searched for is recorded here first, so the error path knows which one
    // was missing.
    int id;
    // Any failed lookup breaks out of this block to the exception code below. Checks run in
    // declaration order, so when both btn_plus_2 and tv_target are missing, the message names
    // btn_plus_2.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_plus_1;
      Button btnPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus1 == null) {
        break missingId;
      }

      id = R.id.btn_plus_2;
      Button btnPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus2 == null) {
        break missingId;
      }

      id = R.id.btn_plus_3;
      Button btnPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus3 == null) {
        break missingId;
      }

      id = R.id.btn_plus_4;
      Button btnPlus4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus4 == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_contents;
      LinearLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      // No search is needed here, since this field is the root itself; id keeps its previous
      // value. The cast throws ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutFrame = (LinearLayout) rootView;

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_my_vr;
      TextView tvMyVr = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVr == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      return new DialogVoteBoxNormalBinding((LinearLayout) rootView, btnCancel, btnOk, btnPlus1,
          btnPlus2, btnPlus3, btnPlus4, ivClear, layoutContents, layoutFrame, layoutRoot, tvMyVr,
          tvTarget, tvVr);
    }
    // getResourceName expands the recorded ID into a readable name like package:id/tv_vr before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
