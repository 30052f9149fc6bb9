/*
 * Binds one row_sent_gift layout, holding final references to its thirteen required child views.
 * Callers inflate through either inflate method or pass an existing view to bind, and both routes
 * run the same checks. Bind resolves each id below the root in a fixed order and throws on the
 * first one that is absent.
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
 * Instances come only from bind, since the constructor is private.
 */
public final class RowSentGiftBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to LinearLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View detailLine;

  @NonNull
  public final ImageView ivSendPicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  /**
   * Typed as LinearLayout here, so bind fails with ClassCastException if the row_sent_pic view in
   * this layout has a different class.
   */
  @NonNull
  public final LinearLayout rowSentPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvGiftHot;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvSendMore;

  /**
   * Assigns what bind has already checked; it does no checks itself.
   */
  private RowSentGiftBinding(@NonNull LinearLayout rootView, @NonNull View detailLine,
      @NonNull ImageView ivSendPicture, @NonNull ImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar pbSending, @NonNull LinearLayout rowSentPic,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvGiftHot, @NonNull TextView tvGiftName, @NonNull TextView tvGiftValue,
      @NonNull TextView tvSendMore) {
    this.rootView = rootView;
    this.detailLine = detailLine;
    this.ivSendPicture = ivSendPicture;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rowSentPic = rowSentPic;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvGiftHot = tvGiftHot;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
    this.tvSendMore = tvSendMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the row is returned detached.
   */
  @NonNull
  public static RowSentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with NullPointerException.
   */
  @NonNull
  public static RowSentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the row root and the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.row_sent_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated rows pass through the same required-id checks as views given directly.
    return bind(root);
  }

  @NonNull
  public static RowSentGiftBinding bind(@NonNull View rootView) {
    // Declared before the label so that its value outlives a break and identifies the missing
    // view.
    int id;
    missingId: {
      // Setting id ahead of each lookup keeps it matched to the view under test.
      id = R.id.detail_line;
      View detailLine = rootView.findViewById(id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.iv_send_Picture;
      ImageView ivSendPicture = rootView.findViewById(id);
      if (ivSendPicture == null) {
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

      // Example: if detail_line through pb_sending exist but row_sent_pic does not, id is
      // R.id.row_sent_pic when the break fires.
      id = R.id.row_sent_pic;
      LinearLayout rowSentPic = rootView.findViewById(id);
      if (rowSentPic == null) {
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

      id = R.id.tv_gift_hot;
      TextView tvGiftHot = rootView.findViewById(id);
      if (tvGiftHot == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = rootView.findViewById(id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_send_more;
      TextView tvSendMore = rootView.findViewById(id);
      if (tvSendMore == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return views.
      return new RowSentGiftBinding((LinearLayout) rootView, detailLine, ivSendPicture, ivUserhead,
          msgStatus, pbSending, rowSentPic, timestamp, tvAck, tvDelivered, tvGiftHot, tvGiftName,
          tvGiftValue, tvSendMore);
    }
    // Only a break reaches here; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
