/*
 * Collects the thirteen views of one item_chatallhistoryfragment row under a RelativeLayout root,
 * among them three images, four text views and two RelativeLayouts. inflate builds the row and
 * passes its root to bind. bind looks up ten ids in a fixed order and exits at the first null.
 * relItem is not looked up; it is the root itself. Callers therefore read the same object from
 * relItem and from getRoot.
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

public final class ItemChatallhistoryfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivIgnore;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final RelativeLayout relHead;

  /**
   * Always the same instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageAt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unreadMsgNumber;

  private ItemChatallhistoryfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View divier, @NonNull ImageView ivHorn, @NonNull ImageView ivIgnore,
      @NonNull ImageView msgState, @NonNull RelativeLayout relHead,
      @NonNull RelativeLayout relItem, @NonNull ImageView sdvHead, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageAt, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.divier = divier;
    this.ivHorn = ivHorn;
    this.ivIgnore = ivIgnore;
    this.msgState = msgState;
    this.relHead = relHead;
    this.relItem = relItem;
    this.sdvHead = sdvHead;
    this.tvMessage = tvMessage;
    this.tvMessageAt = tvMessageAt;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Keeping attachToRoot false means the
    // row root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.item_chatallhistoryfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of checks: divier, iv_horn, iv_ignore, msg_state, rel_head, sdv_head, tv_message,
    // tv_message_at, tv_name, tv_time, unread_msg_number. The first absent id in this list is the
    // one reported.
    missingId: {
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_ignore;
      ImageView ivIgnore = rootView.findViewById(id);
      if (ivIgnore == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = rootView.findViewById(id);
      if (relHead == null) {
        break missingId;
      }

      // No lookup and no null check: the root stands in for relItem. It can never be the reported
      // missing view, but the cast needs the root to be a RelativeLayout.
      RelativeLayout relItem = (RelativeLayout) rootView;

      id = R.id.sdv_head;
      // Found by its id and typed as ImageView; a different widget type under sdv_head fails the
      // implicit cast.
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_at;
      TextView tvMessageAt = rootView.findViewById(id);
      if (tvMessageAt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so rootView and relItem share one
      // object.
      return new ItemChatallhistoryfragmentBinding((RelativeLayout) rootView, divier, ivHorn,
          ivIgnore, msgState, relHead, relItem, sdvHead, tvMessage, tvMessageAt, tvName, tvTime,
          unreadMsgNumber);
    }
    // For example, a row that has everything up to tv_name but lacks tv_time reports the tv_time
    // name, and unread_msg_number is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
