/*
 * Wraps item_main_section_pager, handing back the root together with a CustomShapePagerIndicator
 * and a LoopingViewPager from the loopingviewpager library. inflate creates the view detached,
 * optionally adds it to parent, and passes it to bind. bind must find both children by id before
 * it constructs the binding, so callers can rely on both fields being non-null once a binding is
 * returned.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.briderix.thekking.R;

/**
 * Binds item_main_section_pager: a LinearLayout root with indicator, pager_section, all required.
 */
public final class ItemMainSectionPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final LoopingViewPager pagerSection;

  private ItemMainSectionPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull LoopingViewPager pagerSection) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pagerSection = pagerSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSectionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionPagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // of another class fails with ClassCastException here rather than yielding null.
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Checked after indicator, so a layout missing both reports indicator.
      id = R.id.pager_section;
      LoopingViewPager pagerSection = ViewBindings.findChildViewById(rootView, id);
      if (pagerSection == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemMainSectionPagerBinding((LinearLayout) rootView, indicator, pagerSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
