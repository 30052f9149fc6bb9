/*
 * Binds the dialog_new_gift layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the view tree and forwards its root to bind. bind resolves eight child views by ID in a
 * fixed order and only then calls the private constructor, so no returned binding holds a missing
 * view. A failed lookup ends in a NullPointerException naming the ID.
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

public final class DialogNewGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginGet;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGoldName;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * txGoldNum and tvGoldNum are separate views bound from distinct IDs, tx_gold_num and
   * tv_gold_num. Both are TextViews, so mixing them up in a change would bind the wrong view
   * without any error.
   */
  @NonNull
  public final TextView txGoldNum;

  @NonNull
  public final TextView txHaveGet;

  private DialogNewGiftBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginGet,
      @NonNull ImageView imvClose, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvGoldName, @NonNull TextView tvGoldNum, @NonNull TextView txGoldNum,
      @NonNull TextView txHaveGet) {
    this.rootView = rootView;
    this.btnLoginGet = btnLoginGet;
    this.imvClose = imvClose;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.tvGoldName = tvGoldName;
    this.tvGoldNum = tvGoldNum;
    this.txGoldNum = txGoldNum;
    this.txHaveGet = txHaveGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies LayoutParams here, since attachToRoot is false. The
    // actual attach happens below, so the returned view is the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_new_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed check jump past the return with id set to the failing ID.
    // For example, if imv_close is missing, id is R.id.imv_close and the checks from ll_title
    // onward are skipped.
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

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_name;
      TextView tvGoldName = rootView.findViewById(id);
      if (tvGoldName == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = rootView.findViewById(id);
      if (txGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_have_get;
      TextView txHaveGet = rootView.findViewById(id);
      if (txHaveGet == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other root type throws ClassCastException here,
      // even after all lookups pass.
      return new DialogNewGiftBinding((RelativeLayout) rootView, btnLoginGet, imvClose, llTitle,
          rlContent, tvGoldName, tvGoldNum, txGoldNum, txHaveGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
