/*
 * Wraps the item_main_section_list_vertical layout, giving typed access to its LinearLayout root,
 * an ImageView, a RecyclerView and a TextView. Both inflate overloads hand the new tree to bind,
 * the only caller of the private constructor. bind finds the three children by id and throws a
 * NullPointerException with the resource name of the first one not found.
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

public final class ItemMainSectionListVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView listSectionVertical;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemMainSectionListVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMore, @NonNull RecyclerView listSectionVertical,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.listSectionVertical = listSectionVertical;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionListVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout's own root, which bind casts.
   * Attaching to parent happens by addView only when requested and needs parent non-null.
   */
  @NonNull
  public static ItemMainSectionListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_section_list_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionListVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // btn_more is tried first, then list_section_vertical, then tv_section_title; when several are
    // absent only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.list_section_vertical;
      RecyclerView listSectionVertical = ViewBindings.findChildViewById(rootView, id);
      if (listSectionVertical == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise bind throws
      // ClassCastException even though all three children were found.
      return new ItemMainSectionListVerticalBinding((LinearLayout) rootView, btnMore,
          listSectionVertical, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
