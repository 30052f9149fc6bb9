/*
 * Binds the row_send_classify_item layout, giving typed access to nine required children: three
 * ImageViews, a ProgressBar, a nested LinearLayout and four TextViews. inflate creates the tree
 * detached, attaches it only on request, then hands it to bind. bind resolves every id in a fixed
 * order and builds the binding only when all nine are found. It throws a NullPointerException
 * naming the first absent view otherwise.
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
 * Construction is private, so an instance exists only after bind has found every view, and each
 * public field is non-null.
 */
public final class RowSendClassifyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  /**
   * A LinearLayout looked up by id under the root, held apart from rootView.
   */
  @NonNull
  public final LinearLayout rowSentClassify;

  @NonNull
  public final ImageView sdvClassify;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelivered;

  private RowSendClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull LinearLayout rowSentClassify, @NonNull ImageView sdvClassify,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvContent,
      @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rowSentClassify = rowSentClassify;
    this.sdvClassify = sdvClassify;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvContent = tvContent;
    this.tvDelivered = tvDelivered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSendClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which yields a row that is neither parented
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSendClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so that attaching stays under this method's control. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_send_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSendClassifyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Nine lookups run in declaration order, and any null breaks out at once. If msg_status and
    // tv_delivered are both absent, only msg_status is reported, because later lookups never run.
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

      id = R.id.row_sent_classify;
      LinearLayout rowSentClassify = rootView.findViewById(id);
      if (rowSentClassify == null) {
        break missingId;
      }

      id = R.id.sdv_classify;
      ImageView sdvClassify = rootView.findViewById(id);
      if (sdvClassify == null) {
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

      // Ten arguments in constructor order. Swapping two views of the same type would compile but
      // bind the wrong fields, so the order must follow the parameter list.
      return new RowSendClassifyItemBinding((LinearLayout) rootView, ivUserhead, msgStatus,
          pbSending, rowSentClassify, sdvClassify, timestamp, tvAck, tvContent, tvDelivered);
    }
    // id holds the last assigned lookup, which is the one that failed. It is rendered as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
