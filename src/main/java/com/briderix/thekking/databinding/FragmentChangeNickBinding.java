/*
 * Binds the fragment_change_nick layout, whose root is a FrameLayout, to typed fields. The inflate
 * overloads create the tree and pass it to bind. bind requires ed_nick and layout_frame to exist
 * below the root, and throws a NullPointerException for the first one missing.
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

public final class FragmentChangeNickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edNick;

  @NonNull
  public final LinearLayout layoutFrame;

  /**
   * The constructor is private, so only bind, after both lookups succeed, can build an instance.
   */
  private FragmentChangeNickBinding(@NonNull FrameLayout rootView, @NonNull EditText edNick,
      @NonNull LinearLayout layoutFrame) {
    this.rootView = rootView;
    this.edNick = edNick;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when requested, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_change_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNickBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup so that a break can report it. ed_nick is checked before
    // layout_frame.
    missingId: {
      id = R.id.ed_nick;
      EditText edNick = ViewBindings.findChildViewById(rootView, id);
      if (edNick == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      // Here layout_frame is a child found by ID, not the root.
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      return new FragmentChangeNickBinding((FrameLayout) rootView, edNick, layoutFrame);
    }
    // The missing ID's full resource name, such as package:id/ed_nick, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
