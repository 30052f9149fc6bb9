/*
 * Binds the item_user_info_asset layout, a LinearLayout root with twenty referenced children:
 * three FrameLayouts, a plain View, five LinearLayouts, an ImageView and ten TextViews. Every
 * inflate path ends in bind, which resolves the children in field order and builds the holder only
 * if all twenty exist. Any absent id makes bind throw instead of returning a partly filled object.
 * The result exposes each child as a final public field and the root through getRoot.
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

public final class ItemUserInfoAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FrameLayout flRightButton;

  @NonNull
  public final FrameLayout flSigned;

  /**
   * Typed only as View, so whatever widget carries the line id satisfies the binding without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llPersonProperty;

  /**
   * Declared as ImageView, so any ImageView subclass placed under sdv_right_button passes the cast
   * in bind.
   */
  @NonNull
  public final ImageView sdvRightButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Takes the root plus all twenty children in the same order that bind resolves them. Within this
   * class only bind calls it, so a holder is never built from unchecked views.
   */
  private ItemUserInfoAssetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInfo, @NonNull FrameLayout flRightButton,
      @NonNull FrameLayout flSigned, @NonNull View line, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llItem4, @NonNull LinearLayout llPersonProperty,
      @NonNull ImageView sdvRightButton, @NonNull TextView tvRightButton,
      @NonNull TextView tvSigned, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.flRightButton = flRightButton;
    this.flSigned = flSigned;
    this.line = line;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llPersonProperty = llPersonProperty;
    this.sdvRightButton = sdvRightButton;
    this.tvRightButton = tvRightButton;
    this.tvSigned = tvSigned;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. When attachToParent is true, the explicit addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoAssetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Twenty checks run from fl_info to tv_value4, and the first
    // null jumps past the constructor call. If only tv_value4 were missing, nineteen lookups would
    // succeed and the message would name tv_value4.
    missingId: {
      id = R.id.fl_info;
      FrameLayout flInfo = (FrameLayout) rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.fl_right_button;
      FrameLayout flRightButton = (FrameLayout) rootView.findViewById(id);
      if (flRightButton == null) {
        break missingId;
      }

      id = R.id.fl_signed;
      FrameLayout flSigned = (FrameLayout) rootView.findViewById(id);
      if (flSigned == null) {
        break missingId;
      }

      id = R.id.line;
      // There is no cast here because the field is a plain View, so only absence, not type, can
      // fail this step.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = (LinearLayout) rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = (LinearLayout) rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = (LinearLayout) rootView.findViewById(id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      LinearLayout llItem4 = (LinearLayout) rootView.findViewById(id);
      if (llItem4 == null) {
        break missingId;
      }

      // ll_person_property is checked after the four numbered rows, which keeps the lookup order
      // identical to the field order.
      id = R.id.ll_person_property;
      LinearLayout llPersonProperty = (LinearLayout) rootView.findViewById(id);
      if (llPersonProperty == null) {
        break missingId;
      }

      id = R.id.sdv_right_button;
      ImageView sdvRightButton = (ImageView) rootView.findViewById(id);
      if (sdvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = (TextView) rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = (TextView) rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      // All four tv_textN lookups run before any tv_valueN lookup, so a missing tv_text3 is
      // reported even when tv_value1 is also absent.
      id = R.id.tv_text1;
      TextView tvText1 = (TextView) rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = (TextView) rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = (TextView) rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = (TextView) rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = (TextView) rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = (TextView) rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = (TextView) rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = (TextView) rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      // All twenty non-null children go to the constructor along with the root cast to
      // LinearLayout. A different root type would throw a ClassCastException here, after every
      // lookup has already passed.
      return new ItemUserInfoAssetBinding((LinearLayout) rootView, flInfo, flRightButton, flSigned,
          line, llItem1, llItem2, llItem3, llItem4, llPersonProperty, sdvRightButton, tvRightButton,
          tvSigned, tvText1, tvText2, tvText3, tvText4, tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // The message is the fixed prefix plus the full resource name from getResourceName, so the
    // failing entry can be read from a stack trace without mapping the integer id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
