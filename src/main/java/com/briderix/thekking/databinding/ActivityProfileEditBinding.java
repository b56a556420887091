/*
 * Binds the profile edit layout to typed references: a save button, two text fields, photo views
 * and an included top bar wrapped in LayoutTopNaviBinding. inflate builds the tree from
 * R.layout.activity_profile_edit and passes it to bind. bind looks up the views in a fixed order
 * and returns an instance only when all seven are found; otherwise it throws, naming the first
 * missing ID.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edNick;

  @NonNull
  public final EditText edPw;

  /**
   * Uses LayoutTopNaviBinding, a different include binding from the LayoutTopTitleNaviBinding of
   * the profile screen, so its fields come from that layout.
   */
  @NonNull
  public final LayoutTopNaviBinding includeTopNavi;

  @NonNull
  public final ImageView ivEditPhoto;

  @NonNull
  public final ImageView ivProfileDetail;

  @NonNull
  public final FrameLayout layoutPhoto;

  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edNick, @NonNull EditText edPw, @NonNull LayoutTopNaviBinding includeTopNavi,
      @NonNull ImageView ivEditPhoto, @NonNull ImageView ivProfileDetail,
      @NonNull FrameLayout layoutPhoto) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edNick = edNick;
    this.edPw = edPw;
    this.includeTopNavi = includeTopNavi;
    this.ivEditPhoto = ivEditPhoto;
    this.ivProfileDetail = ivProfileDetail;
    this.layoutPhoto = layoutPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: parent only supplies layout parameters, and the addView below
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed; the throw after the block
    // reports that ID.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_nick;
      EditText edNick = ViewBindings.findChildViewById(rootView, id);
      if (edNick == null) {
        break missingId;
      }

      id = R.id.ed_pw;
      EditText edPw = ViewBindings.findChildViewById(rootView, id);
      if (edPw == null) {
        break missingId;
      }

      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // Binds the included layout's own children; a failure inside it throws from this call,
      // before iv_edit_photo is checked.
      LayoutTopNaviBinding binding_includeTopNavi = LayoutTopNaviBinding.bind(includeTopNavi);

      id = R.id.iv_edit_photo;
      ImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.iv_profile_detail;
      ImageView ivProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDetail == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new ActivityProfileEditBinding((LinearLayout) rootView, btnSave, edNick, edPw,
          binding_includeTopNavi, ivEditPhoto, ivProfileDetail, layoutPhoto);
    }
    // getResourceName yields the full name, such as package:id/ed_pw, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
