/*
 * Binds the radar_user layout. inflate creates a RelativeLayout tree, and bind finds the avatar
 * image, the RippleView and the username text by id, then passes them to the private constructor.
 * Each field is a final, non-null reference for the life of the binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.RadarView.RippleView;

public final class RadarUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvUsername;

  private RadarUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull RippleView rippleView, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rippleView = rippleView;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches it or uses the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. attachToParent true needs a non-null
    // parent, or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.radar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarUserBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order avatar, rippleView, tv_username. A break leaves id set to
    // the first missing one, so a layout lacking rippleView reports rippleView even if tv_username
    // is also absent.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported before a wrong root
      // type.
      return new RadarUserBinding((RelativeLayout) rootView, avatar, rippleView, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
