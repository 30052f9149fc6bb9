/*
 * Binds the item_gift_list_bottom layout, whose root is a RelativeLayout, to nine typed views.
 * Eight children are found by id lookup in a fixed order. The ninth, rlBottomLayout, is the root
 * itself rather than a separate lookup. Both inflate overloads inflate the layout and pass it to
 * bind. bind returns a binding once all eight lookups succeed. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemGiftListBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RImageView, so the view at img_head must be of that type for the lookup cast to
   * succeed.
   */
  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llGoSupport;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNologinText;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private ItemGiftListBottomBinding(@NonNull RelativeLayout rootView, @NonNull RImageView imgHead,
      @NonNull ImageView imvVip, @NonNull LinearLayout llGoSupport,
      @NonNull RelativeLayout rlBottomLayout, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvNologinText, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.llGoSupport = llGoSupport;
    this.rlBottomLayout = rlBottomLayout;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNologinText = tvNologinText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind sees the layout root, which it also stores as rlBottomLayout.
    View root = inflater.inflate(R.layout.item_gift_list_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks here, and the exception reports the id set just before it.
    missingId: {
      id = R.id.img_head;
      RImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = rootView.findViewById(id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.ll_go_support;
      LinearLayout llGoSupport = rootView.findViewById(id);
      if (llGoSupport == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id is not updated here and no failure can be
      // reported for this view. The cast requires the root to be a RelativeLayout.
      RelativeLayout rlBottomLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nologin_text;
      TextView tvNologinText = rootView.findViewById(id);
      if (tvNologinText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView and rlBottomLayout are passed the same view, so both fields point to the layout
      // root.
      return new ItemGiftListBottomBinding((RelativeLayout) rootView, imgHead, imvVip, llGoSupport,
          rlBottomLayout, tvContent, tvGo, tvName, tvNologinText, tvNum);
    }
    // id holds the most recent lookup, which is the one that failed, and is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
