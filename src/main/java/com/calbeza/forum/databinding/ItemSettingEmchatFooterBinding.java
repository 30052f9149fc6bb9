/*
 * Wraps the item_setting_emchat_footer layout. Its root is the only view it exposes, so bind
 * checks and casts the root without any id lookups.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSettingEmchatFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSettingEmchatFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_emchat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView". Without
    // this check, the null would pass through the cast and only fail later, at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemSettingEmchatFooterBinding((LinearLayout) rootView);
  }
}
