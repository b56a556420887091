/*
 * Gives typed access to the seven child views of item_ranking, including the project's
 * CircularProgressBar, under a LinearLayout root. inflate creates the views and defers to bind,
 * which runs seven lookups in a fixed order and stops at the first one that returns null. Only
 * when all succeed does the private constructor run, so every public field is non-null for the
 * object's whole life. A failed lookup ends in a NullPointerException carrying the resource name
 * of that id.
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
import com.briderix.thekking.common.widget.CircularProgressBar;

/**
 * Binds item_ranking: a LinearLayout root with btn_vote, iv_crown, iv_image, progress_circular,
 * tv_name, tv_rank, tv_vote_count, all required.
 */
public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnVote is an ImageView in this layout, while item_ranking_event binds its btn_vote as a
   * TextView, so code shared between those items cannot rely on one field type.
   */
  @NonNull
  public final ImageView btnVote;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CircularProgressBar progressCircular;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvVoteCount;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVote,
      @NonNull ImageView ivCrown, @NonNull ImageView ivImage,
      @NonNull CircularProgressBar progressCircular, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.ivCrown = ivCrown;
    this.ivImage = ivImage;
    this.progressCircular = progressCircular;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself; attaching, if asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_vote;
      ImageView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // The lookup is typed to CircularProgressBar, so the view with this id in the layout must be
      // that class or a subclass.
      CircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      return new ItemRankingBinding((LinearLayout) rootView, btnVote, ivCrown, ivImage,
          progressCircular, tvName, tvRank, tvVoteCount);
    }
    // Example: if iv_crown and tv_rank are both absent, the block breaks after btn_vote succeeds
    // and iv_crown fails, so only iv_crown is reported; restoring it and binding again would then
    // reveal tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
