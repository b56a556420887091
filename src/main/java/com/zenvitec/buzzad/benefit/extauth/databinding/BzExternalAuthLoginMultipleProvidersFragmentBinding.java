/*
 * Binds the bz_external_auth_login_multiple_providers_fragment layout to typed fields for its
 * app-install text, provider list, terms text and title. inflate builds the tree and hands the
 * root to bind, which looks the four views up in a fixed order and stops at the first that is
 * missing. Callers that inflated the layout elsewhere call bind directly.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.extauth.R;

public final class BzExternalAuthLoginMultipleProvidersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInstall;

  /**
   * The id must resolve to a RecyclerView, not just any view, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView authProvidersView;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView title;

  private BzExternalAuthLoginMultipleProvidersFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appInstall, @NonNull RecyclerView authProvidersView,
      @NonNull TextView termsOfService, @NonNull TextView title) {
    this.rootView = rootView;
    this.appInstall = appInstall;
    this.authProvidersView = authProvidersView;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzExternalAuthLoginMultipleProvidersFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzExternalAuthLoginMultipleProvidersFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so that bind sees the layout root, and the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.bz_external_auth_login_multiple_providers_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzExternalAuthLoginMultipleProvidersFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run appInstall, authProvidersView, termsOfService, title. If both appInstall and
      // title are missing, only appInstall is reported, since the first failure ends the block.
      id = R.id.appInstall;
      TextView appInstall = rootView.findViewById(id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.authProvidersView;
      RecyclerView authProvidersView = rootView.findViewById(id);
      if (authProvidersView == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BzExternalAuthLoginMultipleProvidersFragmentBinding((LinearLayout) rootView,
          appInstall, authProvidersView, termsOfService, title);
    }
    // id still holds the last id tried, the one whose lookup failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
