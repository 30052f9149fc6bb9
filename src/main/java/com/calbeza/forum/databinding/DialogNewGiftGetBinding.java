/*
 * Binds dialog_new_gift_get, a RelativeLayout-rooted layout, to six typed child fields. inflate
 * creates the views and passes the root to bind, which looks up each child by ID and passes them
 * to the private constructor. The constructor is never reached unless all six views were found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogNewGiftGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several IDs here, such as btn_login_get, imv_close, rl_content and tx_gold_num, are also
   * looked up by DialogNewGiftBinding. The two classes resolve them under separate roots and share
   * no state.
   */
  @NonNull
  public final Button btnLoginGet;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txGoldNum;

  private DialogNewGiftGetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginGet,
      @NonNull ImageView imvClose, @NonNull ImageView imvGift, @NonNull LinearLayout llGold,
      @NonNull RelativeLayout rlContent, @NonNull TextView txGoldNum) {
    this.rootView = rootView;
    this.btnLoginGet = btnLoginGet;
    this.imvClose = imvClose;
    this.imvGift = imvGift;
    this.llGold = llGold;
    this.rlContent = rlContent;
    this.txGoldNum = txGoldNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
   * parent.
   */
  @NonNull
  public static DialogNewGiftGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_new_gift_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftGetBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_login_get;
      Button btnLoginGet = rootView.findViewById(id);
      if (btnLoginGet == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_gift;
      ImageView imvGift = rootView.findViewById(id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = rootView.findViewById(id);
      if (txGoldNum == null) {
        break missingId;
      }

      // Only reached with all six views found. The RelativeLayout cast throws ClassCastException
      // for any other root type.
      return new DialogNewGiftGetBinding((RelativeLayout) rootView, btnLoginGet, imvClose, imvGift,
          llGold, rlContent, txGoldNum);
    }
    // Built from the id left by the failed check. For example, it names R.id.ll_gold when the
    // views before it were found and ll_gold was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
