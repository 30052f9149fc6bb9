/*
 * Binds an ad-tag layout and gives typed access to a close label and a tag label. inflate builds
 * the tree and hands it to bind. bind checks both ids in a fixed order and throws with the first
 * missing id's name, or else returns a binding holding both text views in final fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class SmartAdTagBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, and a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvSmartAdTag;

  private SmartAdTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdClose,
      @NonNull TextView tvSmartAdTag) {
    this.rootView = rootView;
    this.tvAdClose = tvAdClose;
    this.tvSmartAdTag = tvSmartAdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does that when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.smart_ad_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAdTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_ad_close is checked before tv_smart_ad_tag, so with both absent, tv_ad_close is
      // reported.
      id = R.id.tv_ad_close;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_smart_ad_tag;
      TextView tvSmartAdTag = rootView.findViewById(id);
      if (tvSmartAdTag == null) {
        break missingId;
      }

      return new SmartAdTagBinding((RelativeLayout) rootView, tvAdClose, tvSmartAdTag);
    }
    // id still holds the lookup that returned null, so this names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
