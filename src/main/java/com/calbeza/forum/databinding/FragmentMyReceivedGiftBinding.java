/*
 * Binds the fragment_my_received_gift layout, whose root is itself a SwipeRefreshLayout, exposing
 * a LinearLayout, a RelativeLayout, a RecyclerView and seven TextViews found by id. inflate builds
 * the tree and hands it to bind. bind resolves the ten ids in a fixed order, stops at the first
 * one missing and throws with its name. Otherwise it passes the root twice to the constructor,
 * once as rootView and once as srfRefresh.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentMyReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llAloneNum;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvAloneNum;

  @NonNull
  public final TextView tvCashText;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyText;

  private FragmentMyReceivedGiftBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llAloneNum, @NonNull RelativeLayout rlLayout,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull TextView tvAllNum, @NonNull TextView tvAloneNum, @NonNull TextView tvCashText,
      @NonNull TextView tvGold, @NonNull TextView tvGoldText, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyText) {
    this.rootView = rootView;
    this.llAloneNum = llAloneNum;
    this.rlLayout = rlLayout;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tvAllNum = tvAllNum;
    this.tvAloneNum = tvAloneNum;
    this.tvCashText = tvCashText;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.tvMoney = tvMoney;
    this.tvMoneyText = tvMoneyText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root, which bind must
    // receive. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the final return, so reaching the exception means a lookup returned
    // null, and id names the last one tried.
    missingId: {
      id = R.id.ll_alone_num;
      LinearLayout llAloneNum = rootView.findViewById(id);
      if (llAloneNum == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // srfRefresh needs no lookup or null check because it is the root. This cast throws
      // ClassCastException if the layout's top view is not a SwipeRefreshLayout, before any of the
      // TextView lookups below run.
      SwipeRefreshLayout srfRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all_num;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_alone_num;
      TextView tvAloneNum = rootView.findViewById(id);
      if (tvAloneNum == null) {
        break missingId;
      }

      id = R.id.tv_cash_text;
      TextView tvCashText = rootView.findViewById(id);
      if (tvCashText == null) {
        break missingId;
      }

      // The order of lookups decides the message: if both tv_gold and tv_money are absent, the
      // break at tv_gold comes first and only it is reported.
      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView tvGoldText = rootView.findViewById(id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      // The root fills two of the twelve constructor arguments, rootView and srfRefresh.
      return new FragmentMyReceivedGiftBinding((SwipeRefreshLayout) rootView, llAloneNum, rlLayout,
          rvContent, srfRefresh, tvAllNum, tvAloneNum, tvCashText, tvGold, tvGoldText, tvMoney,
          tvMoneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
