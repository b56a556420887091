/*
 * Wraps item_notice, exposing the root, an arrow image, a nested LinearLayout and three text views
 * as non-null final fields. inflate inflates detached, optionally adds the result to parent, and
 * calls bind. bind looks up the five ids in a fixed order inside a labeled block and builds the
 * binding only when all resolve. On the first miss it leaves the block and throws a
 * NullPointerException carrying that id's resource name.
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
 * Binds item_notice: a LinearLayout root with iv_arrow, layout_contents, tv_adate, tv_contents,
 * tv_title, all required.
 */
public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final TextView tvAdate;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvTitle;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutContents, @NonNull TextView tvAdate, @NonNull TextView tvContents,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutContents = layoutContents;
    this.tvAdate = tvAdate;
    this.tvContents = tvContents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // layout_contents must be a LinearLayout; a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      id = R.id.layout_contents;
      LinearLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.tv_adate;
      TextView tvAdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdate == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      // Example: a layout lacking only tv_title passes the first four checks and breaks here. One
      // lacking tv_adate and tv_title breaks at tv_adate and never searches for tv_contents or
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoticeBinding((LinearLayout) rootView, ivArrow, layoutContents, tvAdate,
          tvContents, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
