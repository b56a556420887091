/*
 * Binds the item_lounge_vote layout, keeping its LinearLayout root and the one TextView the code
 * requires, tv_title. Creation always goes through bind, which throws if tv_title is absent, so
 * the field is never null.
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
 * A view binding class for the layout {@code item_lounge_vote}.
 */
public final class ItemLoungeVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Generated from the {@code @id/tv_title} ID resource.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemLoungeVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoungeVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so the returned view is the layout root itself; addView attaches it
   * afterwards only when asked, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemLoungeVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lounge_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoungeVoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      // A view with this id that is not a TextView throws ClassCastException on this generic
      // assignment.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLoungeVoteBinding((LinearLayout) rootView, tvTitle);
    }
    // Reached only when the lookup returned null; getResourceName turns the int id into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
