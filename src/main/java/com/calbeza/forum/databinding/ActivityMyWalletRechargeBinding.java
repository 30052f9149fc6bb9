/*
 * Holds typed references to the views of the activity_my_wallet_recharge layout. The inflate
 * overloads inflate the layout and hand its root to bind, which resolves each required child by id
 * and calls the private constructor only if all are found, otherwise throwing with the absent id's
 * name. getRoot and myWalletRechargeLayout both return the same LinearLayout root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Instances come only from bind, since the constructor is private, so all fields are non-null once
 * built.
 */
public final class ActivityMyWalletRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etRecharge;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout myWalletRechargeLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPayChargeMin;

  private ActivityMyWalletRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etRecharge, @NonNull View line, @NonNull LinearLayout myWalletRechargeLayout,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvPayChargeMin) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etRecharge = etRecharge;
    this.line = line;
    this.myWalletRechargeLayout = myWalletRechargeLayout;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvPayChargeMin = tvPayChargeMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to by the inflater; when
    // attachToParent is true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first view not found; a
    // later absent view is not reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_recharge;
      EditText etRecharge = rootView.findViewById(id);
      if (etRecharge == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root itself becomes this field via a cast, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the NullPointerException below.
      LinearLayout myWalletRechargeLayout = (LinearLayout) rootView;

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

      id = R.id.tv_pay_charge_min;
      TextView tvPayChargeMin = rootView.findViewById(id);
      if (tvPayChargeMin == null) {
        break missingId;
      }

      return new ActivityMyWalletRechargeBinding((LinearLayout) rootView, btnNext, etRecharge, line,
          myWalletRechargeLayout, rlFinish, toolBar, tvPayChargeMin);
    }
    // For example, if tv_pay_charge_min is absent, every earlier lookup succeeds, id equals
    // R.id.tv_pay_charge_min, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
