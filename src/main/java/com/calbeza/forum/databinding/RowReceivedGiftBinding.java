/*
 * Collects typed references to the children of the row_received_gift layout, from buy-gift frame
 * and picture to the detail and gift text views. Both inflate overloads create the layout and end
 * in bind, which is also usable on an already-inflated view. bind checks the ids one after another
 * in a fixed order, stops at the first absent one and reports its resource name in a
 * NullPointerException. Only a fully resolved set of views produces an instance.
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

public final class RowReceivedGiftBinding implements ViewBinding {
  /**
   * Root of the row as a LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget carrying the detail_line id satisfies the lookup.
   */
  @NonNull
  public final View detailLine;

  @NonNull
  public final FrameLayout flBuyGift;

  @NonNull
  public final ImageView ivReceivePicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecvPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvBuyGift;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGiftHot;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftValue;

  /**
   * Reached only from bind after all eleven children were found, so none of the stored references
   * is null.
   */
  private RowReceivedGiftBinding(@NonNull LinearLayout rootView, @NonNull View detailLine,
      @NonNull FrameLayout flBuyGift, @NonNull ImageView ivReceivePicture,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvPic, @NonNull TextView timestamp,
      @NonNull TextView tvBuyGift, @NonNull TextView tvDetail, @NonNull TextView tvGiftHot,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftValue) {
    this.rootView = rootView;
    this.detailLine = detailLine;
    this.flBuyGift = flBuyGift;
    this.ivReceivePicture = ivReceivePicture;
    this.ivUserhead = ivUserhead;
    this.rowRecvPic = rowRecvPic;
    this.timestamp = timestamp;
    this.tvBuyGift = tvBuyGift;
    this.tvDetail = tvDetail;
    this.tvGiftHot = tvGiftHot;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the returned root carries no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToParent false lets the root pick up parent-specific
    // LayoutParams while still returning the row itself.
    View root = inflater.inflate(R.layout.row_received_gift, parent, false);
    // A true attachToParent with a null parent throws at addView, so the nullable parent is only
    // optional when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.detail_line;
      View detailLine = rootView.findViewById(id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.fl_buy_gift;
      FrameLayout flBuyGift = rootView.findViewById(id);
      if (flBuyGift == null) {
        break missingId;
      }

      // This lookup must match the id exactly as spelled in the layout, capital P included.
      id = R.id.iv_receive_Picture;
      ImageView ivReceivePicture = rootView.findViewById(id);
      if (ivReceivePicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      LinearLayout rowRecvPic = rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_buy_gift;
      TextView tvBuyGift = rootView.findViewById(id);
      if (tvBuyGift == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_gift_hot;
      TextView tvGiftHot = rootView.findViewById(id);
      if (tvGiftHot == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = rootView.findViewById(id);
      if (tvGiftValue == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's outermost element is a LinearLayout; anything else
      // fails with ClassCastException before an instance exists.
      return new RowReceivedGiftBinding((LinearLayout) rootView, detailLine, flBuyGift,
          ivReceivePicture, ivUserhead, rowRecvPic, timestamp, tvBuyGift, tvDetail, tvGiftHot,
          tvGiftName, tvGiftValue);
    }
    // Only one missing view is ever reported. For example, if detail_line and fl_buy_gift exist
    // but iv_receive_Picture does not, the third check breaks out and the message names
    // iv_receive_Picture, while the eight later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
