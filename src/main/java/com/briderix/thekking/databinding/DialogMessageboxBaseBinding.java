/*
 * Wraps the dialog_messagebox_base layout. It holds two buttons, a separator view and a message
 * text view. inflate builds the view tree and delegates to bind. bind resolves the four ids in
 * order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds dialog_messagebox_base: a LinearLayout root with btn_cancel, btn_line, btn_ok, tv_msg, all
 * required.
 */
public final class DialogMessageboxBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View btnLine;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvMsg;

  private DialogMessageboxBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull View btnLine, @NonNull TextView btnOk, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLine = btnLine;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageboxBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageboxBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the manual addView below
    // does the attach, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_messagebox_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageboxBaseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_line;
      // Because the target type is View, no narrower cast can fail for btn_line; only its absence
      // can.
      View btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // bind requires the root itself to be a LinearLayout; any other root type fails at this
      // cast.
      return new DialogMessageboxBaseBinding((LinearLayout) rootView, btnCancel, btnLine, btnOk,
          tvMsg);
    }
    // The id left from the last assignment names the failing lookup, e.g. tv_msg when the first
    // three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
