/*
 * Wraps the item_pay_choose layout, rooted in a LinearLayout, in a holder for nineteen child
 * views: seven ImageViews, seven TextViews, four RelativeLayouts and one LinearLayout. Both
 * inflate overloads inflate the layout, optionally add it to a parent and then pass the root to
 * bind. bind finds each child by id in a fixed order and stops at the first one that is absent, so
 * a holder exists only when all nineteen were found. Only getRoot gives out the root view, and the
 * children are public final fields set once by the private constructor.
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

public final class ItemPayChooseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the only way the ViewBinding interface
   * reaches the layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalanceChoose;

  @NonNull
  public final ImageView ivBalanceNo;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPayChoose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxChoose;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlBalanceNo;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDetail;

  @NonNull
  public final TextView tvBalanceNo;

  @NonNull
  public final TextView tvBalanceNoDetail;

  @NonNull
  public final TextView tvBlueArrow;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvWx;

  /**
   * Many parameters share a type, so a swapped argument in bind would still compile and quietly
   * bind the wrong view to a field; the order here must match the order bind passes them in.
   */
  private ItemPayChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBalanceChoose, @NonNull ImageView ivBalanceNo, @NonNull ImageView ivPay,
      @NonNull ImageView ivPayChoose, @NonNull ImageView ivWx, @NonNull ImageView ivWxChoose,
      @NonNull LinearLayout llPayWay, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlBalanceNo, @NonNull RelativeLayout rlPay,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvBalance, @NonNull TextView tvBalanceDetail,
      @NonNull TextView tvBalanceNo, @NonNull TextView tvBalanceNoDetail,
      @NonNull TextView tvBlueArrow, @NonNull TextView tvPay, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivBalanceChoose = ivBalanceChoose;
    this.ivBalanceNo = ivBalanceNo;
    this.ivPay = ivPay;
    this.ivPayChoose = ivPayChoose;
    this.ivWx = ivWx;
    this.ivWxChoose = ivWxChoose;
    this.llPayWay = llPayWay;
    this.rlBalance = rlBalance;
    this.rlBalanceNo = rlBalanceNo;
    this.rlPay = rlPay;
    this.rlWx = rlWx;
    this.tvBalance = tvBalance;
    this.tvBalanceDetail = tvBalanceDetail;
    this.tvBalanceNo = tvBalanceNo;
    this.tvBalanceNoDetail = tvBalanceNoDetail;
    this.tvBlueArrow = tvBlueArrow;
    this.tvPay = tvPay;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, and the new
    // view is left unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by addView below only when asked, and
    // then parent must be non-null or the call throws.
    View root = inflater.inflate(R.layout.item_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, so an inflated layout missing any of the nineteen ids
    // throws here instead of returning a partly filled holder.
    return bind(root);
  }

  @NonNull
  public static ItemPayChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several are absent: if both iv_pay and
    // tv_wx are missing, the break happens at iv_pay with id set to R.id.iv_pay, and tv_wx is
    // never searched for.
    missingId: {
      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_choose;
      ImageView ivBalanceChoose = rootView.findViewById(id);
      if (ivBalanceChoose == null) {
        break missingId;
      }

      id = R.id.iv_balance_no;
      ImageView ivBalanceNo = rootView.findViewById(id);
      if (ivBalanceNo == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_choose;
      ImageView ivPayChoose = rootView.findViewById(id);
      if (ivPayChoose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_choose;
      ImageView ivWxChoose = rootView.findViewById(id);
      if (ivWxChoose == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = rootView.findViewById(id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_balance_no;
      RelativeLayout rlBalanceNo = rootView.findViewById(id);
      if (rlBalanceNo == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_detail;
      TextView tvBalanceDetail = rootView.findViewById(id);
      if (tvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance_no;
      TextView tvBalanceNo = rootView.findViewById(id);
      if (tvBalanceNo == null) {
        break missingId;
      }

      id = R.id.tv_balance_no_detail;
      TextView tvBalanceNoDetail = rootView.findViewById(id);
      if (tvBalanceNoDetail == null) {
        break missingId;
      }

      id = R.id.tv_blue_arrow;
      TextView tvBlueArrow = rootView.findViewById(id);
      if (tvBlueArrow == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the cast requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ItemPayChooseBinding((LinearLayout) rootView, ivBalance, ivBalanceChoose,
          ivBalanceNo, ivPay, ivPayChoose, ivWx, ivWxChoose, llPayWay, rlBalance, rlBalanceNo,
          rlPay, rlWx, tvBalance, tvBalanceDetail, tvBalanceNo, tvBalanceNoDetail, tvBlueArrow,
          tvPay, tvWx);
    }
    // id still holds the value set just before the failed lookup, so the message carries the
    // resource name of exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
