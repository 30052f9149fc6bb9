/*
 * Binds the toast_reach_time layout: a RelativeLayout root containing one RTextView from the qfui
 * library. inflate builds the tree and calls bind. bind finds tv_open_time by id and stores it, or
 * throws with the id's resource name.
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
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ToastReachTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView tvOpenTime;

  private ToastReachTimeBinding(@NonNull RelativeLayout rootView, @NonNull RTextView tvOpenTime) {
    this.rootView = rootView;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastReachTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastReachTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that inflate returns the RelativeLayout root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_reach_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastReachTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so id is R.id.tv_open_time whenever the block exits by break.
    missingId: {
      id = R.id.tv_open_time;
      RTextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ToastReachTimeBinding((RelativeLayout) rootView, tvOpenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
