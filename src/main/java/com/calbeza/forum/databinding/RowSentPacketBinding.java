/*
 * Binds the row_sent_packet layout to twelve typed child references plus the root. inflate turns
 * the layout into views and passes the root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when all twelve are found. The root is checked only by its
 * cast to LinearLayout. A missing child stops the process with an exception naming that child's
 * ID, so the IDs after it are never looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowSentPacketBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBgPacket;

  @NonNull
  public final ImageView ivPacket;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  /**
   * Looked up by ID like the other children; findViewById also checks the root itself, so this
   * could be the root if the root carries that ID.
   */
  @NonNull
  public final LinearLayout rowSentPic;

  @NonNull
  public final ImageView smvCover;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: bind is the only caller, and it passes only views already checked for null.
   */
  private RowSentPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBgPacket, @NonNull ImageView ivPacket,
      @NonNull ImageView ivUserhead, @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull LinearLayout rowSentPic, @NonNull ImageView smvCover, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvMsg,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clBgPacket = clBgPacket;
    this.ivPacket = ivPacket;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rowSentPic = rowSentPic;
    this.smvCover = smvCover;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvMsg = tvMsg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching.
   */
  @NonNull
  public static RowSentPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_sent_packet, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The label lets any lookup jump past the return straight to the exception, keeping the last
    // ID tried in id.
    missingId: {
      id = R.id.cl_bg_packet;
      ConstraintLayout clBgPacket = rootView.findViewById(id);
      if (clBgPacket == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView ivPacket = rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Arguments must follow the constructor's
      // parameter order; several share ImageView or TextView, so a swap would still compile but
      // bind the wrong view.
      return new RowSentPacketBinding((LinearLayout) rootView, clBgPacket, ivPacket, ivUserhead,
          msgStatus, pbSending, rowSentPic, smvCover, timestamp, tvAck, tvDelivered, tvMsg,
          tvStatus);
    }
    // Example: if only tv_status is missing, eleven lookups succeed, id ends as R.id.tv_status,
    // and the message names it. getResourceName itself throws Resources.NotFoundException for an
    // ID with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
