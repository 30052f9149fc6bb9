/*
 * Binds the row_sent_chat_share_user layout and exposes ten required children as final fields, one
 * of them a RImageView. The inflate overloads build the tree detached, attach it only if asked,
 * and delegate to bind. bind resolves the ids in a fixed order. It fails with a
 * NullPointerException naming the first absent view, or wraps the LinearLayout root and the found
 * children in a new binding.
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
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * Immutable after construction. The only entry point is bind, through the private constructor.
 */
public final class RowSentChatShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  /**
   * Looked up under the id row_sent_pic, a LinearLayout child distinct from the root field.
   */
  @NonNull
  public final LinearLayout rowSentPic;

  /**
   * Declared as RImageView, so the view under smv_avatar must be that type or a subclass.
   */
  @NonNull
  public final RImageView smvAvatar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserName;

  private RowSentChatShareUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull LinearLayout rowSentPic, @NonNull RImageView smvAvatar, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvMsg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rowSentPic = rowSentPic;
    this.smvAvatar = smvAvatar;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvMsg = tvMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentChatShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentChatShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.row_sent_chat_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentChatShareUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups in declaration order, and the first null ends the search. If pb_sending and
    // tv_msg are both missing, only pb_sending is named.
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

      id = R.id.smv_avatar;
      // Assigning the generic findViewById result to RImageView inserts a cast. A view of another
      // type under smv_avatar throws ClassCastException rather than the missing-view exception.
      RImageView smvAvatar = rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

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

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Eleven arguments in constructor order. The several TextViews share a type, so a misordered
      // argument would compile but populate the wrong field.
      return new RowSentChatShareUserBinding((LinearLayout) rootView, ivUserhead, msgStatus,
          pbSending, rowSentPic, smvAvatar, timestamp, tvAck, tvDelivered, tvMsg, tvUserName);
    }
    // Resolves the failing id to its package:type/entry name for the message. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
