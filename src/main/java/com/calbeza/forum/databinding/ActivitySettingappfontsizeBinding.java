/*
 * Binds the font-size settings screen layout into one holder of its LinearLayout root and nine
 * views. The inflate overloads build the view tree from the layout resource and always pass it to
 * bind. bind looks up each required child by id and either returns a fully populated object or
 * throws before any object exists. Callers reach the children through the public final fields and
 * the top view through getRoot.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ActivitySettingappfontsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivUserhead;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout setfontsizeLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a built
   * object is null.
   */
  private ActivitySettingappfontsizeBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView ivUserhead, @NonNull RelativeLayout rlFinish, @NonNull SeekBar seekBar,
      @NonNull LinearLayout setfontsizeLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rlFinish = rlFinish;
    this.seekBar = seekBar;
    this.setfontsizeLayout = setfontsizeLayout;
    this.toolBar = toolBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the returned view
    // is the layout root rather than the parent; the parent is still passed so the root's layout
    // params are built for it.
    View root = inflater.inflate(R.layout.activity_settingappfontsize, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one. Example: if iv_userhead
      // and rl_finish are found but seekBar is not, the block exits holding the seekBar id, and
      // the toolbar and text views are never checked.
      id = R.id.iv_userhead;
      RImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Casts the root without any check, in the middle of the lookup sequence: a root that is not
      // a LinearLayout throws ClassCastException here, before tool_bar and the later ids are
      // tried.
      LinearLayout setfontsizeLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingappfontsizeBinding((LinearLayout) rootView, ivUserhead, rlFinish,
          seekBar, setfontsizeLayout, toolBar, tvContent1, tvContent2, tvContent3, tvTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
