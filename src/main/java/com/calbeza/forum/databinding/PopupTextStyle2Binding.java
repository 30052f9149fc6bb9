/*
 * Binds popup_text_style2, a LinearLayout root with eight ImageViews, to typed fields, plus
 * llFontStyle. bind resolves the eight children by ID in field order and throws on the first one
 * that is absent. inflate only produces the view tree and hands it to bind. llFontStyle is not
 * looked up at all: it is the root view itself, so it and getRoot return the same LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivH1;

  @NonNull
  public final ImageView ivH2;

  @NonNull
  public final ImageView ivH3;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ImageView ivUnorderList;

  @NonNull
  public final ImageView ivYinghao;

  /**
   * Holds the same object as rootView; it is set from the root cast in bind, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llFontStyle;

  private PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBold,
      @NonNull ImageView ivH1, @NonNull ImageView ivH2, @NonNull ImageView ivH3,
      @NonNull ImageView ivItalic, @NonNull ImageView ivOrderList,
      @NonNull ImageView ivUnorderList, @NonNull ImageView ivYinghao,
      @NonNull LinearLayout llFontStyle) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivH1 = ivH1;
    this.ivH2 = ivH2;
    this.ivH3 = ivH3;
    this.ivItalic = ivItalic;
    this.ivOrderList = ivOrderList;
    this.ivUnorderList = ivUnorderList;
    this.ivYinghao = ivYinghao;
    this.llFontStyle = llFontStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout is added by the explicit addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // With eight lookups, the worst case is seven successful finds followed by a miss on
      // iv_yinghao. The message then names that ID alone, since each step overwrites id.
      id = R.id.iv_bold;
      ImageView ivBold = rootView.findViewById(id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView ivH1 = rootView.findViewById(id);
      if (ivH1 == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView ivH2 = rootView.findViewById(id);
      if (ivH2 == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView ivH3 = rootView.findViewById(id);
      if (ivH3 == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = rootView.findViewById(id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView ivOrderList = rootView.findViewById(id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView ivUnorderList = rootView.findViewById(id);
      if (ivUnorderList == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView ivYinghao = rootView.findViewById(id);
      if (ivYinghao == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused as llFontStyle. This cast and the first
      // constructor argument act on the same view, and both need a LinearLayout root.
      LinearLayout llFontStyle = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, ivBold, ivH1, ivH2, ivH3, ivItalic,
          ivOrderList, ivUnorderList, ivYinghao, llFontStyle);
    }
    // Reached only through a break, so id is the ID of the first ImageView that findViewById could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
