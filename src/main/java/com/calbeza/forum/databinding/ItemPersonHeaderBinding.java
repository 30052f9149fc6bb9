/*
 * Wraps the item_person_header layout, whose root is a FrameLayout, in a holder for seventeen
 * child views found by id plus the root itself exposed a second time as header. Callers reach bind
 * either through the inflate overloads or directly with an inflated root. bind runs the lookups in
 * a fixed order, stops at the first null and throws with that id's resource name; when all are
 * found it builds the holder through the private constructor. The fields include two project
 * widgets, LayerIconsAvatar and UserLevelLayout, which the lookups type-check through
 * findViewById's generic return.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemPersonHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final FrameLayout flUserHead;

  /**
   * Points to the same object as rootView and getRoot; bind takes it from the root instead of
   * searching by id, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llRenqi;

  @NonNull
  public final RelativeLayout rlBaseInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikesNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userlevelLayout;

  /**
   * Several parameters share a type, for example four LinearLayouts and seven TextViews in a row,
   * so the argument order in bind must match this list exactly or views land in the wrong fields
   * without any compile error.
   */
  private ItemPersonHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull FrameLayout flUserHead,
      @NonNull FrameLayout header, @NonNull ImageView ivAudit, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llRenqi, @NonNull RelativeLayout rlBaseInfo,
      @NonNull TextView textView2, @NonNull TextView tvBakName, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollowNum, @NonNull TextView tvLikesNum, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull UserLevelLayout userlevelLayout) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.flUserHead = flUserHead;
    this.header = header;
    this.ivAudit = ivAudit;
    this.ivHeader = ivHeader;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llNumber = llNumber;
    this.llRenqi = llRenqi;
    this.rlBaseInfo = rlBaseInfo;
    this.textView2 = textView2;
    this.tvBakName = tvBakName;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvLikesNum = tvLikesNum;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userlevelLayout = userlevelLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new view unattached and without parent-specific layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_person_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of lookups decides what is reported: if ca_avatar is present but fl_user_head and
    // tv_sign are both absent, id is R.id.fl_user_head at the break and tv_sign is never looked
    // up.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.fl_user_head;
      FrameLayout flUserHead = rootView.findViewById(id);
      if (flUserHead == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a FrameLayout throws
      // ClassCastException here only after ca_avatar and fl_user_head were found; if either of
      // those was missing, the missing-id exception comes first.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.iv_audit;
      ImageView ivAudit = rootView.findViewById(id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_renqi;
      LinearLayout llRenqi = rootView.findViewById(id);
      if (llRenqi == null) {
        break missingId;
      }

      id = R.id.rl_base_info;
      RelativeLayout rlBaseInfo = rootView.findViewById(id);
      if (rlBaseInfo == null) {
        break missingId;
      }

      // The id name is used as it stands for the field name, as with every other lookup here.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_likes_num;
      TextView tvLikesNum = rootView.findViewById(id);
      if (tvLikesNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all seventeen searched views were
      // non-null.
      id = R.id.userlevel_layout;
      UserLevelLayout userlevelLayout = rootView.findViewById(id);
      if (userlevelLayout == null) {
        break missingId;
      }

      return new ItemPersonHeaderBinding((FrameLayout) rootView, caAvatar, flUserHead, header,
          ivAudit, ivHeader, llFans, llFollow, llNumber, llRenqi, rlBaseInfo, textView2, tvBakName,
          tvFansNum, tvFollowNum, tvLikesNum, tvSign, tvUsername, userlevelLayout);
    }
    // id holds the value assigned just before the failing lookup, so the message names that view's
    // resource and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
