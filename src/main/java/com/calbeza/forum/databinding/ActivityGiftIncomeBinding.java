/*
 * Holds direct references to the views of the gift income layout, so callers can reach them
 * without repeated lookups. Callers either use one of the inflate overloads, which hand the new
 * root to bind, or pass an existing root straight to bind. bind looks up sixteen child ids in a
 * fixed order and stops at the first absent one, turning it into a NullPointerException that names
 * the resource. Only when all sixteen are found does it call the private constructor. The root is
 * kept twice: as rootView for getRoot and as the public giftIncomeLayout field.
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

public final class ActivityGiftIncomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView, not a separate child, exposed as a public field like the
   * other bound views.
   */
  @NonNull
  public final LinearLayout giftIncomeLayout;

  @NonNull
  public final ImageView ivGoldTips;

  @NonNull
  public final ImageView ivMoneyTips;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvCashGold;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldCashDetail;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyCashDetail;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; all fields are
   * final and set only here.
   */
  private ActivityGiftIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftIncomeLayout, @NonNull ImageView ivGoldTips,
      @NonNull ImageView ivMoneyTips, @NonNull LinearLayout llGold, @NonNull LinearLayout llMoney,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tvCashGold,
      @NonNull TextView tvCashMoney, @NonNull TextView tvGold,
      @NonNull TextView tvGoldCashDetail, @NonNull TextView tvGoldText,
      @NonNull TextView tvGoldUnit, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyCashDetail, @NonNull TextView tvMoneyText,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.giftIncomeLayout = giftIncomeLayout;
    this.ivGoldTips = ivGoldTips;
    this.ivMoneyTips = ivMoneyTips;
    this.llGold = llGold;
    this.llMoney = llMoney;
    this.rlFinish = rlFinish;
    this.tvCashGold = tvCashGold;
    this.tvCashMoney = tvCashMoney;
    this.tvGold = tvGold;
    this.tvGoldCashDetail = tvGoldCashDetail;
    this.tvGoldText = tvGoldText;
    this.tvGoldUnit = tvGoldUnit;
    this.tvMoney = tvMoney;
    this.tvMoneyCashDetail = tvMoneyCashDetail;
    this.tvMoneyText = tvMoneyText;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received and that giftIncomeLayout also points to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to build layout
   * params from, and the view is left detached.
   */
  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than the
   * parent; a non-null parent still supplies layout params for that root, and attaching is done by
   * hand afterward.
   */
  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_income, parent, false);
    // Only this branch dereferences parent, so a null parent is tolerated when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView with findViewById, which searches the root and its
   * descendants, and builds the binding once every one is non-null. rootView must be a
   * LinearLayout, or the cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityGiftIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout giftIncomeLayout = (LinearLayout) rootView;

      // Ids are checked in this order, so when several views are absent the first one here is
      // reported; with both iv_money_tips and tv_title missing, the block breaks at iv_money_tips
      // and the message names it.
      id = R.id.iv_gold_tips;
      ImageView ivGoldTips = rootView.findViewById(id);
      if (ivGoldTips == null) {
        break missingId;
      }

      id = R.id.iv_money_tips;
      ImageView ivMoneyTips = rootView.findViewById(id);
      if (ivMoneyTips == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_cash_gold;
      TextView tvCashGold = rootView.findViewById(id);
      if (tvCashGold == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_detail;
      TextView tvGoldCashDetail = rootView.findViewById(id);
      if (tvGoldCashDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView tvGoldText = rootView.findViewById(id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView tvGoldUnit = rootView.findViewById(id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_cash_detail;
      TextView tvMoneyCashDetail = rootView.findViewById(id);
      if (tvMoneyCashDetail == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = rootView.findViewById(id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so each argument here is non-null.
      return new ActivityGiftIncomeBinding((LinearLayout) rootView, giftIncomeLayout, ivGoldTips,
          ivMoneyTips, llGold, llMoney, rlFinish, tvCashGold, tvCashMoney, tvGold,
          tvGoldCashDetail, tvGoldText, tvGoldUnit, tvMoney, tvMoneyCashDetail, tvMoneyText,
          tvMoneyUnit, tvTitle);
    }
    // Runs only after a break; id still holds the value set just before the failed lookup, and
    // getResourceName expands it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
