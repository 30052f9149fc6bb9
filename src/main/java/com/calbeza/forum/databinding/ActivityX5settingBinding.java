/*
 * Gives typed, final references to the views of the activity_x5setting layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also be called on a tree that is
 * already inflated. bind finds seven child views by ID and either builds the instance with all of
 * them or throws for the first one that is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivityX5settingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvJiantou;

  @NonNull
  public final RelativeLayout rlCheckX5;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton tbUsex5;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSetting;

  private ActivityX5settingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvJiantou,
      @NonNull RelativeLayout rlCheckX5, @NonNull RelativeLayout rlFinish,
      @NonNull ToggleButton tbUsex5, @NonNull Toolbar toolBar, @NonNull TextView tvContent,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.imvJiantou = imvJiantou;
    this.rlCheckX5 = rlCheckX5;
    this.rlFinish = rlFinish;
    this.tbUsex5 = tbUsex5;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5settingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5settingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent. parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_x5setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5settingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // For example, if tv_content is absent, id equals the tv_content ID and tv_setting is never
    // looked up.
    missingId: {
      id = R.id.imv_jiantou;
      ImageView imvJiantou = rootView.findViewById(id);
      if (imvJiantou == null) {
        break missingId;
      }

      id = R.id.rl_check_x5;
      RelativeLayout rlCheckX5 = rootView.findViewById(id);
      if (rlCheckX5 == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tb_usex5;
      ToggleButton tbUsex5 = rootView.findViewById(id);
      if (tbUsex5 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityX5settingBinding((LinearLayout) rootView, imvJiantou, rlCheckX5,
          rlFinish, tbUsex5, toolBar, tvContent, tvSetting);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
