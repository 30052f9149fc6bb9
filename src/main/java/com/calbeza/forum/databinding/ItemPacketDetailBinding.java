/*
 * Binds the views of the item_packet_detail layout to typed fields. Both inflate overloads build
 * the view tree from that layout and pass its root to bind, and callers holding an already
 * inflated tree call bind directly. bind looks up six child views by id, in a fixed order, and
 * stores them with the ConstraintLayout root in final fields that never change after construction.
 * Whichever path is used, a tree lacking one of the ids fails the same way, with a
 * NullPointerException that names the first missing id.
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

public final class ItemPacketDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a tree whose root
   * has another type fails there with a ClassCastException before any binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserMoney;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private ItemPacketDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGet,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvLuck, @NonNull TextView tvTime,
      @NonNull TextView tvUserMoney, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGet = ivGet;
    this.sdvAvatar = sdvAvatar;
    this.tvLuck = tvLuck;
    this.tvTime = tvTime;
    this.tvUserMoney = tvUserMoney;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the layout's root are not applied. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent, when present, only supplies the LayoutParams for
    // the new root. Attaching happens in the next step, through addView, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_get;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_luck;
      TextView tvLuck = rootView.findViewById(id);
      if (tvLuck == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_money;
      TextView tvUserMoney = rootView.findViewById(id);
      if (tvUserMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. findViewById searches rootView's own
      // subtree, so ids such as sdv_avatar, which other layouts here reuse, do not clash.
      return new ItemPacketDetailBinding((ConstraintLayout) rootView, ivGet, sdvAvatar, tvLuck,
          tvTime, tvUserMoney, tvUserName);
    }
    // getResourceName turns the integer id back into its package:id/name form. For example, a tree
    // missing tv_time gets the message "Missing required view with ID: " followed by the package
    // name and ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
