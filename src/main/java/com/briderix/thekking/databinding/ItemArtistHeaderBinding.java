/*
 * Binds the artist header layout and exposes twenty-five child views as fields: images,
 * containers, a list and text fields. inflate builds R.layout.item_artist_header and passes the
 * root to bind. bind looks up every id in a fixed order, breaks out at the first one absent, and
 * then throws with that id's resource name; if all are found it builds the binding through the
 * private constructor. Every field is final and set once, so the binding keeps the same views for
 * its whole life. A layout edit that removes or renames any of these ids makes bind throw for
 * every use of this class.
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

public final class ItemArtistHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so callers can change a
   * view's state but cannot point the field at another view.
   */
  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView ivBirth;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout layoutBirth1;

  @NonNull
  public final LinearLayout layoutBirth2;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutDebut;

  @NonNull
  public final LinearLayout layoutFanclub;

  @NonNull
  public final LinearLayout layoutJob;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final LinearLayout layoutTeam;

  /**
   * Held only as a reference; this class sets no adapter or layout manager on it, so the code
   * using the binding has to supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView listMember;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirth2;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDebut;

  @NonNull
  public final TextView tvFanclub;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTeam;

  /**
   * Private: within this class the only caller is bind, after all twenty-five lookups have
   * returned views; parameters follow the same order as the fields.
   */
  private ItemArtistHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLike,
      @NonNull ImageView ivBirth, @NonNull ImageView ivProfile, @NonNull LinearLayout layoutBirth1,
      @NonNull LinearLayout layoutBirth2, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutDebut, @NonNull LinearLayout layoutFanclub,
      @NonNull LinearLayout layoutJob, @NonNull LinearLayout layoutMember,
      @NonNull LinearLayout layoutTeam, @NonNull RecyclerView listMember, @NonNull TextView tvAgency,
      @NonNull TextView tvBirth, @NonNull TextView tvBirth2, @NonNull TextView tvBody,
      @NonNull TextView tvDebut, @NonNull TextView tvFanclub, @NonNull TextView tvJob,
      @NonNull TextView tvLike, @NonNull TextView tvMember, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvReply, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivBirth = ivBirth;
    this.ivProfile = ivProfile;
    this.layoutBirth1 = layoutBirth1;
    this.layoutBirth2 = layoutBirth2;
    this.layoutBody = layoutBody;
    this.layoutDebut = layoutDebut;
    this.layoutFanclub = layoutFanclub;
    this.layoutJob = layoutJob;
    this.layoutMember = layoutMember;
    this.layoutTeam = layoutTeam;
    this.listMember = listMember;
    this.tvAgency = tvAgency;
    this.tvBirth = tvBirth;
    this.tvBirth2 = tvBirth2;
    this.tvBody = tvBody;
    this.tvDebut = tvDebut;
    this.tvFanclub = tvFanclub;
    this.tvJob = tvJob;
    this.tvLike = tvLike;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvReply = tvReply;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because LayoutInflater.inflate would otherwise return the parent
    // rather than this root; the parent is still given so layout params fit it.
    View root = inflater.inflate(R.layout.item_artist_header, parent, false);
    // With attachToParent true, parent is dereferenced, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view; because
    // checks run top to bottom, if tv_reply and tv_team are both absent the message names
    // tv_reply.
    missingId: {
      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.iv_birth;
      ImageView ivBirth = ViewBindings.findChildViewById(rootView, id);
      if (ivBirth == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_birth1;
      LinearLayout layoutBirth1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth1 == null) {
        break missingId;
      }

      id = R.id.layout_birth2;
      LinearLayout layoutBirth2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth2 == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_debut;
      LinearLayout layoutDebut = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebut == null) {
        break missingId;
      }

      id = R.id.layout_fanclub;
      LinearLayout layoutFanclub = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanclub == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.layout_member;
      LinearLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_team;
      LinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.list_member;
      RecyclerView listMember = ViewBindings.findChildViewById(rootView, id);
      if (listMember == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth2;
      TextView tvBirth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth2 == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_debut;
      TextView tvDebut = ViewBindings.findChildViewById(rootView, id);
      if (tvDebut == null) {
        break missingId;
      }

      id = R.id.tv_fanclub;
      TextView tvFanclub = ViewBindings.findChildViewById(rootView, id);
      if (tvFanclub == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id is tv_name_2, with an underscore, while tv_birth2 above has none; the layout must
      // keep this exact id, or the lookup breaks out.
      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemArtistHeaderBinding((LinearLayout) rootView, btnLike, ivBirth, ivProfile,
          layoutBirth1, layoutBirth2, layoutBody, layoutDebut, layoutFanclub, layoutJob,
          layoutMember, layoutTeam, listMember, tvAgency, tvBirth, tvBirth2, tvBody, tvDebut,
          tvFanclub, tvJob, tvLike, tvMember, tvName, tvName2, tvReply, tvTeam);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
