/*
 * Gives typed access to the item_post_common layout: a LinearLayout root with an RImageView icon,
 * a content text and three further image views. Callers inflate it through either overload or bind
 * an existing view. bind takes the root itself as activityPublish, then looks up the five children
 * in order. The first absent child ends the lookups and produces a NullPointerException carrying
 * its resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostCommonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root view here, so activityPublish and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout activityPublish;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The lookup is typed to RImageView, so the view with id iv_icon must be that class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ItemPostCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPublish, @NonNull ImageView ivAddModule,
      @NonNull ImageView ivDashang, @NonNull ImageView ivDelete, @NonNull RImageView ivIcon,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.activityPublish = activityPublish;
    this.ivAddModule = ivAddModule;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation parent supplies only layout params. It receives the view through addView
    // below only when attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.item_post_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first and needs no id, so a root of the wrong type throws
      // ClassCastException before any missing-id message.
      LinearLayout activityPublish = (LinearLayout) rootView;

      id = R.id.iv_add_module;
      ImageView ivAddModule = rootView.findViewById(id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView ivDashang = rootView.findViewById(id);
      if (ivDashang == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPostCommonBinding((LinearLayout) rootView, activityPublish, ivAddModule,
          ivDashang, ivDelete, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
