/*
 * Binds the title and tv_adate text views of item_ranking_notice with their LinearLayout root.
 * Both inflate paths end in bind, which looks up tv_adate then tv_title and builds the object only
 * if both are present; otherwise it throws, naming the id it failed on.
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
 * Binds item_ranking_notice: a LinearLayout root with tv_adate, tv_title, all required.
 */
public final class ItemRankingNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdate;

  @NonNull
  public final TextView tvTitle;

  private ItemRankingNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAdate = tvAdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so the returned view is always the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_ranking_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_adate;
      // A null here jumps straight past the tv_title lookup to the throw, with id still set to
      // R.id.tv_adate.
      TextView tvAdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are known non-null at this point, which is what the NonNull fields promise.
      return new ItemRankingNoticeBinding((LinearLayout) rootView, tvAdate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
