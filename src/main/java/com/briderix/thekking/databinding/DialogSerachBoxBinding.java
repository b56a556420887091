/*
 * Wraps the dialog_serach_box layout. It holds two buttons, a search input and a title. inflate
 * and bind form one path: the view tree is inflated, then bind looks up btn_cancel, btn_ok,
 * ed_search and tv_title in order. bind returns the binding only when every one is found and
 * otherwise throws with the first missing id's name.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds dialog_serach_box: a LinearLayout root with btn_cancel, btn_ok, ed_search, tv_title, all
 * required.
 */
public final class DialogSerachBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * An EditText, so callers can read the entered search text through it.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TextView tvTitle;

  private DialogSerachBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText edSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edSearch = edSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerachBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; showing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerachBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the addView below runs when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_serach_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerachBoxBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_search;
      // Cast to EditText at this assignment; a plain TextView with id ed_search would throw
      // ClassCastException, not the missing-view error.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views are non-null here; the root must be a LinearLayout or this cast fails.
      return new DialogSerachBoxBinding((LinearLayout) rootView, btnCancel, btnOk, edSearch,
          tvTitle);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
