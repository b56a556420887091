/*
 * Wraps the vote result layout, a FrameLayout root with an image, a background image and name,
 * title and vote text views. The inflate overloads create the view and pass it to bind, which
 * looks up the five children in a fixed order and builds the binding only when every one is found.
 * Callers then fill the fields directly and use getRoot to place the frame.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class LayoutVoteResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivResultBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  private LayoutVoteResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivResultBack, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivResultBack = ivResultBack;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean root) {
    // Inflating with attachToRoot false returns this layout's FrameLayout root rather than the
    // parent, which the cast in bind relies on.
    View view = inflater.inflate(R.layout.layout_vote_result, parent, false);
    // root true requires a non-null parent, since addView is called on it.
    if (root) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutVoteResultBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Children are checked in the order iv_image, iv_result_back, tv_name, tv_title, tv_vote;
      // for example, if only tv_vote is missing, the four earlier lookups succeed and the
      // exception names package:id/tv_vote.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_result_back;
      ImageView ivResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The two ImageViews and the three TextViews share types, so the arguments must stay in
      // constructor order; a swap would compile and silently mix up fields.
      return new LayoutVoteResultBinding((FrameLayout) rootView, ivImage, ivResultBack, tvName,
          tvTitle, tvVote);
    }
    // Reached only through a break, after id has been set to the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
