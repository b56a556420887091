/*
 * Gives typed access to the vote button, image, name and vote count of item_ranking_search, under
 * a LinearLayout root. inflate creates the view tree and calls bind, which must find btn_vote,
 * iv_image, tv_name and tv_vote_count in that order. The private constructor runs only after all
 * four lookups return non-null, so callers can use every field without null checks.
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
 * Binds item_ranking_search: a LinearLayout root with btn_vote, iv_image, tv_name, tv_vote_count,
 * all required.
 */
public final class ItemRankingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnVote;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVoteCount;

  private ItemRankingSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVote,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // parent; the addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_ranking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_vote;
      ImageView btnVote = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_vote_count;
      // tv_vote_count is checked last, so it is only reported when the other three views were all
      // found.
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      return new ItemRankingSearchBinding((LinearLayout) rootView, btnVote, ivImage, tvName,
          tvVoteCount);
    }
    // Example: a layout lacking iv_image reports id/iv_image even if tv_name is also missing,
    // because the break comes before tv_name is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
