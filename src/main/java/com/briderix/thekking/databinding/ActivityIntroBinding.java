/*
 * Holds direct references to the views of the activity_intro layout. Both inflate overloads
 * inflate the layout and end in bind, which can also be called on an already inflated root. bind
 * looks up seven children by ID in field order and wraps the included splash layout in a
 * LayoutSplashBinding. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomLockViewPager;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to FrameLayout, so any other top element
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final ConstraintLayout layoutEntry;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final LayoutSplashBinding layoutLoginSplash;

  @NonNull
  public final CustomLockViewPager pager;

  @NonNull
  public final TextView tvSectionPolicy1;

  @NonNull
  public final TextView tvSectionPolicy2;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTopLogo,
      @NonNull ConstraintLayout layoutEntry, @NonNull LinearLayout layoutFrame,
      @NonNull LayoutSplashBinding layoutLoginSplash, @NonNull CustomLockViewPager pager,
      @NonNull TextView tvSectionPolicy1, @NonNull TextView tvSectionPolicy2) {
    this.rootView = rootView;
    this.ivTopLogo = ivTopLogo;
    this.layoutEntry = layoutEntry;
    this.layoutFrame = layoutFrame;
    this.layoutLoginSplash = layoutLoginSplash;
    this.pager = pager;
    this.tvSectionPolicy1 = tvSectionPolicy1;
    this.tvSectionPolicy2 = tvSectionPolicy2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent only supplying layout params; the addView below does
    // the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view; for example, if pager is absent, id ends as R.id.pager and the two policy text views
    // are never looked up.
    missingId: {
      id = R.id.iv_top_logo;
      ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.layout_entry;
      ConstraintLayout layoutEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_login_splash;
      View layoutLoginSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSplash == null) {
        break missingId;
      }
      LayoutSplashBinding binding_layoutLoginSplash = LayoutSplashBinding.bind(layoutLoginSplash);

      id = R.id.pager;
      CustomLockViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_section_policy1;
      TextView tvSectionPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPolicy1 == null) {
        break missingId;
      }

      id = R.id.tv_section_policy2;
      TextView tvSectionPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPolicy2 == null) {
        break missingId;
      }

      return new ActivityIntroBinding((FrameLayout) rootView, ivTopLogo, layoutEntry, layoutFrame,
          binding_layoutLoginSplash, pager, tvSectionPolicy1, tvSectionPolicy2);
    }
    // Resolves the numeric ID to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
