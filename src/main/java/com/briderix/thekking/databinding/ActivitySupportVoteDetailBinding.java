/*
 * Binds the views of the support-vote detail layout to typed, non-null fields so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required id below the root in a fixed order and hands the top navigation view
 * to LayoutTopTitleNaviBinding.bind. It calls the private constructor only when every lookup
 * succeeds. The first id that is not found stops the scan and is reported by resource name in a
 * NullPointerException.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Instances only hold references. The views belong to whatever hierarchy the root sits in, and
 * getRoot returns the same LinearLayout that bind passed to the constructor.
 */
public final class ActivitySupportVoteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResultDetail;

  @NonNull
  public final ScrollView layoutScroll;

  /**
   * Holds a nested binding rather than a View, so the views inside layout_top_navi are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding layoutTopNavi;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUser;

  private ActivitySupportVoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDetail, @NonNull Button btnVote, @NonNull ImageView ivImage,
      @NonNull ImageView ivVoteIcon, @NonNull LinearLayout layoutGoal,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutResultDetail,
      @NonNull ScrollView layoutScroll, @NonNull LayoutTopTitleNaviBinding layoutTopNavi,
      @NonNull TextView tvComplete, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvGoal, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvProduct, @NonNull TextView tvProgress, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnVote = btnVote;
    this.ivImage = ivImage;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutGoal = layoutGoal;
    this.layoutProgress = layoutProgress;
    this.layoutResultDetail = layoutResultDetail;
    this.layoutScroll = layoutScroll;
    this.layoutTopNavi = layoutTopNavi;
    this.tvComplete = tvComplete;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGoal = tvGoal;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvProduct = tvProduct;
    this.tvProgress = tvProgress;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of the
    // parent, which is what bind needs. The parent then only supplies layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_support_vote_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportVoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the value that failed.
    missingId: {
      id = R.id.btn_detail;
      // findChildViewById searches below rootView. The result type is taken from the assignment,
      // so a view with this id but a different class fails here with ClassCastException rather
      // than returning null.
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      Button btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_result_detail;
      LinearLayout layoutResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultDetail == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_top_navi;
      // Looked up as a plain View because it is passed to its own binding class instead of being
      // stored directly.
      View layoutTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNavi == null) {
        break missingId;
      }
      // Binding it right away means its inner lookups run before the remaining ids of this layout
      // are checked.
      LayoutTopTitleNaviBinding binding_layoutTopNavi = LayoutTopTitleNaviBinding.bind(layoutTopNavi);

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySupportVoteDetailBinding((LinearLayout) rootView, btnDetail, btnVote,
          ivImage, ivVoteIcon, layoutGoal, layoutProgress, layoutResultDetail, layoutScroll,
          binding_layoutTopNavi, tvComplete, tvDate, tvDesc, tvGoal, tvLocation, tvName, tvProduct,
          tvProgress, tvUser);
    }
    // Converts the numeric id that failed into its full resource name; for example, a missing
    // tv_user reads as com.briderix.thekking:id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
