/*
 * Binds the row_received_picture layout's views (picture, avatar, loading container, percentage
 * text, progress bar, picture container, timestamp and receive name) to typed fields. Both inflate
 * overloads create the layout and hand its root to bind. bind checks the eight ids in turn and
 * fails fast with a NullPointerException naming the first absent one. Otherwise it builds an
 * instance from them and the root.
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

public final class RowReceivedPictureBinding implements ViewBinding {
  /**
   * Row root as a LinearLayout, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReceivePicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as RelativeLayout, so the element carrying row_recv_pic in this layout must be a
   * RelativeLayout for the typed lookup to hold.
   */
  @NonNull
  public final RelativeLayout rowRecvPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private, reached only from bind after every lookup has returned non-null.
   */
  private RowReceivedPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReceivePicture, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llLoading, @NonNull TextView percentage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rowRecvPic,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivReceivePicture = ivReceivePicture;
    this.ivUserhead = ivUserhead;
    this.llLoading = llLoading;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.rowRecvPic = rowRecvPic;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but not attached, so LayoutParams come from parent while
    // the returned view stays the row root.
    View root = inflater.inflate(R.layout.row_received_picture, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_receive_Picture;
      ImageView ivReceivePicture = rootView.findViewById(id);
      if (ivReceivePicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      // The id is camel-cased, unlike the snake-case ids around it, and must match the layout
      // exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      RelativeLayout rowRecvPic = rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new RowReceivedPictureBinding((LinearLayout) rootView, ivReceivePicture, ivUserhead,
          llLoading, percentage, progressBar, rowRecvPic, timestamp, tvReceiveName);
    }
    // id names the one lookup that failed. If only progressBar were missing, the first four checks
    // would pass and the message would end with id/progressBar, leaving row_recv_pic and the rest
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
