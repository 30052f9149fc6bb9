/*
 * Maps the row_received_message layout onto typed view fields for the avatar image, the timestamp,
 * the message text and the receive-name text, plus the root. inflate builds the layout and passes
 * it to bind, which checks the four looked-up children in order and throws a NullPointerException
 * for the first absent one. Unlike the other fields, llReceivedMessage is the root itself rather
 * than a child lookup.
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

public final class RowReceivedMessageBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is the same object stored in llReceivedMessage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * Refers to the same view as rootView, since bind assigns it from the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llReceivedMessage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvReceiveName;

  private RowReceivedMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llReceivedMessage, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.llReceivedMessage = llReceivedMessage;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-aware LayoutParams while still
    // returning the row root for bind.
    View root = inflater.inflate(R.layout.row_received_message, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      // Taken directly from the root, so this step has no null check and can never be the reported
      // missing view. It fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llReceivedMessage = (LinearLayout) rootView;

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as llReceivedMessage.
      return new RowReceivedMessageBinding((LinearLayout) rootView, ivUserhead, llReceivedMessage,
          timestamp, tvChatcontent, tvReceiveName);
    }
    // Only the four looked-up ids can appear here. A layout lacking tv_chatcontent, for example,
    // reports that name after iv_userhead and timestamp passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
