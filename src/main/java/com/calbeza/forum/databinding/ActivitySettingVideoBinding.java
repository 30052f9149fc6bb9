/*
 * Binds the activity_setting_video layout to typed final references: a back row, a ToggleButton
 * and the toolbar, plus the root. inflate builds the tree without attaching it, may add it to a
 * parent, and passes the root to bind. bind looks up each required id in order and either builds
 * the holder or throws naming the first missing id. settingVideoLayout and getRoot refer to the
 * same root LinearLayout.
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

public final class ActivitySettingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout settingVideoLayout;

  @NonNull
  public final ToggleButton settingVideoTogglebutton;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySettingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinish, @NonNull LinearLayout settingVideoLayout,
      @NonNull ToggleButton settingVideoTogglebutton, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.settingVideoLayout = settingVideoLayout;
    this.settingVideoTogglebutton = settingVideoTogglebutton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    // Attaching happens by hand, so a true flag with a null parent fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. Only a root of another type breaks this, and
      // then the cast throws ClassCastException.
      LinearLayout settingVideoLayout = (LinearLayout) rootView;

      id = R.id.setting_video_togglebutton;
      ToggleButton settingVideoTogglebutton = rootView.findViewById(id);
      if (settingVideoTogglebutton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySettingVideoBinding((LinearLayout) rootView, rlFinish, settingVideoLayout,
          settingVideoTogglebutton, toolBar);
    }
    // The id kept at the break becomes its resource name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
