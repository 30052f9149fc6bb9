/*
 * Wraps an inflated dialog_live_bottom_goods layout and exposes its nine required child views plus
 * the root as final fields, so callers can use them without their own lookups. Both inflate
 * overloads lead into bind, which finds every view by id under the root. It then either builds the
 * binding through the private constructor or throws an exception naming the first id it could not
 * find. An instance holds nothing beyond these references, and none of them change after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.MaxHeightLinearLayout;

public final class DialogLiveBottomGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootDialogLiveBottomGoods, since bind passes the
   * root view for both.
   */
  private final MaxHeightLinearLayout rootView;

  public final VariableStateButton btnBootomGoods;

  public final TextView closeDialogLiveBottomGoods;

  public final ImageView ivBootomGoods;

  public final LinearLayout llEmptyDialogLiveBottomGoods;

  public final TextView nameDialogLiveBottomGoods;

  public final RelativeLayout rlInfoDialogLiveBottomGoods;

  public final MaxHeightLinearLayout rootDialogLiveBottomGoods;

  public final RecyclerView rvDialogLiveBottomGoods;

  public final TextView titleDialogLiveBottomGoods;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * binding is ever null.
   */
  private DialogLiveBottomGoodsBinding(MaxHeightLinearLayout rootView,
      VariableStateButton btnBootomGoods, TextView closeDialogLiveBottomGoods,
      ImageView ivBootomGoods, LinearLayout llEmptyDialogLiveBottomGoods,
      TextView nameDialogLiveBottomGoods, RelativeLayout rlInfoDialogLiveBottomGoods,
      MaxHeightLinearLayout rootDialogLiveBottomGoods, RecyclerView rvDialogLiveBottomGoods,
      TextView titleDialogLiveBottomGoods) {
    this.rootView = rootView;
    this.btnBootomGoods = btnBootomGoods;
    this.closeDialogLiveBottomGoods = closeDialogLiveBottomGoods;
    this.ivBootomGoods = ivBootomGoods;
    this.llEmptyDialogLiveBottomGoods = llEmptyDialogLiveBottomGoods;
    this.nameDialogLiveBottomGoods = nameDialogLiveBottomGoods;
    this.rlInfoDialogLiveBottomGoods = rlInfoDialogLiveBottomGoods;
    this.rootDialogLiveBottomGoods = rootDialogLiveBottomGoods;
    this.rvDialogLiveBottomGoods = rvDialogLiveBottomGoods;
    this.titleDialogLiveBottomGoods = titleDialogLiveBottomGoods;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it somewhere itself, e.g. as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout params be built for that
    // parent while attaching is done explicitly below. A true attachToParent requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup. A null result breaks out of this block and
    // leaves id at the first missing view, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.btn_bootom_goods;
      VariableStateButton btnBootomGoods = rootView.findViewById(id);
      if (btnBootomGoods == null) {
        break missingId;
      }

      id = R.id.close_dialog_live_bottom_goods;
      TextView closeDialogLiveBottomGoods = rootView.findViewById(id);
      if (closeDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.iv_bootom_goods;
      ImageView ivBootomGoods = rootView.findViewById(id);
      if (ivBootomGoods == null) {
        break missingId;
      }

      id = R.id.ll_empty_dialog_live_bottom_goods;
      LinearLayout llEmptyDialogLiveBottomGoods = rootView.findViewById(id);
      if (llEmptyDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.name_dialog_live_bottom_goods;
      TextView nameDialogLiveBottomGoods = rootView.findViewById(id);
      if (nameDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.rl_info_dialog_live_bottom_goods;
      RelativeLayout rlInfoDialogLiveBottomGoods = rootView.findViewById(id);
      if (rlInfoDialogLiveBottomGoods == null) {
        break missingId;
      }

      // This view is not looked up, because the root itself fills this field. A root of any other
      // type fails here with a ClassCastException, before the remaining lookups run.
      MaxHeightLinearLayout rootDialogLiveBottomGoods = (MaxHeightLinearLayout) rootView;

      id = R.id.rv_dialog_live_bottom_goods;
      RecyclerView rvDialogLiveBottomGoods = rootView.findViewById(id);
      if (rvDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.title_dialog_live_bottom_goods;
      TextView titleDialogLiveBottomGoods = rootView.findViewById(id);
      if (titleDialogLiveBottomGoods == null) {
        break missingId;
      }

      return new DialogLiveBottomGoodsBinding((MaxHeightLinearLayout) rootView, btnBootomGoods,
          closeDialogLiveBottomGoods, ivBootomGoods, llEmptyDialogLiveBottomGoods,
          nameDialogLiveBottomGoods, rlInfoDialogLiveBottomGoods, rootDialogLiveBottomGoods,
          rvDialogLiveBottomGoods, titleDialogLiveBottomGoods);
    }
    // Converts the integer id to its resource name for the message. If both
    // ll_empty_dialog_live_bottom_goods and rv_dialog_live_bottom_goods are absent, the message
    // names ll_empty_dialog_live_bottom_goods, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
