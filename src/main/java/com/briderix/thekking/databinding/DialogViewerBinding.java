/*
 * Wraps the dialog_viewer layout, whose root is a FrameLayout holding a close button and a
 * CustomImageViewer. inflate produces the tree and calls bind. bind resolves btn_close and then
 * iv_image, throwing with the first missing name. Because ivImage is typed as CustomImageViewer,
 * images set through it are fitted and zoomed by that class's matrix.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomImageViewer;

/**
 * Binds dialog_viewer: a FrameLayout root with btn_close, iv_image, all required.
 */
public final class DialogViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as CustomImageViewer, so callers can use setZoom and getZoom directly without a cast.
   */
  @NonNull
  public final CustomImageViewer ivImage;

  private DialogViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CustomImageViewer ivImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the manual attach below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The assignment casts to CustomImageViewer, so a plain ImageView with id iv_image throws
      // ClassCastException here.
      CustomImageViewer ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires the root to be a FrameLayout.
      return new DialogViewerBinding((FrameLayout) rootView, btnClose, ivImage);
    }
    // Names the missing view, e.g. one ending in id/btn_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
