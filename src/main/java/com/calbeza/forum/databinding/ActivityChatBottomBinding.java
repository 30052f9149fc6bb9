/*
 * Gathers the views of the chat input bar's layout, activity_chat_bottom, into public final
 * fields. inflate builds that layout and passes its root to bind. bind finds each required view by
 * id and throws on the first one that is absent. The root must be a LinearLayout and is stored
 * both as rootView and as llBottomChat. The fields are set once in the private constructor and
 * never change.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PasteEditText;

public final class ActivityChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final RelativeLayout edittextLayout;

  @NonNull
  public final PasteEditText etSendmessage;

  @NonNull
  public final ImageView imvBottomMenu;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  @NonNull
  public final LinearLayout llBottomChat;

  /**
   * Typed as plain View, so a view of any class under menu_divider satisfies the lookup.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView tvVoicePress;

  /**
   * The constructor is private, so each instance comes from bind with every argument already
   * checked non-null.
   */
  private ActivityChatBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout btnPressToSpeak, @NonNull Button btnSend,
      @NonNull Button btnSetModeKeyboard, @NonNull Button btnSetModeVoice,
      @NonNull RelativeLayout edittextLayout, @NonNull PasteEditText etSendmessage,
      @NonNull ImageView imvBottomMenu, @NonNull ImageView ivEmoticonsChecked,
      @NonNull ImageView ivEmoticonsNormal, @NonNull LinearLayout llBottomChat,
      @NonNull View menuDivider, @NonNull TextView tvVoicePress) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.edittextLayout = edittextLayout;
    this.etSendmessage = etSendmessage;
    this.imvBottomMenu = imvBottomMenu;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.llBottomChat = llBottomChat;
    this.menuDivider = menuDivider;
    this.tvVoicePress = tvVoicePress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, which is
    // the view bind expects. Attaching is done in a separate step below.
    View root = inflater.inflate(R.layout.activity_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout btnPressToSpeak = rootView.findViewById(id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = rootView.findViewById(id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = rootView.findViewById(id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      RelativeLayout edittextLayout = rootView.findViewById(id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      PasteEditText etSendmessage = rootView.findViewById(id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.imv_bottom_menu;
      ImageView imvBottomMenu = rootView.findViewById(id);
      if (imvBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      ImageView ivEmoticonsChecked = rootView.findViewById(id);
      if (ivEmoticonsChecked == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      ImageView ivEmoticonsNormal = rootView.findViewById(id);
      if (ivEmoticonsNormal == null) {
        break missingId;
      }

      // The root is cast without setting id, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout llBottomChat = (LinearLayout) rootView;

      id = R.id.menu_divider;
      View menuDivider = rootView.findViewById(id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.tv_voice_press;
      TextView tvVoicePress = rootView.findViewById(id);
      if (tvVoicePress == null) {
        break missingId;
      }

      return new ActivityChatBottomBinding((LinearLayout) rootView, btnMore, btnPressToSpeak,
          btnSend, btnSetModeKeyboard, btnSetModeVoice, edittextLayout, etSendmessage,
          imvBottomMenu, ivEmoticonsChecked, ivEmoticonsNormal, llBottomChat, menuDivider,
          tvVoicePress);
    }
    // id still holds the id of the lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
