/*
 * Gives typed access to the two text inputs and the container of the third signup layout. inflate
 * creates the tree from R.layout.fragment_signup3 and hands its root to bind, which looks up
 * ed_nick, ed_recom_nick and layout_frame in that order. It builds the binding only if all three
 * exist, and otherwise throws naming the first missing id.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class FragmentSignup3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edNick;

  @NonNull
  public final EditText edRecomNick;

  @NonNull
  public final LinearLayout layoutFrame;

  private FragmentSignup3Binding(@NonNull FrameLayout rootView, @NonNull EditText edNick,
      @NonNull EditText edRecomNick, @NonNull LinearLayout layoutFrame) {
    this.rootView = rootView;
    this.edNick = edNick;
    this.edRecomNick = edRecomNick;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignup3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because inflating with attach set to true would return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_signup3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignup3Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is updated before every lookup, so after a break it names the view not found; with
    // ed_nick absent the message names ed_nick even if the other two are missing as well.
    missingId: {
      id = R.id.ed_nick;
      EditText edNick = ViewBindings.findChildViewById(rootView, id);
      if (edNick == null) {
        break missingId;
      }

      id = R.id.ed_recom_nick;
      EditText edRecomNick = ViewBindings.findChildViewById(rootView, id);
      if (edRecomNick == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSignup3Binding((FrameLayout) rootView, edNick, edRecomNick, layoutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
