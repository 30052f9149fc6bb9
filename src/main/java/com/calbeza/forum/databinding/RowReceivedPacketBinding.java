/*
 * Holds typed references to the children of the row_received_packet layout, including a
 * ConstraintLayout background, packet and avatar images, and message and status text. inflate
 * produces the view tree and always finishes in bind, which callers may also use on an existing
 * view. bind resolves each id in a fixed sequence, throws with the resource name of the first one
 * missing and otherwise returns an instance holding all eight children and the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowReceivedPacketBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the row, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the androidx ConstraintLayout type, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout clBgPacket;

  @NonNull
  public final ImageView ivPacket;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only by bind once each of the eight lookups has returned a view.
   */
  private RowReceivedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBgPacket, @NonNull ImageView ivPacket,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecPic, @NonNull TextView timestamp,
      @NonNull TextView tvMsg, @NonNull TextView tvReceiveName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clBgPacket = clBgPacket;
    this.ivPacket = ivPacket;
    this.ivUserhead = ivUserhead;
    this.rowRecPic = rowRecPic;
    this.timestamp = timestamp;
    this.tvMsg = tvMsg;
    this.tvReceiveName = tvReceiveName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is detached and lacks container LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs LayoutParams only; attaching is done separately so the returned view is
    // the row root.
    View root = inflater.inflate(R.layout.row_received_packet, parent, false);
    // attachToParent true needs a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPacketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      id = R.id.row_rec_pic;
      LinearLayout rowRecPic = rootView.findViewById(id);
      if (rowRecPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another top element fails here with
      // ClassCastException.
      return new RowReceivedPacketBinding((LinearLayout) rootView, clBgPacket, ivPacket, ivUserhead,
          rowRecPic, timestamp, tvMsg, tvReceiveName, tvStatus);
    }
    // If row_rec_pic were missing, cl_bg_packet, iv_packet and iv_userhead would pass first, the
    // fourth check would break out, and the message would end with id/row_rec_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
