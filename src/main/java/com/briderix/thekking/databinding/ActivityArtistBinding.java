/*
 * Holds typed references to the views of the activity_artist layout, whose root is a LinearLayout.
 * The views are an EditText, two ImageViews, two LinearLayouts, a RecyclerView, a
 * CustomSwipeRefreshLayout and an included layout wrapped in its own binding. inflate creates the
 * layout and hands it to bind. bind looks up each required child by id and throws with the missing
 * view's resource name if any one is absent.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomSwipeRefreshLayout;

public final class ActivityArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText edText;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutFrame;

  /**
   * Binding of the included layout rather than a plain view.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding layoutTopTitleNavi;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  private ActivityArtistBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull EditText edText, @NonNull ImageView ivProfile, @NonNull LinearLayout layoutChat,
      @NonNull LinearLayout layoutFrame, @NonNull LayoutTopTitleNaviBinding layoutTopTitleNavi,
      @NonNull RecyclerView list, @NonNull CustomSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edText = edText;
    this.ivProfile = ivProfile;
    this.layoutChat = layoutChat;
    this.layoutFrame = layoutFrame;
    this.layoutTopTitleNavi = layoutTopTitleNavi;
    this.list = list;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind receives the layout root itself, then adds it to the
   * parent only when asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order and stops at the first missing one. The root must be a
   * LinearLayout because it is cast for the constructor.
   */
  @NonNull
  public static ActivityArtistBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block to the exception below; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layoutTopTitleNavi;
      View layoutTopTitleNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitleNavi == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding only after it has been found.
      LayoutTopTitleNaviBinding binding_layoutTopTitleNavi = LayoutTopTitleNaviBinding.bind(layoutTopTitleNavi);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe;
      CustomSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ActivityArtistBinding((LinearLayout) rootView, btnSend, edText, ivProfile,
          layoutChat, layoutFrame, binding_layoutTopTitleNavi, list, swipe);
    }
    // Turns the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
