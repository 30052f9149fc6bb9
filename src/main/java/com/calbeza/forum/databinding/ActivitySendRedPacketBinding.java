/*
 * Binds the views of the activity_send_red_packet layout to typed fields under a LinearLayout
 * root. The inflate overloads inflate that layout and end in bind, which can also bind a root
 * inflated elsewhere. bind looks up four required children by id and casts the root for
 * sendRedPacketLayout. An instance exists only when all four lookups succeed; otherwise a
 * NullPointerException names the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySendRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as sendRedPacketLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as a TextView, so the element with id rl_finish in this layout must be a TextView or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView rlFinish;

  @NonNull
  public final LinearLayout sendRedPacketLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivitySendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView rlFinish,
      @NonNull LinearLayout sendRedPacketLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlFinish = rlFinish;
    this.sendRedPacketLayout = sendRedPacketLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root instead of the parent;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      TextView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root cast needs no id and cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException here after fl_container and rl_finish are found.
      LinearLayout sendRedPacketLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as sendRedPacketLayout, so both fields refer to
      // one view.
      return new ActivitySendRedPacketBinding((LinearLayout) rootView, flContainer, rlFinish,
          sendRedPacketLayout, toolBar, tvToolbarTitle);
    }
    // getResourceName gives package:type/entry, so a missing tool_bar yields a message ending in
    // "id/tool_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
