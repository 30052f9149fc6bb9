/*
 * Binds the item_chat_contact_top layout, a LinearLayout root holding two ImageViews, a
 * RelativeLayout and two TextViews. Inflating goes through bind, which checks the five children in
 * a fixed order. It returns a binding only when all five are present and otherwise throws with the
 * first missing ID's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChatContactTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final RelativeLayout rlAdmin;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFansName;

  private ItemChatContactTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivChoose, @NonNull RelativeLayout rlAdmin, @NonNull TextView tvContact,
      @NonNull TextView tvFansName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChoose = ivChoose;
    this.rlAdmin = rlAdmin;
    this.tvContact = tvContact;
    this.tvFansName = tvFansName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the layout root. When attachToParent is true, the
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_contact_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactTopBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, a break leaves it naming the child that was not
    // found. iv_avatar is checked first and tv_fans_name last.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.rl_admin;
      RelativeLayout rlAdmin = rootView.findViewById(id);
      if (rlAdmin == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = rootView.findViewById(id);
      if (tvFansName == null) {
        break missingId;
      }

      // Only reached with all five views non-null. The cast requires a LinearLayout root.
      return new ItemChatContactTopBinding((LinearLayout) rootView, ivAvatar, ivChoose, rlAdmin,
          tvContact, tvFansName);
    }
    // Gives the exception a readable resource name, for example one ending in id/rl_admin, instead
    // of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
