/*
 * Binds the activity_setting_notification layout to typed final references: a back row, two
 * ToggleButtons and the toolbar. inflate builds the tree without attaching it, may add it to a
 * parent, and hands the root to bind. bind checks each required id in turn and either builds the
 * holder or throws with the first missing id's name. settingNotificationLayout is the root itself,
 * so it and getRoot hold the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingNodisturb;

  @NonNull
  public final LinearLayout settingNotificationLayout;

  @NonNull
  public final ToggleButton settingUmengPush;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinish, @NonNull ToggleButton settingNodisturb,
      @NonNull LinearLayout settingNotificationLayout, @NonNull ToggleButton settingUmengPush,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.settingNodisturb = settingNodisturb;
    this.settingNotificationLayout = settingNotificationLayout;
    this.settingUmengPush = settingUmengPush;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The parent, when given,
    // only decides the type of LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    // When attaching is requested, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.setting_nodisturb;
      ToggleButton settingNodisturb = rootView.findViewById(id);
      if (settingNodisturb == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so only a failed LinearLayout cast, with
      // ClassCastException, can reject it.
      LinearLayout settingNotificationLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order. If setting_nodisturb is already missing, this id is never
      // checked, and the error names setting_nodisturb.
      id = R.id.setting_umeng_push;
      ToggleButton settingUmengPush = rootView.findViewById(id);
      if (settingUmengPush == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySettingNotificationBinding((LinearLayout) rootView, rlFinish,
          settingNodisturb, settingNotificationLayout, settingUmengPush, toolBar);
    }
    // The id left by the break is turned into its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
