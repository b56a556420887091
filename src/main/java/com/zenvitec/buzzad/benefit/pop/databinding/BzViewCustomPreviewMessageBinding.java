/*
 * Binds the bz_view_custom_preview_message layout, whose root is a NativeArticleView containing a
 * button layout, a logo image and title and description text views. inflate builds the tree and
 * passes the root to bind. bind uses the root itself as bzPopMessageNativeArticle, looks up the
 * four children in order and throws on the first missing one. Only then does the private
 * constructor receive the views.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

public final class BzViewCustomPreviewMessageBinding implements ViewBinding {
  /**
   * The layout root, identical to bzPopMessageNativeArticle.
   */
  @NonNull
  private final NativeArticleView rootView;

  /**
   * Taken from the root itself rather than looked up, so this and getRoot refer to the same view.
   */
  @NonNull
  public final NativeArticleView bzPopMessageNativeArticle;

  /**
   * A RelativeLayout child; bind casts the view found under layoutButton to this type.
   */
  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; only bind creates instances, after checking every looked-up child for null.
   */
  private BzViewCustomPreviewMessageBinding(@NonNull NativeArticleView rootView,
      @NonNull NativeArticleView bzPopMessageNativeArticle, @NonNull RelativeLayout layoutButton,
      @NonNull ImageView logoImage, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bzPopMessageNativeArticle = bzPopMessageNativeArticle;
    this.layoutButton = layoutButton;
    this.logoImage = logoImage;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewCustomPreviewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for adding the root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewCustomPreviewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the NativeArticleView root that bind needs; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bz_view_custom_preview_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewCustomPreviewMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error.
    int id;
    // The id variable tracks the current lookup, so a break leaves it naming the view not found;
    // for example, a missing logoImage after layoutButton succeeds reports logoImage.
    missingId: {
      // This cast runs first and needs no id; a root of another type throws ClassCastException
      // here, before any lookup.
      NativeArticleView bzPopMessageNativeArticle = (NativeArticleView) rootView;

      id = R.id.layoutButton;
      RelativeLayout layoutButton = (RelativeLayout) rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All four children were found, so every argument passed on is non-null.
      return new BzViewCustomPreviewMessageBinding((NativeArticleView) rootView,
          bzPopMessageNativeArticle, layoutButton, logoImage, textDescription, textTitle);
    }
    // The failed id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
