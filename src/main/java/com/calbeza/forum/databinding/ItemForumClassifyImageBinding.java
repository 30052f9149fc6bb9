/*
 * Gives typed access to the item_forum_classify_image layout, whose root is a LinearLayout. bind
 * checks two child IDs in order and builds the binding, or throws a NullPointerException naming
 * the first ID it could not find. Both inflate methods end in bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemForumClassifyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID icon_pic_del must be an RImageView here, while
   * ItemForumAddRecyclerviewBinding only needs an ImageView with that ID in its own layout.
   */
  @NonNull
  public final RImageView iconPicDel;

  @NonNull
  public final RImageView itemImage;

  private ItemForumClassifyImageBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView iconPicDel, @NonNull RImageView itemImage) {
    this.rootView = rootView;
    this.iconPicDel = iconPicDel;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumClassifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and addView on a null parent throws when
   * attachToParent is true.
   */
  @NonNull
  public static ItemForumClassifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_classify_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumClassifyImageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_pic_del;
      RImageView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.item_image;
      RImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as a
      // ClassCastException.
      return new ItemForumClassifyImageBinding((LinearLayout) rootView, iconPicDel, itemImage);
    }
    // For example, if icon_pic_del is found but item_image is not, id holds R.id.item_image and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
