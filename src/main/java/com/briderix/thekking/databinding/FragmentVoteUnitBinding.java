/*
 * Binds the vote-unit layout: a list, a swipe container, a scroll-up image, a container, and an
 * embedded layout exposed as its own binding. inflate builds R.layout.fragment_vote_unit and
 * passes the root to bind. bind finds each child by id, wraps the layout_empty view in a
 * LayoutReadyBinding, and returns the instance or throws naming the first missing id. The nested
 * binding's views lie inside this tree but are reached through layoutEmpty, not through fields
 * here.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout;

public final class FragmentVoteUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnScrollUp;

  /**
   * Nested binding made by LayoutReadyBinding.bind from the view with id layout_empty, rather than
   * a plain view field.
   */
  @NonNull
  public final LayoutReadyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  private FragmentVoteUnitBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnScrollUp,
      @NonNull LayoutReadyBinding layoutEmpty, @NonNull LinearLayout layoutFrame,
      @NonNull RecyclerView list, @NonNull CustomSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.btnScrollUp = btnScrollUp;
    this.layoutEmpty = layoutEmpty;
    this.layoutFrame = layoutFrame;
    this.list = list;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root and not the parent;
    // the attach, if asked for, follows.
    View root = inflater.inflate(R.layout.fragment_vote_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteUnitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is set before each lookup so that a break reports the view that was missing, checked in
    // the order shown.
    missingId: {
      id = R.id.btn_scroll_up;
      ImageView btnScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollUp == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Found as a plain View and handed to LayoutReadyBinding.bind; any exception from that call
      // leaves this method before list and swipe are checked, and it does not pass through the
      // missing-id message below.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutReadyBinding binding_layoutEmpty = LayoutReadyBinding.bind(layoutEmpty);

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The generic lookup casts to the variable's type, so a view with id swipe of another class
      // fails here with ClassCastException instead of breaking out.
      CustomSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layout_empty view, so callers get that layout's
      // typed access.
      return new FragmentVoteUnitBinding((FrameLayout) rootView, btnScrollUp,
          binding_layoutEmpty, layoutFrame, list, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
