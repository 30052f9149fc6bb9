/*
 * Wraps the views of the open-red-packet layout so callers get typed references instead of
 * repeated lookups. Either inflate overload inflates R.layout.layout_open_red_packet and passes
 * the result to bind, or a caller can call bind on a view it already holds. bind looks up each
 * required child by ID in a fixed order and throws on the first one that is absent. As a result,
 * any instance that is returned has every field set. The root is cast to RelativeLayout and also
 * exposed as rlRoot, so the layout's top-level element must be a RelativeLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.GoldRotationView;

/**
 * Every field is final and assigned once in the private constructor, so instances can only come
 * from bind or inflate, and those have already checked each view.
 */
public final class LayoutOpenRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoldRotationView goldRotationView;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvEmptyClose;

  @NonNull
  public final LinearLayout llViewList;

  @NonNull
  public final RelativeLayout rlDisplayRedPocket;

  @NonNull
  public final RelativeLayout rlEmptyRedPacket;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOpenRedPacket;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDisplayReward;

  @NonNull
  public final TextView tvDisplayRewardContentReal;

  @NonNull
  public final TextView tvDisplayRewardContentVirtual;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyRest;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardContent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvViewList;

  /**
   * Private so that only bind can create instances after confirming every view exists; it stores
   * the references without further checks.
   */
  private LayoutOpenRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull GoldRotationView goldRotationView, @NonNull ImageView imvBg,
      @NonNull ImageView imvClose, @NonNull ImageView imvEmptyClose,
      @NonNull LinearLayout llViewList, @NonNull RelativeLayout rlDisplayRedPocket,
      @NonNull RelativeLayout rlEmptyRedPacket, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlOpenRedPacket, @NonNull RelativeLayout rlRoot,
      @NonNull ScrollView scrollview, @NonNull TextView tvDisplayReward,
      @NonNull TextView tvDisplayRewardContentReal,
      @NonNull TextView tvDisplayRewardContentVirtual, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyRest, @NonNull TextView tvNote,
      @NonNull TextView tvRest, @NonNull TextView tvReward, @NonNull TextView tvRewardContent,
      @NonNull TextView tvShare, @NonNull TextView tvSource, @NonNull TextView tvSponsor,
      @NonNull TextView tvTip, @NonNull TextView tvViewList) {
    this.rootView = rootView;
    this.goldRotationView = goldRotationView;
    this.imvBg = imvBg;
    this.imvClose = imvClose;
    this.imvEmptyClose = imvEmptyClose;
    this.llViewList = llViewList;
    this.rlDisplayRedPocket = rlDisplayRedPocket;
    this.rlEmptyRedPacket = rlEmptyRedPacket;
    this.rlMain = rlMain;
    this.rlOpenRedPacket = rlOpenRedPacket;
    this.rlRoot = rlRoot;
    this.scrollview = scrollview;
    this.tvDisplayReward = tvDisplayReward;
    this.tvDisplayRewardContentReal = tvDisplayRewardContentReal;
    this.tvDisplayRewardContentVirtual = tvDisplayRewardContentVirtual;
    this.tvEmpty = tvEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyRest = tvEmptyRest;
    this.tvNote = tvNote;
    this.tvRest = tvRest;
    this.tvReward = tvReward;
    this.tvRewardContent = tvRewardContent;
    this.tvShare = tvShare;
    this.tvSource = tvSource;
    this.tvSponsor = tvSponsor;
    this.tvTip = tvTip;
    this.tvViewList = tvViewList;
  }

  /**
   * Returns the narrowed RelativeLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against any container, and
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent here lets the inflater build layout params for the root, while attaching is left to
   * the caller's flag.
   */
  @NonNull
  public static LayoutOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, inflate would return the parent instead of
    // the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_open_red_packet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findViewById on the root, so a required view may sit at any depth, but if an ID
   * appears twice the first match found is the one bound.
   */
  @NonNull
  public static LayoutOpenRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the error path with id still holding the
    // lookup that failed; reaching the end of the block always returns an instance.
    missingId: {
      // id is reassigned before each lookup purely so the error message can name the exact view
      // that was missing.
      id = R.id.goldRotationView;
      GoldRotationView goldRotationView = rootView.findViewById(id);
      if (goldRotationView == null) {
        break missingId;
      }

      id = R.id.imv_bg;
      ImageView imvBg = rootView.findViewById(id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_empty_close;
      ImageView imvEmptyClose = rootView.findViewById(id);
      if (imvEmptyClose == null) {
        break missingId;
      }

      id = R.id.ll_view_list;
      LinearLayout llViewList = rootView.findViewById(id);
      if (llViewList == null) {
        break missingId;
      }

      id = R.id.rl_display_red_pocket;
      RelativeLayout rlDisplayRedPocket = rootView.findViewById(id);
      if (rlDisplayRedPocket == null) {
        break missingId;
      }

      id = R.id.rl_empty_red_packet;
      RelativeLayout rlEmptyRedPacket = rootView.findViewById(id);
      if (rlEmptyRedPacket == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_open_red_packet;
      RelativeLayout rlOpenRedPacket = rootView.findViewById(id);
      if (rlOpenRedPacket == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a looked-up child, so it needs no null check; this
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_display_reward;
      TextView tvDisplayReward = rootView.findViewById(id);
      if (tvDisplayReward == null) {
        break missingId;
      }

      id = R.id.tv_display_reward_content_real;
      TextView tvDisplayRewardContentReal = rootView.findViewById(id);
      if (tvDisplayRewardContentReal == null) {
        break missingId;
      }

      id = R.id.tv_display_reward_content_virtual;
      TextView tvDisplayRewardContentVirtual = rootView.findViewById(id);
      if (tvDisplayRewardContentVirtual == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_rest;
      TextView tvEmptyRest = rootView.findViewById(id);
      if (tvEmptyRest == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = rootView.findViewById(id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = rootView.findViewById(id);
      if (tvRewardContent == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = rootView.findViewById(id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_view_list;
      TextView tvViewList = rootView.findViewById(id);
      if (tvViewList == null) {
        break missingId;
      }

      // rootView is cast again for the private field, which makes getRoot() and rlRoot the same
      // object.
      return new LayoutOpenRedPacketBinding((RelativeLayout) rootView, goldRotationView, imvBg,
          imvClose, imvEmptyClose, llViewList, rlDisplayRedPocket, rlEmptyRedPacket, rlMain,
          rlOpenRedPacket, rlRoot, scrollview, tvDisplayReward, tvDisplayRewardContentReal,
          tvDisplayRewardContentVirtual, tvEmpty, tvEmptyContent, tvEmptyRest, tvNote, tvRest,
          tvReward, tvRewardContent, tvShare, tvSource, tvSponsor, tvTip, tvViewList);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name
    // form, so a missing tv_tip produces a message ending in id/tv_tip instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
