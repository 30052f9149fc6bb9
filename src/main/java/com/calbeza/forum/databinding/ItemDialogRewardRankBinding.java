/*
 * Binds the item_dialog_reward_rank layout, whose root is a RelativeLayout holding two ImageViews,
 * two LinearLayouts and four TextViews. bind resolves each child by id, checks them in order and
 * hands them with the root to the private constructor. rlItemContainer is not looked up; it is the
 * root itself, so that field and getRoot return the same object. Callers reach bind either
 * directly with an inflated view or through inflate.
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

public final class ItemDialogRewardRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dvHead;

  @NonNull
  public final ImageView imvFocus;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llRight;

  /**
   * The same instance as rootView, so changes made through this field, such as padding or
   * listeners, apply to the whole item.
   */
  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRewardContent;

  private ItemDialogRewardRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dvHead,
      @NonNull ImageView imvFocus, @NonNull LinearLayout llFocus, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlItemContainer, @NonNull TextView tvFocus,
      @NonNull TextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvRewardContent) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.imvFocus = imvFocus;
    this.llFocus = llFocus;
    this.llRight = llRight;
    this.rlItemContainer = rlItemContainer;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, even though
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_dialog_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.dv_head;
      ImageView dvHead = rootView.findViewById(id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.imv_focus;
      ImageView imvFocus = rootView.findViewById(id);
      if (imvFocus == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // There is no lookup here, because the root plays this role. The cast runs before the text
      // views are resolved, so a root that is not a RelativeLayout throws ClassCastException even
      // if a later child is also missing.
      RelativeLayout rlItemContainer = (RelativeLayout) rootView;

      // Order matters for the message: if tv_focus and tv_rank are both missing, the exception
      // names tv_focus, the earlier lookup.
      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = rootView.findViewById(id);
      if (tvRewardContent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so both this argument and
      // rlItemContainer refer to the same view.
      return new ItemDialogRewardRankBinding((RelativeLayout) rootView, dvHead, imvFocus, llFocus,
          llRight, rlItemContainer, tvFocus, tvNickname, tvRank, tvRewardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
