/*
 * Binds the item_setting_emchat layout: a TextView at setting_title and the app's own ToggleButton
 * at setting_togglebutton under a LinearLayout root. inflate loads the layout and passes its root
 * to bind. bind fails on the first missing id, and otherwise builds the instance through the
 * private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ItemSettingEmchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final ToggleButton settingTogglebutton;

  private ItemSettingEmchatBinding(@NonNull LinearLayout rootView, @NonNull TextView settingTitle,
      @NonNull ToggleButton settingTogglebutton) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.settingTogglebutton = settingTogglebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the value returned is always the row's
    // root and not the parent. When attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The title is checked before the toggle. If both views are missing, the message names
    // setting_title, because the block breaks on the first miss.
    missingId: {
      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_togglebutton;
      ToggleButton settingTogglebutton = rootView.findViewById(id);
      if (settingTogglebutton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This can happen when
      // bind is called on some other view.
      return new ItemSettingEmchatBinding((LinearLayout) rootView, settingTitle,
          settingTogglebutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
