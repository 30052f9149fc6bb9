/*
 * Collects typed references to the views of the row_received_video layout: content and cover
 * images, length and size text, a status image, avatar, click area, timestamp and receive name.
 * inflate builds the tree from R.layout.row_received_video and passes it to bind, which can also
 * be called on an already-inflated view. bind looks up all nine children in a fixed order and
 * throws a NullPointerException with the resource name of the first missing one. When all are
 * present, it returns an instance holding them with the root.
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

public final class RowReceivedVideoBinding implements ViewBinding {
  /**
   * The LinearLayout root of the row, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chattingContentIv;

  /**
   * Typed as TextView, so the layout element with id chatting_length_iv must be a TextView or a
   * subclass, whatever its name suggests.
   */
  @NonNull
  public final TextView chattingLengthIv;

  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final ImageView chattingStatusBtn;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView timestamp;

  /**
   * Like the other fields, set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private, so callers obtain instances only through bind or inflate, both of which validate
   * every view first.
   */
  private RowReceivedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chattingContentIv, @NonNull TextView chattingLengthIv,
      @NonNull TextView chattingSizeIv, @NonNull ImageView chattingStatusBtn,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout llClickArea, @NonNull ImageView sdvCover,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.ivUserhead = ivUserhead;
    this.llClickArea = llClickArea;
    this.sdvCover = sdvCover;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the row is returned unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root receive LayoutParams for that parent and
    // keeps the returned object the row root needed by bind.
    View root = inflater.inflate(R.layout.row_received_video, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Execution leaves this block either by the return at its end or by a break from the first
    // failed lookup.
    missingId: {
      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = rootView.findViewById(id);
      if (chattingContentIv == null) {
        break missingId;
      }

      id = R.id.chatting_length_iv;
      TextView chattingLengthIv = rootView.findViewById(id);
      if (chattingLengthIv == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      TextView chattingSizeIv = rootView.findViewById(id);
      if (chattingSizeIv == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatusBtn = rootView.findViewById(id);
      if (chattingStatusBtn == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = rootView.findViewById(id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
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

      // All nine children are non-null here; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new RowReceivedVideoBinding((LinearLayout) rootView, chattingContentIv,
          chattingLengthIv, chattingSizeIv, chattingStatusBtn, ivUserhead, llClickArea, sdvCover,
          timestamp, tvReceiveName);
    }
    // Only the first missing view is named. If chatting_size_iv and sdv_cover were both absent,
    // the third check breaks out and the message ends with id/chatting_size_iv, while sdv_cover is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
