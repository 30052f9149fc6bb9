/*
 * Gives typed references to the views of the row_received_file layout so callers can reach them
 * without repeated lookups. Either inflate builds the layout from R.layout.row_received_file and
 * hands its root to bind, or a caller passes bind a view it already inflated. bind looks up each
 * required child by id and throws a NullPointerException naming the first one absent. Otherwise it
 * builds an instance whose final fields keep those references.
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

public final class RowReceivedFileBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated row, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llFileContainer;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ImageView sdvGif;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private RowReceivedFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llFileContainer, @NonNull ProgressBar pbSending,
      @NonNull ImageView sdvGif, @NonNull TextView timestamp, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileState,
      @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.llFileContainer = llFileContainer;
    this.pbSending = pbSending;
    this.sdvGif = sdvGif;
    this.timestamp = timestamp;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileState = tvFileState;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container turns the root's layout_* attributes into LayoutParams, so
    // the caller must size or attach the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are read against it, but attaching is
    // left false here and done by hand below. That way the inflater returns the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_received_file, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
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

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new RowReceivedFileBinding((LinearLayout) rootView, ivUserhead, llFileContainer,
          pbSending, sdvGif, timestamp, tvFileName, tvFileSize, tvFileState, tvReceiveName);
    }
    // Reached only through a break, so id holds the single lookup that returned null.
    // getResourceName turns it into a name of the form package:id/entry, so a missing tv_file_size
    // yields a message ending in id/tv_file_size, after the six earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
