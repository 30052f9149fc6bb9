/*
 * Binds the layout_share_red_packet_hint tree, whose only exposed view is its RelativeLayout root.
 * Unlike bindings with children, bind does no id lookups and cannot report a missing view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutShareRedPacketHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRedPacketHint;

  private LayoutShareRedPacketHintBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRedPacketHint) {
    this.rootView = rootView;
    this.rlRedPacketHint = rlRedPacketHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_red_packet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, a null root is caught here and reported with the parameter
    // name rather than as a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The hint field and getRoot return the same object; the cast throws ClassCastException if the
    // root is not a RelativeLayout.
    RelativeLayout rlRedPacketHint = (RelativeLayout) rootView;

    return new LayoutShareRedPacketHintBinding((RelativeLayout) rootView, rlRedPacketHint);
  }
}
