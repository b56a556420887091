/*
 * Holds typed references to the vote button, image, name and sub text of item_ranking_event, next
 * to the LinearLayout root. inflate builds the view tree and calls bind; bind can also wrap a root
 * inflated by other code. Lookups run in the order btn_vote, iv_image, tv_name, tv_sub, and a null
 * at any step skips the rest and goes to the throw.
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
 * Binds item_ranking_event: a LinearLayout root with btn_vote, iv_image, tv_name, tv_sub, all
 * required.
 */
public final class ItemRankingEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the ranking and search items, btnVote is a TextView in this layout.
   */
  @NonNull
  public final TextView btnVote;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  private ItemRankingEventBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVote,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the item joins it depends on attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_ranking_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingEventBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_vote;
      // The generic lookup casts to TextView at this assignment, so an ImageView under btn_vote
      // here would throw ClassCastException.
      TextView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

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

      return new ItemRankingEventBinding((LinearLayout) rootView, btnVote, ivImage, tvName, tvSub);
    }
    // Example: a root missing only tv_sub passes three checks, breaks with id equal to
    // R.id.tv_sub, and the message ends in id/tv_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
