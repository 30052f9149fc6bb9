/*
 * Wraps one row_sent_cmd_greet layout and keeps direct references to its fifteen required child
 * views, so callers skip repeated lookups. Both inflate methods end in bind, and callers holding
 * an existing view call bind directly. Bind looks up every required id under the root and stops at
 * the first one it cannot find. A finished instance holds only final references and keeps no state
 * of its own.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * The constructor is private, so every instance comes out of bind and has passed its null check
 * for all fifteen views.
 */
public final class RowSentCmdGreetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot to meet the ViewBinding contract; bind casts the supplied view
   * to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendPicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rowSentPic;

  @NonNull
  public final ImageView smvCover;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  /**
   * Stores references that bind has already checked and does no checks itself.
   */
  private RowSentCmdGreetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSendPicture,
      @NonNull ImageView ivUserhead, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rowSentPic, @NonNull ImageView smvCover, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvDelivered, @NonNull TextView tvDistance, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.ivSendPicture = ivSendPicture;
    this.ivUserhead = ivUserhead;
    this.line1 = line1;
    this.line2 = line2;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rowSentPic = rowSentPic;
    this.smvCover = smvCover;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDelivered = tvDelivered;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the row stays detached.
   */
  @NonNull
  public static RowSentCmdGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static RowSentCmdGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the call returns the row's own root and not the
    // parent; a non-null parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.row_sent_cmd_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Newly inflated views go through the same id checks as a view passed in by a caller.
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local, so a view with the right id but the
   * wrong class throws ClassCastException instead of breaking out.
   */
  @NonNull
  public static RowSentCmdGreetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the last id tried after a break
    // skips the return.
    int id;
    missingId: {
      // The id is set before every lookup, so a break always leaves it naming the view that was
      // just found missing.
      id = R.id.iv_send_Picture;
      ImageView ivSendPicture = rootView.findViewById(id);
      if (ivSendPicture == null) {
        break missingId;
      }

      // Example: if iv_send_Picture is found but iv_userhead is not, the break leaves id equal to
      // R.id.iv_userhead and the message names that entry.
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_sent_pic;
      RelativeLayout rowSentPic = rootView.findViewById(id);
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

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new RowSentCmdGreetBinding((LinearLayout) rootView, ivSendPicture, ivUserhead, line1,
          line2, msgStatus, progressBar, rowSentPic, smvCover, timestamp, tvAck, tvAge, tvContent,
          tvDelivered, tvDistance, tvHeight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
