/*
 * Holds direct references to the seventeen required child views of one row_sent_cmd_pair layout.
 * The two inflate methods build the view tree and hand it to bind, and callers that already have
 * an inflated view call bind themselves. Bind walks a fixed list of ids under the root and throws
 * as soon as one is absent. After construction nothing changes, because every reference is final.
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
 * Only bind can construct it, so no instance exists with a null view reference.
 */
public final class RowSentCmdPairBinding implements ViewBinding {
  /**
   * getRoot exposes this field; bind casts the incoming view to LinearLayout, so a different root
   * class ends in ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final RelativeLayout rowSentPic;

  @NonNull
  public final ImageView smvCover;

  @NonNull
  public final ImageView smvHeHeader;

  @NonNull
  public final ImageView smvMyHeader;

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
   * Copies the already checked lookups into fields and validates nothing itself.
   */
  private RowSentCmdPairBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView msgStatus,
      @NonNull ProgressBar pbSending, @NonNull RelativeLayout rlPicture,
      @NonNull RelativeLayout rowSentPic, @NonNull ImageView smvCover,
      @NonNull ImageView smvHeHeader, @NonNull ImageView smvMyHeader, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvDelivered, @NonNull TextView tvDistance, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.line1 = line1;
    this.line2 = line2;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.rlPicture = rlPicture;
    this.rowSentPic = rowSentPic;
    this.smvCover = smvCover;
    this.smvHeHeader = smvHeHeader;
    this.smvMyHeader = smvMyHeader;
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
   * Passes a null parent and false, so the row is built detached with no container-derived layout
   * params.
   */
  @NonNull
  public static RowSentCmdPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static RowSentCmdPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the row root
    // itself and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.row_sent_cmd_pair, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the row's root is still what gets bound below.
      parent.addView(root);
    }
    // Fresh inflations get the same missing-id check as caller-supplied views.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and findViewById searches rootView and its descendants; if
   * several ids are absent, only the first one in this order is reported.
   */
  @NonNull
  public static RowSentCmdPairBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it in step with the view being tested when a break
      // fires.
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

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      // Both rl_Picture and row_sent_pic must be present; if rl_Picture is missing, id stays at
      // R.id.rl_Picture and row_sent_pic is never looked up.
      id = R.id.rl_Picture;
      RelativeLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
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

      // Both smv_he_header and smv_my_header are required, and each has its own check, so the
      // message tells which of the two is missing.
      id = R.id.smv_he_header;
      ImageView smvHeHeader = rootView.findViewById(id);
      if (smvHeHeader == null) {
        break missingId;
      }

      id = R.id.smv_my_header;
      ImageView smvMyHeader = rootView.findViewById(id);
      if (smvMyHeader == null) {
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

      // Runs only after all seventeen lookups succeed.
      return new RowSentCmdPairBinding((LinearLayout) rootView, ivUserhead, line1, line2,
          msgStatus, pbSending, rlPicture, rowSentPic, smvCover, smvHeHeader, smvMyHeader,
          timestamp, tvAck, tvAge, tvContent, tvDelivered, tvDistance, tvHeight);
    }
    // Only a break leads here; the numeric id is resolved to its resource name so the exception
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
