/*
 * Wraps the item_unfollow_message layout: a RelativeLayout root with an avatar image, a reply
 * container, a right-side RelativeLayout, and three text views for send time, message content and
 * sender title. Inflation always flows into bind, which checks six child ids in a fixed order and
 * stops at the first absent one. The resulting object exposes the children as final public fields
 * and the root through getRoot.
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

public final class ItemUnfollowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final TextView tvMsgSendTime;

  @NonNull
  public final TextView tvUnfollowMessageContent;

  @NonNull
  public final TextView tvUnfollowerNameTitle;

  private ItemUnfollowMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull LinearLayout llReply,
      @NonNull RelativeLayout relRight, @NonNull TextView tvMsgSendTime,
      @NonNull TextView tvUnfollowMessageContent, @NonNull TextView tvUnfollowerNameTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llReply = llReply;
    this.relRight = relRight;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvUnfollowMessageContent = tvUnfollowMessageContent;
    this.tvUnfollowerNameTitle = tvUnfollowerNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as attaching
    // during inflation. It also keeps the inflated layout root, not the parent, as the view handed
    // to bind.
    View root = inflater.inflate(R.layout.item_unfollow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from img_header through tv_unfollower_name_title. If both
    // ll_reply and tv_msg_send_time are absent, only ll_reply is reported, because the first break
    // ends the block.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = (ImageView) rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = (LinearLayout) rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = (RelativeLayout) rootView.findViewById(id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_send_time;
      TextView tvMsgSendTime = (TextView) rootView.findViewById(id);
      if (tvMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_message_content;
      TextView tvUnfollowMessageContent = (TextView) rootView.findViewById(id);
      if (tvUnfollowMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_unfollower_name_title;
      TextView tvUnfollowerNameTitle = (TextView) rootView.findViewById(id);
      if (tvUnfollowerNameTitle == null) {
        break missingId;
      }

      return new ItemUnfollowMessageBinding((RelativeLayout) rootView, imgHeader, llReply,
          relRight, tvMsgSendTime, tvUnfollowMessageContent, tvUnfollowerNameTitle);
    }
    // Reached only through a break. id still holds the failed lookup's id, and getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
