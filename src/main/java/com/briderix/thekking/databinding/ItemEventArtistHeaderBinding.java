/*
 * Gives typed access to the item_event_artist_header root and its image and two text views. Both
 * inflate overloads end in bind, which checks the three ids one after another inside a labeled
 * block. The first failed lookup jumps out, and the code after the block turns the last id tried
 * into a resource name for the exception message. A binding is only constructed once all three
 * views are found.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Binds item_event_artist_header: a LinearLayout root with iv_artist, tv_name, tv_sub, all
 * required.
 */
public final class ItemEventArtistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArtist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  private ItemEventArtistHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArtist,
      @NonNull TextView tvName, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventArtistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventArtistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the root is always inflated detached and
    // added by addView afterwards. Passing true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_event_artist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventArtistHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_artist;
      ImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      // Example: with iv_artist present but tv_name and tv_sub both absent, the break happens here
      // and only tv_name appears in the message.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new ItemEventArtistHeaderBinding((LinearLayout) rootView, ivArtist, tvName, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
