/*
 * Binds the withdrawal screen's layout to typed view references, so callers use fields instead of
 * repeated ID lookups. Callers reach a bound instance by either inflating the layout resource
 * through inflate or wrapping an already-inflated tree through bind; both paths end in bind. bind
 * looks up each required view by ID, in a fixed order, under the root. It either returns a binding
 * whose fields are all non-null or throws on the first view it cannot find. The binding holds no
 * state beyond these final references, so it can be read from any point after construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityMyWalletWithdrawalBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind; getRoot returns it, and it is what an
   * activity or container would display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llAlipayAccount;

  @NonNull
  public final LinearLayout llChooseWay;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxAccount;

  /**
   * Holds the same object as rootView rather than a separately found child, so both names refer to
   * one view.
   */
  @NonNull
  public final LinearLayout myWalletWithdrawalLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAccountBind;

  @NonNull
  public final TextView tvAccountWx;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawalTips;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null checks.
   */
  private ActivityMyWalletWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPurchase, @NonNull EditText etAlipayAccount, @NonNull EditText etMoney,
      @NonNull EditText etName, @NonNull ImageView ivAlipay, @NonNull ImageView ivWx,
      @NonNull View line, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llAlipayAccount,
      @NonNull LinearLayout llChooseWay, @NonNull LinearLayout llMain, @NonNull LinearLayout llName,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llWxAccount,
      @NonNull LinearLayout myWalletWithdrawalLayout, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvAccountBind, @NonNull TextView tvAccountWx,
      @NonNull TextView tvDes, @NonNull TextView tvFee, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawalTips, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.etAlipayAccount = etAlipayAccount;
    this.etMoney = etMoney;
    this.etName = etName;
    this.ivAlipay = ivAlipay;
    this.ivWx = ivWx;
    this.line = line;
    this.llAlipay = llAlipay;
    this.llAlipayAccount = llAlipayAccount;
    this.llChooseWay = llChooseWay;
    this.llMain = llMain;
    this.llName = llName;
    this.llWx = llWx;
    this.llWxAccount = llWxAccount;
    this.myWalletWithdrawalLayout = myWalletWithdrawalLayout;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvAccountBind = tvAccountBind;
    this.tvAccountWx = tvAccountWx;
    this.tvDes = tvDes;
    this.tvFee = tvFee;
    this.tvTitle = tvTitle;
    this.tvWithdrawalTips = tvWithdrawalTips;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and the inflater has no parent from
    // which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root itself. The parent is still passed so
    // the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.activity_my_wallet_withdrawal, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletWithdrawalBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress; it is set before each findViewById so that
    // after a break it still names the view that was not found.
    int id;
    // Success returns from inside this labeled block, and any break jumps past it to the exception
    // below, so one error path serves every lookup.
    missingId: {
      // Views are checked in this fixed order, and only the first missing one is reported. For
      // example, if both et_money and tv_fee are absent, the message names et_money because it is
      // checked earlier.
      id = R.id.btn_purchase;
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // or null when no view carries the ID.
      TextView btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.et_alipay_account;
      EditText etAlipayAccount = rootView.findViewById(id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_alipay_account;
      LinearLayout llAlipayAccount = rootView.findViewById(id);
      if (llAlipayAccount == null) {
        break missingId;
      }

      id = R.id.ll_choose_way;
      LinearLayout llChooseWay = rootView.findViewById(id);
      if (llChooseWay == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wx_account;
      LinearLayout llWxAccount = rootView.findViewById(id);
      if (llWxAccount == null) {
        break missingId;
      }

      // The root is used directly, with no lookup, so id keeps R.id.ll_wx_account here. A root
      // that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      LinearLayout myWalletWithdrawalLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_account_bind;
      TextView tvAccountBind = rootView.findViewById(id);
      if (tvAccountBind == null) {
        break missingId;
      }

      id = R.id.tv_account_wx;
      TextView tvAccountWx = rootView.findViewById(id);
      if (tvAccountWx == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_tips;
      TextView tvWithdrawalTips = rootView.findViewById(id);
      if (tvWithdrawalTips == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast root is passed twice: once as rootView
      // and once as myWalletWithdrawalLayout.
      return new ActivityMyWalletWithdrawalBinding((LinearLayout) rootView, btnPurchase,
          etAlipayAccount, etMoney, etName, ivAlipay, ivWx, line, llAlipay, llAlipayAccount,
          llChooseWay, llMain, llName, llWx, llWxAccount, myWalletWithdrawalLayout, rlFinish,
          toolBar, tvAccountBind, tvAccountWx, tvDes, tvFee, tvTitle, tvWithdrawalTips, tvWx);
    }
    // Turns the failing numeric ID into its resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException naming the absent view, which means a layout missing any
    // required ID fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
