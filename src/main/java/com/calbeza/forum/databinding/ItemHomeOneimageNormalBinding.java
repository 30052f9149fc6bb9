/*
 * Inflates or binds the item_home_oneimage_normal layout, whose root is a RelativeLayout, and
 * keeps twelve child views as final fields. inflate turns the layout into a view and passes the
 * root to bind. bind runs twelve id lookups in a fixed order, with each step overwriting the
 * shared id variable before it searches. It constructs the binding only when every lookup returns
 * a view. Otherwise it turns the last id it tried into a resource name and throws
 * NullPointerException with it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemHomeOneimageNormalBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching getRoot's return type; bind casts the given view to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconGif;

  @NonNull
  public final ImageView iconSpread;

  /**
   * Bound to the id named image, looked up like every other field.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relLeft;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeOneimageNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconGif, @NonNull ImageView iconSpread, @NonNull ImageView image,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relLeft, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvImageNum, @NonNull TextView tvSource,
      @NonNull TextView tvTitle, @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.iconSpread = iconSpread;
    this.image = image;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.relLeft = relLeft;
    this.relTop = relTop;
    this.rlImage = rlImage;
    this.tvImageNum = tvImageNum;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from XML are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is the layout root;
    // attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, so when several ids are missing, only the first one is
    // reported.
    missingId: {
      id = R.id.icon_gif;
      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth.
      ImageView iconGif = rootView.findViewById(id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_left;
      RelativeLayout relLeft = rootView.findViewById(id);
      if (relLeft == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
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

      // This point is reached only after all twelve lookups succeed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemHomeOneimageNormalBinding((RelativeLayout) rootView, iconGif, iconSpread,
          image, llBottom, llTitle, relLeft, relTop, rlImage, tvImageNum, tvSource, tvTitle,
          tvViewNum);
    }
    // For example, if rl_image and tv_title are both missing, the break happens at rl_image, so
    // only that id's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
