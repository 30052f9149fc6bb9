/*
 * Binds the activity_setting_reward layout to typed final references: a save Button, an EditText
 * for content, a back row and a title TextView. inflate builds the tree unattached, may add it to
 * a parent, and hands the root to bind. bind checks the ids in order and either builds the holder
 * or throws. Unlike the other setting screens here, this layout needs no Toolbar lookup, and
 * settingRewardLayout is the root LinearLayout itself.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySettingRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText rewardContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout settingRewardLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivitySettingRewardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText rewardContent, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout settingRewardLayout, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rewardContent = rewardContent;
    this.rlFinish = rlFinish;
    this.settingRewardLayout = settingRewardLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the parent, if any, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting_reward, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_save is checked first, so if it and any later view are both absent, the error reports
      // btn_save.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.reward_content;
      EditText rewardContent = rootView.findViewById(id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root serves as this field, with no lookup; a root that is not a LinearLayout causes a
      // ClassCastException here.
      LinearLayout settingRewardLayout = (LinearLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivitySettingRewardBinding((LinearLayout) rootView, btnSave, rewardContent,
          rlFinish, settingRewardLayout, tvToolbarTitle);
    }
    // Resolves the id stored before the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
