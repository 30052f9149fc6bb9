/*
 * Binds the item_ad_three_image layout, whose root is a RelativeLayout, to typed final fields: six
 * RImageViews, a LinearLayout, an image-count TextView and two included sub-layouts that are
 * wrapped in their own binding classes. Both inflate overloads end in bind. bind looks every view
 * up by id in a fixed order and returns a fully populated instance, or throws NullPointerException
 * naming the first id it could not find. Because the constructor is private, bind is the only way
 * to get an instance, and its fields never change after construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemAdThreeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView iconGifFirst;

  @NonNull
  public final RImageView iconGifSecond;

  @NonNull
  public final RImageView iconGifThird;

  @NonNull
  public final RImageView imageFirst;

  @NonNull
  public final RImageView imageSecond;

  @NonNull
  public final RImageView imageThird;

  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final TextView tvImageNum;

  private ItemAdThreeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView iconGifFirst, @NonNull RImageView iconGifSecond,
      @NonNull RImageView iconGifThird, @NonNull RImageView imageFirst,
      @NonNull RImageView imageSecond, @NonNull RImageView imageThird,
      @NonNull InfoFlowTitleBinding layoutTitle, @NonNull LinearLayout llImage,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom, @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutTitle = layoutTitle;
    this.llImage = llImage;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_ad_three_image, parent, false);
    // Asking to attach with a null parent ends in a NullPointerException at addView, so
    // attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdThreeImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_gif_first;
      RImageView iconGifFirst = rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      RImageView iconGifSecond = rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      RImageView iconGifThird = rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.image_first;
      RImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      RImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      RImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found view is wrapped right away, so anything InfoFlowTitleBinding.bind throws escapes
      // before ll_image and the later ids are checked.
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_smart_cloud_ad_bottom;
      View llSmartCloudAdBottom = rootView.findViewById(id);
      if (llSmartCloudAdBottom == null) {
        break missingId;
      }
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ItemAdThreeImageBinding((RelativeLayout) rootView, iconGifFirst, iconGifSecond,
          iconGifThird, imageFirst, imageSecond, imageThird, binding_layoutTitle, llImage,
          binding_llSmartCloudAdBottom, tvImageNum);
    }
    // Reached only through a break, with id holding the failing lookup's value. For example, if
    // image_second and tv_image_num are both absent, image_second is checked first and is the one
    // reported. getResourceName turns the int into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException, since
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
