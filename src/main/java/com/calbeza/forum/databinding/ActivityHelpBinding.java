/*
 * Gives typed access to the activity_help layout: a LinearLayout root with four RelativeLayout
 * children, a ToggleButton from the app's wedgit package, a Toolbar and a TextView. Callers get a
 * binding either from inflate, which inflates the layout and forwards the root to bind, or from
 * bind on a tree they already hold. bind resolves the seven ids in a fixed order and throws
 * NullPointerException naming the first one that is absent, so a binding is only built when every
 * field is present.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlUploadError;

  @NonNull
  public final RelativeLayout settingNight;

  /**
   * Typed as the app's own ToggleButton, not the android.widget one, so the view under tb_network
   * must be an instance of that class or bind throws ClassCastException.
   */
  @NonNull
  public final ToggleButton tbNetwork;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNetwork, @NonNull RelativeLayout rlUploadError,
      @NonNull RelativeLayout settingNight, @NonNull ToggleButton tbNetwork,
      @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlNetwork = rlNetwork;
    this.rlUploadError = rlUploadError;
    this.settingNight = settingNight;
    this.tbNetwork = tbNetwork;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root, not parent, comes back for bind; parent,
    // if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, so the constructor call runs only
    // when all seven views were found. id is overwritten before each lookup and read after the
    // block, which is why it is declared outside it.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_network;
      RelativeLayout rlNetwork = rootView.findViewById(id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_upload_error;
      RelativeLayout rlUploadError = rootView.findViewById(id);
      if (rlUploadError == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = rootView.findViewById(id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.tb_network;
      ToggleButton tbNetwork = rootView.findViewById(id);
      if (tbNetwork == null) {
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

      return new ActivityHelpBinding((LinearLayout) rootView, rlFinish, rlNetwork, rlUploadError,
          settingNight, tbNetwork, toolBar, tvSetting);
    }
    // Example: with rl_finish present and rl_network missing, the break leaves id as
    // R.id.rl_network, and this line turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
