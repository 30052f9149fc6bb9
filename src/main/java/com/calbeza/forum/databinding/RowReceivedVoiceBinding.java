/*
 * Binds the row_received_voice layout, exposing eight required children as typed final fields:
 * three ImageViews, a RelativeLayout, a ProgressBar and three TextViews. Both inflate overloads
 * build the view tree and funnel into bind, so every path fails the same way when the layout lacks
 * an id. bind checks the ids in a fixed order and stops at the first absent one. It constructs the
 * binding only after all eight have been found.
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
 * Immutable once built. No setters exist, and the constructor is private, so bind is the only way
 * in.
 */
public final class RowReceivedVoiceBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvReceiveName;

  private RowReceivedVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnreadVoice,
      @NonNull ImageView ivUserhead, @NonNull ImageView ivVoice, @NonNull RelativeLayout llVoice,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp, @NonNull TextView tvLength,
      @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUnreadVoice = ivUnreadVoice;
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvLength = tvLength;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row. It is equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attachment happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_received_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eight lookups run in declaration order. If both iv_voice and tv_length are missing, the
    // exception names iv_voice, because the break fires at the first null.
    missingId: {
      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = rootView.findViewById(id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new RowReceivedVoiceBinding((LinearLayout) rootView, ivUnreadVoice, ivUserhead, ivVoice,
          llVoice, pbSending, timestamp, tvLength, tvReceiveName);
    }
    // id still holds the lookup that failed. It is resolved to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
