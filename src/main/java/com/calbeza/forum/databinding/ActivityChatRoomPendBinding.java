/*
 * Binds the views of the activity_chat_room_pend layout to typed fields so callers reach them
 * without their own lookups. inflate builds the layout and hands its root to bind, and bind can
 * also be called on a view tree that already exists. Either way, bind is where every view is found
 * and checked. It either returns a binding with all fields filled or throws, so no field is left
 * null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityChatRoomPendBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed back by getRoot; bind stores the same object here and in
   * chatRoomPendLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRecommit;

  @NonNull
  public final Button btnRecreate;

  @NonNull
  public final LinearLayout chatRoomPendLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final RelativeLayout rlGroupDescription;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * references as given and checks nothing itself.
   */
  private ActivityChatRoomPendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRecommit, @NonNull Button btnRecreate,
      @NonNull LinearLayout chatRoomPendLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivDescription, @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivName,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llGroupName,
      @NonNull RelativeLayout rlGroupDescription, @NonNull Toolbar toolBar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionName, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRecommit = btnRecommit;
    this.btnRecreate = btnRecreate;
    this.chatRoomPendLayout = chatRoomPendLayout;
    this.ivCover = ivCover;
    this.ivDescription = ivDescription;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivName = ivName;
    this.llBack = llBack;
    this.llGroupName = llGroupName;
    this.rlGroupDescription = rlGroupDescription;
    this.toolBar = toolBar;
    this.tvDescription = tvDescription;
    this.tvDescriptionName = tvDescriptionName;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns LinearLayout rather than View, which the ViewBinding contract allows and which matches
   * the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's own
   * layout_width and layout_height are dropped until it is added somewhere.
   */
  @NonNull
  public static ActivityChatRoomPendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomPendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so LayoutInflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_chat_room_pend, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomPendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field-name order. For example, if btn_delete is found but btn_recommit is
    // not, id still holds R.id.btn_recommit at the break, and that name ends up in the exception
    // message.
    missingId: {
      id = R.id.btn_delete;
      // findViewById searches the root and all its descendants; a view with this id but of another
      // class fails the implicit cast with ClassCastException and never reaches the null check.
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_recommit;
      TextView btnRecommit = rootView.findViewById(id);
      if (btnRecommit == null) {
        break missingId;
      }

      id = R.id.btn_recreate;
      Button btnRecreate = rootView.findViewById(id);
      if (btnRecreate == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. If the root is not a LinearLayout, the
      // cast throws ClassCastException before the later ids are checked.
      LinearLayout chatRoomPendLayout = (LinearLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = rootView.findViewById(id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.rl_group_description;
      RelativeLayout rlGroupDescription = rootView.findViewById(id);
      if (rlGroupDescription == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_name;
      TextView tvDescriptionName = rootView.findViewById(id);
      if (tvDescriptionName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the binding are non-null.
      return new ActivityChatRoomPendBinding((LinearLayout) rootView, btnDelete, btnRecommit,
          btnRecreate, chatRoomPendLayout, ivCover, ivDescription, ivGroupAvatar, ivName, llBack,
          llGroupName, rlGroupDescription, toolBar, tvDescription, tvDescriptionName, tvName,
          tvReason, tvToolbarTitle);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
