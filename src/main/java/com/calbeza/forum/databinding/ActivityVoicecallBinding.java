/*
 * Binds the activity_voicecall layout, whose root must be a FrameLayout, into typed non-null
 * fields: two LinearLayouts, an avatar image view and two text views. inflate inflates it
 * detached, optionally attaches it, and hands the root to bind. bind checks five ids in order and
 * either throws naming the first absent one or builds the binding. rootVoiceCallChat is the root
 * view itself, the same object getRoot returns.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ActivityVoicecallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerVoiceCallChat;

  @NonNull
  public final RImageView avatarVoiceCallChat;

  @NonNull
  public final LinearLayout refusedVoiceCallChat;

  /**
   * Filled from the root view in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootVoiceCallChat;

  @NonNull
  public final TextView titleVoiceCallChat;

  @NonNull
  public final TextView usernameVoiceCallChat;

  private ActivityVoicecallBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerVoiceCallChat, @NonNull RImageView avatarVoiceCallChat,
      @NonNull LinearLayout refusedVoiceCallChat, @NonNull FrameLayout rootVoiceCallChat,
      @NonNull TextView titleVoiceCallChat, @NonNull TextView usernameVoiceCallChat) {
    this.rootView = rootView;
    this.answerVoiceCallChat = answerVoiceCallChat;
    this.avatarVoiceCallChat = avatarVoiceCallChat;
    this.refusedVoiceCallChat = refusedVoiceCallChat;
    this.rootVoiceCallChat = rootVoiceCallChat;
    this.titleVoiceCallChat = titleVoiceCallChat;
    this.usernameVoiceCallChat = usernameVoiceCallChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_voicecall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicecallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.answer_voice_call_chat;
      LinearLayout answerVoiceCallChat = rootView.findViewById(id);
      if (answerVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.avatar_voice_call_chat;
      RImageView avatarVoiceCallChat = rootView.findViewById(id);
      if (avatarVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.refused_voice_call_chat;
      LinearLayout refusedVoiceCallChat = rootView.findViewById(id);
      if (refusedVoiceCallChat == null) {
        break missingId;
      }

      // This cast sits between the lookups: a missing answer, avatar or refused view is reported
      // before a wrong root type throws ClassCastException. A missing title or username view is
      // only reached after the cast succeeds.
      FrameLayout rootVoiceCallChat = (FrameLayout) rootView;

      id = R.id.title_voice_call_chat;
      TextView titleVoiceCallChat = rootView.findViewById(id);
      if (titleVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.username_voice_call_chat;
      TextView usernameVoiceCallChat = rootView.findViewById(id);
      if (usernameVoiceCallChat == null) {
        break missingId;
      }

      return new ActivityVoicecallBinding((FrameLayout) rootView, answerVoiceCallChat,
          avatarVoiceCallChat, refusedVoiceCallChat, rootVoiceCallChat, titleVoiceCallChat,
          usernameVoiceCallChat);
    }
    // Example: with username_voice_call_chat absent, the four earlier checks pass, id ends as
    // R.id.username_voice_call_chat, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
