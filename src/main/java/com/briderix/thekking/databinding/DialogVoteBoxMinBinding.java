/*
 * Gives typed access to the views of the dialog_vote_box_min layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by ID and either throws on
 * the first one that is absent or hands them all to the private constructor. The root LinearLayout
 * is stored twice, as rootView and as layoutFrame, so getRoot() and layoutFrame are the same
 * object.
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
 * The constructor is private, so instances come only from bind, directly or through inflate. Every
 * public field therefore holds a view that was found when the binding was made.
 */
public final class DialogVoteBoxMinBinding implements ViewBinding {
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
   * This is not looked up by ID. bind assigns the root view itself here.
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

  private DialogVoteBoxMinBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogVoteBoxMinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteBoxMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets it create layout params for the root. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_vote_box_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required ID is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogVoteBoxMinBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still names the lookup that failed.
    int id;
    // A break leaves this labeled block and drops to the throw below; only a run with no misses
    // reaches the return. Lookups go in a fixed order, so if btn_ok and tv_vr are both absent,
    // only btn_ok is reported.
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

      // The root is cast rather than searched for, and id is left unchanged here. A root that is
      // not a LinearLayout makes this cast throw ClassCastException.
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

      return new DialogVoteBoxMinBinding((LinearLayout) rootView, btnCancel, btnOk, btnPlus1,
          btnPlus2, btnPlus3, btnPlus4, ivClear, layoutContents, layoutFrame, layoutRoot, tvMyVr,
          tvTarget, tvVr);
    }
    // The failing ID is turned into its full resource name, such as package:id/btn_cancel, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
