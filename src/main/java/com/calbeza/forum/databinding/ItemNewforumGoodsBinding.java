/*
 * Holds typed references to the seven child views of the item_newforum_goods layout under a
 * RelativeLayout root, among them a RoundedImageView for sdv_image. Both inflate overloads build
 * the tree and hand its root to bind. bind finds iv_choose, rl_choose, rl_goods_content, rl_image,
 * sdv_image, tv_price and tv_title in that order and throws on the first one absent. Fields are
 * final and set once by the private constructor, so a returned binding never holds null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewforumGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final RelativeLayout rlGoodsContent;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * bind assigns the lookup to RoundedImageView, so a view with this id of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView sdvImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemNewforumGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull RelativeLayout rlChoose, @NonNull RelativeLayout rlGoodsContent,
      @NonNull RelativeLayout rlImage, @NonNull RoundedImageView sdvImage,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.rlChoose = rlChoose;
    this.rlGoodsContent = rlGoodsContent;
    this.rlImage = rlImage;
    this.sdvImage = sdvImage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewforumGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewforumGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; bind
    // relies on that to search the right tree.
    View root = inflater.inflate(R.layout.item_newforum_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewforumGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With rl_image absent, the three earlier lookups succeed, id is left at R.id.rl_image, and
    // the exception below names rl_image.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = rootView.findViewById(id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.rl_goods_content;
      RelativeLayout rlGoodsContent = rootView.findViewById(id);
      if (rlGoodsContent == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      RoundedImageView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new ItemNewforumGoodsBinding((RelativeLayout) rootView, ivChoose, rlChoose,
          rlGoodsContent, rlImage, sdvImage, tvPrice, tvTitle);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
