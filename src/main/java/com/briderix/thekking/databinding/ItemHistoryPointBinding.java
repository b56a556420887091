/*
 * Wraps item_history_point, exposing the root and three text views, tv_adate, tv_point and
 * tv_title, as non-null final fields. The inflate overloads produce a view and pass it to bind.
 * bind walks the ids in a fixed order inside a labeled block and, on the first lookup that returns
 * null, leaves the block to throw a NullPointerException naming that id's resource. A binding
 * exists only after every lookup succeeded.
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
 * Binds item_history_point: a LinearLayout root with tv_adate, tv_point, tv_title, all required.
 */
public final class ItemHistoryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdate;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryPointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdate,
      @NonNull TextView tvPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAdate = tvAdate;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root is inflated without
    // container layout parameters and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.item_history_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPointBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_adate;
      TextView tvAdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHistoryPointBinding((LinearLayout) rootView, tvAdate, tvPoint, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing tv_point gives a
    // message ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
