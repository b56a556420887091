/*
 * Binds the profile screen layout to typed, final view references, so callers read fields instead
 * of looking views up by ID. A caller either uses inflate, which builds the view tree from
 * R.layout.activity_profile and passes it to bind, or calls bind on a tree it already has. bind
 * finds each required view in a fixed order and wraps the included top bar in its own
 * LayoutTopTitleNaviBinding. It builds the instance only when every view is present; the first
 * absent ID ends the process with an exception that names it.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

/**
 * Holds one reference per required view, and instances come only through bind, so every field is
 * non-null once construction returns.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the LinearLayout that
   * bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMenuDictionary;

  @NonNull
  public final ImageView btnMenuEdit;

  @NonNull
  public final ImageView btnMenuFavorite;

  @NonNull
  public final LinearLayout btnMenuHistoryPoint;

  @NonNull
  public final LinearLayout btnMenuLevelup;

  @NonNull
  public final LinearLayout btnMenuNotice;

  @NonNull
  public final LinearLayout btnMenuPolicy;

  @NonNull
  public final LinearLayout btnMenuQna;

  @NonNull
  public final ImageView btnMenuSettings;

  /**
   * A nested binding rather than a View: its own fields reach into the children of the included
   * layout.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding includeTopNavi;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final ImageView ivNewNotice;

  @NonNull
  public final ImageView ivProfileDetail;

  @NonNull
  public final LinearLayout layoutPointFrame;

  @NonNull
  public final ProgressBar pgExp;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvVr1;

  @NonNull
  public final TextView tvVr2;

  @NonNull
  public final TextView tvVr3;

  /**
   * Private so that every instance passes through bind's null checks; it only stores the arguments
   * and checks nothing itself.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMenuDictionary, @NonNull ImageView btnMenuEdit,
      @NonNull ImageView btnMenuFavorite, @NonNull LinearLayout btnMenuHistoryPoint,
      @NonNull LinearLayout btnMenuLevelup, @NonNull LinearLayout btnMenuNotice,
      @NonNull LinearLayout btnMenuPolicy, @NonNull LinearLayout btnMenuQna,
      @NonNull ImageView btnMenuSettings, @NonNull LayoutTopTitleNaviBinding includeTopNavi,
      @NonNull ImageView ivLv, @NonNull ImageView ivNewNotice, @NonNull ImageView ivProfileDetail,
      @NonNull LinearLayout layoutPointFrame, @NonNull ProgressBar pgExp, @NonNull TextView tvDaily,
      @NonNull TextView tvExp, @NonNull TextView tvLv, @NonNull TextView tvNick,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvVr1,
      @NonNull TextView tvVr2, @NonNull TextView tvVr3) {
    this.rootView = rootView;
    this.btnMenuDictionary = btnMenuDictionary;
    this.btnMenuEdit = btnMenuEdit;
    this.btnMenuFavorite = btnMenuFavorite;
    this.btnMenuHistoryPoint = btnMenuHistoryPoint;
    this.btnMenuLevelup = btnMenuLevelup;
    this.btnMenuNotice = btnMenuNotice;
    this.btnMenuPolicy = btnMenuPolicy;
    this.btnMenuQna = btnMenuQna;
    this.btnMenuSettings = btnMenuSettings;
    this.includeTopNavi = includeTopNavi;
    this.ivLv = ivLv;
    this.ivNewNotice = ivNewNotice;
    this.ivProfileDetail = ivProfileDetail;
    this.layoutPointFrame = layoutPointFrame;
    this.pgExp = pgExp;
    this.tvDaily = tvDaily;
    this.tvExp = tvExp;
    this.tvLv = tvLv;
    this.tvNick = tvNick;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvVr1 = tvVr1;
    this.tvVr2 = tvVr2;
    this.tvVr3 = tvVr3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, not a new tree.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate: inflating with false lets parent supply layout
    // parameters while the tree stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching needs a non-null parent; the new view is added after parent's existing children,
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw;
    // only a run in which every view is found reaches the constructor. Lookups go in this order,
    // so when several views are missing, the first in this sequence is the one reported.
    missingId: {
      id = R.id.btn_menu_dictionary;
      LinearLayout btnMenuDictionary = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDictionary == null) {
        break missingId;
      }

      id = R.id.btn_menu_edit;
      ImageView btnMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuEdit == null) {
        break missingId;
      }

      id = R.id.btn_menu_favorite;
      ImageView btnMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFavorite == null) {
        break missingId;
      }

      id = R.id.btn_menu_history_point;
      LinearLayout btnMenuHistoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHistoryPoint == null) {
        break missingId;
      }

      id = R.id.btn_menu_levelup;
      LinearLayout btnMenuLevelup = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuLevelup == null) {
        break missingId;
      }

      id = R.id.btn_menu_notice;
      LinearLayout btnMenuNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNotice == null) {
        break missingId;
      }

      id = R.id.btn_menu_policy;
      LinearLayout btnMenuPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPolicy == null) {
        break missingId;
      }

      id = R.id.btn_menu_qna;
      LinearLayout btnMenuQna = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuQna == null) {
        break missingId;
      }

      id = R.id.btn_menu_settings;
      ImageView btnMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettings == null) {
        break missingId;
      }

      id = R.id.include_top_navi;
      // The include is looked up as a plain View because its type comes from the included layout;
      // null here is reported as include_top_navi itself.
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // Binding the included layout may throw for IDs missing inside it, before any later lookup
      // in this method runs.
      LayoutTopTitleNaviBinding binding_includeTopNavi = LayoutTopTitleNaviBinding.bind(includeTopNavi);

      id = R.id.iv_lv;
      ImageView ivLv = ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.iv_new_notice;
      ImageView ivNewNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNewNotice == null) {
        break missingId;
      }

      id = R.id.iv_profile_detail;
      ImageView ivProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDetail == null) {
        break missingId;
      }

      id = R.id.layout_point_frame;
      LinearLayout layoutPointFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointFrame == null) {
        break missingId;
      }

      id = R.id.pg_exp;
      ProgressBar pgExp = ViewBindings.findChildViewById(rootView, id);
      if (pgExp == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_point1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_vr1;
      TextView tvVr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVr1 == null) {
        break missingId;
      }

      id = R.id.tv_vr2;
      TextView tvVr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVr2 == null) {
        break missingId;
      }

      id = R.id.tv_vr3;
      TextView tvVr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVr3 == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type fails here with
      // ClassCastException even though all lookups succeeded.
      return new ActivityProfileBinding((LinearLayout) rootView, btnMenuDictionary, btnMenuEdit,
          btnMenuFavorite, btnMenuHistoryPoint, btnMenuLevelup, btnMenuNotice, btnMenuPolicy,
          btnMenuQna, btnMenuSettings, binding_includeTopNavi, ivLv, ivNewNotice, ivProfileDetail,
          layoutPointFrame, pgExp, tvDaily, tvExp, tvLv, tvNick, tvPoint1, tvPoint2, tvVr1, tvVr2,
          tvVr3);
    }
    // Turns the numeric ID into its full resource name, such as package:id/tv_nick, so the message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout lacks a view this binding requires; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
