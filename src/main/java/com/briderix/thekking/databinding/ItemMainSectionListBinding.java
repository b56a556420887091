/*
 * Wraps the item_main_section_list layout, exposing its LinearLayout root plus an ImageView, a
 * RecyclerView and a TextView. All creation passes through bind, which resolves the three ids in a
 * fixed order. If any is absent, it refuses to build a binding and throws with the first absent
 * id's resource name.
 */
package com.briderix.thekking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briderix.thekking.R;

public final class ItemMainSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView listSection;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemMainSectionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull RecyclerView listSection, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.listSection = listSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root instead of parent. When
   * attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemMainSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_more, list_section, tv_section_title. If only tv_section_title is absent, the
   * first two lookups succeed and the exception names tv_section_title.
   */
  @NonNull
  public static ItemMainSectionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.list_section;
      // The assigned type drives the generic cast, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of reaching the null check.
      RecyclerView listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemMainSectionListBinding((LinearLayout) rootView, btnMore, listSection,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
