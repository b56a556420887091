/*
 * Wraps the item_artist_reply layout. It holds a reply button, three image views, an inner
 * LinearLayout frame and three text views. inflate creates the tree and delegates to bind. bind
 * checks the eight ids in a fixed alphabetical order and builds the binding through the private
 * constructor. If any id is missing, bind throws with that id's resource name.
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
 * Binds item_artist_reply: a LinearLayout root with btn_reply, iv_lv, iv_profile, iv_report,
 * layout_frame, tv_date, tv_msg, tv_nick, all required.
 */
public final class ItemArtistReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivReport;

  /**
   * The inner container found under layout_frame; it must itself be a LinearLayout, not just any
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed exist.
   */
  private ItemArtistReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReply,
      @NonNull ImageView ivLv, @NonNull ImageView ivProfile, @NonNull ImageView ivReport,
      @NonNull LinearLayout layoutFrame, @NonNull TextView tvDate, @NonNull TextView tvMsg,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivLv = ivLv;
    this.ivProfile = ivProfile;
    this.ivReport = ivReport;
    this.layoutFrame = layoutFrame;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are generated and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent builds layout params that match it; addView then runs only if asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_artist_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistReplyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out here, so the constructor runs only when all eight views are
    // found.
    missingId: {
      id = R.id.btn_reply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.iv_lv;
      ImageView ivLv = ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      // Cast to LinearLayout at assignment; a different container class with this id throws
      // ClassCastException.
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, separate from the layoutFrame check above.
      return new ItemArtistReplyBinding((LinearLayout) rootView, btnReply, ivLv, ivProfile,
          ivReport, layoutFrame, tvDate, tvMsg, tvNick);
    }
    // For example, if only tv_nick is absent, every earlier lookup succeeds, and id still holds
    // R.id.tv_nick here.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view surfaces as this NullPointerException with the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
