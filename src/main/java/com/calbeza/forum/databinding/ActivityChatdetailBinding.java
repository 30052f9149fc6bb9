/*
 * Binds the views of the activity_chatdetail layout to typed fields: four ImageViews, five
 * RelativeLayouts, a TextView, and the root LinearLayout, which is stored both as rootView and as
 * llChatdetail. Both inflate overloads funnel into bind. bind looks up each required id and
 * returns a complete binding or throws, naming the first id it could not find.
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

public final class ActivityChatdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvJiantou;

  @NonNull
  public final ImageView imvOpen;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final LinearLayout llChatdetail;

  @NonNull
  public final RelativeLayout relBlack;

  @NonNull
  public final RelativeLayout relClear;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final RelativeLayout relJubao;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvChatdetailTitle;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private ActivityChatdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvClose,
      @NonNull ImageView imvJiantou, @NonNull ImageView imvOpen, @NonNull ImageView ivHeadimg,
      @NonNull LinearLayout llChatdetail, @NonNull RelativeLayout relBlack,
      @NonNull RelativeLayout relClear, @NonNull RelativeLayout relHome,
      @NonNull RelativeLayout relJubao, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvChatdetailTitle) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.imvJiantou = imvJiantou;
    this.imvOpen = imvOpen;
    this.ivHeadimg = ivHeadimg;
    this.llChatdetail = llChatdetail;
    this.relBlack = relBlack;
    this.relClear = relClear;
    this.relHome = relHome;
    this.relJubao = relJubao;
    this.rlFinish = rlFinish;
    this.tvChatdetailTitle = tvChatdetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root. attachToRoot stays false so
    // this call returns the inflated root, and a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_chatdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if imv_close and imv_jiantou are found but imv_open is not, the break leaves id at
    // R.id.imv_open, which the code after the block turns into the message.
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_jiantou;
      ImageView imvJiantou = rootView.findViewById(id);
      if (imvJiantou == null) {
        break missingId;
      }

      id = R.id.imv_open;
      ImageView imvOpen = rootView.findViewById(id);
      if (imvOpen == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      // The root needs no lookup. If the layout root is not a LinearLayout, the cast throws
      // ClassCastException before rel_black and the later ids are checked.
      LinearLayout llChatdetail = (LinearLayout) rootView;

      id = R.id.rel_black;
      RelativeLayout relBlack = rootView.findViewById(id);
      if (relBlack == null) {
        break missingId;
      }

      id = R.id.rel_clear;
      RelativeLayout relClear = rootView.findViewById(id);
      if (relClear == null) {
        break missingId;
      }

      id = R.id.rel_home;
      RelativeLayout relHome = rootView.findViewById(id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.rel_jubao;
      RelativeLayout relJubao = rootView.findViewById(id);
      if (relJubao == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // Unlike the other layout with an rl_finish id, this one requires it to be a RelativeLayout;
      // another class fails the implicit cast of findViewById.
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_chatdetail_title;
      TextView tvChatdetailTitle = rootView.findViewById(id);
      if (tvChatdetailTitle == null) {
        break missingId;
      }

      return new ActivityChatdetailBinding((LinearLayout) rootView, imvClose, imvJiantou, imvOpen,
          ivHeadimg, llChatdetail, relBlack, relClear, relHome, relJubao, rlFinish,
          tvChatdetailTitle);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
