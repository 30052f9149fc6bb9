/*
 * Binds the views of the activity_chat_sys_message layout to typed fields: eight LinearLayouts, an
 * ImageView, a Toolbar and two TextViews under a root LinearLayout. Both inflate overloads end in
 * bind, which looks up the required ids one by one and either returns a binding with every field
 * set or throws. The root is shared by rootView and sysmessLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityChatSysMessageBinding implements ViewBinding {
  /**
   * Same object as sysmessLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatAt;

  @NonNull
  public final LinearLayout llChatComment;

  @NonNull
  public final LinearLayout llChatFans;

  @NonNull
  public final LinearLayout llChatNotice;

  @NonNull
  public final LinearLayout llChatWallet;

  @NonNull
  public final LinearLayout llChatZan;

  @NonNull
  public final LinearLayout llLoveNotice;

  @NonNull
  public final LinearLayout llTodayHot;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final LinearLayout sysmessLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTodayHot;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private: only bind builds instances, after all lookups have succeeded.
   */
  private ActivityChatSysMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChatAt, @NonNull LinearLayout llChatComment,
      @NonNull LinearLayout llChatFans, @NonNull LinearLayout llChatNotice,
      @NonNull LinearLayout llChatWallet, @NonNull LinearLayout llChatZan,
      @NonNull LinearLayout llLoveNotice, @NonNull LinearLayout llTodayHot,
      @NonNull ImageView rlFinish, @NonNull LinearLayout sysmessLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvTodayHot, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.llChatAt = llChatAt;
    this.llChatComment = llChatComment;
    this.llChatFans = llChatFans;
    this.llChatNotice = llChatNotice;
    this.llChatWallet = llChatWallet;
    this.llChatZan = llChatZan;
    this.llLoveNotice = llLoveNotice;
    this.llTodayHot = llTodayHot;
    this.rlFinish = rlFinish;
    this.sysmessLayout = sysmessLayout;
    this.toolBar = toolBar;
    this.tvTodayHot = tvTodayHot;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so layout params from the root's
    // XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSysMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root comes back. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_sys_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSysMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives one exit for every failed lookup; only the final return leaves it
    // any other way. Example: if the first eight ids resolve but rl_finish does not, id holds
    // R.id.rl_finish and the message names it.
    missingId: {
      id = R.id.ll_chat_at;
      LinearLayout llChatAt = rootView.findViewById(id);
      if (llChatAt == null) {
        break missingId;
      }

      id = R.id.ll_chat_comment;
      LinearLayout llChatComment = rootView.findViewById(id);
      if (llChatComment == null) {
        break missingId;
      }

      id = R.id.ll_chat_fans;
      LinearLayout llChatFans = rootView.findViewById(id);
      if (llChatFans == null) {
        break missingId;
      }

      id = R.id.ll_chat_notice;
      LinearLayout llChatNotice = rootView.findViewById(id);
      if (llChatNotice == null) {
        break missingId;
      }

      id = R.id.ll_chat_wallet;
      LinearLayout llChatWallet = rootView.findViewById(id);
      if (llChatWallet == null) {
        break missingId;
      }

      id = R.id.ll_chat_zan;
      LinearLayout llChatZan = rootView.findViewById(id);
      if (llChatZan == null) {
        break missingId;
      }

      id = R.id.ll_love_notice;
      LinearLayout llLoveNotice = rootView.findViewById(id);
      if (llLoveNotice == null) {
        break missingId;
      }

      id = R.id.ll_today_hot;
      LinearLayout llTodayHot = rootView.findViewById(id);
      if (llTodayHot == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // Expected as an ImageView here; a view of another class under rl_finish throws
      // ClassCastException at this assignment.
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root fills this field without a lookup, placed between rl_finish and tool_bar in name
      // order; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout sysmessLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_today_hot;
      TextView tvTodayHot = rootView.findViewById(id);
      if (tvTodayHot == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityChatSysMessageBinding((LinearLayout) rootView, llChatAt, llChatComment,
          llChatFans, llChatNotice, llChatWallet, llChatZan, llLoveNotice, llTodayHot, rlFinish,
          sysmessLayout, toolBar, tvTodayHot, tvToolbarTitle);
    }
    // Runs only after a break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
