/*
 * Binds the activity_main layout, whose FrameLayout root carries twenty-four required child views,
 * among them four button images each paired with a select image and an included splash layout.
 * Callers either inflate through the inflate overloads, both of which finish in bind, or hand bind
 * an inflated root. bind resolves the children one by one in alphabetical field order, stops at
 * the first missing one and throws a NullPointerException naming it. Otherwise it passes
 * everything to the private constructor, which stores each reference in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.briderix.thekking.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind uses the root view for both; getRoot and rootLayout
   * are interchangeable.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the four buttons below has a separate Select image, and bind requires both views of
   * every pair to be present.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlaySelect;

  @NonNull
  public final ImageView btnPoint;

  @NonNull
  public final ImageView btnPointSelect;

  @NonNull
  public final ImageView btnRanking;

  @NonNull
  public final ImageView btnRankingSelect;

  @NonNull
  public final ImageView btnStore;

  @NonNull
  public final ImageView btnStoreSelect;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout layoutBottomMenu;

  @NonNull
  public final FrameLayout layoutInpage;

  @NonNull
  public final LinearLayout layoutNavi;

  @NonNull
  public final LinearLayout layoutPoint1;

  @NonNull
  public final LinearLayout layoutPoint2;

  /**
   * Nested binding for the included splash layout, built only after its root view is found.
   */
  @NonNull
  public final LayoutSplashBinding layoutSplashMain;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ViewPager mainPager;

  /**
   * Not looked up as a child: bind assigns it the root view itself, cast to FrameLayout, so it
   * points at the same view as the private rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPlaySelect, @NonNull ImageView btnPoint,
      @NonNull ImageView btnPointSelect, @NonNull ImageView btnRanking,
      @NonNull ImageView btnRankingSelect, @NonNull ImageView btnStore,
      @NonNull ImageView btnStoreSelect, @NonNull ImageView ivBottomBg, @NonNull ImageView ivLv,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivProfile,
      @NonNull ImageView ivTopBg, @NonNull FrameLayout layoutBottomMenu,
      @NonNull FrameLayout layoutInpage, @NonNull LinearLayout layoutNavi,
      @NonNull LinearLayout layoutPoint1, @NonNull LinearLayout layoutPoint2,
      @NonNull LayoutSplashBinding layoutSplashMain, @NonNull LinearLayout layoutTop,
      @NonNull ViewPager mainPager, @NonNull FrameLayout rootLayout, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlaySelect = btnPlaySelect;
    this.btnPoint = btnPoint;
    this.btnPointSelect = btnPointSelect;
    this.btnRanking = btnRanking;
    this.btnRankingSelect = btnRankingSelect;
    this.btnStore = btnStore;
    this.btnStoreSelect = btnStoreSelect;
    this.ivBottomBg = ivBottomBg;
    this.ivLv = ivLv;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivProfile = ivProfile;
    this.ivTopBg = ivTopBg;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutInpage = layoutInpage;
    this.layoutNavi = layoutNavi;
    this.layoutPoint1 = layoutPoint1;
    this.layoutPoint2 = layoutPoint2;
    this.layoutSplashMain = layoutSplashMain;
    this.layoutTop = layoutTop;
    this.mainPager = mainPager;
    this.rootLayout = rootLayout;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View return type declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; parent, if given, supplies only layout params, and
    // the addView below does the attaching, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as the single exit for every failed lookup: each step first writes its
    // ID to id, so a break leaves id on the missing view; for example, if btn_play exists but
    // btn_play_select does not, id ends as R.id.btn_play_select and no later lookup runs.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_select;
      ImageView btnPlaySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySelect == null) {
        break missingId;
      }

      id = R.id.btn_point;
      ImageView btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btn_point_select;
      ImageView btnPointSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPointSelect == null) {
        break missingId;
      }

      id = R.id.btn_ranking;
      ImageView btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.btn_ranking_select;
      ImageView btnRankingSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingSelect == null) {
        break missingId;
      }

      id = R.id.btn_store;
      ImageView btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.btn_store_select;
      ImageView btnStoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreSelect == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_lv;
      ImageView ivLv = ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.iv_point1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu;
      FrameLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layout_inpage;
      FrameLayout layoutInpage = ViewBindings.findChildViewById(rootView, id);
      if (layoutInpage == null) {
        break missingId;
      }

      id = R.id.layout_navi;
      LinearLayout layoutNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavi == null) {
        break missingId;
      }

      id = R.id.layout_point1;
      LinearLayout layoutPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint1 == null) {
        break missingId;
      }

      id = R.id.layout_point2;
      LinearLayout layoutPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint2 == null) {
        break missingId;
      }

      id = R.id.layout_splash_main;
      // Looked up as a plain View because only its binding is stored; LayoutSplashBinding.bind
      // receives it only after the null check.
      View layoutSplashMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashMain == null) {
        break missingId;
      }
      LayoutSplashBinding binding_layoutSplashMain = LayoutSplashBinding.bind(layoutSplashMain);

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      // The root needs no lookup or null check; this cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      // Reached only when every lookup succeeded, so the constructor never sees a null; rootView
      // and rootLayout are passed the same object.
      return new ActivityMainBinding((FrameLayout) rootView, btnPlay, btnPlaySelect, btnPoint,
          btnPointSelect, btnRanking, btnRankingSelect, btnStore, btnStoreSelect, ivBottomBg, ivLv,
          ivPoint1, ivPoint2, ivProfile, ivTopBg, layoutBottomMenu, layoutInpage, layoutNavi,
          layoutPoint1, layoutPoint2, binding_layoutSplashMain, layoutTop, mainPager, rootLayout,
          tvPoint1, tvPoint2);
    }
    // Converts the leftover id into its resource name for the exception message; the
    // NullPointerException propagates to whichever inflate or bind call started the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
