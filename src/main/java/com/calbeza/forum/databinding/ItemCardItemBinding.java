/*
 * Binds the item_card_item layout: a FrameLayout root holding two RImageView children and three
 * TextViews. inflate creates the view tree and passes its root to bind. bind finds each child by
 * ID and returns the binding only if all five exist. A missing child makes bind throw with that
 * child's resource name, so no partly filled binding is ever returned.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RImageView, so if the layout declares another view class under this ID, the typed
   * assignment in bind fails with a ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final RImageView simpleDraweeViewIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView simpleDraweeView, @NonNull RImageView simpleDraweeViewIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.simpleDraweeViewIcon = simpleDraweeViewIcon;
    this.tvDesc = tvDesc;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it holds the ID that returned null.
    // simpleDraweeView is checked first, so it is the one reported when both image views are
    // absent.
    missingId: {
      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_icon;
      RImageView simpleDraweeViewIcon = rootView.findViewById(id);
      if (simpleDraweeViewIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCardItemBinding((FrameLayout) rootView, simpleDraweeView, simpleDraweeViewIcon,
          tvDesc, tvSubscript, tvTitle);
    }
    // Produces a readable name such as one ending in id/tv_subscript for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
