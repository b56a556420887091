/*
 * Binds the views of the bz_potto_fragment layout, a FrameLayout root holding a back button,
 * title, background image, body, native ad container, placeholder views with two call-to-action
 * buttons, a tutorial button and a CoordinatorLayout for snackbars. inflate builds the tree and
 * passes its root to bind. bind finds each of the twelve children by id, stopping at the first one
 * missing, and only then builds the binding through the private constructor. Every child is looked
 * up; none is the root itself.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;

public final class BzPottoFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind casts whatever view it receives to this type,
   * so a root of another type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout dailyStatusItemsContainer;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final DefaultCtaView placeholderButton;

  @NonNull
  public final FrameLayout placeholderCustomContainer;

  @NonNull
  public final DefaultCtaView placeholderDrawButton;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final ImageView pottoBackground;

  /**
   * A CoordinatorLayout inside the tree, typed as such so it can serve as the anchor view when
   * showing a Snackbar.
   */
  @NonNull
  public final CoordinatorLayout snackbarLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private BzPottoFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout body, @NonNull LinearLayout dailyStatusItemsContainer,
      @NonNull FrameLayout nativeAdContainer, @NonNull DefaultCtaView placeholderButton,
      @NonNull FrameLayout placeholderCustomContainer,
      @NonNull DefaultCtaView placeholderDrawButton, @NonNull LinearLayout placeholderLayout,
      @NonNull ImageView pottoBackground, @NonNull CoordinatorLayout snackbarLocation,
      @NonNull TextView title, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.dailyStatusItemsContainer = dailyStatusItemsContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.placeholderButton = placeholderButton;
    this.placeholderCustomContainer = placeholderCustomContainer;
    this.placeholderDrawButton = placeholderDrawButton;
    this.placeholderLayout = placeholderLayout;
    this.pottoBackground = pottoBackground;
    this.snackbarLocation = snackbarLocation;
    this.title = title;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching; the caller must place the returned root
   * in a hierarchy.
   */
  @NonNull
  public static BzPottoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static BzPottoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // attaching afterwards keeps parent's layout params on the root.
    View root = inflater.inflate(R.layout.bz_potto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so these ids only need to be unique enough that the
   * intended view is the first match.
   */
  @NonNull
  public static BzPottoFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error.
    int id;
    // On a miss, control leaves this block with id set to the failed lookup; for example, if
    // placeholderButton is missing, the four lookups before it succeed and the error names
    // placeholderButton. Later views are not checked.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = (LinearLayout) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dailyStatusItemsContainer;
      LinearLayout dailyStatusItemsContainer = (LinearLayout) rootView.findViewById(id);
      if (dailyStatusItemsContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.placeholderButton;
      DefaultCtaView placeholderButton = (DefaultCtaView) rootView.findViewById(id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholderCustomContainer;
      FrameLayout placeholderCustomContainer = (FrameLayout) rootView.findViewById(id);
      if (placeholderCustomContainer == null) {
        break missingId;
      }

      id = R.id.placeholderDrawButton;
      DefaultCtaView placeholderDrawButton = (DefaultCtaView) rootView.findViewById(id);
      if (placeholderDrawButton == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      LinearLayout placeholderLayout = (LinearLayout) rootView.findViewById(id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.pottoBackground;
      ImageView pottoBackground = (ImageView) rootView.findViewById(id);
      if (pottoBackground == null) {
        break missingId;
      }

      id = R.id.snackbarLocation;
      CoordinatorLayout snackbarLocation = (CoordinatorLayout) rootView.findViewById(id);
      if (snackbarLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      ImageView tutorialButton = (ImageView) rootView.findViewById(id);
      if (tutorialButton == null) {
        break missingId;
      }

      // All twelve lookups succeeded at this point; the root cast comes last, after every child
      // check.
      return new BzPottoFragmentBinding((FrameLayout) rootView, backButton, body,
          dailyStatusItemsContainer, nativeAdContainer, placeholderButton,
          placeholderCustomContainer, placeholderDrawButton, placeholderLayout, pottoBackground,
          snackbarLocation, title, tutorialButton);
    }
    // Converts the numeric id to its resource name so the failure message points at a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
