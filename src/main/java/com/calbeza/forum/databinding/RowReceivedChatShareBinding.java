/*
 * Binds the row_received_chat_share layout: a LinearLayout root with seven required children,
 * namely two ImageViews, a nested LinearLayout and four TextViews. inflate creates the row without
 * attaching it, optionally adds it to the parent, and delegates to bind. bind is also the entry
 * point for a view that already exists. It looks up the ids in a fixed order and returns an
 * instance only when every one resolves, so the fields are never null.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowReceivedChatShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecPic;

  @NonNull
  public final ImageView smvImage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RowReceivedChatShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecPic, @NonNull ImageView smvImage,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecPic = rowRecPic;
    this.smvImage = smvImage;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields layout params suited to the
    // parent while still returning the row itself. A null parent together with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.row_received_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedChatShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_userhead;
      // findViewById searches rootView and its descendants and casts the result through its
      // generic return type. A view with this id but of another class would throw
      // ClassCastException on assignment.
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_rec_pic;
      LinearLayout rowRecPic = rootView.findViewById(id);
      if (rowRecPic == null) {
        break missingId;
      }

      id = R.id.smv_image;
      ImageView smvImage = rootView.findViewById(id);
      if (smvImage == null) {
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

      id = R.id.tv_share_content;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new RowReceivedChatShareBinding((LinearLayout) rootView, ivUserhead, rowRecPic,
          smvImage, timestamp, tvReceiveName, tvShareContent, tvShareTitle);
    }
    // Example: with iv_userhead present but row_rec_pic absent, id still holds R.id.row_rec_pic
    // when the block is left, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
