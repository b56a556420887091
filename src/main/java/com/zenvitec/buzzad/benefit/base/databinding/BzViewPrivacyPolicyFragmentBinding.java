/*
 * Inflates the privacy-policy layout, whose root is a ConstraintLayout, and binds agree and
 * disagree buttons, a scroll view, and five text views for the title, head notice, body, important
 * and period content. inflate delegates to bind, which resolves the eight ids in a fixed sequence.
 * bind either constructs the binding or throws a NullPointerException quoting the first absent
 * id's resource name, so no partly bound object is ever returned.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzViewPrivacyPolicyFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields may be read directly; they are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ZenvitecButton privacyAgreeButton;

  @NonNull
  public final TextView privacyBottomSheetContent;

  @NonNull
  public final TextView privacyBottomSheetImportantContent;

  @NonNull
  public final TextView privacyBottomSheetPeriodContent;

  @NonNull
  public final TextView privacyBottomSheetTitle;

  @NonNull
  public final ZenvitecButton privacyDisagreeButton;

  @NonNull
  public final TextView privacyHeadNotice;

  @NonNull
  public final ScrollView privacyPolicyScrollView;

  private BzViewPrivacyPolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZenvitecButton privacyAgreeButton, @NonNull TextView privacyBottomSheetContent,
      @NonNull TextView privacyBottomSheetImportantContent,
      @NonNull TextView privacyBottomSheetPeriodContent, @NonNull TextView privacyBottomSheetTitle,
      @NonNull ZenvitecButton privacyDisagreeButton, @NonNull TextView privacyHeadNotice,
      @NonNull ScrollView privacyPolicyScrollView) {
    this.rootView = rootView;
    this.privacyAgreeButton = privacyAgreeButton;
    this.privacyBottomSheetContent = privacyBottomSheetContent;
    this.privacyBottomSheetImportantContent = privacyBottomSheetImportantContent;
    this.privacyBottomSheetPeriodContent = privacyBottomSheetPeriodContent;
    this.privacyBottomSheetTitle = privacyBottomSheetTitle;
    this.privacyDisagreeButton = privacyDisagreeButton;
    this.privacyHeadNotice = privacyHeadNotice;
    this.privacyPolicyScrollView = privacyPolicyScrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but attached only when asked, so callers
    // that add the view themselves pass false.
    View root = inflater.inflate(R.layout.bz_view_privacy_policy_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewPrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.privacyAgreeButton;
      // Each lookup casts its result; if the id belongs to a view of another class,
      // ClassCastException is thrown instead of the absent-view NullPointerException.
      ZenvitecButton privacyAgreeButton = (ZenvitecButton) rootView.findViewById(id);
      if (privacyAgreeButton == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetContent;
      TextView privacyBottomSheetContent = (TextView) rootView.findViewById(id);
      if (privacyBottomSheetContent == null) {
        break missingId;
      }

      // The three content TextViews share a type, so a mixed-up id would still pass this check and
      // the cast.
      id = R.id.privacyBottomSheetImportantContent;
      TextView privacyBottomSheetImportantContent = (TextView) rootView.findViewById(id);
      if (privacyBottomSheetImportantContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetPeriodContent;
      TextView privacyBottomSheetPeriodContent = (TextView) rootView.findViewById(id);
      if (privacyBottomSheetPeriodContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetTitle;
      TextView privacyBottomSheetTitle = (TextView) rootView.findViewById(id);
      if (privacyBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.privacyDisagreeButton;
      ZenvitecButton privacyDisagreeButton = (ZenvitecButton) rootView.findViewById(id);
      if (privacyDisagreeButton == null) {
        break missingId;
      }

      id = R.id.privacyHeadNotice;
      TextView privacyHeadNotice = (TextView) rootView.findViewById(id);
      if (privacyHeadNotice == null) {
        break missingId;
      }

      id = R.id.privacyPolicyScrollView;
      // Example: if every view except privacyPolicyScrollView exists, seven lookups succeed and
      // the eighth leaves the block with id equal to R.id.privacyPolicyScrollView.
      ScrollView privacyPolicyScrollView = (ScrollView) rootView.findViewById(id);
      if (privacyPolicyScrollView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires a ConstraintLayout
      // root.
      return new BzViewPrivacyPolicyFragmentBinding((ConstraintLayout) rootView, privacyAgreeButton,
          privacyBottomSheetContent, privacyBottomSheetImportantContent,
          privacyBottomSheetPeriodContent, privacyBottomSheetTitle, privacyDisagreeButton,
          privacyHeadNotice, privacyPolicyScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the message; the exception type is
    // NullPointerException even though the cause is an absent layout child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
