/*
 * Binds the post_bottom_red_packet layout to ten typed view fields plus its root, covering three
 * image views, five RelativeLayout sections and two text views. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind, which resolves each child by id before
 * calling the private constructor. One field, rlRedPacketBody, is not a looked-up child but the
 * root itself, so it and getRoot() refer to the same object.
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

public final class PostBottomRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloatIcon;

  @NonNull
  public final ImageView ivRedPacketFinish;

  @NonNull
  public final RelativeLayout rlCommon;

  @NonNull
  public final RelativeLayout rlPostTip;

  /**
   * Same object as rootView. bind assigns it from the root rather than by lookup, so changes made
   * through either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout rlRedPacketBody;

  @NonNull
  public final RelativeLayout rlRedPacketProgress;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final TextView tvPostTip;

  @NonNull
  public final TextView tvProgress;

  private PostBottomRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFloatIcon, @NonNull ImageView ivRedPacketFinish,
      @NonNull RelativeLayout rlCommon, @NonNull RelativeLayout rlPostTip,
      @NonNull RelativeLayout rlRedPacketBody, @NonNull RelativeLayout rlRedPacketProgress,
      @NonNull RelativeLayout rlSpecial, @NonNull TextView tvPostTip, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFloatIcon = ivFloatIcon;
    this.ivRedPacketFinish = ivRedPacketFinish;
    this.rlCommon = rlCommon;
    this.rlPostTip = rlPostTip;
    this.rlRedPacketBody = rlRedPacketBody;
    this.rlRedPacketProgress = rlRedPacketProgress;
    this.rlSpecial = rlSpecial;
    this.tvPostTip = tvPostTip;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not attach the view itself; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_bottom_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine id lookups run in field order. The first one that returns null breaks out with id
    // still set to that view's id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_float_icon;
      ImageView ivFloatIcon = rootView.findViewById(id);
      if (ivFloatIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_finish;
      ImageView ivRedPacketFinish = rootView.findViewById(id);
      if (ivRedPacketFinish == null) {
        break missingId;
      }

      id = R.id.rl_common;
      RelativeLayout rlCommon = rootView.findViewById(id);
      if (rlCommon == null) {
        break missingId;
      }

      id = R.id.rl_post_tip;
      RelativeLayout rlPostTip = rootView.findViewById(id);
      if (rlPostTip == null) {
        break missingId;
      }

      // This field takes the root itself, so it needs no lookup or null check and leaves id
      // unchanged. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRedPacketBody = (RelativeLayout) rootView;

      id = R.id.rl_red_packet_progress;
      RelativeLayout rlRedPacketProgress = rootView.findViewById(id);
      if (rlRedPacketProgress == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout rlSpecial = rootView.findViewById(id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.tv_post_tip;
      TextView tvPostTip = rootView.findViewById(id);
      if (tvPostTip == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new PostBottomRedPacketBinding((RelativeLayout) rootView, ivClose, ivFloatIcon,
          ivRedPacketFinish, rlCommon, rlPostTip, rlRedPacketBody, rlRedPacketProgress, rlSpecial,
          tvPostTip, tvProgress);
    }
    // getResourceName turns the numeric id into its full resource name so the thrown message names
    // the view, for example the rl_special entry when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
