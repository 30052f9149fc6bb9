/*
 * Holds typed references to the LinearLayout root of the item_content_grid layout and to its
 * RImageView, its play-indicator ImageView and its title TextView. The inflate overloads create
 * the view tree and pass its root to bind. bind checks the three ids in order and returns the
 * holder only when all are found; otherwise it throws, naming the first missing id.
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

public final class ItemContentGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivItemContentGrid;

  @NonNull
  public final ImageView showPlayItemContentGrid;

  /**
   * Bound from the id title_item_content_list, the same id that ItemContentListBinding reads for
   * its title.
   */
  @NonNull
  public final TextView titleItemContentList;

  private ItemContentGridBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView ivItemContentGrid, @NonNull ImageView showPlayItemContentGrid,
      @NonNull TextView titleItemContentList) {
    this.rootView = rootView;
    this.ivItemContentGrid = ivItemContentGrid;
    this.showPlayItemContentGrid = showPlayItemContentGrid;
    this.titleItemContentList = titleItemContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the layout root,
    // which bind needs, not parent.
    View root = inflater.inflate(R.layout.item_content_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_content_grid;
      RImageView ivItemContentGrid = rootView.findViewById(id);
      if (ivItemContentGrid == null) {
        break missingId;
      }

      // The resource name showPlay_item_content_grid keeps its mixed case, and that exact form
      // would appear in the error message.
      id = R.id.showPlay_item_content_grid;
      ImageView showPlayItemContentGrid = rootView.findViewById(id);
      if (showPlayItemContentGrid == null) {
        break missingId;
      }

      id = R.id.title_item_content_list;
      TextView titleItemContentList = rootView.findViewById(id);
      if (titleItemContentList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemContentGridBinding((LinearLayout) rootView, ivItemContentGrid,
          showPlayItemContentGrid, titleItemContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
