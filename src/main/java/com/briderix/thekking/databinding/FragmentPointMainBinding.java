/*
 * Wraps the fragment_point_main layout in one object of non-null view fields: a FrameLayout root
 * holding a LoopingViewPager, its CustomShapePagerIndicator and six LinearLayout sections. Callers
 * get it through either inflate overload, both of which end in bind. bind checks the eight ids in
 * a fixed order and gives up at the first gap, so the binding is built only when every view is
 * present.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.briderix.thekking.R;

public final class FragmentPointMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final LinearLayout layoutBlue;

  @NonNull
  public final LinearLayout layoutGold;

  @NonNull
  public final LinearLayout layoutPager;

  @NonNull
  public final LinearLayout layoutPink;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final LinearLayout layoutVr;

  @NonNull
  public final LoopingViewPager pagerSection;

  private FragmentPointMainBinding(@NonNull FrameLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull LinearLayout layoutBlue,
      @NonNull LinearLayout layoutGold, @NonNull LinearLayout layoutPager,
      @NonNull LinearLayout layoutPink, @NonNull LinearLayout layoutStar,
      @NonNull LinearLayout layoutVr, @NonNull LoopingViewPager pagerSection) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutBlue = layoutBlue;
    this.layoutGold = layoutGold;
    this.layoutPager = layoutPager;
    this.layoutPink = layoutPink;
    this.layoutStar = layoutStar;
    this.layoutVr = layoutVr;
    this.pagerSection = pagerSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the return value of inflate
    // the new root; the manual addView then attaches it when asked, and needs parent to be
    // non-null at that point.
    View root = inflater.inflate(R.layout.fragment_point_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order indicator, layout_blue, layout_gold, layout_pager, layout_pink,
    // layout_star, layout_vr, pager_section; when several are missing, only the first in this
    // order is reported, because the break leaves id on that value.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // result is cast to the declared type on assignment, so a view of another type under that id
      // fails here with a ClassCastException.
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_blue;
      LinearLayout layoutBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlue == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      LinearLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_pager;
      LinearLayout layoutPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.layout_pink;
      LinearLayout layoutPink = ViewBindings.findChildViewById(rootView, id);
      if (layoutPink == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layout_vr;
      LinearLayout layoutVr = ViewBindings.findChildViewById(rootView, id);
      if (layoutVr == null) {
        break missingId;
      }

      id = R.id.pager_section;
      LoopingViewPager pagerSection = ViewBindings.findChildViewById(rootView, id);
      if (pagerSection == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the new binding
      // is set.
      return new FragmentPointMainBinding((FrameLayout) rootView, indicator, layoutBlue, layoutGold,
          layoutPager, layoutPink, layoutStar, layoutVr, pagerSection);
    }
    // getResourceName yields the full name, for example "com.briderix.thekking:id/layout_pink".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
