/*
 * Binds the activity_setting_emchat layout to typed final references: a RecyclerView, a back row,
 * a toggle, the toolbar and its title text. inflate builds the tree unattached, may add it to a
 * parent, and passes the root to bind. bind looks up each required id in order and then either
 * calls the private constructor or throws, naming the first absent id. settingEmchatLayout and
 * getRoot both refer to the root LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivitySettingEmchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmchat;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingEasemobMsgSpeakerTogglebutton;

  @NonNull
  public final LinearLayout settingEmchatLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingEmchatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmchat, @NonNull RelativeLayout rlFinish,
      @NonNull ToggleButton settingEasemobMsgSpeakerTogglebutton,
      @NonNull LinearLayout settingEmchatLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewEmchat = recyclerViewEmchat;
    this.rlFinish = rlFinish;
    this.settingEasemobMsgSpeakerTogglebutton = settingEasemobMsgSpeakerTogglebutton;
    this.settingEmchatLayout = settingEmchatLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting_emchat, parent, false);
    // A non-null parent is required when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEmchatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order, and the first break wins. If recyclerView_emchat and tv_title
      // are both missing, the error names recyclerView_emchat.
      id = R.id.recyclerView_emchat;
      RecyclerView recyclerViewEmchat = rootView.findViewById(id);
      if (recyclerViewEmchat == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.setting_easemob_msg_speaker_togglebutton;
      ToggleButton settingEasemobMsgSpeakerTogglebutton = rootView.findViewById(id);
      if (settingEasemobMsgSpeakerTogglebutton == null) {
        break missingId;
      }

      // The root is assigned directly, so it can never be reported missing. A root that is not a
      // LinearLayout fails the cast with ClassCastException.
      LinearLayout settingEmchatLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingEmchatBinding((LinearLayout) rootView, recyclerViewEmchat, rlFinish,
          settingEasemobMsgSpeakerTogglebutton, settingEmchatLayout, toolBar, tvTitle);
    }
    // Converts the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
