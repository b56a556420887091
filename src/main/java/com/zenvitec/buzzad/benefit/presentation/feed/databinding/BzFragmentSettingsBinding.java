/*
 * Gives settings code typed, final handles to the back button, the title and the body. It also
 * exposes three row layouts (external auth, inquiry, point history), two of which have chevron
 * icons. inflate builds the tree from the settings layout and passes its root to bind, and bind
 * can also be used alone on an existing root. Every handle is resolved once in bind, so later code
 * reads fields and does not search the view tree again.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView iconChevronInquiry;

  @NonNull
  public final ImageView iconChevronPointHistory;

  @NonNull
  public final LinearLayout layoutExtAuth;

  @NonNull
  public final LinearLayout layoutInquiry;

  @NonNull
  public final LinearLayout layoutPointHistory;

  @NonNull
  public final TextView title;

  private BzFragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout body, @NonNull ImageView iconChevronInquiry,
      @NonNull ImageView iconChevronPointHistory, @NonNull LinearLayout layoutExtAuth,
      @NonNull LinearLayout layoutInquiry, @NonNull LinearLayout layoutPointHistory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.iconChevronInquiry = iconChevronInquiry;
    this.iconChevronPointHistory = iconChevronPointHistory;
    this.layoutExtAuth = layoutExtAuth;
    this.layoutInquiry = layoutInquiry;
    this.layoutPointHistory = layoutPointHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the layout's outermost element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens only through addView,
    // and the root returned here is the inflated layout itself, not parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.bz_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order from backButton to title and stop at the first null. For
      // example, a layout lacking both body and title throws an exception that names body.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iconChevronInquiry;
      ImageView iconChevronInquiry = rootView.findViewById(id);
      if (iconChevronInquiry == null) {
        break missingId;
      }

      id = R.id.iconChevronPointHistory;
      ImageView iconChevronPointHistory = rootView.findViewById(id);
      if (iconChevronPointHistory == null) {
        break missingId;
      }

      id = R.id.layoutExtAuth;
      LinearLayout layoutExtAuth = rootView.findViewById(id);
      if (layoutExtAuth == null) {
        break missingId;
      }

      id = R.id.layoutInquiry;
      LinearLayout layoutInquiry = rootView.findViewById(id);
      if (layoutInquiry == null) {
        break missingId;
      }

      id = R.id.layoutPointHistory;
      LinearLayout layoutPointHistory = rootView.findViewById(id);
      if (layoutPointHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new BzFragmentSettingsBinding((FrameLayout) rootView, backButton, body,
          iconChevronInquiry, iconChevronPointHistory, layoutExtAuth, layoutInquiry,
          layoutPointHistory, title);
    }
    // getResourceName returns the full package:type/entry name, so the message tells which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
