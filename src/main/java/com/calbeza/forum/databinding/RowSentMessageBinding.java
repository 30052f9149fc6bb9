/*
 * Binds the row_sent_message layout to typed references. inflate creates the view tree and passes
 * its root to bind. bind resolves each required child by ID and stops with an exception at the
 * first one missing. The root serves two fields, rootView and llSentMessage, because bind assigns
 * the same cast root to both. An instance is built only after every lookup succeeds, so none of
 * its fields is null.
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

public final class RowSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSendFail;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llSentMessage;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind calls it only after all seven child lookups have returned views.
   */
  private RowSentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSendFail,
      @NonNull LinearLayout llSentMessage, @NonNull ProgressBar pbSending,
      @NonNull ImageView sdvHead, @NonNull TextView tvAck, @NonNull TextView tvChatcontent,
      @NonNull TextView tvDelivered, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imvSendFail = imvSendFail;
    this.llSentMessage = llSentMessage;
    this.pbSending = pbSending;
    this.sdvHead = sdvHead;
    this.tvAck = tvAck;
    this.tvChatcontent = tvChatcontent;
    this.tvDelivered = tvDelivered;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.row_sent_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from any check below skips the return and lands on the throw, with id naming the
    // view that was absent.
    missingId: {
      id = R.id.imv_send_fail;
      ImageView imvSendFail = rootView.findViewById(id);
      if (imvSendFail == null) {
        break missingId;
      }

      // The root itself is taken as llSentMessage, so no lookup or null check is needed. The cast
      // throws ClassCastException if the root is not a LinearLayout, and it does so before any
      // later lookup runs.
      LinearLayout llSentMessage = (LinearLayout) rootView;

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root argument and llSentMessage are the same view here.
      return new RowSentMessageBinding((LinearLayout) rootView, imvSendFail, llSentMessage,
          pbSending, sdvHead, tvAck, tvChatcontent, tvDelivered, tvTime);
    }
    // Example: if only tv_chatcontent is absent, id was last set to R.id.tv_chatcontent, so the
    // exception reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
