/*
 * Binds the item_user_info_header layout, whose ConstraintLayout root is exposed both through
 * getRoot and as the public clRoot field. bind resolves the avatar, audit image, name and sign
 * texts, and the level layout by id. It either builds the holder or throws naming the first id
 * that is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemUserInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Holds the same object as rootView, not a separate child, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAuditInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemUserInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivAuditInfo, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.clRoot = clRoot;
    this.ivAuditInfo = ivAuditInfo;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView. Either way, bind receives the
    // inflated layout root.
    View root = inflater.inflate(R.layout.item_user_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ca_avatar is looked up first. If it is absent, the method throws before the root is ever
      // cast for clRoot.
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = (LayerIconsAvatar) rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // The root layout itself is the clRoot view
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // clRoot needs no id, so it has no missing-view path. A root that is not a ConstraintLayout
      // fails at that earlier cast with a ClassCastException, before this lookup runs.
      id = R.id.iv_audit_info;
      ImageView ivAuditInfo = (ImageView) rootView.findViewById(id);
      if (ivAuditInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = (UserLevelLayout) rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; both casts target the same object that
      // clRoot already holds.
      return new ItemUserInfoHeaderBinding((ConstraintLayout) rootView, caAvatar, clRoot,
          ivAuditInfo, tvName, tvSign, userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
