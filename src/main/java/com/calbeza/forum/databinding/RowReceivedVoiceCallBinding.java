/*
 * Binds the row_received_voice_call layout and exposes its two ImageViews and two TextViews as
 * non-null final fields. The inflate overloads create the tree without attaching it, optionally
 * add it to a parent, and then call bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first missing one. Otherwise it wraps the LinearLayout root
 * together with the found children.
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

/**
 * Built only through bind, so holding an instance guarantees that all four child views were
 * present in the layout.
 */
public final class RowReceivedVoiceCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  private RowReceivedVoiceCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallIcon,
      @NonNull ImageView ivUserhead, @NonNull TextView timestamp, @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.ivCallIcon = ivCallIcon;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, which is the same as passing null and false to the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so addView below is the only attachment step. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_received_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null result breaks here while id still refers to the failing view. The order
    // iv_call_icon, iv_userhead, timestamp, tv_chatcontent decides which name is reported when
    // several are absent.
    missingId: {
      id = R.id.iv_call_icon;
      ImageView ivCallIcon = rootView.findViewById(id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even after
      // every child lookup has succeeded.
      return new RowReceivedVoiceCallBinding((LinearLayout) rootView, ivCallIcon, ivUserhead,
          timestamp, tvChatcontent);
    }
    // Reached only after a break. The numeric id is turned into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
