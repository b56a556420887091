/*
 * Wraps the toast layout, a RelativeLayout root holding one TextView, so callers reach that text
 * view through a typed field instead of looking it up themselves. Both inflate overloads end in
 * bind, which checks that the child exists and builds the instance, and getRoot returns the root
 * view for display.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class LayoutToastDafaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvText;

  private LayoutToastDafaultBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastDafaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastDafaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean root) {
    // Passing false for attachToRoot makes the inflater return the layout's own root instead of
    // the parent, while parent still supplies layout params; attaching is done by hand below.
    View view = inflater.inflate(R.layout.layout_toast_dafault, parent, false);
    // A true root needs a non-null parent, because addView is called on it.
    if (root) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutToastDafaultBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast means bind accepts only a view whose root is a RelativeLayout; any other root
      // type throws ClassCastException.
      return new LayoutToastDafaultBinding((RelativeLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
