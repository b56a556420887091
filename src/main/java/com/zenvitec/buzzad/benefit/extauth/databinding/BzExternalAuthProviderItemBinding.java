/*
 * Binds the bz_external_auth_provider_item layout, a LinearLayout root holding an ImageView
 * authProviderIcon and a TextView authProviderName. inflate builds the views and passes the root
 * to bind, which checks the icon before the name and throws on the first one absent.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.extauth.R;

public final class BzExternalAuthProviderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authProviderIcon;

  @NonNull
  public final TextView authProviderName;

  private BzExternalAuthProviderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authProviderIcon, @NonNull TextView authProviderName) {
    this.rootView = rootView;
    this.authProviderIcon = authProviderIcon;
    this.authProviderName = authProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzExternalAuthProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzExternalAuthProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets LayoutInflater build params for the root yet
    // still return the root itself, as bind requires.
    View root = inflater.inflate(R.layout.bz_external_auth_provider_item, parent, false);
    if (attachToParent) {
      // attachToParent true demands a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzExternalAuthProviderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.authProviderIcon;
      ImageView authProviderIcon = rootView.findViewById(id);
      if (authProviderIcon == null) {
        break missingId;
      }

      // Reached only once the icon is found, so if both views are missing the message names
      // authProviderIcon.
      id = R.id.authProviderName;
      TextView authProviderName = rootView.findViewById(id);
      if (authProviderName == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after both lookups succeed.
      return new BzExternalAuthProviderItemBinding((LinearLayout) rootView, authProviderIcon,
          authProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
