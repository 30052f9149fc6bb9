/*
 * Binds the radar_self_avatar layout, whose root is a single ImageView with no children to look
 * up, so bind only checks for null and casts.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RadarSelfAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RadarSelfAvatarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, not by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.radar_self_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSelfAvatarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException naming the parameter. The cast below throws ClassCastException for any
    // root that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadarSelfAvatarBinding((ImageView) rootView);
  }
}
