/*
 * Wraps the dialog_serach_result_box layout, including a nested layout_empty binding and a
 * RecyclerView list. bind finds each id in order. For layout_empty, bind passes the found view to
 * LayoutEmptyBinding.bind and stores that binding instead of the raw view. Any id not found ends
 * bind with a NullPointerException naming it; otherwise all four fields are set.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds dialog_serach_result_box: a LinearLayout root with btn_cancel, layout_empty, list,
 * tv_keywrod, all required.
 */
public final class DialogSerachResultBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Holds the nested binding built from the view with id layout_empty, so that layout's children
   * are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvKeywrod;

  private DialogSerachResultBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull RecyclerView list,
      @NonNull TextView tvKeywrod) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutEmpty = layoutEmpty;
    this.list = list;
    this.tvKeywrod = tvKeywrod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerachResultBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerachResultBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_serach_result_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerachResultBoxBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Found as a plain View because only the nested binding is stored; the raw view is not kept
      // in a field.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before list and tv_keywrod are checked, so it sees the layout_empty
      // view even if a later lookup fails.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.list;
      // Cast to RecyclerView at assignment; another view class under id list throws
      // ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_keywrod;
      TextView tvKeywrod = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywrod == null) {
        break missingId;
      }

      // The nested binding, not the raw layout_empty view, goes to the constructor; the root must
      // be a LinearLayout.
      return new DialogSerachResultBoxBinding((LinearLayout) rootView, btnCancel,
          binding_layoutEmpty, list, tvKeywrod);
    }
    // For example, when layout_empty exists but list does not, the message ends in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
