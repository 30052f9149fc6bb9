/*
 * Wraps the gift toast layout in a ViewBinding. Each inflate overload builds the view tree from
 * R.layout.layout_gift_toast and passes it to bind. bind resolves five child views by ID and
 * stores them, along with the RelativeLayout root, in an instance whose fields are final. Callers
 * place the tree through getRoot() and reach the child views through the public fields, with no
 * further lookups.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class LayoutGiftToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RImageView rivGiftCover;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvUserName;

  private LayoutGiftToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RImageView rivGiftCover, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rivGiftCover = rivGiftCover;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root from the XML. Use the
    // three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching is done by hand below, because inflate with true would return
    // parent, and bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.layout_gift_toast, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so id is left on that view. Views
    // after it are never checked, so each failure reports exactly one missing ID.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_gift_cover;
      RImageView rivGiftCover = rootView.findViewById(id);
      if (rivGiftCover == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when rootView is not a RelativeLayout, for example
      // when bind is given the root of a different layout.
      return new LayoutGiftToastBinding((RelativeLayout) rootView, ivAvatar, rivGiftCover,
          tvGiftName, tvGiftNum, tvUserName);
    }
    // getResourceName gives the qualified form, such as package:id/iv_avatar, so the message names
    // the XML ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
