/*
 * Binds the row_sent_chat_share layout and exposes eleven required children through final fields:
 * four ImageViews, a ProgressBar, a nested LinearLayout and five TextViews. Both inflate overloads
 * create the tree and pass it to bind. bind is the single place where the ids are resolved. A
 * missing id stops binding at once with a NullPointerException that carries its resource name.
 * Otherwise the private constructor receives the root cast to LinearLayout and all the found
 * children.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Instances come only from bind, so every field refers to a view that was actually found in the
 * layout.
 */
public final class RowSentChatShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  /**
   * Named row_sent_pic in the layout, and looked up by that id under the root.
   */
  @NonNull
  public final LinearLayout rowSentPic;

  /**
   * smvCover and smvImage are two separate ImageViews, found under the ids smv_cover and
   * smv_image.
   */
  @NonNull
  public final ImageView smvCover;

  @NonNull
  public final ImageView smvImage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTitle;

  private RowSentChatShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull LinearLayout rowSentPic, @NonNull ImageView smvCover, @NonNull ImageView smvImage,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rowSentPic = rowSentPic;
    this.smvCover = smvCover;
    this.smvImage = smvImage;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row by passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, and addView below attaches it only on request. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_sent_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentChatShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eleven sequential lookups, each recording its id before the search. If smv_cover and
    // tv_share_title are both missing, the message names smv_cover, the earlier one.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.row_sent_pic;
      LinearLayout rowSentPic = rootView.findViewById(id);
      if (rowSentPic == null) {
        break missingId;
      }

      id = R.id.smv_cover;
      ImageView smvCover = rootView.findViewById(id);
      if (smvCover == null) {
        break missingId;
      }

      id = R.id.smv_image;
      ImageView smvImage = rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      // timestamp, tv_ack and tv_delivered are searched after the image views. A missing view here
      // is reported only if every earlier lookup succeeded.
      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Twelve arguments in constructor order. Views of the same type, such as the five TextViews,
      // could be swapped without a compile error, so the order must match the parameter list.
      return new RowSentChatShareBinding((LinearLayout) rootView, ivUserhead, msgStatus, pbSending,
          rowSentPic, smvCover, smvImage, timestamp, tvAck, tvDelivered, tvShareContent,
          tvShareTitle);
    }
    // Runs only after a break. The failing numeric id is resolved to its resource name so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
