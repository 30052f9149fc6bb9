/*
 * Holds typed references to the LinearLayout root of the item_content_list layout and to six
 * children: two TextViews, an RImageView, a FrameLayout, a plain View line and a play-indicator
 * ImageView. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up the six ids one after another and builds the holder only when every one is
 * found. Otherwise it throws NullPointerException naming the first id that was missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comeAndReadItemContentList;

  @NonNull
  public final RImageView ivItemContentList;

  /**
   * ivLayoutItemContentList and ivItemContentList are each looked up from rootView on their own,
   * so the code does not require one to contain the other.
   */
  @NonNull
  public final FrameLayout ivLayoutItemContentList;

  /**
   * Typed as plain View, so a view of any class under line_item_content_list passes.
   */
  @NonNull
  public final View lineItemContentList;

  @NonNull
  public final ImageView showPlayItemContentList;

  @NonNull
  public final TextView titleItemContentList;

  private ItemContentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comeAndReadItemContentList, @NonNull RImageView ivItemContentList,
      @NonNull FrameLayout ivLayoutItemContentList, @NonNull View lineItemContentList,
      @NonNull ImageView showPlayItemContentList, @NonNull TextView titleItemContentList) {
    this.rootView = rootView;
    this.comeAndReadItemContentList = comeAndReadItemContentList;
    this.ivItemContentList = ivItemContentList;
    this.ivLayoutItemContentList = ivLayoutItemContentList;
    this.lineItemContentList = lineItemContentList;
    this.showPlayItemContentList = showPlayItemContentList;
    this.titleItemContentList = titleItemContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params from it, and returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.item_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The six lookups run in field order. For example, with iv_item_content_list and
      // line_item_content_list both missing, bind stops at iv_item_content_list after
      // comeAndRead_item_content_list was found, and the message names it.
      id = R.id.comeAndRead_item_content_list;
      TextView comeAndReadItemContentList = rootView.findViewById(id);
      if (comeAndReadItemContentList == null) {
        break missingId;
      }

      id = R.id.iv_item_content_list;
      RImageView ivItemContentList = rootView.findViewById(id);
      if (ivItemContentList == null) {
        break missingId;
      }

      id = R.id.ivLayout_item_content_list;
      FrameLayout ivLayoutItemContentList = rootView.findViewById(id);
      if (ivLayoutItemContentList == null) {
        break missingId;
      }

      id = R.id.line_item_content_list;
      View lineItemContentList = rootView.findViewById(id);
      if (lineItemContentList == null) {
        break missingId;
      }

      id = R.id.showPlay_item_content_list;
      ImageView showPlayItemContentList = rootView.findViewById(id);
      if (showPlayItemContentList == null) {
        break missingId;
      }

      id = R.id.title_item_content_list;
      TextView titleItemContentList = rootView.findViewById(id);
      if (titleItemContentList == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping the two TextViews here would
      // still compile but would bind the wrong views.
      return new ItemContentListBinding((LinearLayout) rootView, comeAndReadItemContentList,
          ivItemContentList, ivLayoutItemContentList, lineItemContentList, showPlayItemContentList,
          titleItemContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
