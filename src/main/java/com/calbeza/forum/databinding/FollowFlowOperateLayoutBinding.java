/*
 * Binds the follow_flow_operate_layout tree, a LinearLayout root holding two image views, an inner
 * LinearLayout and three text views, to typed final fields. The inflate overloads create the tree
 * and hand its root to bind. bind looks up each child in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find. getRoot and rlShareRoot
 * refer to the same LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FollowFlowOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final LinearLayout llZanOperation;

  /**
   * Holds the root view itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rlShareRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvZan;

  private FollowFlowOperateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgZan, @NonNull ImageView imvRedPacket,
      @NonNull LinearLayout llZanOperation, @NonNull LinearLayout rlShareRoot,
      @NonNull TextView tvComment, @NonNull TextView tvShare, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.imgZan = imgZan;
    this.imvRedPacket = imvRedPacket;
    this.llZanOperation = llZanOperation;
    this.rlShareRoot = rlShareRoot;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.follow_flow_operate_layout, parent, false);
    // With attachToParent true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break happens it still holds the ID that
    // failed. For example, if img_zan is found but imv_red_packet is not, id is
    // R.id.imv_red_packet when control leaves the block.
    missingId: {
      id = R.id.img_zan;
      ImageView imgZan = (ImageView) rootView.findViewById(id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = (ImageView) rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = (LinearLayout) rootView.findViewById(id);
      if (llZanOperation == null) {
        break missingId;
      }

      // No lookup is needed, because this is the root cast to LinearLayout, so it can never be
      // missing.
      LinearLayout rlShareRoot = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      return new FollowFlowOperateLayoutBinding((LinearLayout) rootView, imgZan, imvRedPacket,
          llZanOperation, rlShareRoot, tvComment, tvShare, tvZan);
    }
    // Reached only through a break, because the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
