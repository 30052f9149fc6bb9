/*
 * Keeps final references to the fourteen required child views of a row_sent_file layout. Inflation
 * through either inflate method leads into bind, and so does a direct call with a view that is
 * already inflated. Bind checks each required id in turn and raises an exception naming the first
 * one it cannot find.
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
 * The private constructor means bind is the sole way to obtain an instance, so all fourteen
 * references have been checked as non-null.
 */
public final class RowSentFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flGif;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llFileContainer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ImageView sdvGif;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  /**
   * Takes references that bind has already checked and performs no checks of its own.
   */
  private RowSentFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flGif,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout llFileContainer,
      @NonNull LinearLayout llLoading, @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull TextView percentage, @NonNull ImageView sdvGif, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileState) {
    this.rootView = rootView;
    this.flGif = flGif;
    this.ivUserhead = ivUserhead;
    this.llFileContainer = llFileContainer;
    this.llLoading = llLoading;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.percentage = percentage;
    this.sdvGif = sdvGif;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileState = tvFileState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the row detached.
   */
  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the row itself; attaching is a separate step so
    // that bind always sees the row root.
    View root = inflater.inflate(R.layout.row_sent_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the single validation path in bind.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its subtree; a typed local means a view of the wrong class
   * throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public static RowSentFileBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the id that failed.
    int id;
    missingId: {
      // Each lookup first writes its id, so a break always reports the view that was just tested.
      id = R.id.fl_gif;
      LinearLayout flGif = rootView.findViewById(id);
      if (flGif == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_file_container;
      LinearLayout llFileContainer = rootView.findViewById(id);
      if (llFileContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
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

      // Example: if fl_gif through pb_sending are all found but percentage is not, id holds
      // R.id.percentage at the break and the exception names that entry.
      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.sdv_gif;
      ImageView sdvGif = rootView.findViewById(id);
      if (sdvGif == null) {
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

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_state;
      TextView tvFileState = rootView.findViewById(id);
      if (tvFileState == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups found a view.
      return new RowSentFileBinding((LinearLayout) rootView, flGif, ivUserhead, llFileContainer,
          llLoading, msgStatus, pbSending, percentage, sdvGif, timestamp, tvAck, tvDelivered,
          tvFileName, tvFileSize, tvFileState);
    }
    // Entered only by a break; the resource name makes the failing id readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
