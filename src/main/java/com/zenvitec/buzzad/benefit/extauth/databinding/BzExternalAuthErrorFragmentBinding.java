/*
 * Gives typed access to the bz_external_auth_error_fragment layout. Each inflate overload builds
 * the views and hands the root to bind, which finds the retry button and wraps root and button
 * together. An already inflated view goes to bind directly.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.extauth.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

/**
 * Binds the error layout. Its root must be a LinearLayout holding a ZenvitecButton with id
 * retryButton.
 */
public final class BzExternalAuthErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvitecButton retryButton;

  private BzExternalAuthErrorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvitecButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzExternalAuthErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzExternalAuthErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater derive layout params for the root. Attaching separately
    // keeps the returned view the layout root that bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.bz_external_auth_error_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzExternalAuthErrorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.retryButton;
      ZenvitecButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing button surfaces as NullPointerException
      // before a non-LinearLayout root can raise ClassCastException.
      return new BzExternalAuthErrorFragmentBinding((LinearLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
