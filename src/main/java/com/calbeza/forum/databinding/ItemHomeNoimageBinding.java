/*
 * Inflates or binds the item_home_noimage layout, whose root is a LinearLayout, and keeps seven
 * child views as final fields. inflate produces the view tree and hands its root to bind. bind
 * searches for the seven ids in a fixed order and either returns a binding with all fields set or
 * throws NullPointerException naming the first id it could not find.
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

public final class ItemHomeNoimageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields all lie inside this view's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeNoimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleRedPacket, @NonNull LinearLayout llBottom,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconSpread = iconSpread;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved, so the caller must provide
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view, which is the
    // view bind requires.
    View root = inflater.inflate(R.layout.item_home_noimage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; breaking out of this block carries it to the error path
    // below.
    missingId: {
      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemHomeNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleRedPacket,
          llBottom, tvSource, tvTime, tvTitle, tvViewNum);
    }
    // For example, if tv_time is missing, the first four lookups pass, id is left at tv_time, and
    // the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
