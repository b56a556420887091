/*
 * Binds the bz_view_article_message layout, whose root is a NativeArticleView holding a title and
 * a description text view. inflate creates the tree and passes the root to bind. bind takes the
 * root itself as the bzPopMessageNativeArticle field, looks up the two text views, and throws
 * naming the first missing one.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

public final class BzViewArticleMessageBinding implements ViewBinding {
  /**
   * The layout root; it is the same object as bzPopMessageNativeArticle.
   */
  @NonNull
  private final NativeArticleView rootView;

  /**
   * Assigned from the root view rather than found by id, so getRoot and this field return the same
   * instance.
   */
  @NonNull
  public final NativeArticleView bzPopMessageNativeArticle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private BzViewArticleMessageBinding(@NonNull NativeArticleView rootView,
      @NonNull NativeArticleView bzPopMessageNativeArticle, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bzPopMessageNativeArticle = bzPopMessageNativeArticle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewArticleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewArticleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the NativeArticleView root itself, which bind
    // casts; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.bz_view_article_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewArticleMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NativeArticleView fails here
      // with ClassCastException instead of the missing-view error.
      NativeArticleView bzPopMessageNativeArticle = (NativeArticleView) rootView;

      // findViewById searches the root's whole subtree, so the text views may be nested at any
      // depth.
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

      return new BzViewArticleMessageBinding((NativeArticleView) rootView,
          bzPopMessageNativeArticle, textDescription, textTitle);
    }
    // Builds the error message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
