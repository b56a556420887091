/*
 * Binds the views of the support-vote writing layout to typed, non-null fields, including four
 * separate item TextViews and three separate date TextViews. Both inflate methods inflate the
 * layout without attaching and then call bind, which is also the entry point for a root inflated
 * elsewhere. bind resolves eighteen ids in a fixed order and turns the top navigation view into a
 * LayoutTopTitleNaviBinding on the spot. It builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id that could not be found.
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

import com.briderix.thekking.R;

/**
 * Every public field is final and set once by the private constructor, so a binding always points
 * at the views of the one root it was built from.
 */
public final class ActivitySupportVoteWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnArtist;

  @NonNull
  public final ImageView btnCalander;

  @NonNull
  public final TextView btnDummy;

  @NonNull
  public final TextView btnItem1;

  @NonNull
  public final TextView btnItem2;

  @NonNull
  public final TextView btnItem3;

  @NonNull
  public final TextView btnItem4;

  @NonNull
  public final ImageView btnWrite;

  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final FrameLayout layoutArtist;

  /**
   * A nested binding for layout_top_navi; the views inside that layout are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final LayoutTopTitleNaviBinding layoutTopNavi;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSupportVote1;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, and only after each argument's lookup returned non-null.
   */
  private ActivitySupportVoteWriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnArtist, @NonNull ImageView btnCalander, @NonNull TextView btnDummy,
      @NonNull TextView btnItem1, @NonNull TextView btnItem2, @NonNull TextView btnItem3,
      @NonNull TextView btnItem4, @NonNull ImageView btnWrite, @NonNull ImageView ivVoteIcon,
      @NonNull FrameLayout layoutArtist, @NonNull LayoutTopTitleNaviBinding layoutTopNavi,
      @NonNull TextView tvDay, @NonNull TextView tvDesc, @NonNull TextView tvDescSupportVote1,
      @NonNull TextView tvGoal, @NonNull TextView tvMonth, @NonNull TextView tvPrice,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnArtist = btnArtist;
    this.btnCalander = btnCalander;
    this.btnDummy = btnDummy;
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.btnItem3 = btnItem3;
    this.btnItem4 = btnItem4;
    this.btnWrite = btnWrite;
    this.ivVoteIcon = ivVoteIcon;
    this.layoutArtist = layoutArtist;
    this.layoutTopNavi = layoutTopNavi;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvDescSupportVote1 = tvDescSupportVote1;
    this.tvGoal = tvGoal;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportVoteWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportVoteWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's root rather than the parent, so bind
    // looks up ids under the right view.
    View root = inflater.inflate(R.layout.activity_support_vote_write, parent, false);
    // A true flag with a null parent fails inside this branch, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportVoteWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the throw after it; id then still holds the
    // last value assigned, which is the id that failed.
    missingId: {
      id = R.id.btn_artist;
      // The lookup is confined to descendants of rootView, and the ImageView type comes from the
      // assignment, so a different view class under this id throws ClassCastException.
      ImageView btnArtist = ViewBindings.findChildViewById(rootView, id);
      if (btnArtist == null) {
        break missingId;
      }

      id = R.id.btn_calander;
      ImageView btnCalander = ViewBindings.findChildViewById(rootView, id);
      if (btnCalander == null) {
        break missingId;
      }

      id = R.id.btn_dummy;
      TextView btnDummy = ViewBindings.findChildViewById(rootView, id);
      if (btnDummy == null) {
        break missingId;
      }

      id = R.id.btn_item1;
      TextView btnItem1 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem1 == null) {
        break missingId;
      }

      id = R.id.btn_item2;
      TextView btnItem2 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem2 == null) {
        break missingId;
      }

      id = R.id.btn_item3;
      TextView btnItem3 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem3 == null) {
        break missingId;
      }

      id = R.id.btn_item4;
      TextView btnItem4 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem4 == null) {
        break missingId;
      }

      id = R.id.btn_write;
      ImageView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      // The ids iv_vote_icon, tv_desc and tv_goal are also looked up by other bindings in this
      // package. This is harmless because each lookup only searches under its own root.
      id = R.id.iv_vote_icon;
      ImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.layout_artist;
      FrameLayout layoutArtist = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtist == null) {
        break missingId;
      }

      id = R.id.layout_top_navi;
      // Kept as a plain View because it goes to LayoutTopTitleNaviBinding.bind rather than into a
      // field.
      View layoutTopNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNavi == null) {
        break missingId;
      }
      // Bound before the later lookups, so any check made inside that bind runs ahead of tv_day
      // through tv_year.
      LayoutTopTitleNaviBinding binding_layoutTopNavi = LayoutTopTitleNaviBinding.bind(layoutTopNavi);

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_support_vote_1;
      TextView tvDescSupportVote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSupportVote1 == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivitySupportVoteWriteBinding((LinearLayout) rootView, btnArtist, btnCalander,
          btnDummy, btnItem1, btnItem2, btnItem3, btnItem4, btnWrite, ivVoteIcon, layoutArtist,
          binding_layoutTopNavi, tvDay, tvDesc, tvDescSupportVote1, tvGoal, tvMonth, tvPrice,
          tvYear);
    }
    // Turns the failing id into its full name, such as com.briderix.thekking:id/tv_year when the
    // last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; later ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
