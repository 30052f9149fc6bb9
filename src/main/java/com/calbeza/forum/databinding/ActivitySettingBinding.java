/*
 * Gives the settings screen typed references to the views of the activity_setting layout, so
 * callers use fields instead of repeated lookups. Control runs one way: inflate builds the tree
 * from R.layout.activity_setting without attaching it, may add it to a parent, then passes the
 * root to bind. bind looks up each required id in turn and either builds the holder through the
 * private constructor or throws. The holder never changes after that, because every field is final
 * and set once. getRoot and settingLayout both return the same root LinearLayout.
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

/**
 * An instance can only be obtained through bind or the inflate overloads, because the constructor
 * is private. Any instance they return has a non-null reference in every public view field.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManageAccount;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RelativeLayout rlSettingHelp;

  @NonNull
  public final RelativeLayout rlSettingLoginOrLogout;

  @NonNull
  public final RelativeLayout rlSettingPrivate;

  @NonNull
  public final RelativeLayout rlSettingPrivateProtect;

  @NonNull
  public final RelativeLayout rlSettingReward;

  @NonNull
  public final RelativeLayout rlSettingVideo;

  @NonNull
  public final RelativeLayout settingAppExplain;

  @NonNull
  public final RelativeLayout settingAppInfo;

  /**
   * The only TextView among the row fields, so callers can set text on it directly.
   */
  @NonNull
  public final TextView settingCacheNum;

  @NonNull
  public final RelativeLayout settingClearCache;

  @NonNull
  public final ImageView settingClearCacheIcon;

  @NonNull
  public final RelativeLayout settingClearChat;

  @NonNull
  public final ImageView settingClearChatIcon;

  @NonNull
  public final RelativeLayout settingFeedBack;

  @NonNull
  public final RelativeLayout settingFont;

  /**
   * bind does not look this up by id. It assigns the root view itself, so this field and getRoot()
   * hold the same object.
   */
  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RelativeLayout settingMessage;

  @NonNull
  public final RelativeLayout settingNight;

  @NonNull
  public final RelativeLayout settingNotification;

  @NonNull
  public final RelativeLayout settingReadHistory;

  @NonNull
  public final RelativeLayout settingUpdate;

  /**
   * Typed as the app's own ToggleButton class, not the platform widget, so the view under tb_night
   * must be of that class.
   */
  @NonNull
  public final ToggleButton tbNight;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingLoginOrLogout;

  /**
   * Only stores its arguments and does no lookups or checks of its own; it relies on bind having
   * verified each view. Many parameters share the RelativeLayout type, so a swapped argument in
   * bind's call would still compile and wire the wrong row.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlManageAccount, @NonNull RelativeLayout rlSettingAccount,
      @NonNull RelativeLayout rlSettingHelp, @NonNull RelativeLayout rlSettingLoginOrLogout,
      @NonNull RelativeLayout rlSettingPrivate, @NonNull RelativeLayout rlSettingPrivateProtect,
      @NonNull RelativeLayout rlSettingReward, @NonNull RelativeLayout rlSettingVideo,
      @NonNull RelativeLayout settingAppExplain, @NonNull RelativeLayout settingAppInfo,
      @NonNull TextView settingCacheNum, @NonNull RelativeLayout settingClearCache,
      @NonNull ImageView settingClearCacheIcon, @NonNull RelativeLayout settingClearChat,
      @NonNull ImageView settingClearChatIcon, @NonNull RelativeLayout settingFeedBack,
      @NonNull RelativeLayout settingFont, @NonNull LinearLayout settingLayout,
      @NonNull RelativeLayout settingMessage, @NonNull RelativeLayout settingNight,
      @NonNull RelativeLayout settingNotification, @NonNull RelativeLayout settingReadHistory,
      @NonNull RelativeLayout settingUpdate, @NonNull ToggleButton tbNight, @NonNull Toolbar toolBar,
      @NonNull TextView tvSetting, @NonNull TextView tvSettingLoginOrLogout) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlManageAccount = rlManageAccount;
    this.rlSettingAccount = rlSettingAccount;
    this.rlSettingHelp = rlSettingHelp;
    this.rlSettingLoginOrLogout = rlSettingLoginOrLogout;
    this.rlSettingPrivate = rlSettingPrivate;
    this.rlSettingPrivateProtect = rlSettingPrivateProtect;
    this.rlSettingReward = rlSettingReward;
    this.rlSettingVideo = rlSettingVideo;
    this.settingAppExplain = settingAppExplain;
    this.settingAppInfo = settingAppInfo;
    this.settingCacheNum = settingCacheNum;
    this.settingClearCache = settingClearCache;
    this.settingClearCacheIcon = settingClearCacheIcon;
    this.settingClearChat = settingClearChat;
    this.settingClearChatIcon = settingClearChatIcon;
    this.settingFeedBack = settingFeedBack;
    this.settingFont = settingFont;
    this.settingLayout = settingLayout;
    this.settingMessage = settingMessage;
    this.settingNight = settingNight;
    this.settingNotification = settingNotification;
    this.settingReadHistory = settingReadHistory;
    this.settingUpdate = settingUpdate;
    this.tbNight = tbNight;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
    this.tvSettingLoginOrLogout = tvSettingLoginOrLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed as the first constructor argument.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, LayoutInflater does not turn
    // the root's layout_ attributes into LayoutParams, and the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested, so this returns the layout's
    // own root rather than the parent. The parent is still passed so the root gets LayoutParams of
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated tree again, so inflate fails the same way bind does when
    // the layout lacks a required id.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a LinearLayout that contains
   * every required id. findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break jumps to the error path below with id still set to the failing resource; reaching
    // the return means every lookup succeeded. Ids are checked in a fixed order. If rl_finish
    // exists but rl_manage_account and rl_setting_help are both absent, only rl_manage_account is
    // reported.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage_account;
      RelativeLayout rlManageAccount = rootView.findViewById(id);
      if (rlManageAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_account;
      RelativeLayout rlSettingAccount = rootView.findViewById(id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_help;
      RelativeLayout rlSettingHelp = rootView.findViewById(id);
      if (rlSettingHelp == null) {
        break missingId;
      }

      id = R.id.rl_setting_login_or_logout;
      RelativeLayout rlSettingLoginOrLogout = rootView.findViewById(id);
      if (rlSettingLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.rl_setting_private;
      RelativeLayout rlSettingPrivate = rootView.findViewById(id);
      if (rlSettingPrivate == null) {
        break missingId;
      }

      id = R.id.rl_setting_private_protect;
      RelativeLayout rlSettingPrivateProtect = rootView.findViewById(id);
      if (rlSettingPrivateProtect == null) {
        break missingId;
      }

      id = R.id.rl_setting_reward;
      RelativeLayout rlSettingReward = rootView.findViewById(id);
      if (rlSettingReward == null) {
        break missingId;
      }

      id = R.id.rl_setting_video;
      RelativeLayout rlSettingVideo = rootView.findViewById(id);
      if (rlSettingVideo == null) {
        break missingId;
      }

      id = R.id.setting_app_explain;
      RelativeLayout settingAppExplain = rootView.findViewById(id);
      if (settingAppExplain == null) {
        break missingId;
      }

      id = R.id.setting_app_info;
      RelativeLayout settingAppInfo = rootView.findViewById(id);
      if (settingAppInfo == null) {
        break missingId;
      }

      id = R.id.setting_cache_num;
      TextView settingCacheNum = rootView.findViewById(id);
      if (settingCacheNum == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      RelativeLayout settingClearCache = rootView.findViewById(id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_icon;
      ImageView settingClearCacheIcon = rootView.findViewById(id);
      if (settingClearCacheIcon == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat;
      RelativeLayout settingClearChat = rootView.findViewById(id);
      if (settingClearChat == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat_icon;
      ImageView settingClearChatIcon = rootView.findViewById(id);
      if (settingClearChatIcon == null) {
        break missingId;
      }

      id = R.id.setting_feed_back;
      RelativeLayout settingFeedBack = rootView.findViewById(id);
      if (settingFeedBack == null) {
        break missingId;
      }

      id = R.id.setting_font;
      RelativeLayout settingFont = rootView.findViewById(id);
      if (settingFont == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used as settingLayout. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout settingLayout = (LinearLayout) rootView;

      id = R.id.setting_message;
      RelativeLayout settingMessage = rootView.findViewById(id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = rootView.findViewById(id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      RelativeLayout settingNotification = rootView.findViewById(id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_read_history;
      RelativeLayout settingReadHistory = rootView.findViewById(id);
      if (settingReadHistory == null) {
        break missingId;
      }

      id = R.id.setting_update;
      RelativeLayout settingUpdate = rootView.findViewById(id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.tb_night;
      // findViewById has a generic return type that is cast on assignment. A tb_night view of
      // another class therefore fails with ClassCastException rather than taking the null path.
      ToggleButton tbNight = rootView.findViewById(id);
      if (tbNight == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_login_or_logout;
      TextView tvSettingLoginOrLogout = rootView.findViewById(id);
      if (tvSettingLoginOrLogout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for rootView, which gives
      // the same object as settingLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, rlFinish, rlManageAccount,
          rlSettingAccount, rlSettingHelp, rlSettingLoginOrLogout, rlSettingPrivate,
          rlSettingPrivateProtect, rlSettingReward, rlSettingVideo, settingAppExplain, settingAppInfo,
          settingCacheNum, settingClearCache, settingClearCacheIcon, settingClearChat,
          settingClearChatIcon, settingFeedBack, settingFont, settingLayout, settingMessage,
          settingNight, settingNotification, settingReadHistory, settingUpdate, tbNight, toolBar,
          tvSetting, tvSettingLoginOrLogout);
    }
    // Turns the numeric id kept at the break into its full resource name, in package:type/entry
    // form, so the message says which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here matches the @NonNull contract of the fields, so the caller gets
    // an exception and never a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
