/*
 * Binds dialog_notification_close to typed fields: a Button, an ImageView and three TextViews
 * under a LinearLayout root. inflate creates the view tree and forwards its root to bind. bind
 * resolves the five children by ID and builds the binding only if each is present. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogNotificationCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  /**
   * Must be an ImageView or a subclass, because findViewById's result is cast to this type when
   * assigned in bind.
   */
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntroduction;

  private DialogNotificationCloseBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull ImageView ivGuide, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivGuide = ivGuide;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. If attachToParent is true, the
    // root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_notification_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationCloseBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order btn_open, iv_guide, tv_close, tv_desc, tv_introduction. For
    // example, if tv_desc is missing, tv_introduction is never looked up and the error names
    // tv_desc.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new DialogNotificationCloseBinding((LinearLayout) rootView, btnOpen, ivGuide, tvClose,
          tvDesc, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
