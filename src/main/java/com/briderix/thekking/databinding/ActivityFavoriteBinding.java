/*
 * Binds activity_favorite: a search row made of an ImageView button, an EditText and their
 * LinearLayout container, a RecyclerView, and three included layouts for tabs, title navigation
 * and the empty state. inflate never attaches during inflation and passes the resulting root to
 * bind. bind resolves each ID in sequence; it constructs an instance with every field set, or
 * throws naming the first absent view. The included layouts are stored as nested bindings, so
 * their inner views are reached through includeTab, includeTopNavi and layoutEmpty.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LayoutTabBinding includeTab;

  @NonNull
  public final LayoutTopTitleNaviBinding includeTopNavi;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView list;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText edSearch, @NonNull LayoutTabBinding includeTab,
      @NonNull LayoutTopTitleNaviBinding includeTopNavi, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.includeTab = includeTab;
    this.includeTopNavi = includeTopNavi;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearch = layoutSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind searches the right tree; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The seven lookups run top to bottom; the first null result breaks out, so later IDs are not
    // checked at all.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.include_tab;
      // The include is located by the ID set on its include tag, then wrapped below so the field
      // exposes the tab layout's own views.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      LayoutTabBinding binding_includeTab = LayoutTabBinding.bind(includeTab);

      id = R.id.include_top_navi;
      View includeTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavi == null) {
        break missingId;
      }
      // The found view is converted into the nested binding, which means includeTopNavi holds a
      // LayoutTopTitleNaviBinding, not the View itself.
      LayoutTopTitleNaviBinding binding_includeTopNavi = LayoutTopTitleNaviBinding.bind(
          includeTopNavi);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; each binding_ local takes the slot of
      // its include, so swapping two same-typed arguments would silently mix fields up.
      return new ActivityFavoriteBinding((LinearLayout) rootView, btnSearch, edSearch,
          binding_includeTab, binding_includeTopNavi, binding_layoutEmpty, layoutSearch, list);
    }
    // The exception names the first lookup that failed, in the package:id/name form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
